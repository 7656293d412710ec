/*
 * Binds the card_scroll layout: a ConstraintLayout root with a CardView, a ScrollView and a
 * LinearLayout. inflate builds the tree and calls bind, which finds the three children by ID in
 * order and returns them together, or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class CardScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout container;

  private CardScrollBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
      @NonNull ScrollView scrollView, @NonNull LinearLayout container) {
    this.root = root;
    this.card = card;
    this.scrollView = scrollView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the view joins the parent through addView
    // below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(LayoutIds.card_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScrollBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID about to be searched, so breaking out leaves id on
    // the failed one; if the card is found but the ScrollView is not, the error names
    // Id.scroll_view.
    missingId: {
      id = Id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = Id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Only reached when all three children were found.
      return new CardScrollBinding((ConstraintLayout) rootView, card, scrollView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
