/*
 * Binds the lottie_overlay layout: its ConstraintLayout root, six ImageViews, an inner
 * ConstraintLayout for controls, two TextViews, a LottieAnimationView and one more
 * ConstraintLayout, all required. bind looks these up under the layout's ordinal IDs. The
 * constructor then stores them under field names unrelated to those IDs, so argument position
 * alone ties each field to its layout ID. A missing child ends bind with a NullPointerException
 * naming its resource.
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

public final class LottieOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivFaqDot;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivStartChat;

  /**
   * Set from layout_lottie_overlay_controls, found by its own ID lookup.
   */
  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final LottieAnimationView viewLottieBottomLike;

  /**
   * Set from view_lottie_overlay through its own ID lookup, unlike the root returned by getRoot,
   * which bind takes directly.
   */
  @NonNull
  public final ConstraintLayout viewStartLike;

  /**
   * Maps by position. The six overlay ImageViews, first through sixth, go to ivProfile, ivAlarm,
   * ivFaq, ivFaqDot, ivCoupon and ivStartChat. The title and subtitle TextViews go to tvLikeCount
   * and tvCouponCount, view_lottie_animation goes to viewLottieBottomLike, and view_lottie_overlay
   * goes to viewStartLike. Six parameters share the ImageView type, so reordering them still
   * compiles but swaps which view each field holds.
   */
  private LottieOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFirstLottieOverlay,
      @NonNull ImageView imageViewSecondLottieOverlay,
      @NonNull ImageView imageViewThirdLottieOverlay,
      @NonNull ImageView imageViewFourthLottieOverlay,
      @NonNull ImageView imageViewFifthLottieOverlay,
      @NonNull ImageView imageViewSixthLottieOverlay,
      @NonNull ConstraintLayout layoutLottieOverlayControls,
      @NonNull TextView textViewLottieOverlayTitle,
      @NonNull TextView textViewLottieOverlaySubtitle,
      @NonNull LottieAnimationView viewLottieAnimation,
      @NonNull ConstraintLayout viewLottieOverlay) {
    this.rootView = rootView;
    this.ivProfile = imageViewFirstLottieOverlay;
    this.ivAlarm = imageViewSecondLottieOverlay;
    this.ivFaq = imageViewThirdLottieOverlay;
    this.ivFaqDot = imageViewFourthLottieOverlay;
    this.ivCoupon = imageViewFifthLottieOverlay;
    this.ivStartChat = imageViewSixthLottieOverlay;
    this.controlsLayout = layoutLottieOverlayControls;
    this.tvLikeCount = textViewLottieOverlayTitle;
    this.tvCouponCount = textViewLottieOverlaySubtitle;
    this.viewLottieBottomLike = viewLottieAnimation;
    this.viewStartLike = viewLottieOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams but not attached; the addView below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lottie_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieOverlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found;
    // when all eleven children are present it is never read.
    missingId: {
      id = R.id.image_view_first_lottie_overlay;
      ImageView imageViewFirstLottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirstLottieOverlay == null) {
        break missingId;
      }

      id = R.id.image_view_second_lottie_overlay;
      ImageView imageViewSecondLottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecondLottieOverlay == null) {
        break missingId;
      }

      id = R.id.image_view_third_lottie_overlay;
      ImageView imageViewThirdLottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThirdLottieOverlay == null) {
        break missingId;
      }

      id = R.id.image_view_fourth_lottie_overlay;
      ImageView imageViewFourthLottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFourthLottieOverlay == null) {
        break missingId;
      }

      id = R.id.image_view_fifth_lottie_overlay;
      ImageView imageViewFifthLottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFifthLottieOverlay == null) {
        break missingId;
      }

      id = R.id.image_view_sixth_lottie_overlay;
      ImageView imageViewSixthLottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSixthLottieOverlay == null) {
        break missingId;
      }

      id = R.id.layout_lottie_overlay_controls;
      ConstraintLayout layoutLottieOverlayControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieOverlayControls == null) {
        break missingId;
      }

      id = R.id.text_view_lottie_overlay_title;
      TextView textViewLottieOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLottieOverlayTitle == null) {
        break missingId;
      }

      id = R.id.text_view_lottie_overlay_subtitle;
      TextView textViewLottieOverlaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLottieOverlaySubtitle == null) {
        break missingId;
      }

      // The lookup is generic, so if the view with this ID is of another class, this assignment
      // fails with ClassCastException instead of the missing-view error.
      id = R.id.view_lottie_animation;
      LottieAnimationView viewLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieAnimation == null) {
        break missingId;
      }

      id = R.id.view_lottie_overlay;
      ConstraintLayout viewLottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieOverlay == null) {
        break missingId;
      }

      return new LottieOverlayBinding((ConstraintLayout) rootView, imageViewFirstLottieOverlay,
          imageViewSecondLottieOverlay, imageViewThirdLottieOverlay, imageViewFourthLottieOverlay,
          imageViewFifthLottieOverlay, imageViewSixthLottieOverlay, layoutLottieOverlayControls,
          textViewLottieOverlayTitle, textViewLottieOverlaySubtitle, viewLottieAnimation,
          viewLottieOverlay);
    }
    // Example: if only view_lottie_overlay is missing, the first ten lookups succeed, id ends at
    // R.id.view_lottie_overlay, and that resource's name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
