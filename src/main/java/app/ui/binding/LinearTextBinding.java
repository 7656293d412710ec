/*
 * View binding for the linear_text layout: a LinearLayout root with one required text child found
 * by id in bind, and two inflate overloads that build the tree and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private LinearTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id = R.id.text;
        // A missing child ends in a NullPointerException naming the id's resource, never a null
        // field.
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new LinearTextBinding(
                (LinearLayout) rootView,
                textView);
    }

    @NonNull
    public static LinearTextBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearTextBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attached manually after inflation so the returned root is the layout's own view;
        // attachToParent true needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.linear_text, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
