/*
 * Exposes the views of layout R.layout.m0, whose root is a CommonWebView, as typed final fields.
 * inflate builds the hierarchy and passes the root to bind. bind casts the root and looks up a
 * LottieAnimationView and a BaseWebView beneath it, throwing on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.BaseWebView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final CommonWebView rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both parameters, so no lookup
     * can report it missing.
     */
    @androidx.annotation.NonNull
    public final CommonWebView webView;

    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;

    /**
     * A descendant found under R.id.vj, separate from the root web view.
     */
    @androidx.annotation.NonNull
    public final BaseWebView contentWebView;

    private WebViewBinding(
            @androidx.annotation.NonNull CommonWebView rootView,
            @androidx.annotation.NonNull CommonWebView webView,
            @androidx.annotation.NonNull LottieAnimationView animationView,
            @androidx.annotation.NonNull BaseWebView contentWebView) {
        this.rootView = rootView;
        this.webView = webView;
        this.animationView = animationView;
        this.contentWebView = contentWebView;
    }

    @Override
    @androidx.annotation.NonNull
    public CommonWebView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WebViewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the CommonWebView root; a non-null parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.m0, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WebViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
        // This cast runs before any lookup, so a root that is not a CommonWebView throws
        // ClassCastException even if children are also missing.
        CommonWebView webView = (CommonWebView) rootView;

        id = R.id.mi;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            break missingId;
        }

        id = R.id.vj;
        BaseWebView contentWebView = (BaseWebView) ViewBindings.findChildViewById(rootView, id);
        if (contentWebView == null) {
            break missingId;
        }

        return new WebViewBinding(webView, webView, animationView, contentWebView);
        }

        // For example, if R.id.vj is absent, the animation lookup has already succeeded, id holds
        // R.id.vj, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
