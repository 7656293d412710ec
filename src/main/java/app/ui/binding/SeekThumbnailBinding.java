/*
 * Binds the seek_thumbnail layout, whose SeekingLayout root has one required
 * CalreDexCustomSeekThumbnailImageView child. SeekBarOverlayBinding also calls bind on a child
 * view of its own layout, so the same holder serves standalone and nested use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.zentemex.ui.component.viewgroup.SeekingLayout;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSeekThumbnailImageView;

import app.resources.ResourceIds;

public final class SeekThumbnailBinding implements ViewBinding {
    @NonNull
    private final SeekingLayout rootView;
    @NonNull
    public final CalreDexCustomSeekThumbnailImageView seekThumbnail;

    private SeekThumbnailBinding(@NonNull SeekingLayout rootView, @NonNull CalreDexCustomSeekThumbnailImageView seekThumbnail) {
        this.rootView = rootView;
        this.seekThumbnail = seekThumbnail;
    }

    @NonNull
    public static SeekThumbnailBinding bind(@NonNull View rootView) {
        // The child must exist under rootView. The root is cast only after the child is found, so
        // an absent image is reported before a wrong root type.
        CalreDexCustomSeekThumbnailImageView seekThumbnail = (CalreDexCustomSeekThumbnailImageView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.seek_thumbnail_image);
        if (seekThumbnail != null) {
            return new SeekThumbnailBinding((SeekingLayout) rootView, seekThumbnail);
        }
        // With a single required child, the ID is named directly instead of through a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ResourceIds.Id.seek_thumbnail_image)));
    }

    @NonNull
    public static SeekThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SeekThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView below.
        View root = inflater.inflate(ResourceIds.LayoutIds.seek_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SeekingLayout getRoot() {
        return this.rootView;
    }
}
