/*
 * Carries an Aztec detection: the library's DetectorResult holds the sampled bit grid and corner
 * points, and this subclass adds whether the symbol is compact, its data block count and its layer
 * count, all fixed in the constructor.
 */
package app.aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {

    private final boolean compact;
    private final int dataBlocks;
    private final int layers;

    public AztecDetectorResult(BitMatrix bits,
                        ResultPoint[] points,
                        boolean compact,
                        int dataBlocks,
                        int layers) {
        super(bits, points);
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
    }

    public int getDataBlocks() {
        return dataBlocks;
    }

    public int getLayers() {
        return layers;
    }

    public boolean isCompact() {
        return compact;
    }
}
