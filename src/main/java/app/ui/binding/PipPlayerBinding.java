/*
 * Binds the pip_player layout into one holder of seven child views plus a nested
 * ThumbnailTextBinding, with a ZenteMexView root. bind looks up each required child in a fixed
 * order and stops at the first one it cannot find. Each success nests the next lookup, and each
 * failure branch stores that child's ID in i, so one throw at the end can report it. Only when
 * every lookup succeeds is the thumbnail view wrapped by ThumbnailTextBinding.bind and the holder
 * built. inflate creates the layout, optionally attaches it, and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.zentemex.ui.ZenteMexView;
import com.naver.zentemex.video.VideoView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipOverlayLayout;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipPlayControlButton;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipTopLayout;

import app.resources.ResourceIds;

/**
 * Binds the pip_player layout, rooted at a ZenteMexView. The thumbnail area is a nested
 * ThumbnailTextBinding, not a single view.
 */
public final class PipPlayerBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final CalreDexCustomPipOverlayLayout overlayLayout;
    @NonNull
    public final CalreDexCustomPipPlayControlButton playControl;
    @NonNull
    private final ZenteMexView root;
    /**
     * Unlike the other fields this is a binding object. Callers reach the thumbnail's children
     * through it, and its own root through getRoot.
     */
    @NonNull
    public final ThumbnailTextBinding thumbnailLayout;
    @NonNull
    public final CalreDexCustomPipTopLayout topLayout;
    @NonNull
    public final VideoView videoView;

    private PipPlayerBinding(@NonNull ZenteMexView root, @NonNull ImageView image, @NonNull CalreDexCustomPipTopLayout topLayout, @NonNull CalreDexCustomPipOverlayLayout overlayLayout, @NonNull CalreDexCustomPipPlayControlButton playControl, @NonNull VideoView videoView, @NonNull LottieAnimationView lottie, @NonNull ThumbnailTextBinding thumbnailLayout) {
        this.root = root;
        this.image = image;
        this.topLayout = topLayout;
        this.overlayLayout = overlayLayout;
        this.playControl = playControl;
        this.videoView = videoView;
        this.lottie = lottie;
        this.thumbnailLayout = thumbnailLayout;
    }

    @NonNull
    public static PipPlayerBinding bind(@NonNull View rootView) {
        // Holds the resource ID of the first required view that was not found; it is read only by
        // the throw after the nested checks.
        int i;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.pip_image);
        if (image != null) {
            CalreDexCustomPipTopLayout topLayout = (CalreDexCustomPipTopLayout) ViewBindings.findChildViewById(rootView, ResourceIds.Id.pip_top_layout);
            if (topLayout != null) {
                CalreDexCustomPipOverlayLayout overlayLayout = (CalreDexCustomPipOverlayLayout) ViewBindings.findChildViewById(rootView, ResourceIds.Id.pip_overlay_layout);
                if (overlayLayout != null) {
                    CalreDexCustomPipPlayControlButton playControl = (CalreDexCustomPipPlayControlButton) ViewBindings.findChildViewById(rootView, ResourceIds.Id.pip_play_control);
                    if (playControl != null) {
                        VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.pip_video_view);
                        if (videoView != null) {
                            LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.pip_lottie);
                            if (lottie != null) {
                                // Looked up as a plain View because the nested binding, not this
                                // class, casts it and checks its children.
                                View viewThumbnailLayout = ViewBindings.findChildViewById(rootView, ResourceIds.Id.pip_thumbnail_layout);
                                if (viewThumbnailLayout != null) {
                                    // This call can itself throw, naming an absent child of the
                                    // thumbnail layout. That happens only after the six lookups
                                    // above have all succeeded.
                                    ThumbnailTextBinding thumbnailLayout = ThumbnailTextBinding.bind(viewThumbnailLayout);
                                    // The root cast requires the layout's top element to be a
                                    // ZenteMexView.
                                    return new PipPlayerBinding((ZenteMexView) rootView, image, topLayout, overlayLayout, playControl, videoView, lottie, thumbnailLayout);
                                }
                                i = ResourceIds.Id.pip_thumbnail_layout;
                            } else {
                                i = ResourceIds.Id.pip_lottie;
                            }
                        } else {
                            i = ResourceIds.Id.pip_video_view;
                        }
                    } else {
                        i = ResourceIds.Id.pip_play_control;
                    }
                } else {
                    // Order decides the report. If, say, pip_image and pip_top_layout are found
                    // but pip_overlay_layout is not, control takes this else and i becomes
                    // pip_overlay_layout. Later children are never looked up, even if they are
                    // absent too.
                    i = ResourceIds.Id.pip_overlay_layout;
                }
            } else {
                i = ResourceIds.Id.pip_top_layout;
            }
        } else {
            i = ResourceIds.Id.pip_image;
        }
        // getResourceName turns the integer ID back into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PipPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PipPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it. The
        // inflater gets parent only to build layout params and never attaches the view itself.
        View root = inflater.inflate(ResourceIds.LayoutIds.pip_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZenteMexView getRoot() {
        return this.root;
    }
}
