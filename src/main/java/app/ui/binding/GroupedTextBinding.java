/*
 * Exposes the views of the grouped_text layout under a ConstraintLayout root: a constraint Group,
 * two images, a nested ConstraintLayout container and six text views. inflate inflates the layout,
 * attaches it by hand when asked, then defers to bind. bind looks up the ten children by ID in
 * declaration order and builds the binding only once all of them are present. An absent ID ends in
 * a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class GroupedTextBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility to the views it references. It is looked up first,
   * so a layout without it fails before any other view is checked.
   */
  @NonNull public final Group group;

  @NonNull public final AppCompatImageView firstImage;

  @NonNull public final AppCompatImageView secondImage;

  @NonNull public final ConstraintLayout container;

  @NonNull public final AppCompatTextView firstText;

  @NonNull public final AppCompatTextView secondText;

  @NonNull public final AppCompatTextView thirdText;

  @NonNull public final AppCompatTextView fourthText;

  @NonNull public final AppCompatTextView fifthText;

  @NonNull public final AppCompatTextView sixthText;

  /**
   * Private; the only instances are the ones bind returns after all ten lookups succeed.
   */
  private GroupedTextBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatTextView sixthText) {
    this.rootView = rootView;
    this.group = group;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // Each lookup sets id before calling findChildViewById, so a break carries the failing ID out
    // of the block. For example, if only grouped_text_sixth_text is missing, nine lookups succeed
    // and the error names that last ID.
    missingId: {
      id = R.id.grouped_text_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.grouped_text_first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.grouped_text_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.grouped_text_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.grouped_text_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.grouped_text_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.grouped_text_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.grouped_text_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.grouped_text_fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.grouped_text_sixth_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new GroupedTextBinding((ConstraintLayout) rootView, group, firstImage, secondImage,
          container, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
    }
    // getResourceName gives the package:type/entry form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GroupedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.grouped_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }
}
