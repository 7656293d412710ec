/*
 * Draws filled rectangles into a blank BitMatrix and checks the points that RectangleDetector and
 * CornerDetector report, plus NotFoundException when there is nothing to find. The expected points
 * differ between the two detectors: RectangleDetector returns corners one pixel inside the shape,
 * while CornerDetector returns the extreme set pixels themselves.
 */
package app.detector;

import static org.junit.Assert.assertEquals;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class RectangleDetectorTest {

    @Test
    public void findsTheCornersOfADrawnRectangle() throws Exception {
        BitMatrix image = new BitMatrix(100, 80);
        image.setRegion(20, 15, 50, 40); // x 20..69, y 15..54

        ResultPoint[] corners = new RectangleDetector(image).detect();

        // top-left, bottom-left, top-right, bottom-right, each moved one pixel inward
        assertCorner(21, 16, corners[0]);
        // The last set row is 15 + 40 - 1 = 54, which moves inward to 53. The last set column, 69,
        // likewise becomes 68.
        assertCorner(21, 53, corners[1]);
        assertCorner(68, 16, corners[2]);
        assertCorner(68, 53, corners[3]);
    }

    @Test(expected = NotFoundException.class)
    public void anEmptyImageHasNoRectangle() throws Exception {
        new RectangleDetector(new BitMatrix(100, 80)).detect();
    }

    @Test(expected = NotFoundException.class)
    public void aRectangleTouchingTheBorderIsNotEnclosed() throws Exception {
        BitMatrix image = new BitMatrix(100, 80);
        // Width 80 from x = 20 reaches column 99, the image's last column. No clear border then
        // surrounds the shape, so the detector finds nothing.
        image.setRegion(20, 15, 80, 40);
        new RectangleDetector(image).detect();
    }

    @Test
    public void theCornerDetectorFindsTheRectanglesExtremePoints() throws Exception {
        BitMatrix image = new BitMatrix(100, 80);
        image.setRegion(20, 15, 50, 40);

        ResultPoint[] points = new CornerDetector(image).detect();

        // topmost, leftmost, rightmost, bottommost: for an upright rectangle, its corners
        assertCorner(69, 15, points[0]);
        assertCorner(20, 15, points[1]);
        assertCorner(69, 54, points[2]);
        assertCorner(20, 54, points[3]);
    }

    @Test(expected = NotFoundException.class)
    public void theCornerDetectorFindsNothingInAnEmptyImage() throws Exception {
        new CornerDetector(new BitMatrix(100, 80)).detect();
    }

    private static void assertCorner(float x, float y, ResultPoint point) {
        assertEquals(x, point.getX(), 0f);
        assertEquals(y, point.getY(), 0f);
    }
}
