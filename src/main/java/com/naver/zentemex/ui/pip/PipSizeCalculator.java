/*
 * Declares an empty final class with no fields or methods.
 */
package com.naver.zentemex.ui.pip;

public final class PipSizeCalculator {
}
