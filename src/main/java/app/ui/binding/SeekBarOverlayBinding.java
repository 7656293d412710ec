/*
 * Binds the seek_bar_overlay layout: a ConstraintLayout root holding a play button, seek bar,
 * remaining-time text, overlay, and a nested seek thumbnail layout wrapped by
 * SeekThumbnailBinding. bind looks these up in order and throws for the first one it cannot find,
 * carrying its ID in i to a single throw. The nested binding is built in the middle of the chain,
 * so the thumbnail's own child is checked before the remaining-time and overlay views.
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

import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomOverlayLayout;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPlayControlButton;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomRemainedPlayTimeTextView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSeekBar;

import app.resources.ResourceIds;

public final class SeekBarOverlayBinding implements ViewBinding {
    @NonNull
    public final CalreDexCustomOverlayLayout overlay;
    @NonNull
    public final CalreDexCustomPlayControlButton playButton;
    @NonNull
    public final CalreDexCustomRemainedPlayTimeTextView remainedTime;
    @NonNull
    public final CalreDexCustomSeekBar seekBar;
    /**
     * A nested binding rather than a view. Its root is the seek_thumbnail_layout child, and its
     * seekThumbnail field holds the image inside it.
     */
    @NonNull
    public final SeekThumbnailBinding seekThumbnailLayout;
    @NonNull
    private final ConstraintLayout root;

    private SeekBarOverlayBinding(@NonNull ConstraintLayout root, @NonNull CalreDexCustomPlayControlButton playButton, @NonNull CalreDexCustomSeekBar seekBar, @NonNull SeekThumbnailBinding seekThumbnailLayout, @NonNull CalreDexCustomRemainedPlayTimeTextView remainedTime, @NonNull CalreDexCustomOverlayLayout overlay) {
        this.root = root;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.seekThumbnailLayout = seekThumbnailLayout;
        this.remainedTime = remainedTime;
        this.overlay = overlay;
    }

    @NonNull
    public static SeekBarOverlayBinding bind(@NonNull View rootView) {
        int i;
        CalreDexCustomPlayControlButton playButton = (CalreDexCustomPlayControlButton) ViewBindings.findChildViewById(rootView, ResourceIds.Id.seek_play_button);
        if (playButton != null) {
            CalreDexCustomSeekBar seekBar = (CalreDexCustomSeekBar) ViewBindings.findChildViewById(rootView, ResourceIds.Id.seek_bar);
            if (seekBar != null) {
                View viewSeekThumbnailLayout = ViewBindings.findChildViewById(rootView, ResourceIds.Id.seek_thumbnail_layout);
                if (viewSeekThumbnailLayout != null) {
                    // Runs before remainedTime is looked up. If the thumbnail layout lacks its
                    // image, SeekThumbnailBinding throws naming seek_thumbnail_image, even when
                    // seek_remained_time or seek_overlay are also absent. Its cast to
                    // SeekingLayout also requires that child's type.
                    SeekThumbnailBinding seekThumbnailLayout = SeekThumbnailBinding.bind(viewSeekThumbnailLayout);
                    CalreDexCustomRemainedPlayTimeTextView remainedTime = (CalreDexCustomRemainedPlayTimeTextView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.seek_remained_time);
                    if (remainedTime != null) {
                        CalreDexCustomOverlayLayout overlay = (CalreDexCustomOverlayLayout) ViewBindings.findChildViewById(rootView, ResourceIds.Id.seek_overlay);
                        if (overlay != null) {
                            // The root cast comes last, after all five children are found. So a
                            // root of another type passes every lookup and then fails with
                            // ClassCastException.
                            return new SeekBarOverlayBinding((ConstraintLayout) rootView, playButton, seekBar, seekThumbnailLayout, remainedTime, overlay);
                        }
                        i = ResourceIds.Id.seek_overlay;
                    } else {
                        i = ResourceIds.Id.seek_remained_time;
                    }
                } else {
                    i = ResourceIds.Id.seek_thumbnail_layout;
                }
            } else {
                i = ResourceIds.Id.seek_bar;
            }
        } else {
            i = ResourceIds.Id.seek_play_button;
        }
        // Only one ID is reported per call: a layout lacking both seek_bar and seek_overlay
        // reports seek_bar, the earlier check.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static SeekBarOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SeekBarOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // directly.
        View root = inflater.inflate(ResourceIds.LayoutIds.seek_bar_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
