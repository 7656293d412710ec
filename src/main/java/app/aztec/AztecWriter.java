/*
 * Turns a string into an Aztec symbol drawn as a BitMatrix of at least the requested size.
 * Optional hints override the defaults of ISO-8859-1 text, 33 percent error correction and 0
 * layers; the text becomes bytes, goes with those two numbers to the library Encoder, and the
 * resulting module grid is scaled by one whole-number factor and centred.
 */
package app.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) {
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Each hint value is read through toString, so a Charset, a String or a number all
                // work; an unknown charset name makes Charset.forName throw.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Integer.parseInt throws NumberFormatException for non-numeric text, here and for
                // the layers hint.
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeBytes(contents, barcodeFormat, width, height, charset, eccPercent, layers);
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height) {
        return encode(contents, format, width, height, null);
    }

    private static BitMatrix encodeBytes(String contents,
                                         BarcodeFormat format,
                                         int width,
                                         int height,
                                         Charset charset,
                                         int eccPercent,
                                         int layers) {

        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }

        return renderToMatrix(Encoder.encode(contents.getBytes(charset), eccPercent, layers), width, height);
    }

    private static BitMatrix renderToMatrix(AztecCode aztec, int width, int height) {
        BitMatrix matrix = aztec.getMatrix();
        if (matrix == null) throw new IllegalStateException();

        // Now we scale the matrix up by an integral amount to approximate the right size.
        int scale;
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // Never smaller than the symbol: a request below the module count grows to it, giving
        // scale 1.
        int newWidth = Math.max(width, matrixWidth);
        int newHeight = Math.max(height, matrixHeight);
        int scaleX = newWidth / matrixWidth;
        int scaleY = newHeight / matrixHeight;
        // The smaller axis factor keeps modules square; e.g. 15x15 modules into 100x80 give scaleX
        // 6, scaleY 5, scale 5 and a 75x75 drawing.
        scale = Math.min(scaleX, scaleY);

        int outputWidth = scale * matrixWidth;
        int outputHeight = scale * matrixHeight;
        // Leftover space is split evenly: (100-75)/2 = 12 columns on the left and (80-75)/2 = 2
        // rows on top, with odd remainders going to the right and bottom.
        int sourceX = (newWidth - outputWidth) / 2;
        int destY = (newHeight - outputHeight) / 2;

        BitMatrix output = new BitMatrix(newWidth, newHeight);
        for (int y = 0, destRow = destY; y < matrixHeight; y++, destRow += scale) {
            for (int x = 0, destCol = sourceX; x < matrixWidth; x++, destCol += scale) {
                // Each dark module paints a scale-by-scale block; light modules stay clear in the
                // fresh matrix.
                if (matrix.get(x, y)) {
                    output.setRegion(destCol, destRow, scale, scale);
                }
            }
        }
        return output;
    }
}
