/*
 * Binds R.layout.view_stub_layout to an ImageView, a ViewStub and a nested IncludedControlBinding
 * for an included child layout. bind finds the icon, then the included view, which it passes to
 * IncludedControlBinding.bind, then the stub. It throws NullPointerException naming the first ID
 * it cannot find. The inflate overloads create the tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ViewStubLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncludedControlBinding includedControl;

    @NonNull
    public final ImageView iconImage;

    /**
     * Holds the ViewStub itself; once the stub is inflated it removes itself from the hierarchy,
     * and this final field keeps pointing at the stub, not at the view that replaces it.
     */
    @NonNull
    public final ViewStub stubView;

    private ViewStubLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncludedControlBinding includedControl,
            @NonNull ImageView iconImage,
            @NonNull ViewStub stubView
    ) {
        this.rootView = rootView;
        this.includedControl = includedControl;
        this.iconImage = iconImage;
        this.stubView = stubView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStubLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so inflate returns the root; attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_stub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStubLayoutBinding bind(@NonNull View view) {
        int resId = R.id.stub_icon_image;
        missingId:
        {
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, resId);
            if (iconImage == null) {
                break missingId;
            }

            resId = R.id.included_control;
            // The included view is fetched untyped, because its own binding supplies the typed
            // children; IncludedControlBinding.bind is rooted at this view, not at the outer root.
            View _includedControl = ViewBindings.findChildViewById(view, resId);
            if (_includedControl == null) {
                break missingId;
            }
            IncludedControlBinding includedControl = IncludedControlBinding.bind(_includedControl);

            resId = R.id.stub_view;
            ViewStub stubView = (ViewStub) ViewBindings.findChildViewById(view, resId);
            if (stubView == null) {
                break missingId;
            }

            // The root cast comes last, after all three lookups and the nested bind have
            // succeeded.
            return new ViewStubLayoutBinding((ConstraintLayout) view, includedControl, iconImage, stubView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }
}
