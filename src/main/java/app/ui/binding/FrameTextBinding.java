/*
 * Gives typed access to the frame_text layout: an image, a ConstraintLayout container and five
 * text views under a FrameLayout root. inflate inflates the layout, optionally attaches it to a
 * parent, then calls bind. bind looks up the seven children by ID in a fixed order and builds the
 * binding only after all of them are found. A failed lookup ends in a NullPointerException, so no
 * field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class FrameTextBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final ConstraintLayout container;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  @NonNull public final TextView thirdText;

  @NonNull public final TextView fourthText;

  @NonNull public final TextView fifthText;

  private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, with the image and container present but frame_text_first_text absent, the
    // break leaves id at that ID and the four later texts are not searched.
    missingId: {
      id = R.id.frame_text_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.frame_text_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame_text_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.frame_text_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.frame_text_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.frame_text_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.frame_text_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; the child checks
      // above do not test the root's type.
      return new FrameTextBinding((FrameLayout) rootView, image, container, firstText, secondText,
          thirdText, fourthText, fifthText);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true, so addView
    // below is the single place the root joins parent; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.frame_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
