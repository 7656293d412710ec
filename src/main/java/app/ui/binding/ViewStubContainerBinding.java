/*
 * Binds the view_stub_container layout: under a ConstraintLayout root, bind finds the
 * inner_container child and wraps it in a PlayerOverlayBinding, then finds the stub_view ViewStub,
 * and builds the binding only if both exist.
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

import app.R;

public final class ViewStubContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the inner_container subtree, built during bind.
     */
    @NonNull
    public final PlayerOverlayBinding innerBinding;

    /**
     * Reference captured once in bind; it is not looked up again.
     */
    @NonNull
    public final ViewStub stubView;

    private ViewStubContainerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PlayerOverlayBinding innerBinding,
            @NonNull ViewStub stubView
    ) {
        this.rootView = rootView;
        this.innerBinding = innerBinding;
        this.stubView = stubView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubContainerBinding bind(@NonNull View rootView) {
        // Id of the view that is checked last; names the missing view on failure.
        int id;
        missing: {
            id = R.id.inner_container;
            // Taken as a plain View so it can be passed to PlayerOverlayBinding.bind, whose
            // exceptions propagate before the stub is looked up.
            View innerBinding = ViewBindings.findChildViewById(rootView, id);
            if (innerBinding == null) {
                break missing;
            }
            PlayerOverlayBinding innerBinding1 = PlayerOverlayBinding.bind(innerBinding);
            // id moves on to the stub, so if the container exists but the stub does not, the
            // message names stub_view.
            id = R.id.stub_view;
            ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
            if (stubView == null) {
                break missing;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewStubContainerBinding(
                    (ConstraintLayout) rootView,
                    innerBinding1,
                    stubView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewStubContainerBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewStubContainerBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached and attached by addView only on request, so bind always gets the
        // layout's root; a null parent with attachToParent true throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.view_stub_container, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
