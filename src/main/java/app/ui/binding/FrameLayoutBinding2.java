/*
 * Binds the views of the frame_layout2 layout to typed fields. inflate parses the layout and hands
 * its root to bind. bind looks up the loading_view and title_view children and wraps them, with
 * the root, in one immutable instance. bind can also be called on its own for a view that is
 * already inflated, and it throws as soon as a required child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class FrameLayoutBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout loadingView;

  @androidx.annotation.NonNull
  public final View titleView;

  private FrameLayoutBinding2(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout loadingView, @androidx.annotation.NonNull View titleView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.titleView = titleView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FrameLayoutBinding2 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child not
    // found; for example, if loading_view exists but title_view does not, the message names
    // title_view.
    missingId: {
      id = ResourceIds.Id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.Id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise, after
      // both children were already found.
      return new FrameLayoutBinding2((FrameLayout) rootView, loadingView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static FrameLayoutBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FrameLayoutBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.LayoutIds.frame_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
