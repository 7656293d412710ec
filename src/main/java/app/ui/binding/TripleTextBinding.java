/*
 * Binds the triple_text layout, a ConstraintLayout root that holds three required TextViews.
 * inflate creates the view tree and hands it to bind, which resolves each TextView by ID and
 * throws a NullPointerException naming the first one it does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class TripleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAttachedImages;

  @NonNull
  public final TextView textViewImages;

  @NonNull
  public final TextView textViewSizeGuides;

  /**
   * Private; bind passes the three TextViews in lookup order, and since all three share a type,
   * that order alone ties each field to its ID.
   */
  private TripleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAttachedImages, @NonNull TextView textViewImages,
      @NonNull TextView textViewSizeGuides) {
    this.rootView = rootView;
    this.textViewAttachedImages = textViewAttachedImages;
    this.textViewImages = textViewImages;
    this.textViewSizeGuides = textViewSizeGuides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching LayoutParams while leaving attachment to
    // addView, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.triple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.text_view_attached_images;
      TextView textViewAttachedImages = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttachedImages == null) {
        break missingId;
      }

      id = R.id.text_view_images;
      TextView textViewImages = ViewBindings.findChildViewById(rootView, id);
      if (textViewImages == null) {
        break missingId;
      }

      id = R.id.text_view_size_guides;
      TextView textViewSizeGuides = ViewBindings.findChildViewById(rootView, id);
      if (textViewSizeGuides == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // but has all three children fails with ClassCastException.
      return new TripleTextBinding((ConstraintLayout) rootView, textViewAttachedImages, textViewImages, textViewSizeGuides);
    }
    // Turns id into its full resource name for the message; for example, when only
    // text_view_size_guides is absent, that entry is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
