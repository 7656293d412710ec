/*
 * View binding for the single_text layout, whose root is itself the TextView, so getRoot and
 * textView return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private SingleTextBinding(
            @NonNull TextView rootView,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // The explicit null check gives a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No id lookup: the cast throws ClassCastException if the root is not a TextView.
        TextView textView = (TextView) rootView;

        // The same view fills both fields.
        return new SingleTextBinding(
                textView,
                textView);
    }

    @NonNull
    public static SingleTextBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached and added afterwards when asked, so bind always gets the TextView
        // root; attachToParent true requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.single_text, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
