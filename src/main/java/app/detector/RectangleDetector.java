/*
 * Finds the four corners of a black shape in a BitMatrix by growing a box outward from a small
 * seed square. The constructor fixes the seed square and rejects it when it does not fit inside
 * the image. detect pushes the right, bottom, left and top sides outward until each rests on a
 * line without black, then, at each corner of that box, tries diagonal segments of growing length
 * for the first black pixel. orderCorners shifts the four hits by one pixel and returns them.
 * Every failure path throws NotFoundException.
 */
package app.detector;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

public final class RectangleDetector {
    private static final int MIN_SPAN = 1;
    private static final int DEFAULT_SPAN = 10;
    private final int maxY;
    private final int minY;
    private final int maxX;
    private final int minX;
    private final int height;
    private final int width;
    private final BitMatrix image;

    public RectangleDetector(BitMatrix image) throws NotFoundException
    {
        // Default seed is a 10-pixel square centered on the image; e.g. a 100x80 image gives x
        // 45..55 and y 35..45.
        this(image, DEFAULT_SPAN, image.getWidth() / 2, image.getHeight() / 2);
    }

    public RectangleDetector(BitMatrix image, int initSize, int centerX, int centerY) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        int halfSize = initSize / 2;
        minX = centerX - halfSize;
        maxX = centerX + halfSize;
        minY = centerY - halfSize;
        maxY = centerY + halfSize;
        // The seed's edges are inclusive, so maxX and maxY must be strictly less than width and
        // height.
        if (minY < 0 || minX < 0 || maxY >= height || maxX >= width)
            throw NotFoundException.getNotFoundInstance();
        else
            return;
    }

    /**
     * Checks the inclusive range start..end along row fixed (horizontal) or column fixed,
     * returning true at the first black pixel; start > end returns false.
     */
    private boolean hasBlackAlong(int start, int end, int fixed, boolean horizontal)
    {
        if (horizontal) {
            boolean found = false;
            int x = start;
            while (x <= end) {
                found = image.get(x, fixed);
                if (found)
                    return found;
                else
                    x++;
            }
            return found;
        }
        boolean found = false;
        int y = start;
        do {
            if (y > end)
                break;
            found = image.get(fixed, y);
            if (found)
                break;
            y++;
        } while (true);
        return found;
    }

    private ResultPoint findBlackPoint(float aX, float aY, float bX, float bY) {
        // Samples steps points spaced evenly from a toward b, starting at a and stopping before b;
        // e.g. (0,3) to (3,0) has distance 4.24, which rounds to 4, so each step moves 0.75 in
        // each axis.
        float stepX = bX - aX;
        float stepY = bY - aY;
        // When a equals b, steps is 0: the float division gives NaN without an exception and the
        // loop does not run, so null is returned.
        int steps = GeometryUtils.round(GeometryUtils.distance(aX, aY, bX, bY));

        stepX /= steps;
        stepY /= steps;

        int i = 0;
        do {
            if (i >= steps)
                break;
            int x = GeometryUtils.round(aX + (float) i * stepX);
            int y = GeometryUtils.round(aY + (float) i * stepY);
            if (image.get(x, y))
                return new ResultPoint(x, y);
            i++;
        } while (true);

        return null;
    }

    /**
     * Returns the points in the order top-left, bottom-left, top-right, bottom-right, each shifted
     * one pixel on both axes; the signs of the shifts depend on whether bottomRight's X lies left
     * of the image's horizontal middle.
     */
    private ResultPoint[] orderCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft)
    {
        float trY;
        float tlX;
        float tlY;
        float brX = bottomRight.getX();
        float brY = bottomRight.getY();
        float blX = bottomLeft.getX();
        float blY = bottomLeft.getY();
        float trX = topRight.getX();
        trY = topRight.getY();
        tlX = topLeft.getX();
        tlY = topLeft.getY();
        // move each corner one pixel, the direction depending on which half the bottom-right point lies in
        if (brX < (float)width / 2.0F) {
            return (new ResultPoint[] {
                   new ResultPoint(tlX - 1.0F, tlY + 1.0F),
                   new ResultPoint(blX + 1.0F, blY + 1.0F),
                   new ResultPoint(trX - 1.0F, trY - 1.0F),
                   new ResultPoint(brX + 1.0F, brY - 1.0F)
            });
        } else {
            return (new ResultPoint[] {
                    new ResultPoint(tlX + 1.0F, tlY + 1.0F),
                    new ResultPoint(blX + 1.0F, blY - 1.0F),
                    new ResultPoint(trX - 1.0F, trY + 1.0F),
                    new ResultPoint(brX - 1.0F, brY - 1.0F)
            });
        }
    }


    public ResultPoint[] detect() throws NotFoundException {
        int left = minX;
        int right = maxX;
        int up = minY;
        int down = maxY;
        // sizeExceeded records that a side reached the image border; foundAny records a completed
        // pass that moved some side onto black.
        boolean sizeExceeded = false;
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnTop = false;
        boolean foundAny = false;
        boolean foundInPass = true;
        // push each side outward while black pixels still touch it
        while (foundInPass) {
            // Passes repeat because widening one side changes the span scanned on the others; the
            // loop ends after a pass in which no side met black.
            foundInPass = false;
            boolean rightHasBlack = true;
            // Until black has been seen on this side, the column moves outward even when white;
            // after that it moves only while the column holds black, so it stops on the first
            // white column past the shape.
            while ((rightHasBlack || !foundOnRight) && right < width) {
                rightHasBlack = hasBlackAlong(up, down, right, false);
                if (rightHasBlack) {
                    right++;
                    foundOnRight = true;
                    foundInPass = true;
                } else if (!foundOnRight) {
                    right++;
                }
            }
            // Reaching the border on any side ends all passes and leads to NotFoundException.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }
            boolean bottomHasBlack = true;
            // Same rule for the bottom row, scanned across the current left..right span.
            while ((bottomHasBlack || !foundOnBottom) && down < height) {
                bottomHasBlack = hasBlackAlong(left, right, down, true);
                if (bottomHasBlack) {
                    down++;
                    foundOnBottom = true;
                    foundInPass = true;
                } else if (!foundOnBottom) {
                    down++;
                }
            }
            if (down >= height) {
                sizeExceeded = true;
                break;
            }
            boolean leftHasBlack = true;
            // Same rule for the left column, moving toward 0.
            while ((leftHasBlack || !foundOnLeft) && left >= 0) {
                leftHasBlack = hasBlackAlong(up, down, left, false);
                if (leftHasBlack) {
                    left--;
                    foundOnLeft = true;
                    foundInPass = true;
                } else if (!foundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean topHasBlack = true;
            // Same rule for the top row, moving toward 0.
            while ((topHasBlack || !foundOnTop) && up >= 0) {
                topHasBlack = hasBlackAlong(left, right, up, true);
                if (topHasBlack) {
                    up--;
                    foundInPass = true;
                    foundOnTop = true;
                } else if (!foundOnTop) {
                    up--;
                }
            }
            if (up < 0) {
                sizeExceeded = true;
                break;
            }
            // foundAny is set only when a pass both moved onto black and finished without reaching
            // a border.
            if (foundInPass)
                foundAny = true;
        }
        if (sizeExceeded || !foundAny)
            throw NotFoundException.getNotFoundInstance();
        // maxSize bounds the diagonal lengths tried at each corner.
        int maxSize = right - left;
        ResultPoint bottomLeft = null;
        // Segment i runs from i pixels above the box's bottom-left corner to i pixels right of it,
        // cutting that corner; lengths grow until a black pixel is hit.
        for (int i = 1; i < maxSize; i++) {
            bottomLeft = findBlackPoint(left, down - i, left + i, down);
            if (bottomLeft != null)
                break;
        }

        if (bottomLeft == null)
            throw NotFoundException.getNotFoundInstance();
        ResultPoint topLeft = null;
        // Same search at the top-left corner, from i below the corner to i to its right.
        for (int i = 1; i < maxSize; i++) {
            topLeft = findBlackPoint(left, up + i, left + i, up);
            if (topLeft != null)
                break;
        }

        if (topLeft == null)
            throw NotFoundException.getNotFoundInstance();
        ResultPoint topRight = null;

        for (int i = 1; i < maxSize; i++) {
            // Same search at the top-right corner, from i below the corner to i to its left.
            topRight = findBlackPoint(right, up + i, right - i, up);
            if (topRight != null)
                break;
        }

        if (topRight == null)
            throw NotFoundException.getNotFoundInstance();
        ResultPoint bottomRight = null;

        for (int i = 1; i < maxSize; i++) {
            // Same search at the bottom-right corner, from i above the corner to i to its left.
            bottomRight = findBlackPoint(right, down - i, right - i, down);
            if (bottomRight != null)
                break;
        }

        if (bottomRight == null)
            throw NotFoundException.getNotFoundInstance();
        else
            return orderCorners(bottomRight, bottomLeft, topRight, topLeft);
    }
}
