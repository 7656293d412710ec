/*
 * Binds the included_control layout and exposes only its root view; bind looks up no children, so
 * the only requirement is that the root is a ConstraintLayout, which the unchecked cast enforces
 * with ClassCastException. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.resources.R;

public final class IncludedControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludedControlBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the optional addView below is the only attach.
    View root = inflater.inflate(R.layout.included_control, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedControlBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so any ConstraintLayout root binds, whatever its children.
    return new IncludedControlBinding((ConstraintLayout) rootView);
  }
}
