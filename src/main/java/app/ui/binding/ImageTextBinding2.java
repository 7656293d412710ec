/*
 * Binds the image_text_2 layout, giving typed access to an ImageView, a TextView and the root
 * ConstraintLayout. Only the two children are looked up by ID; the third field is the root view
 * itself, so a missing-view error can only name one of those two.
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

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPurchase;

  @NonNull
  public final TextView textViewLiveProductImage;

  /**
   * Same object as rootView; bind assigns it from the root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout viewLiveProductImage;

  private ImageTextBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPurchase, @NonNull TextView textViewLiveProductImage,
      @NonNull ConstraintLayout viewLiveProductImage) {
    this.rootView = rootView;
    this.imageViewPurchase = imageViewPurchase;
    this.textViewLiveProductImage = textViewLiveProductImage;
    this.viewLiveProductImage = viewLiveProductImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for LayoutParams only; the addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.image_view_purchase;
      ImageView imageViewPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPurchase == null) {
        break missingId;
      }

      id = R.id.text_view_live_product_image;
      TextView textViewLiveProductImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveProductImage == null) {
        break missingId;
      }

      // No lookup is done here, so this step can fail only with ClassCastException when the root
      // is not a ConstraintLayout; it runs after both child lookups have passed.
      ConstraintLayout viewLiveProductImage = (ConstraintLayout) rootView;

      return new ImageTextBinding2((ConstraintLayout) rootView, imageViewPurchase,
          textViewLiveProductImage, viewLiveProductImage);
    }
    // Only image_view_purchase or text_view_live_product_image can be named here, since those are
    // the only IDs ever assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
