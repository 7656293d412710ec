/*
 * Mutable width and height pair with value equality, a matching hash, a readable string form, and
 * copy helpers. One helper uses a bit mask to decide which arguments are replaced by the source
 * object's fields.
 */
package com.naver.zentemex.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Size {
    private int width;
    private int height;

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Bit 1 of mask keeps the source width and bit 2 keeps the source height in place of the
     * passed values. For example, mask 2 with width 5 gives Size(5, size.height); mask 0 uses both
     * arguments as given.
     */
    public static Size copyWithDefaults$default(Size size, int width, int height, int mask, Object unused) {
        if ((mask & 1) != 0) {
            width = size.width;
        }

        if ((mask & 2) != 0) {
            height = size.height;
        }

        return size.copy(width, height);
    }

    @NonNull
    public final Size copy(int width, int height) {
        return new Size(width, height);
    }

    public final int getWidthValue() {
        return this.width;
    }

    public final int getHeightValue() {
        return this.height;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity is checked first, then type and both fields; null or any non-Size object gives
        // false.
        if (this != other) {
            if (other instanceof Size) {
                Size that = (Size)other;
                if (this.width == that.width && this.height == that.height) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines fields as width * 31 + height, so equal sizes always share a hash; (1,0) and
        // (0,31) also collide at 31.
        return this.width * 31 + this.height;
    }

    @Override
    @NonNull
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }

    /**
     * Changing width or height on a Size used as a hash key changes its hash code.
     */
    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
}
