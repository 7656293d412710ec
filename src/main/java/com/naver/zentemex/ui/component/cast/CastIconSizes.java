/*
 * Pairs two drawable resource ids, read through getFirst and getSecond. Two fixed singleton
 * subclasses fill them from the large and small cast icon constants in
 * PlayerUiConstants.DrawableResources.
 */
package com.naver.zentemex.ui.component.cast;

import androidx.annotation.DrawableRes;

import com.naver.zentemex.ui.PlayerUiConstants;

public class CastIconSizes {

  private final int first;
  private final int second;

  /**
   * Both arguments are marked as drawable resource ids and are stored as given, without any check.
   */
  public CastIconSizes(@DrawableRes int first, @DrawableRes int second) {
    this.first = first;
    this.second = second;
  }

  public final int getSecond() {
    return second;
  }

  public final int getFirst() {
    return first;
  }

  /**
   * With a private constructor, code outside CastIconSizes gets this size only through INSTANCE.
   */
  public static final class LargeCastIconSize extends CastIconSizes {
    @org.jetbrains.annotations.NotNull
    public static final LargeCastIconSize INSTANCE = new LargeCastIconSize();

    private LargeCastIconSize() {
      super(PlayerUiConstants.DrawableResources.LARGE_CAST_ICON_FIRST, PlayerUiConstants.DrawableResources.LARGE_CAST_ICON_SECOND);
    }
  }

  /**
   * With a private constructor, code outside CastIconSizes gets this size only through INSTANCE.
   */
  public static final class SmallCastIconSize extends CastIconSizes {
    @org.jetbrains.annotations.NotNull
    public static final SmallCastIconSize INSTANCE = new SmallCastIconSize();

    private SmallCastIconSize() {
      super(PlayerUiConstants.DrawableResources.SMALL_CAST_ICON_FIRST, PlayerUiConstants.DrawableResources.SMALL_CAST_ICON_SECOND);
    }
  }
}
