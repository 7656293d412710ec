/*
 * Binds the image_two_text layout, an icon and two text views under a ConstraintLayout root, to
 * typed fields. bind looks up the children in the order icon, title, subtitle and stops at the
 * first one missing, throwing a NullPointerException that names it. inflate creates the tree and
 * delegates to bind, so both ways in enforce the same check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class ImageTwoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ImageTwoTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately so root remains the
    // inflated view.
    var root = inflater.inflate(LayoutIds.image_two_text, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTwoTextBinding bind(@NonNull View rootView) {
    // If icon and title are found but the subtitle is not, id was last set to
    // Id.image_two_text_subtitle, and that name appears in the message.
    int id = Id.image_two_text_icon;
    // Leaves the block with the id of the first missing view.
    idBinding: {
      // A view with this id but another class throws ClassCastException here rather than being
      // reported as missing.
      var icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break idBinding;
      id = Id.image_two_text_title;
      var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break idBinding;
      id = Id.image_two_text_subtitle;
      var subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break idBinding;

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout for
      // this cast.
      return new ImageTwoTextBinding((ConstraintLayout) rootView, icon, titleText, subtitleText);
    }
    var resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }}
