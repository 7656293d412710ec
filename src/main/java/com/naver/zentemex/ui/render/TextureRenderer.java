/*
 * Declares an empty final class with no fields or methods.
 */
package com.naver.zentemex.ui.render;

public final class TextureRenderer {
}
