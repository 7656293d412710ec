/*
 * Gives typed access to the root of constraint_root, a layout with no bound children. inflate
 * builds the tree and bind only null-checks and casts the root, so the binding holds just that
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ConstraintRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, since no child IDs are
    // checked.
    return new ConstraintRootBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the root as the return value while parent supplies layout params;
    // addView below then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.constraint_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
