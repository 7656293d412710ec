/*
 * Binds the lottie_card layout. inflate builds it from R.layout.lottie_card, and bind finds four
 * ImageViews, two TextViews, a LottieAnimationView and an inner ConstraintLayout under the root.
 * The constructor stores these under public fields. The ids are named by position while the fields
 * carry other names, so the link between an id and a field rests only on the argument order of the
 * constructor call in bind.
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

import app.resources.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivFaqDot;

  @NonNull
  public final ImageView ivStartChat;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final LottieAnimationView viewLottieBottomLike;

  @NonNull
  public final ConstraintLayout viewStartLike;

  /**
   * Fields are assigned by position. The first to fourth images become ivCoupon, ivFaq, ivFaqDot
   * and ivStartChat. The first and second texts become tvLikeCount and tvCouponCount.
   * animationView becomes viewLottieBottomLike and contentLayout becomes viewStartLike. Reordering
   * these parameters, or the arguments in bind, silently rewires fields of matching type.
   */
  private LottieCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.ivCoupon = firstImage;
    this.ivFaq = secondImage;
    this.ivFaqDot = thirdImage;
    this.ivStartChat = fourthImage;
    this.tvLikeCount = firstText;
    this.tvCouponCount = secondText;
    this.viewLottieBottomLike = animationView;
    this.viewStartLike = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.lottie_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_card_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.lottie_card_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.lottie_card_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.lottie_card_fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.lottie_card_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.lottie_card_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.lottie_card_animation;
      // The assignment fixes the target type of findChildViewById, so a view with this id of a
      // different class throws ClassCastException here instead of giving null.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottie_card_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new LottieCardBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, firstText, secondText, animationView, contentLayout);
    }
    // id names the first lookup that returned null. For example, it is lottie_card_animation when
    // all six earlier views exist but the animation view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
