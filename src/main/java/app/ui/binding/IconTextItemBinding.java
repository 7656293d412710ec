/*
 * View binding for the icon_text_item layout, exposing its image and text children under a
 * LinearLayout root. bind checks the icon and then the text view, returning from inside the
 * labeled block once both are found; a missing one breaks out to the error path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    private IconTextItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        // Id of the view that is checked last; names the missing view on failure.
        int id;
        missing: {
            // id is set before each lookup, so a break leaves it on the view that was missing;
            // e.g. icon found but text absent reports the text id.
            id = R.id.icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missing;
            }
            id = R.id.text;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missing;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new IconTextItemBinding(
                    (LinearLayout) rootView,
                    iconView,
                    titleView);
        }

        // Reached only via break; the id's resource name is looked up for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextItemBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IconTextItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is done by hand after inflating so bind always receives the layout root
        // itself; a null parent with attachToParent true throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.icon_text_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
