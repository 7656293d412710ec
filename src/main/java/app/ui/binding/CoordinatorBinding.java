/*
 * Turns the coordinator layout into a holder of typed references. The holder keeps the
 * CoordinatorLayout root, which also fills the content field, plus a FrameLayout and a separator
 * view. The inflate overloads create the tree and delegate to bind. bind checks the two children
 * in order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class CoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View separator;

  private CoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout content, @NonNull FrameLayout frame, @NonNull View separator) {
    this.rootView = rootView;
    this.content = content;
    this.frame = frame;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add the root to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Attachment happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // content is the root cast to its concrete type, so content and getRoot return the same
      // object. Only the two children below can be missing.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      // Set before the lookup so that a null result leaves this id for the error message.
      id = ResourceIds.Id.coordinator_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, ResourceIds.Id.coordinator_frame);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.Id.coordinator_separator;
      View separator = ViewBindings.findChildViewById(rootView, ResourceIds.Id.coordinator_separator);
      if (separator == null) {
        break missingId;
      }

      return new CoordinatorBinding((CoordinatorLayout) rootView, content, frame, separator);
    }
    // getResourceName gives the full resource name for the id left by the break, which makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
