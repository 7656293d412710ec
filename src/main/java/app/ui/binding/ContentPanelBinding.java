/*
 * Wraps the content_panel layout, whose root must be a ConstraintLayout, in a holder with a typed
 * field for each of its two required children. The inflate overloads build the tree and pass its
 * root to bind. bind looks up content and then divider, and throws on the first one that is
 * absent.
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

public final class ContentPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  private ContentPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View divider) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: there is no parent, so no container layout params are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root itself. The
    // optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.content_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.Id.panel_content;
      // content is a separate child looked up by id, not the root itself, so it can be missing
      // like any other child.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, ResourceIds.Id.panel_content);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.Id.panel_divider;
      View divider = ViewBindings.findChildViewById(rootView, ResourceIds.Id.panel_divider);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type surfaces
      // as ClassCastException, not as a missing view.
      return new ContentPanelBinding((ConstraintLayout) rootView, content, divider);
    }
    // id still holds the child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
