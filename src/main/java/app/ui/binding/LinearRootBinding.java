/*
 * Wraps a view tree inflated from linear_root so callers get its root as a typed LinearLayout.
 * inflate builds the tree and bind casts the root, storing that one object as both the root and
 * linearContent. A root of any other type throws ClassCastException in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearContent;

  private LinearRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearContent) {
    this.rootView = rootView;
    this.linearContent = linearContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linearContent is the root itself, not a child found by ID, so both casts return the same
    // reference.
    LinearLayout linearContent = (LinearLayout) rootView;

    return new LinearRootBinding((LinearLayout) rootView, linearContent);
  }

  @NonNull
  public static LinearRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the root while parent supplies layout params; the
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.linear_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
