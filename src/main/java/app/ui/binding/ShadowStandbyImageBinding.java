/*
 * Binds the shadow_standby_image layout. inflate creates it, and bind then looks up, in order, a
 * top shadow view, a top-and-bottom shadow ConstraintLayout and a keyboard Space under the root.
 * The first missing id stops binding with a NullPointerException naming the resource, so a built
 * binding always holds all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.R;

public final class ShadowStandbyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View shadowStandbyImageTopMostPortrait;

  @NonNull
  public final ConstraintLayout shadowTopAndBottomPortrait;

  @NonNull
  public final Space spaceForKeyboardStandbyImagePortrait;

  private ShadowStandbyImageBinding(@NonNull ConstraintLayout rootView, @NonNull View shadowStandbyImageTopMostPortrait, @NonNull ConstraintLayout shadowTopAndBottomPortrait, @NonNull Space spaceForKeyboardStandbyImagePortrait) {
    this.rootView = rootView;
    this.shadowStandbyImageTopMostPortrait = shadowStandbyImageTopMostPortrait;
    this.shadowTopAndBottomPortrait = shadowTopAndBottomPortrait;
    this.spaceForKeyboardStandbyImagePortrait = spaceForKeyboardStandbyImagePortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowStandbyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowStandbyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. Attaching, when asked, happens on
    // the next line, and a null parent there throws.
    View root = inflater.inflate(R.layout.shadow_standby_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowStandbyImageBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failed lookup can still be read after
    // break.
    int id;
    missingId: {
      id = R.id.shadow_standby_image_top_most_portrait;
      View shadowStandbyImageTopMostPortrait = ViewBindings.findChildViewById(rootView, id);
      if (shadowStandbyImageTopMostPortrait == null) {
        break missingId;
      }

      id = R.id.shadow_top_and_bottom_portrait;
      ConstraintLayout shadowTopAndBottomPortrait = ViewBindings.findChildViewById(rootView, id);
      if (shadowTopAndBottomPortrait == null) {
        break missingId;
      }

      id = R.id.space_for_keyboard_standby_image_portrait;
      Space spaceForKeyboardStandbyImagePortrait = ViewBindings.findChildViewById(rootView, id);
      if (spaceForKeyboardStandbyImagePortrait == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ShadowStandbyImageBinding((ConstraintLayout) rootView, shadowStandbyImageTopMostPortrait, shadowTopAndBottomPortrait, spaceForKeyboardStandbyImagePortrait);
    }
    // Turns the numeric id into its resource name for the message; when only the Space is missing,
    // it names space_for_keyboard_standby_image_portrait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
