/*
 * Typed holder for the views of layout_standby_image: inflate builds the view tree and bind
 * resolves three required children by id. The shadow child is wrapped in its own
 * ShadowStandbyImageBinding, so callers reach its views through one nested object. Every public
 * field is set once in the private constructor, so an instance exists only when all lookups
 * succeeded. Otherwise bind throws a NullPointerException naming the first absent id.
 * PlayerLayoutBinding.bind also calls bind on an included subtree, so this class serves as a
 * nested binding too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.R;

public final class LayoutStandbyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStandbyImage;

  /**
   * Built during bind from the child found under shadow_stand_by_image_top_and_bottom_portrait,
   * rather than stored as a plain View.
   */
  @NonNull
  public final ShadowStandbyImageBinding shadowStandByImageTopAndBottomPortrait;

  /**
   * Kept as the stub itself; nothing in this class inflates it.
   */
  @NonNull
  public final ViewStub standbyImageStub;

  private LayoutStandbyImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStandbyImage, @NonNull ShadowStandbyImageBinding shadowStandByImageTopAndBottomPortrait, @NonNull ViewStub standbyImageStub) {
    this.rootView = rootView;
    this.ivStandbyImage = ivStandbyImage;
    this.shadowStandByImageTopAndBottomPortrait = shadowStandByImageTopAndBottomPortrait;
    this.standbyImageStub = standbyImageStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandbyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandbyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_standby_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandbyImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_standby_image;
      ImageView ivStandbyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStandbyImage == null) {
        break missingId;
      }

      id = R.id.shadow_stand_by_image_top_and_bottom_portrait;
      View shadowStandByImageTopAndBottomPortraitView = ViewBindings.findChildViewById(rootView, id);
      if (shadowStandByImageTopAndBottomPortraitView == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, and the lookup of
      // standby_image_stub then never runs.
      ShadowStandbyImageBinding shadowStandByImageTopAndBottomPortrait = ShadowStandbyImageBinding.bind(shadowStandByImageTopAndBottomPortraitView);

      id = R.id.standby_image_stub;
      ViewStub standbyImageStub = ViewBindings.findChildViewById(rootView, id);
      if (standbyImageStub == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new LayoutStandbyImageBinding((ConstraintLayout) rootView, ivStandbyImage, shadowStandByImageTopAndBottomPortrait, standbyImageStub);
    }
    // id still holds the last id assigned before the break, which is the first missing one; for
    // example, if only the stub is absent, the message names standby_image_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
