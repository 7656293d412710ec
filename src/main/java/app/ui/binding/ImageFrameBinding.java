/*
 * Wraps the image_frame layout. inflate builds the view tree and passes its root to bind, which
 * requires a single descendant, frame_image, and pairs it with the FrameLayout root in an
 * immutable binding. Callers reach the image through imageView and the whole tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ImageFrameBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  private ImageFrameBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImageFrameBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.Id.frame_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageFrameBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ImageFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout parameters from
    // the parent while the call still returns the inflated root rather than the parent. Attaching
    // happens next, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
