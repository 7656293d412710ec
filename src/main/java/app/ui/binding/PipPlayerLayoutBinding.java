/*
 * Looks up the pip_player_layout children by id in a fixed order: header, top layout, overlay,
 * play control button, video view, animation view. The first one not found stops the search and is
 * reported by resource name in a NullPointerException; only when all six are found is the binding
 * built. The inflate overloads create the tree and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.zentemex.ui.ZenteMexView;
import com.naver.zentemex.video.VideoView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipOverlayLayout;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipPlayControlButton;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipTopLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of the pip_player_layout, whose root must be a ZenteMexView; the header is
 * wrapped in its own nested binding.
 */
public final class PipPlayerLayoutBinding implements ViewBinding {
    /**
     * The root view, returned by getRoot; kept private while the children are public.
     */
    @NonNull
    private final ZenteMexView playerView;

    /**
     * Built from the header child during bind, so its own lookups run before the remaining
     * children are checked.
     */
    @NonNull
    public final ImageQuadBinding headerBinding;

    @NonNull
    public final CalreDexCustomPipTopLayout topLayout;

    @NonNull
    public final CalreDexCustomPipOverlayLayout overlayLayout;

    @NonNull
    public final CalreDexCustomPipPlayControlButton playControlButton;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final LottieAnimationView animationView;

    private PipPlayerLayoutBinding(
            @NonNull ZenteMexView playerView,
            @NonNull ImageQuadBinding headerBinding,
            @NonNull CalreDexCustomPipTopLayout topLayout,
            @NonNull CalreDexCustomPipOverlayLayout overlayLayout,
            @NonNull CalreDexCustomPipPlayControlButton playControlButton,
            @NonNull VideoView videoView,
            @NonNull LottieAnimationView animationView
    ) {
        this.playerView = playerView;
        this.headerBinding = headerBinding;
        this.topLayout = topLayout;
        this.overlayLayout = overlayLayout;
        this.playControlButton = playControlButton;
        this.videoView = videoView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public ZenteMexView getRoot() {
        return playerView;
    }

    @NonNull
    public static PipPlayerLayoutBinding bind(@NonNull View rootView) {
        // Id of the view that is checked last; names the missing view on failure.
        int id;
        missing: {
            id = R.id.header;
            // Found as a plain View because it is passed on to ImageQuadBinding.bind rather than
            // stored directly.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missing;
            }
            // Any exception from this nested bind propagates at once, so later children are not
            // looked up.
            ImageQuadBinding headerBinding1 = ImageQuadBinding.bind(headerBinding);
            // From here id is reassigned per lookup; e.g. if the overlay layout is absent after
            // the top layout was found, the message names the overlay_layout id.
            id = R.id.top_layout;
            CalreDexCustomPipTopLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missing;
            }
            id = R.id.overlay_layout;
            CalreDexCustomPipOverlayLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missing;
            }
            id = R.id.play_control_button;
            CalreDexCustomPipPlayControlButton playControlButton = ViewBindings.findChildViewById(rootView, id);
            if (playControlButton == null) {
                break missing;
            }
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missing;
            }
            id = R.id.animation_view;
            // Last lookup; passing it means all six children exist.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missing;
            }

            // The cast throws ClassCastException if the root is not a ZenteMexView.
            return new PipPlayerLayoutBinding(
                    (ZenteMexView) rootView,
                    headerBinding1,
                    topLayout,
                    overlayLayout,
                    playControlButton,
                    videoView,
                    animationView);
        }

        // Only reached by a break from the labeled block, with id left on the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PipPlayerLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Inflates with no parent, so the root gets no parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PipPlayerLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent false here, with addView afterwards, keeps the root the layout's own view
        // so bind can cast it; a null parent with attachToParent true throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.pip_player_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
