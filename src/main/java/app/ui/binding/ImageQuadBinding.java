/*
 * Exposes the image_quad layout's four image views and one text view under a ConstraintLayout
 * root. bind finds the five children by ID in order and constructs the binding only once all of
 * them exist, throwing NullPointerException for the first absent one. inflate inflates the layout,
 * optionally attaches it, and passes the root to bind.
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

import resources.R;

public final class ImageQuadBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final ImageView thirdImage;

  @NonNull public final ImageView fourthImage;

  @NonNull public final TextView text;

  private ImageQuadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageQuadBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // A break leaves id at the ID just searched. For example, if image_quad_third_image is absent,
    // the first two images are found, the third lookup returns null, and the error names that ID
    // without looking for the fourth image or the text.
    missingId: {
      id = R.id.image_quad_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image_quad_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.image_quad_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.image_quad_fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.image_quad_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ImageQuadBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage,
          fourthImage, text);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageQuadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageQuadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.image_quad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes with the root already
    // added to parent.
    return bind(root);
  }
}
