/*
 * Binds the header_footer layout, whose two children are each handed to another binding class, so
 * this holder exposes nested bindings instead of raw views. bind finds each child by id and passes
 * it on: header goes to DividerSpacerBinding and footer goes to DividerGridBinding. The root must
 * be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class HeaderFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the child with id header, so its own fields reach into that
   * child's views.
   */
  @NonNull
  public final DividerSpacerBinding header;

  @NonNull
  public final DividerGridBinding footer;

  private HeaderFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerSpacerBinding header, @NonNull DividerGridBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(ResourceIds.LayoutIds.header_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.Id.header;
      View header = ViewBindings.findChildViewById(rootView, ResourceIds.Id.header);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the footer is even looked up.
      DividerSpacerBinding binding_header = DividerSpacerBinding.bind(header);

      id = ResourceIds.Id.footer;
      View footer = ViewBindings.findChildViewById(rootView, ResourceIds.Id.footer);
      if (footer == null) {
        break missingId;
      }
      DividerGridBinding binding_footer = DividerGridBinding.bind(footer);

      // Both nested bindings are complete by this point; the root is cast only now.
      return new HeaderFooterBinding((ConstraintLayout) rootView, binding_header, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
