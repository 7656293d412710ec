/*
 * Finds and decodes an Aztec symbol in up to two passes over one Detector built from the image's
 * black matrix: detect(false) first, and detect(true) only when the first pass leaves no decoded
 * result. Exceptions from the first pass are held so that, if both passes fail, the earlier one is
 * thrown. On success the located points go to any point callback in the hints, and the decoder's
 * text, raw bytes and optional metadata become the Result.
 */
package app.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return the result decoded from the Aztec code
     * @throws NotFoundException if an Aztec code cannot be found
     * @throws FormatException   if an Aztec code cannot be decoded
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {
        ResultPoint[] points = null;

        DecoderResult decoderResult = null;
        // Built once; both passes reuse it on the same black matrix.
        Detector detector = new Detector(image.getBlackMatrix());
        NotFoundException cause = null;
        FormatException cause2 = null;
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = new Decoder().decode(detectorResult);
        } catch (NotFoundException e) {
            cause = e;
        } catch (FormatException e) {
            cause2 = e;
        }

        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // Order of blame: a first-pass NotFoundException wins, then a first-pass
                // FormatException, and only if neither was held the second pass's exception; e.g.
                // not found on the first pass and a format error on the second throws the
                // NotFoundException.
                if (cause != null) {
                    throw cause;
                }
                if (cause2 != null) {
                    throw cause2;
                } else {
                    throw e;
                }
            }
        }

        if (hints != null) {
            ResultPointCallback rpcb = (ResultPointCallback)
                    hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                // points holds the corners from whichever pass decoded, since each pass assigns it
                // before decoding.
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        // The timestamp is the wall-clock time in milliseconds at which the Result is built.
        Result result = new Result(decoderResult.getText(),
                decoderResult.getRawBytes(),
                decoderResult.getNumBits(),
                points,
                BarcodeFormat.AZTEC,
                System.currentTimeMillis());

        // Each metadata entry is added only when the decoder supplied it, so an absent key means
        // no value rather than a stored null.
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

    /**
     * Nothing to clear; the reader keeps no state between decode calls.
     */
    @Override
    public void reset() {
    }
}
