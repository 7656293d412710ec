/*
 * Binds the image_with_text layout, an icon and one title text under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which finds both children by id and throws a
 * NullPointerException naming the first one missing.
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

public final class ImageWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private ImageWithTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView titleText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; the view is attached below when
    // requested, so root is always the inflated layout.
    var root = inflater.inflate(LayoutIds.image_with_text, parent, false);
    // A null parent with attachToParent set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithTextBinding bind(@NonNull View rootView) {
    // Starts at the icon id, so a missing icon is reported without any further lookup. An absent
    // title leaves id at Id.image_with_text_title instead.
    int id = Id.image_with_text_icon;
    // Leaves the block with the id of the first missing view.
    idBinding: {
      // The casts throw ClassCastException when a view with the id exists but has another class.
      var icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break idBinding;
      id = Id.image_with_text_title;
      var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break idBinding;

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new ImageWithTextBinding((ConstraintLayout) rootView, icon, titleText);
    }
    var resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }}
