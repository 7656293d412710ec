/*
 * Encodes a string as an ECC200 Data Matrix bitmap. encode validates its arguments and reads
 * optional shape and size hints. It then runs the ZXing high-level encoder, looks up a symbol size
 * for the resulting codeword count, appends error correction and places the bits in the data grid.
 * buildMatrix wraps each data region with its border rows and columns, and renderMatrix scales the
 * result by a whole factor and centers it in the requested size.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

public final class DataMatrixWriter implements Writer {
    /**
     * Scales by the largest whole factor that fits both axes and splits the leftover space evenly
     * as padding. Example: a 24x24 symbol asked at 100x80 gives a factor of min(4,3) = 3, a
     * 72-pixel symbol, left padding (100-72)/2 = 14 and top padding (80-72)/2 = 4.
     */
    private static BitMatrix renderMatrix(ByteMatrix matrix, int width, int height) {
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int outputWidth = Math.max(width, matrixWidth);
        int outputHeight = Math.max(height, matrixHeight);
        // Because the output size is raised to at least the symbol size, the factor is always at
        // least 1, even for a requested width or height of 0.
        int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;
        BitMatrix output;
        // When both requested dimensions fit the symbol, the bitmap has exactly the requested
        // size.
        if (height >= matrixHeight && width >= matrixWidth) {
            output = new BitMatrix(width, height);
        } else {
            // requested size too small: output the bare matrix without padding
            output = new BitMatrix(matrixWidth, matrixHeight);
            leftPadding = 0;
            topPadding = 0;
        }
        output.clear();
        int outputY = topPadding;
        int inputY = 0;
        while (inputY < matrixHeight) {
            int outputX = leftPadding;
            int inputX = 0;
            while (inputX < matrixWidth) {
                // A ByteMatrix cell of 1 is dark and becomes a solid block of multiple by multiple
                // pixels.
                if (matrix.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }
        return output;
    }

    /**
     * Expands the placement grid by inserting border rows and columns. Each symbolInfo.matrixWidth
     * placement columns become matrixWidth + 2 matrix columns, and each symbolInfo.matrixHeight rows
     * become matrixHeight + 2. The ByteMatrix sized from getSymbolWidth() and getSymbolHeight()
     * must match these totals, or set writes out of range.
     */
    private static BitMatrix buildMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();
        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
        // matrixY runs ahead of y because border rows are inserted. Example: with regions 10 rows
        // high, data row 0 lands on matrix row 1 and row 9 on row 10. Row 11 is solid, row 12
        // alternating, and data row 10 lands on row 13.
        int matrixY = 0;
        for (int y = 0; y < symbolHeight; y++) {
            // alternating pattern row above each data region
            if (y % symbolInfo.matrixHeight == 0) {
                int matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    // Even columns are dark, so the pattern starts dark at column 0.
                    matrix.set(matrixX, matrixY, x % 2 == 0);
                    matrixX++;
                }
                matrixY++;
            }
            int matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                // solid column left of each data region
                if (x % symbolInfo.matrixWidth == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                matrixX++;
                // alternating column right of each data region
                if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                    // Parity follows the data row y, not matrixY, so this column is dark on even
                    // data rows.
                    matrix.set(matrixX, matrixY, y % 2 == 0);
                    matrixX++;
                }
            }
            matrixY++;
            // solid row below each data region
            if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                int rowX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(rowX, matrixY, true);
                    rowX++;
                }
                matrixY++;
            }
        }
        // The module grid is complete here; only scaling and padding remain.
        return renderMatrix(matrix, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        Dimension minSize;
        Dimension maxSize;
        // Empty input is rejected before any encoding work starts.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
        }
        // Zero is allowed and yields the bare, unscaled symbol through renderMatrix.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + "x" + height);
        }
        // With no shape hint, square and rectangular symbols are both allowed.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        if (hints != null) {
            // Hint values are cast directly, so a value of the wrong type throws
            // ClassCastException.
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (minSize == null) {
                minSize = null;
            }
            maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (maxSize == null) {
                maxSize = null;
            }
        } else {
            minSize = null;
            maxSize = null;
        }
        String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
        // The encoded string's length is the data codeword count used to choose the symbol size.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);
        DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        // place must run before buildMatrix reads bits through getBit.
        placement.place();
        return buildMatrix(placement, symbolInfo, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        // Delegates with null hints, so the default shape and no size limits apply.
        return encode(contents, format, width, height, null);
    }
}
