/*
 * Binds the image_text6 layout, a ConstraintLayout with three images, a nested ConstraintLayout
 * and two text views, to public fields. inflate parses the layout and delegates to bind, which
 * looks the six children up in a fixed order and stops at the first one missing, so a partial
 * binding is never returned. The resulting object only holds references and sets no content on the
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ImageTextBinding6 implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageLeftView;

  @androidx.annotation.NonNull
  public final ImageView imageRightView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  /**
   * Typed as a ConstraintLayout, so the view under label_text_view must be a container of that
   * class; the result of findChildViewById is cast to the local's type on assignment, and a
   * different class fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout labelTextView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView tvGender;

  private ImageTextBinding6(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView imageLeftView, @androidx.annotation.NonNull ImageView imageRightView,
      @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull ConstraintLayout labelTextView,
      @androidx.annotation.NonNull TextView titleView, @androidx.annotation.NonNull TextView tvGender) {
    this.rootView = rootView;
    this.imageLeftView = imageLeftView;
    this.imageRightView = imageRightView;
    this.imageView = imageView;
    this.labelTextView = labelTextView;
    this.titleView = titleView;
    this.tvGender = tvGender;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImageTextBinding6 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.Id.image_left_view;
      ImageView imageLeftView = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftView == null) {
        break missingId;
      }

      id = ResourceIds.Id.image_right_view;
      ImageView imageRightView = ViewBindings.findChildViewById(rootView, id);
      if (imageRightView == null) {
        break missingId;
      }

      id = ResourceIds.Id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.Id.label_text_view;
      ConstraintLayout labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The titleView field comes from the view whose id is text_title; the field name and the id
      // differ.
      id = ResourceIds.Id.text_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Likewise, tvGender is filled from the label_view id.
      id = ResourceIds.Id.label_view;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      return new ImageTextBinding6((ConstraintLayout) rootView, imageLeftView, imageRightView,
          imageView, labelTextView, titleView, tvGender);
    }
    // Reached only through a break. getResourceName turns the integer id back into its
    // package-qualified name, so the message shows the id's name rather than a number; it throws
    // instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ImageTextBinding6 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageTextBinding6 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern: a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.image_text6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
