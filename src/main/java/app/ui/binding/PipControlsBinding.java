/*
 * Holds the back button, close button and ReactiveSizeLayout found in R.layout.pip_controls, with
 * the layout's ConstraintLayout as root. The inflate overloads create the tree and pass the root
 * to bind. bind resolves close button, back button and reactive layout in that order and returns a
 * binding only when all three exist. Any absent ID ends the lookups and raises
 * NullPointerException naming it.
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

import com.naver.zentemex.ui.component.viewgroup.ReactiveSizeLayout;
import com.naver.zentemex.ui.pip.component.PipBackButton;
import com.naver.zentemex.ui.pip.component.PipCloseButton;

import res.R;

public final class PipControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PipBackButton backButton;

    @NonNull
    public final PipCloseButton closeButton;

    @NonNull
    public final ReactiveSizeLayout reactiveLayout;

    private PipControlsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PipBackButton backButton,
            @NonNull PipCloseButton closeButton,
            @NonNull ReactiveSizeLayout reactiveLayout
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.reactiveLayout = reactiveLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PipControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the result unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PipControlsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated unattached so this call returns it instead of parent, then added by
        // hand; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pip_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PipControlsBinding bind(@NonNull View view) {
        int resId = R.id.close_button;
        missingId:
        {
            // Each cast assumes the view with that ID has the declared type; a different type
            // throws ClassCastException instead of the missing-view exception.
            PipCloseButton closeButton = (PipCloseButton) ViewBindings.findChildViewById(view, resId);
            if (closeButton == null) {
                break missingId;
            }

            resId = R.id.back_button;
            PipBackButton backButton = (PipBackButton) ViewBindings.findChildViewById(view, resId);
            if (backButton == null) {
                break missingId;
            }

            resId = R.id.reactive_layout;
            ReactiveSizeLayout reactiveLayout = (ReactiveSizeLayout) ViewBindings.findChildViewById(view, resId);
            if (reactiveLayout == null) {
                break missingId;
            }

            return new PipControlsBinding((ConstraintLayout) view, backButton, closeButton, reactiveLayout);
        }
        // Reached only by a break, with resId left on the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }
}
