/*
 * Checks protobuf messages against exact wire bytes. A z0_2 message must re-serialize byte for
 * byte, keeping every field of its input, and must compare equal after a second parse. The default
 * message writes no bytes. VersionedKey, y0_2 and y_2 values are built, must write the listed
 * bytes, and must read back equal.
 */
package com.google.crypto.tink.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import org.junit.Test;

public class z0_2Test {

    @Test
    public void aMessageWrittenIsParsedBackWithTheFieldsItDoesNotKnow() throws Exception {
        byte[] written = {0x08, 0x2a, 0x12, 0x02, 'h', 'i'}; // field 1 = 42, field 2 = "hi"

        z0_2 parsed = z0_2.D2(written);

        assertArrayEquals(written, parsed.toByteArray());
        assertEquals(parsed, z0_2.F2().parseFrom(parsed.toByteString()));
    }

    @Test
    public void theDefaultMessageIsWrittenAsNothing() throws Exception {
        assertEquals(0, z0_2.n2().toByteArray().length);
        assertEquals(z0_2.n2(), z0_2.D2(new byte[0]));
    }

    @Test
    public void keyMessagesAreWrittenWithTheirFieldNumbersAndParsedBack() throws Exception {
        VersionedKey key = VersionedKey.newBuilder().setVersion(1).setKeyValue(ByteString.copyFromUtf8("k"))
                .setParams(AesCtrParams.newBuilder().setIvSize(16)).build();
        y0_2 keyValue = y0_2.w2().F1(2).E1(ByteString.copyFromUtf8("v")).build();
        y_2 params = y_2.t2().D1(12).build();

        // Each tag byte is the field number times eight plus the wire type. 0x08 is field 1 as a
        // varint, while 0x12 and 0x1a are fields 2 and 3 as length-delimited values, so the nested
        // params message follows as two bytes.
        assertArrayEquals(new byte[] {0x08, 1, 0x12, 1, 'k', 0x1a, 2, 0x08, 16}, key.toByteArray());
        assertArrayEquals(new byte[] {0x08, 2, 0x12, 1, 'v'}, keyValue.toByteArray());
        assertArrayEquals(new byte[] {0x08, 12}, params.toByteArray());
        assertEquals(key, VersionedKey.parseFrom(key.toByteArray()));
        assertEquals(keyValue, y0_2.K2(keyValue.toByteArray()));
        assertEquals(params, y_2.H2(params.toByteArray()));
    }
}
