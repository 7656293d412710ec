/*
 * Static helpers for half-away rounding, Euclidean distance and array summing; the private
 * constructor prevents instances.
 */
package app.detector;

public final class GeometryUtils {

    private GeometryUtils() {
    }

    public static int round(float value) {
        // Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
        return (int)(value + (value < 0.0F ? -0.5F : 0.5F));
    }

    public static float distance(float aX, float aY, float bX, float bY) {
        float xDiff = aX - bX;
        float yDiff = aY - bY;
        return (float)Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static float intDistance(int aX, int aY, int bX, int bY) {
        int xDiff = aX - bX;
        int yDiff = aY - bY;
        // The squares are summed in int arithmetic before conversion for sqrt.
        return (float)Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static int sum(int[] values) {
        int total = 0;
        int count = values.length;
        // An empty array sums to 0.
        for (int i = 0; i < count; i++)
            total += values[i];

        return total;
    }
}
