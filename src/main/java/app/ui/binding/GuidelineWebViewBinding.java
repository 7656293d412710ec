/*
 * Binds the views of the guideline_web_view layout. bind finds two guidelines, a panel layout,
 * four text views and a web view in a fixed order, and throws an exception naming the first id it
 * cannot find. The ConstraintLayout root is stored twice, once as root and once as container. The
 * inflate overloads create the layout and delegate to bind, so both paths enforce the same
 * required ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class GuidelineWebViewBinding implements ViewBinding {

    /**
     * Holds the same instance as container; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Never looked up by id; it is always the root view cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private GuidelineWebViewBinding(
        @NonNull ConstraintLayout root,
        @NonNull Guideline guidelineTop,
        @NonNull Guideline guidelineBottom,
        @NonNull ConstraintLayout panelLayout,
        @NonNull ConstraintLayout container,
        @NonNull AppCompatTextView firstText,
        @NonNull AppCompatTextView secondText,
        @NonNull AppCompatTextView thirdText,
        @NonNull AppCompatTextView fourthText,
        @NonNull WebView webView
    ) {
        this.root = root;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.panelLayout = panelLayout;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.webView = webView;
    }

    @NonNull
    public static GuidelineWebViewBinding bind(@NonNull View rootView) {
        // Tracks the last id tried so the failure message can name it.
        int id;
        id = R.id.guideline_top;
        @Nullable
        Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
        // The lookups are nested. A null at any step skips all later ones and falls through to the
        // throw.
        if (guidelineTop != null) {
            id = R.id.guideline_bottom;
            @Nullable
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom != null) {
                id = R.id.panel_layout;
                @Nullable
                ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                if (panelLayout != null) {
                    // The root view itself serves as the container.
                    @Nullable
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    // The container cast above runs before any text lookup. A root of another type
                    // therefore throws ClassCastException here rather than a missing-view error.
                    id = R.id.panel_first_text;
                    @Nullable
                    AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.panel_second_text;
                        @Nullable
                        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            // The third and fourth text views use detail_text and action_text, the
                            // same ids FrameTextBinding3 binds. Each lookup stays within this
                            // rootView.
                            id = R.id.detail_text;
                            @Nullable
                            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                            if (thirdText != null) {
                                id = R.id.action_text;
                                @Nullable
                                AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                if (fourthText != null) {
                                    // web_view is checked last, so its absence is reported only
                                    // after all the panel views were found.
                                    id = R.id.web_view;
                                    @Nullable
                                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                                    if (webView != null) {
                                        // rootView is cast again for root, so root and container
                                        // are two fields that reference one object.
                                        return new GuidelineWebViewBinding(
                                            (ConstraintLayout) rootView,
                                            guidelineTop,
                                            guidelineBottom,
                                            panelLayout,
                                            container,
                                            firstText,
                                            secondText,
                                            thirdText,
                                            fourthText,
                                            webView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup. id then holds that view's id, for example R.id.web_view
        // if only the web view is missing.
        throw new NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)
            )
        );
    }

    @NonNull
    public static GuidelineWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidelineWebViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false stops the inflater from attaching the view; parent still supplies the
        // layout params.
        @Nullable
        View root = inflater.inflate(R.layout.guideline_web_view, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the inflated tree, so an inflate call also throws on a missing id.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
