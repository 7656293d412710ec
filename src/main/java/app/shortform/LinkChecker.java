/*
 * Reports whether a banner result carries any link value. It returns true when any of its four
 * components is non-null, and false for a null input.
 */
package app.shortform;

import androidx.annotation.Nullable;

public final class LinkChecker {


    public static final boolean hasShoppingLink(@Nullable BannerResult bannerResult) {
        if (bannerResult == null) {
            return false;
        }


        return bannerResult.component1() != null || bannerResult.component4() != null || bannerResult.component3() != null || bannerResult.component2() != null;

    }
}
