/*
 * Checks DataMatrixWriter and DataMatrixReader the same way as the Aztec tests, reusing their
 * image helper to turn a written BitMatrix into a bitmap for the reader. One case decodes a symbol
 * the reader must locate, one reads a bare symbol under the PURE_BARCODE hint, and one expects
 * NotFoundException from a blank image.
 */
package app.barcode;

import static app.aztec.AztecWriterReaderTest.image;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;

import java.util.Collections;

import org.junit.Test;

public class DataMatrixWriterReaderTest {

    @Test
    public void textWrittenAsDataMatrixIsReadBack() throws Exception {
        String text = "ORDER-2026-0042 qty=3";
        BitMatrix code = new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 160, 160);

        Result result = new DataMatrixReader().decode(image(code));

        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, result.getBarcodeFormat());
    }

    @Test
    public void aPureSymbolIsReadModuleByModule() throws Exception {
        BitMatrix code = new DataMatrixWriter().encode("pure", BarcodeFormat.DATA_MATRIX, 0, 0);

        // The PURE_BARCODE hint tells the reader that the image holds the symbol alone. The read
        // then reports no result points, which the last assertion requires.
        Result result = new DataMatrixReader().decode(image(code),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));

        assertEquals("pure", result.getText());
        assertEquals(0, result.getResultPoints().length);
    }

    @Test(expected = NotFoundException.class)
    public void anImageWithNoCodeIsNotFound() throws Exception {
        new DataMatrixReader().decode(image(new BitMatrix(120, 120)));
    }
}
