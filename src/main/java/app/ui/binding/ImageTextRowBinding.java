/*
 * Binds the image_text_row layout, a LinearLayout root with one image and one text view. inflate
 * inflates the layout and hands its root to bind. bind looks up the image and then the text by ID,
 * and throws NullPointerException for the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView text;

  private ImageTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // The image is tried first, so when both views are absent the message names
    // image_text_row_image.
    missingId: {
      id = R.id.image_text_row_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_text_row_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ImageTextRowBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the root is added to parent below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
