/*
 * Gives typed access to the lottie_item layout under a ConstraintLayout root: an image, a text, a
 * LottieAnimationView from the Lottie library and a nested ConstraintLayout container. inflate
 * inflates the layout, optionally attaches it, and calls bind. bind finds the four children in
 * order and throws NullPointerException naming the first absent ID.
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

import com.airbnb.lottie.LottieAnimationView;

import resources.R;

public final class LottieItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView text;

  /**
   * Found by ID like the other views; if the layout holds a view of another type under
   * lottie_item_animation, assigning the generic lookup result here fails with ClassCastException.
   */
  @NonNull public final LottieAnimationView animation;

  @NonNull public final ConstraintLayout container;

  private LottieItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull LottieAnimationView animation,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.animation = animation;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // The labeled block carries id out on a break. For example, with the image and text found but
    // no lottie_item_animation, the error names that ID and the container is never searched.
    missingId: {
      id = R.id.lottie_item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottie_item_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.lottie_item_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.lottie_item_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new LottieItemBinding((ConstraintLayout) rootView, image, text, animation, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.lottie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
