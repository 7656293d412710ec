/*
 * Binds a layout whose FrameLayout root holds one required LottieAnimationView. inflate creates
 * the lottie_frame layout and passes it to bind, which finds the child by ID, casts the root and
 * returns a holder exposing both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ResourceIds;

public final class LottieFrameBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    private final FrameLayout root;

    private LottieFrameBinding(@NonNull FrameLayout root, @NonNull LottieAnimationView lottie) {
        this.root = root;
        this.lottie = lottie;
    }

    @NonNull
    public static LottieFrameBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView, so the animation view must be a descendant
        // and not the root itself.
        LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, ResourceIds.Id.lottie_view);
        if (lottie != null) {
            FrameLayout root = (FrameLayout) rootView;
            return new LottieFrameBinding(root, lottie);
        }
        // The message appends the full resource name from getResourceName, in package:type/entry
        // form, so the log shows which ID the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ResourceIds.Id.lottie_view)));
    }

    @NonNull
    public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params. Attaching is done
        // separately by addView, so attachToParent true with a null parent fails on that call.
        View root = inflater.inflate(ResourceIds.LayoutIds.lottie_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
