/*
 * Binds the sound_on_button_close layout. Its root is a custom layout type imported from outside
 * this package, and it holds a ConstraintLayout content area and a text view. bind checks the two
 * ids in order and throws naming the first one absent. The inflate overloads create the layout and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;
import com.navercorp.android.selective.livecommerceviewer.ui.common.pager.CalreDexViewerSoundOnButtonCloseDetectLayout;

/**
 * Holds the views of the sound_on_button_close layout. The root must be a
 * CalreDexViewerSoundOnButtonCloseDetectLayout.
 */
public final class SoundOnButtonCloseBinding implements ViewBinding {

    @NonNull
    private final CalreDexViewerSoundOnButtonCloseDetectLayout root;

    /**
     * Holds the view found under sound_on_content_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView textView;

    private SoundOnButtonCloseBinding(
        @NonNull CalreDexViewerSoundOnButtonCloseDetectLayout root,
        @NonNull ConstraintLayout contentLayout,
        @NonNull AppCompatTextView textView
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @NonNull
    public static SoundOnButtonCloseBinding bind(@NonNull View rootView) {
        // id holds sound_on_content_layout and then sound_on_text, so the error names the lookup
        // that failed.
        int id;
        id = R.id.sound_on_content_layout;
        @Nullable
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.sound_on_text;
            @Nullable
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            // The text view is looked up only after the content layout has been found.
            if (textView != null) {
                // The cast throws ClassCastException if the root is of another type, even when
                // both children exist.
                return new SoundOnButtonCloseBinding(
                    (CalreDexViewerSoundOnButtonCloseDetectLayout) rootView,
                    contentLayout,
                    textView
                );
            }
        }
        // Reached on a null lookup. For example, if sound_on_text is absent, the message carries
        // that id's resource name.
        throw new NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)
            )
        );
    }

    @NonNull
    public static SoundOnButtonCloseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoundOnButtonCloseBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached; the parent only supplies layout params.
        @Nullable
        View root = inflater.inflate(R.layout.sound_on_button_close, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks both ids, so a layout lacking either one throws from inflate.
        return bind(root);
    }

    @Override
    @NonNull
    public CalreDexViewerSoundOnButtonCloseDetectLayout getRoot() {
        return root;
    }
}
