/*
 * Read interface declaring four boolean queries, each followed by a typed getter.
 */
package com.google.firestore.v1;

public interface d2_2 extends
        com.google.protobuf.MessageLiteOrBuilder {

    boolean N0();

    f1_2 M1();

    boolean O();

    y_2 m();

    boolean W();

    d0_2 H();

    boolean x4();

    d0_2 Y2();


}
