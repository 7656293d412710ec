/*
 * Round-trips text through AztecWriter and AztecReader. The written BitMatrix is painted into an
 * ARGB pixel array, binarized and decoded, and the decoded text and format must match what was
 * written. Two more checks show that a blank image yields NotFoundException and that the writer
 * refuses any format other than AZTEC.
 */
package app.aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

public class AztecWriterReaderTest {

    /**
     * Set modules become opaque black and clear ones opaque white, stored row-major at y * width +
     * x. HybridBinarizer then recovers the same bits, so the reader sees exactly the written
     * symbol. Other test classes import this helper.
     */
    public static BinaryBitmap image(BitMatrix matrix) {
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels)));
    }

    @Test
    public void textWrittenAsAztecIsReadBack() throws Exception {
        String text = "Live 24: https://localhost/lives/1?from=aztec";
        BitMatrix code = new AztecWriter().encode(text, BarcodeFormat.AZTEC, 200, 200);

        Result result = new AztecReader().decode(image(code));

        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
    }

    @Test(expected = NotFoundException.class)
    public void anImageWithNoCodeIsNotFound() throws Exception {
        new AztecReader().decode(image(new BitMatrix(120, 120)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyAztecIsWritten() {
        new AztecWriter().encode("x", BarcodeFormat.QR_CODE, 100, 100);
    }
}
