/*
 * Binds the video_controls layout, whose root is a ConstraintLayout, into public fields. Two of
 * those fields are not views but nested bindings for included layouts. bind finds each child in a
 * fixed order. For bottom_bar and gesture_overlay it fetches a plain View and passes it to
 * LabelOverlayBinding.bind or SeekThumbnailBinding.bind, then stores the returned binding. inflate
 * inflates the layout, optionally adds it to a parent and delegates to bind. A missing top-level
 * child throws with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.zentemex.ui.component.viewgroup.BottomOverlayLayout;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomDoubleTapView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomOverlayLayout;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPlayControlButton;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSeekBar;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSubtitleTextview;

import resources.R;

public final class VideoControlsBinding
implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CalreDexCustomPlayControlButton playButton;
    @NonNull
    public final BottomOverlayLayout bottomOverlay;
    /**
     * Holds the LabelOverlayBinding built from the view found at bottom_bar, not that view itself.
     */
    @NonNull
    public final LabelOverlayBinding bottomBar;
    @NonNull
    public final CalreDexCustomSeekBar seekBar;
    /**
     * Holds the SeekThumbnailBinding built from the view found at gesture_overlay, not that view
     * itself.
     */
    @NonNull
    public final SeekThumbnailBinding gestureOverlay;
    @NonNull
    public final CalreDexCustomSubtitleTextview subtitleView;
    @NonNull
    public final CalreDexCustomOverlayLayout overlayView;
    @NonNull
    public final CalreDexCustomDoubleTapView doubleTapView;

    private VideoControlsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CalreDexCustomPlayControlButton calreDexCustomPlayControlButton, @NonNull BottomOverlayLayout bottomOverlayLayout, @NonNull LabelOverlayBinding labelOverlayBinding, @NonNull CalreDexCustomSeekBar calreDexCustomSeekBar, @NonNull SeekThumbnailBinding seekThumbnailBinding, @NonNull CalreDexCustomSubtitleTextview calreDexCustomSubtitleTextview, @NonNull CalreDexCustomOverlayLayout calreDexCustomOverlayLayout, @NonNull CalreDexCustomDoubleTapView calreDexCustomDoubleTapView) {
        this.rootView = constraintLayout;
        this.playButton = calreDexCustomPlayControlButton;
        this.bottomOverlay = bottomOverlayLayout;
        this.bottomBar = labelOverlayBinding;
        this.seekBar = calreDexCustomSeekBar;
        this.gestureOverlay = seekThumbnailBinding;
        this.subtitleView = calreDexCustomSubtitleTextview;
        this.overlayView = calreDexCustomOverlayLayout;
        this.doubleTapView = calreDexCustomDoubleTapView;
    }

    @NonNull
    public static VideoControlsBinding bind(@NonNull View view) {
        // Every child is required; included layouts are bound in place. The first missing child is reported.
        int id = R.id.play_button;
        CalreDexCustomPlayControlButton playButton = ViewBindings.findChildViewById(view, id);
        if (playButton != null) {
            id = R.id.bottom_overlay;
            BottomOverlayLayout bottomOverlay = ViewBindings.findChildViewById(view, id);
            if (bottomOverlay != null) {
                id = R.id.bottom_bar;
                // The included layout is fetched as a plain View, so any root class passes this
                // null check; typing its contents is left to LabelOverlayBinding.bind.
                View bottomBarView = ViewBindings.findChildViewById(view, id);
                if (bottomBarView != null) {
                    // Anything thrown by this nested bind is not caught here and propagates out of
                    // this method, so the outer missing-view message is not produced for failures
                    // inside the included layout.
                    LabelOverlayBinding bottomBar = LabelOverlayBinding.bind(bottomBarView);
                    id = R.id.seek_bar;
                    CalreDexCustomSeekBar seekBar = ViewBindings.findChildViewById(view, id);
                    if (seekBar != null) {
                        id = R.id.gesture_overlay;
                        View gestureOverlayView = ViewBindings.findChildViewById(view, id);
                        if (gestureOverlayView != null) {
                            // Runs only after play_button, bottom_overlay, bottom_bar and seek_bar
                            // are all found, so a missing seek_bar stops the chain before this
                            // nested bind is attempted.
                            SeekThumbnailBinding gestureOverlay = SeekThumbnailBinding.bind(gestureOverlayView);
                            id = R.id.subtitle_view;
                            CalreDexCustomSubtitleTextview subtitleView = ViewBindings.findChildViewById(view, id);
                            if (subtitleView != null) {
                                id = R.id.overlay_view;
                                CalreDexCustomOverlayLayout overlayView = ViewBindings.findChildViewById(view, id);
                                if (overlayView != null) {
                                    id = R.id.double_tap_view;
                                    CalreDexCustomDoubleTapView doubleTapView = ViewBindings.findChildViewById(view, id);
                                    if (doubleTapView != null) {
                                        // The root is cast only after every child and both nested
                                        // bindings succeed, so a wrong root type surfaces last, as
                                        // a ClassCastException.
                                        return new VideoControlsBinding((ConstraintLayout) view, playButton, bottomOverlay, bottomBar, seekBar, gestureOverlay,
                                                subtitleView, overlayView, doubleTapView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last lookup tried. For example, if gesture_overlay is absent, that name is
        // reported even though bottom_bar was already bound.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoControlsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return VideoControlsBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoControlsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so viewGroup only supplies layout params for the root; attaching
        // is separate.
        View view = layoutInflater.inflate(R.layout.video_controls, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            viewGroup.addView(view);
        }
        return VideoControlsBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
