/*
 * Wraps a cursor for cross-process use by digging through up to ten nested CursorWrapper layers to
 * the AbstractWindowedCursor inside, then sending every window call and onMove straight to that
 * inner cursor. The outer chain passed to super still backs the ordinary CursorWrapper methods.
 */
package app.cursor;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class WindowCursorWrapper extends CursorWrapper implements CrossProcessCursor {

    private AbstractWindowedCursor windowCursor;

    @KeepForSdk
    public WindowCursorWrapper(@NonNull Cursor cursor) {
        super(cursor);

        // Unwrap at most this many nested wrappers to reach the windowed cursor.
        final int maxIndex = 10;
        int index = 0;
        // After ten unwraps the loop stops even if more wrappers remain, so deeper nesting ends in
        // the type check below failing.
        while (index < maxIndex && cursor instanceof CursorWrapper) {
            cursor = ((CursorWrapper) cursor).getWrappedCursor();
            ++index;
        }

        if (!(cursor instanceof AbstractWindowedCursor)) {
            throw new IllegalArgumentException("Unknown type: " + cursor.getClass().getName());
        }

        windowCursor = (AbstractWindowedCursor) cursor;
    }

    @KeepForSdk
    public void setWindow(@Nullable CursorWindow window) {
        windowCursor.setWindow(window);
    }

    @Override
    @KeepForSdk
    public void fillWindow(int position, @NonNull CursorWindow window) {
        windowCursor.fillWindow(position, window);
    }

    @Override
    @Nullable
    @KeepForSdk
    public CursorWindow getWindow() {
        return windowCursor.getWindow();
    }

    @NonNull
    @Override
    public final Cursor getWrappedCursor() {
        // Returns the innermost windowed cursor, not the wrapper passed to the constructor.
        return windowCursor;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        return windowCursor.onMove(oldPosition, newPosition);
    }
}
