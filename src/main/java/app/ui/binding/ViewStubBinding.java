/*
 * Binds the view_stub layout: a ConstraintLayout root holding an included layout, wrapped in its
 * own LottieLayoutBinding, and a ViewStub. bind finds the include by id and passes it to
 * LottieLayoutBinding.bind before looking for the stub. As a result, an exception thrown by that
 * nested bind surfaces before any check for a missing stub.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class ViewStubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieLayoutBinding layoutHeaderPortrait;

    /**
     * Holds the ViewStub object itself; once the stub is inflated it removes itself from its
     * parent, so this field keeps pointing at the stub rather than at the inflated view.
     */
    @NonNull
    public final ViewStub layoutHeaderLandscape;

    /**
     * Parameters are stored under different names: includedLayout becomes layoutHeaderPortrait and
     * stubView becomes layoutHeaderLandscape.
     */
    private ViewStubBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieLayoutBinding includedLayout,
            @NonNull ViewStub stubView
    ) {
        this.rootView = rootView;
        this.layoutHeaderPortrait = includedLayout;
        this.layoutHeaderLandscape = stubView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStubBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStubBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            id = R.id.included_layout;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) { break missingId; }
            // Runs before the stub lookup, so if stub_view is missing, this nested binding has
            // already been built and is discarded when the NullPointerException for stub_view is
            // thrown.
            LottieLayoutBinding binding_includedLayout = LottieLayoutBinding.bind(includedLayout);

            id = R.id.stub_view;
            ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
            if (stubView == null) { break missingId; }

            return new ViewStubBinding(
                    (ConstraintLayout) rootView,
                    binding_includedLayout,
                    stubView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
