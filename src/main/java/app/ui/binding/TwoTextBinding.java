/*
 * Binds the two_text layout, a title and a subtitle text view under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind. bind looks up the title first and the subtitle
 * second, stops at the first absent view and names it in a NullPointerException.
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

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private TwoTextBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    var root = inflater.inflate(LayoutIds.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // id is left unassigned here and set before each lookup. Every break follows an assignment, so
    // id is definitely assigned where the code after the block reads it.
    int id;
    missingId: {
      id = Id.two_text_title;
      var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when the title was found. A missing subtitle leaves id here, so the message
      // names Id.two_text_subtitle.
      id = Id.two_text_subtitle;
      var subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Both children are non-null at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new TwoTextBinding((ConstraintLayout) rootView, titleText, subtitleText);
    }
    var resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }}
