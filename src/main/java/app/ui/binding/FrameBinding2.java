/*
 * Binds the frame_2 layout, whose FrameLayout root holds one required FrameLayout child that is
 * found by id. inflate creates the tree and passes its root to bind, which throws a
 * NullPointerException naming the container id when that child is absent.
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

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class FrameBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  private FrameBinding2(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout) {
    this.root = root;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens below, so root stays the inflated
    // view.
    var root = inflater.inflate(LayoutIds.frame_2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding2 bind(@NonNull View rootView) {
    int id;
    // id is assigned inside the block so the code after it sees the id that failed. With a single
    // child, that id is always Id.frame_2_container.
    missingId: {
      id = Id.frame_2_container;
      var frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a FrameLayout.
      return new FrameBinding2((FrameLayout) rootView, frameLayout);
    }
    var resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }}
