/*
 * Binds the label_overlay layout, a ConstraintLayout root with a TextView and a plain View.
 * inflate builds the tree and calls bind, which finds the label and then the overlay by ID and
 * returns both, or throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class LabelOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the view with Id.overlay_label.
   */
  @NonNull
  public final TextView label;

  /**
   * Typed as View, so any view class with Id.overlay binds here.
   */
  @NonNull
  public final View overlay;

  private LabelOverlayBinding(@NonNull ConstraintLayout root, @NonNull TextView label,
      @NonNull View overlay) {
    this.root = root;
    this.label = label;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.label_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves the missing ID; if the label
    // is absent, the overlay is never searched and the message names Id.overlay_label.
    missingId: {
      id = Id.overlay_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = Id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new LabelOverlayBinding((ConstraintLayout) rootView, label, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
