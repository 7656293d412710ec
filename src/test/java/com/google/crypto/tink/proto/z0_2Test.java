package com.google.crypto.tink.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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
}
