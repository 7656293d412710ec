/*
 * Binds the card_image layout: inflate builds the tree and bind looks up its four required
 * children by id, returning a binding only when all four are found. The root is cast to
 * ConstraintLayout unchecked, and a missing child throws NullPointerException naming its resource.
 * Fields are final and set once in the private constructor, so a binding always reflects the tree
 * it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.R;

public final class CardImageBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivEventBanner;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView ivEventBannerClose;

  /**
   * Private, so bind is the only way to create a binding, and every view it receives has already
   * been found.
   */
  private CardImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView ivEventBanner, @NonNull ImageView secondImage, @NonNull ImageView ivEventBannerClose) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivEventBanner = ivEventBanner;
    this.secondImage = secondImage;
    this.ivEventBannerClose = ivEventBannerClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater applies none of the root's layout attributes; the caller's later
    // addView supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the addView below adds root exactly once,
    // while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.card_image, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing child;
    // lookups stop at that miss.
    missingId: {
      // Lookups search rootView's descendants, not rootView itself.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_event_banner;
      ImageView ivEventBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivEventBanner == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_event_banner_close;
      ImageView ivEventBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEventBannerClose == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CardImageBinding((ConstraintLayout) rootView, cardView, ivEventBanner, secondImage, ivEventBannerClose);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
