/*
 * Interface for a banner that lists ProductItem entries and exposes status flags plus title,
 * subtitle, image and link values. getLandingUrl and getBannerImageUrlOrDefault have defaults
 * routed through the nested Defaults class. The first returns an empty string, and the second
 * calls the implementer's getBannerImageUrl with SQUARE_MEDIUM.
 */
package app.shortform;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo;
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ViewerBanner {
    boolean isExpired();


    @NonNull
    List<ProductItem> getFeaturedProducts();


    boolean isLoungeOpen();


    @Nullable
    String getSubtitle();


    int getIndex();


    @Nullable
    ItemFlags getItemStatus();


    @NonNull
    default String getLandingUrl(@Nullable CalreDexViewerRequestInfo requestInfo) {
        return Defaults.getDefaultBannerText(this, requestInfo);
    }


    boolean isClickable();


    @Nullable
    String getBannerTitle();


    @NonNull
    List<ProductItem> getBanners();


    @Nullable
    String getBannerImageUrl(@NonNull ImageSize imageSize);


    @Nullable
    default String getBannerImageUrlOrDefault() {
        // Passes mask 1 and a null marker, so the size becomes SQUARE_MEDIUM. The result can still
        // be null, because getBannerImageUrl is nullable.
        return Defaults.getBannerImageUrlOrDefault(this, null, 1, null);
    }


    @NonNull
    String getBannerLinkUrl(@Nullable CalreDexViewerRequestInfo requestInfo);


    boolean isLiveOnly();


    boolean isVisible();


    final class Defaults {
        // Bit 0 of the mask means the image size was omitted and the default applies.
        public static String getBannerImageUrlOrDefault(ViewerBanner viewerBanner, ImageSize imageSize, int mask, Object marker) {
            // A non-null marker throws before any URL is built.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBannerImageUrl");
            }
            // With bit 0 set, imageSize is replaced. With it clear, the given size, possibly null,
            // is passed on.
            if ((mask & 1) != 0) {
                imageSize = ImageSize.SQUARE_MEDIUM;
            }
            return viewerBanner.getBannerImageUrl(imageSize);
        }

        @NonNull
        public static String getDefaultBannerText(@NonNull ViewerBanner viewerBanner, @Nullable CalreDexViewerRequestInfo calreDexViewerRequestInfo) {
            // Ignores both arguments and always returns an empty string.
            return "";
        }
    }
}
