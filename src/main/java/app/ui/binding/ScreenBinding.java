/*
 * Binds the screen layout into a holder of twelve typed child references plus the ConstraintLayout
 * root. Both inflate overloads build the tree and pass its root to bind. bind looks up each child
 * in a fixed order, from the group through the loading animation, and stops at the first absent
 * one to throw an exception naming it. No field is null once a holder exists, because the private
 * constructor is reached only after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import app.resources.ResourceIds;

public final class ScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper that refers to other views in the layout and draws no
   * content of its own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View divider;

  /**
   * A child ConstraintLayout, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout emptyState;

  /**
   * A Lottie animation view; this class neither starts nor stops it.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  private ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView headerImage, @NonNull ImageView avatar, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView list, @NonNull Space spacer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull View divider,
      @NonNull ConstraintLayout emptyState, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.group = group;
    this.headerImage = headerImage;
    this.avatar = avatar;
    this.appBar = appBar;
    this.list = list;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.divider = divider;
    this.emptyState = emptyState;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached. Attachment below happens only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(ResourceIds.LayoutIds.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id at the missing child. For
      // example, if the eleven earlier children are found but screen_loading_animation is not, the
      // message names screen_loading_animation.
      id = ResourceIds.Id.screen_group;
      // findChildViewById searches the root's descendants. A view found with this id but of
      // another type fails the assignment with ClassCastException instead of being reported as
      // missing.
      Group group = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_group);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_header_image);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_avatar);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_list;
      // Only located here; this class sets no adapter or layout manager on it.
      RecyclerView list = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_list);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_spacer);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_title_text);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_caption_text);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_divider;
      View divider = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_divider);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_empty_state);
      if (emptyState == null) {
        break missingId;
      }

      id = ResourceIds.Id.screen_loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, ResourceIds.Id.screen_loading_animation);
      if (loadingAnimation == null) {
        break missingId;
      }

      // All twelve children have been found. The root cast comes last, so a root of another type
      // fails only at this point.
      return new ScreenBinding((ConstraintLayout) rootView, group, headerImage, avatar, appBar, list,
          spacer, titleText, subtitleText, captionText, divider, emptyState, loadingAnimation);
    }
    // The shared failure path for every lookup; getResourceName converts the integer id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
