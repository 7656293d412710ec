/*
 * Interface for an item whose implementers supply price and title text, badges, image and detail
 * URLs, and status flags. A few methods have defaults that delegate to static helpers in the
 * nested Defaults class. Those helpers return fixed answers (null, an empty string or false)
 * without reading the item. The exception is the image-URL helper, which calls back into the
 * implementer's getResizedProductImageUrl with SQUARE_MEDIUM.
 */
package app.shortform;

import android.content.Context;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo;
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize;
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType;
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductBadge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ProductItem {
    boolean isTodayDispatch();


    @NonNull
    ProductBadge getSecondaryProductView(@Nullable ItemFlags itemFlags);


    @Nullable
    String getBadgeText();


    /**
     * Defaults to false through Defaults.isNotDiscountable; implementers override it to report
     * anything else.
     */
    default boolean isBanner() {
        return Defaults.isNotDiscountable(this);
    }


    @NonNull
    String getPriceText();


    boolean isActiveLiveDiscount();


    @NonNull
    String getDescription();


    @Nullable
    default String getType() {
        // Null unless overridden.
        return Defaults.getOptionalBadgeText(this);
    }


    boolean isArrivalGuarantee();


    @NonNull
    CharSequence getTitleText();


    boolean hasNpaySaving();


    @NonNull
    CharSequence formatPriceLabel(@NonNull Context context, @NonNull ProductBadge productBadge, @NonNull ProductBadge productBadge2);


    @NonNull
    default String getShareUrl(@Nullable CalreDexViewerRequestInfo requestInfo) {
        // Empty string by default, whatever requestInfo holds.
        return Defaults.getFallbackUrl(this, requestInfo);
    }


    boolean isSelected();


    @NonNull
    ProductBadge getPrimaryProductView(@Nullable ItemFlags itemFlags);


    @Nullable
    default String getImageUrl() {
        // Null by default, from Defaults.getOptionalSubtitle.
        return Defaults.getOptionalSubtitle(this);
    }


    boolean isLounge();


    boolean isRecommended();


    boolean isPlace();


    default boolean isBlocked() {
        // False by default.
        return Defaults.isHidden(this);
    }


    @NonNull
    ProductBadge getProductViewFor(@Nullable ItemFlags itemFlags, @Nullable BroadcastType broadcastType);


    boolean isRepresent();


    boolean isAvailable();


    @NonNull
    String getDetailUrl(@Nullable CalreDexViewerRequestInfo requestInfo);


    boolean isLiveOnly();


    @NonNull
    String getResizedProductImageUrl(@NonNull ImageSize imageSize);


    boolean isRental();


    @NonNull
    default String getResizedProductImageUrlOrDefault() {
        // Mask 1 with a null marker makes the helper replace the null size with SQUARE_MEDIUM, so
        // this equals getResizedProductImageUrl(ImageSize.SQUARE_MEDIUM).
        return Defaults.getResizedProductImageUrlOrDefault(this, null, 1, null);
    }


    /**
     * Static bodies for the interface defaults. Each takes the item as its first argument, so
     * implementers can also call them directly.
     */
    final class Defaults {
        @Nullable
        public static String getOptionalBadgeText(@NonNull ProductItem productItem) {
            return null;
        }

        @NonNull
        public static String getFallbackUrl(@NonNull ProductItem productItem, @Nullable CalreDexViewerRequestInfo requestInfo) {
            return "";
        }

        public static boolean isHidden(@NonNull ProductItem productItem) {
            return false;
        }

        @Nullable
        public static String getOptionalSubtitle(@NonNull ProductItem productItem) {
            return null;
        }

        public static boolean isNotDiscountable(@NonNull ProductItem productItem) {
            return false;
        }

        // Bit 0 of the mask means the image size was omitted and the default applies.
        public static String getResizedProductImageUrlOrDefault(ProductItem productItem, ImageSize imageSize, int mask, Object marker) {
            // A non-null marker fails at once with UnsupportedOperationException, before the size
            // is looked at.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getResizedProductImageUrl");
            }
            // Only bit 0 is tested: mask 1 or 3 swaps in SQUARE_MEDIUM, while mask 0 or 2 passes
            // imageSize through unchanged, even when it is null.
            if ((mask & 1) != 0) {
                imageSize = ImageSize.SQUARE_MEDIUM;
            }
            return productItem.getResizedProductImageUrl(imageSize);
        }
    }
}
