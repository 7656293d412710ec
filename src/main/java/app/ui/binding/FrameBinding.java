/*
 * Binds the frame layout's single container view under a FrameLayout root. bind checks the one ID
 * directly, without the labeled block that the multi-view bindings use. inflate inflates the
 * layout, attaches it to parent when asked, and then passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class FrameBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout container;

  private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    int id = R.id.frame_container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    // A missing container throws NullPointerException naming the ID by its resource name, so the
    // binding never holds a null view.
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed in is not a FrameLayout.
    return new FrameBinding((FrameLayout) rootView, container);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
