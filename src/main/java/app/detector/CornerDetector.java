/*
 * Locates four boundary points of the black region around the middle of a binary BitMatrix. detect
 * calls findCornerPoint five times in a fixed order: up from the center to find the top, then
 * left, right and down, and finally up again inside the box found. Each later search is bounded by
 * the edges found before it. findCornerPoint steps line by line, asks findEdgeRun for the black
 * run around the middle of its bounds, stops at the first line with no run and returns a point
 * from the previous line. Any failed search throws NotFoundException.
 */
package app.detector;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

@Deprecated
public final class CornerDetector {
    private static final int MAX_COUNT = 32;
    private final BitMatrix image;

    public CornerDetector(BitMatrix image) {
        this.image = image;
    }

    /**
     * Finds the black run around the middle of [min, max) along one row or column,
     * bridging white gaps no longer than maxWhiteRun. Returns null if there is none.
     */
    private int[] findEdgeRun(int fixed, int maxWhiteRun, int min, int max, boolean horizontal) {
        // The run must reach the midpoint or lie within maxWhiteRun of it; e.g. black at 6..14
        // with min 0, max 20 and maxWhiteRun 2 starts at 10, walks left to 6 and right to 14, and
        // returns [6, 14].
        int center = (min + max) / 2;
        int start = center;
        while (start >= min) {
            if (horizontal ? image.get(start, fixed) : image.get(fixed, start)) {
                start--;
                continue;
            }
            // On a white pixel, measure the white gap beyond it; reaching min or a gap wider than
            // maxWhiteRun ends the run, otherwise the walk resumes at the next black pixel.
            int gapEnd = start;
            while (--gapEnd >= min) {
                if (horizontal ? image.get(gapEnd, fixed) : image.get(fixed, gapEnd))
                    break;
            }
            if (gapEnd < min || start - gapEnd > maxWhiteRun)
                break;
            start = gapEnd;
        }
        // start stopped on a white pixel or at min - 1, so the run begins one after it.
        int runStart = start + 1;
        int end = center;
        while (end < max) {
            if (horizontal ? image.get(end, fixed) : image.get(fixed, end)) {
                end++;
                continue;
            }
            int gapEnd = end;
            while (++gapEnd < max) {
                if (horizontal ? image.get(gapEnd, fixed) : image.get(fixed, gapEnd))
                    break;
            }
            if (gapEnd >= max || gapEnd - end > maxWhiteRun)
                break;
            end = gapEnd;
        }
        // end stopped one past the last black pixel; a one-pixel run or no run leaves end <=
        // runStart, which gives null.
        end--;
        return end <= runStart ? null : new int[] {
                runStart, end
        };
    }



    public ResultPoint[] detect() throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int halfHeight = height / 2;
        int halfWidth = width / 2;
        // step sizes grow with the image size
        int deltaY = Math.max(1, height / 256);
        // For a 1024-pixel width deltaX is 4; any width below 512 gives 1.
        int deltaX = Math.max(1, width / 256);
        // deltaY is negated so rows are walked upward from the center with no other limits; the
        // point's Y minus one becomes the top bound for every later search.
        int top = (int) findCornerPoint(halfWidth, 0, 0, width, halfHeight, -deltaY, 0, height, halfWidth / 2).getY() - 1;
        // Walk columns leftward from the center, below top; the hit's X minus one becomes the left
        // bound.
        ResultPoint pointB = findCornerPoint(halfWidth, -deltaX, 0, width, halfHeight, 0, top, height, halfHeight / 2);
        int left = (int) pointB.getX() - 1;
        ResultPoint pointC = findCornerPoint(halfWidth, deltaX, left, width, halfHeight, 0, top, height, halfHeight / 2);
        int right = (int) pointC.getX() + 1;
        // Walk rows downward inside left..right; the hit's Y plus one becomes the bottom bound.
        ResultPoint pointD = findCornerPoint(halfWidth, 0, left, right, halfHeight, deltaY, top, height, halfWidth / 2);
        int bottom = (int) pointD.getY() + 1;
        // Repeat the upward row walk inside the found box with half the white-gap allowance,
        // giving pointA.
        ResultPoint pointA = findCornerPoint(halfWidth, 0, left, right, halfHeight, -deltaY, top, bottom, halfWidth / 4);
        return (new ResultPoint[] {
                pointA, pointB, pointC, pointD
        });
    }

    private ResultPoint findCornerPoint(int centerX, int deltaX, int left, int right, int centerY, int deltaY,
            int top, int bottom, int maxWhiteRun) throws NotFoundException {
        // lastRange keeps the run from the previous line, which is where the returned point is
        // taken from.
        int[] lastRange = null;
        int x = centerX;
        int y = centerY;
        // Leaving the bounds before reaching a line without black throws after the loop.
        while (y < bottom && y >= top && x < right && x >= left) {
            int[] range;
            // deltaX == 0 means the walk moves along Y and scans rows; otherwise it moves along X
            // and scans columns.
            if (deltaX == 0)
                range = findEdgeRun(y, maxWhiteRun, left, right, true);
            else
                range = findEdgeRun(x, maxWhiteRun, top, bottom, false);
            if (range == null) {
                if (lastRange == null)
                    throw NotFoundException.getNotFoundInstance();
                // the previous row or column was the last one that still held black
                if (deltaX == 0) {
                    int lastY = y - deltaY;
                    // A last run straddling centerX gives its right end when moving up (deltaY <=
                    // 0) and its left end when moving down; a run wholly left of centerX gives its
                    // left end, one starting at or right of it gives its right end.
                    if (lastRange[0] < centerX) {
                        if (lastRange[1] > centerX)
                            return new ResultPoint((float) lastRange[deltaY <= 0 ? 1 : 0], (float) lastY);
                        return new ResultPoint((float) lastRange[0], (float) lastY);
                    }
                    return new ResultPoint((float) lastRange[1], (float) lastY);
                }
                int lastX = x - deltaX;
                // A run straddling centerY gives its larger-Y end when moving right and its
                // smaller-Y end when moving left; otherwise the same wholly-before or wholly-after
                // rule applies.
                if (lastRange[0] < centerY) {
                    if (lastRange[1] > centerY)
                        return new ResultPoint((float) lastX, (float) lastRange[deltaX >= 0 ? 1 : 0]);
                    return new ResultPoint((float) lastX, (float) lastRange[0]);
                }
                return new ResultPoint((float) lastX, (float) lastRange[1]);
            }
            y += deltaY;
            x += deltaX;
            lastRange = range;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
