/*
 * Binds the modal_web_view layout, whose root is a CalreDexViewerModalWebView, to its two
 * children: a Lottie animation view and a BaseWebView. inflate inflates the layout, optionally
 * adds it to a parent, then calls bind, which requires both children before building the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.CalreDexViewerModalWebView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.BaseWebView;

import resources.R;

public final class ModalWebViewBinding
implements ViewBinding {
    /**
     * Typed as CalreDexViewerModalWebView, and getRoot returns that same type, so callers get the
     * root without casting.
     */
    @NonNull
    private final CalreDexViewerModalWebView rootView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final BaseWebView webView;

    private ModalWebViewBinding(@NonNull CalreDexViewerModalWebView calreDexViewerModalWebView, @NonNull LottieAnimationView lottieAnimationView, @NonNull BaseWebView baseWebView) {
        this.rootView = calreDexViewerModalWebView;
        this.lottieView = lottieAnimationView;
        this.webView = baseWebView;
    }

    @NonNull
    public static ModalWebViewBinding bind(@NonNull View view) {
        // Every child is required; the first one that is missing is reported by its resource name.
        int id = R.id.lottie_view;
        // lottie_view is looked up before web_view, so if both are missing only lottie_view is
        // reported.
        LottieAnimationView lottieView = ViewBindings.findChildViewById(view, id);
        if (lottieView != null) {
            id = R.id.web_view;
            BaseWebView webView = ViewBindings.findChildViewById(view, id);
            if (webView != null) {
                // The root must be a CalreDexViewerModalWebView, or this cast fails after both
                // children are found.
                return new ModalWebViewBinding((CalreDexViewerModalWebView) view, lottieView, webView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ModalWebViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ModalWebViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModalWebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params; attaching is done below.
        View view = layoutInflater.inflate(R.layout.modal_web_view, viewGroup, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while viewGroup is null.
            viewGroup.addView(view);
        }
        return ModalWebViewBinding.bind(view);
    }

    @Override
    @NonNull
    public CalreDexViewerModalWebView getRoot() {
        return this.rootView;
    }
}
