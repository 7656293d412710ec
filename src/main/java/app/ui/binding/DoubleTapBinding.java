/*
 * Binds the double_tap layout, a LinearLayout root holding two effect views of the same custom
 * type, into typed fields. The inflate overloads create the layout and pass its root to bind,
 * which requires both effect views, looks up the first before the second and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomDoubleTapEffectView;

public final class DoubleTapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both effect views share one class and differ only by id, double_tap_first_effect versus
     * double_tap_second_effect, so swapping those ids in the layout swaps which field gets which
     * view.
     */
    @NonNull
    public final CalreDexCustomDoubleTapEffectView firstEffectView;

    @NonNull
    public final CalreDexCustomDoubleTapEffectView secondEffectView;

    private DoubleTapBinding(
            @NonNull LinearLayout rootView,
            @NonNull CalreDexCustomDoubleTapEffectView firstEffectView,
            @NonNull CalreDexCustomDoubleTapEffectView secondEffectView
    ) {
        this.rootView = rootView;
        this.firstEffectView = firstEffectView;
        this.secondEffectView = secondEffectView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleTapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleTapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached and adds the root by hand, so the LinearLayout root rather than
        // parent reaches bind; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.double_tap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleTapBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            id = R.id.double_tap_first_effect;
            CalreDexCustomDoubleTapEffectView firstEffectView =
                    ViewBindings.findChildViewById(rootView, id);
            if (firstEffectView == null) { break missingId; }

            id = R.id.double_tap_second_effect;
            CalreDexCustomDoubleTapEffectView secondEffectView =
                    ViewBindings.findChildViewById(rootView, id);
            if (secondEffectView == null) { break missingId; }

            // The cast throws ClassCastException when bind is given a root that is not a
            // LinearLayout, for instance a view inflated from another layout.
            return new DoubleTapBinding(
                    (LinearLayout) rootView,
                    firstEffectView,
                    secondEffectView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
