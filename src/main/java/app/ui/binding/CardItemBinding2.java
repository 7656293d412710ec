/*
 * Binds the views of the card_item layout into one immutable holder, so callers reach each child
 * through a typed field instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child in a fixed order, then either
 * constructs the holder or throws, naming the first child it could not find. The root must itself
 * be a CardView, and it is exposed both through getRoot and as the card field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class CardItemBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same CardView object here and in card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Space spacer;

  private CardItemBinding2(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.card = card;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params,
    // and attaching happens just below. attachToParent may be true only when parent is non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(ResourceIds.LayoutIds.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so freshly inflated views and views obtained elsewhere
    // pass the same checks.
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is the card itself, so a root that is not a CardView fails here with
      // ClassCastException before any child is looked up.
      CardView card = (CardView) rootView;

      // id is set before each lookup so that a null result leaves id naming that child. For
      // example, if both images exist but card_left_panel does not, id holds card_left_panel when
      // control reaches the throw.
      id = ResourceIds.Id.card_first_image;
      // findChildViewById searches below rootView. A view with this id but of another type fails
      // the assignment with ClassCastException rather than taking the missing-view path.
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, ResourceIds.Id.card_first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.Id.card_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, ResourceIds.Id.card_second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.Id.card_left_panel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, ResourceIds.Id.card_left_panel);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.Id.card_right_panel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, ResourceIds.Id.card_right_panel);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.Id.card_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, ResourceIds.Id.card_title_text);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.Id.card_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, ResourceIds.Id.card_subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.Id.card_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, ResourceIds.Id.card_spacer);
      if (spacer == null) {
        break missingId;
      }

      return new CardItemBinding2((CardView) rootView, card, firstImage, secondImage, leftPanel,
          rightPanel, titleText, subtitleText, spacer);
    }
    // Reached only through a break; getResourceName turns the integer id into readable text for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
