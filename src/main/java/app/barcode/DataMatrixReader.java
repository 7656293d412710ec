/*
 * Decodes a Data Matrix symbol from a binarized image along one of two paths. Without a
 * PURE_BARCODE hint, the ZXing Detector locates the symbol and supplies both the sampled module
 * grid and its corner points. With the hint, extractPureBits assumes the image holds only an
 * upright, unrotated symbol and samples the grid directly. Both paths feed the shared Decoder, and
 * decode wraps the decoded text, raw bytes, points and any optional metadata in a Result.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty array for pure-path results, which have no located corner points.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One Decoder is reused across all decode calls on this reader.
     */
    private final Decoder decoder = new Decoder();

    /**
     * Treats the bounding box of all dark pixels as the symbol and divides it into equal square
     * modules. Example: dark pixels spanning (10,10) to (49,49) with a module size of 4 give
     * (49-10+1)/4 = 10 modules per side.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        int[] topLeft = image.getTopLeftOnBit();
        int[] bottomRight = image.getBottomRightOnBit();
        // A blank image has no dark pixel, so there is no symbol to sample.
        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int moduleSize = moduleSize(topLeft, image);
        int top = topLeft[1];
        int bottom = bottomRight[1];
        int left = topLeft[0];
        // Integer division drops any partial module. A span narrower than one module gives 0,
        // which the check below rejects.
        int matrixWidth = ((bottomRight[0] - left) + 1) / moduleSize;
        int matrixHeight = ((bottom - top) + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // sample each module at its center
        int nudge = moduleSize / 2;
        // Example: top 10, module size 4 and nudge 2 put the sample for row y=3 at 3*4+12 = 24,
        // the center of that module.
        int rowStart = top + nudge;
        int columnStart = left + nudge;
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int sampleY = (y * moduleSize) + rowStart;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get((x * moduleSize) + columnStart, sampleY)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Walks right from the top-left dark pixel until it meets a light one and takes the run length
     * as one module's width. This only works if the top row starts with a single dark module
     * followed by a light one.
     */
    private static int moduleSize(int[] topLeft, BitMatrix image) throws NotFoundException {
        int width = image.getWidth();
        int x = topLeft[0];
        int y = topLeft[1];
        while (x < width && image.get(x, y)) {
            x++;
        }
        // A dark run that reaches the image edge means no module boundary was found.
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }
        int moduleSize = x - topLeft[0];
        // A zero size would make extractPureBits divide by zero, so it is rejected here.
        if (moduleSize != 0) {
            return moduleSize;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Any PURE_BARCODE key selects the pure path, whatever its value. Null hints always take
        // the detector path.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect();
            decoderResult = this.decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
        } else {
            decoderResult = this.decoder.decode(extractPureBits(image.getBlackMatrix()));
            points = NO_POINTS;
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
        // Metadata is attached only when the decoder produced it, so callers must expect either
        // key to be absent.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Passing null hints sends this overload through the detector path.
        return decode(image, null);
    }

    /**
     * The reader keeps no per-call state; the decoder is reused as is.
     */
    @Override
    public void reset() {
    }
}
