/*
 * Holds direct references to the views of the card_item layout so callers can reach them without
 * repeated lookups. An instance comes only from bind, which takes an already inflated root, or
 * from inflate, which inflates the layout and hands the root to bind. bind resolves nine child
 * views by resource ID and casts the root to ConstraintLayout, so a binding exists only when every
 * one of those views was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CardItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView firstText;

  @NonNull public final CardView card;

  @NonNull public final AppCompatImageView firstImage;

  @NonNull public final AppCompatImageView secondImage;

  @NonNull public final ImageView thirdImage;

  @NonNull public final AppCompatTextView secondText;

  @NonNull public final AppCompatTextView thirdText;

  @NonNull public final AppCompatTextView fourthText;

  @NonNull public final AppCompatTextView fifthText;

  /**
   * Private, so every instance passes through bind and its null checks first.
   */
  private CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull CardView card,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.card = card;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the ID it was searching for. For example, if the first text is found but
    // card_item_card is not, the break leaves id at R.id.card_item_card and the seven later views
    // are never looked up. The only way out of the block without a break is the return.
    missingId: {
      id = R.id.card_item_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.card_item_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_item_first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.card_item_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.card_item_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.card_item_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.card_item_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.card_item_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.card_item_fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all nine children were found.
      return new CardItemBinding((ConstraintLayout) rootView, firstText, card, firstImage,
          secondImage, thirdImage, secondText, thirdText, fourthText, fifthText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the view detached; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
