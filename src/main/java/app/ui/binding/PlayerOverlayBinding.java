/*
 * Binds the player_overlay layout: a ConstraintLayout root with three images, a control layout, a
 * title text, a Lottie animation view and a content layout. inflate builds the tree and bind looks
 * up the seven children by ID in field order, creating the binding only if each is found. The
 * first missing ID is reported by resource name in a NullPointerException, and a root that is not
 * a ConstraintLayout fails the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ConstraintLayout controlLayout;

  /**
   * titleText is bound to the ID overlay_title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  private PlayerOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ConstraintLayout controlLayout, @NonNull TextView titleText,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.controlLayout = controlLayout;
    this.titleText = titleText;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run first_image, second_image, third_image, control_layout, overlay_title_text,
   * animation_view, content_layout, with id updated before each one.
   */
  @NonNull
  public static PlayerOverlayBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view jumps to the error below.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the error code
    // with id still set. For example, if the three images and control_layout are found but
    // overlay_title_text is absent, the message names overlay_title_text and the last two lookups
    // never run.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.overlay_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Only reached once all seven children are non-null; the root cast is the remaining check.
      return new PlayerOverlayBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, controlLayout, titleText, animationView, contentLayout);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the root as inflate's result while parent still sets its layout params;
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.player_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
