package com.google.firestore.v1;

import java.util.Map;

public interface e1_2 extends
        com.google.protobuf.MessageLiteOrBuilder {

    int F();

    boolean p1(
            String key);
    /**
     * Use {@link #o1()} instead.
     */
    @Deprecated
    Map<String, Value>
    getFields();

    Map<String, Value>
    o1();

    // Value stored under the key, or defaultValue when the key is absent.
    Value F3(

            String key,
            Value defaultValue);

    Value N1(

            String key);
}
