package com.google.firestore.v1;

import java.util.List;

public interface e0_2 extends
        com.google.protobuf.MessageLiteOrBuilder {

    List<String>
    em();

    int Sf();

    String Pk(int index);

    // Raw bytes of the string at the given index.
    com.google.protobuf.ByteString
    Jk(int index);
}
