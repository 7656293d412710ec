/*
 * Wraps inflation of root_layout with no child lookups. bind only checks the root for null and
 * casts it to ConstraintLayout, so the binding exposes nothing beyond getRoot.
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

public final class RootLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RootLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootLayoutBinding bind(@NonNull View rootView) {
    // This check is explicit because @NonNull is not enforced at run time. Its message names the
    // parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLayoutBinding((ConstraintLayout) rootView);
  }
}
