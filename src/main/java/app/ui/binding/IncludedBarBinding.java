/*
 * Binds the included_bar layout, which exposes only its root: bind checks no children and only
 * casts the view to ConstraintLayout, so a root of any other type throws ClassCastException.
 * inflate always goes through bind, so both paths share that rule.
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

public final class IncludedBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludedBarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only when asked, so the root is never added twice.
    View root = inflater.inflate(R.layout.included_bar, parent, false);
    // A null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedBarBinding bind(@NonNull View rootView) {
    // No lookups, so this never throws NullPointerException for a missing view.
    return new IncludedBarBinding((ConstraintLayout) rootView);
  }
}
