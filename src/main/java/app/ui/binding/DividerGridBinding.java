/*
 * Binds the divider_grid layout: a ConstraintLayout root holding an inner ConstraintLayout, a
 * Space and four plain View dividers. inflate creates the tree and calls bind, which looks up the
 * six children by ID one after another. bind returns a binding with all of them or throws an
 * exception naming the first ID it could not find. Each binding only holds references to views in
 * its own tree.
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

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class DividerGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view with Id.grid_spacer.
   */
  @NonNull
  public final Space spacer;

  /**
   * The dividers are typed as plain View, so any view class carrying these IDs binds without a
   * cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  private DividerGridBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull Space spacer,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.divider_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerGridBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that a break leaves the missing ID behind; for
    // example, if only the third divider is absent, the first four lookups pass, id becomes
    // Id.third_divider and the message names it.
    missingId: {
      id = Id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Id.grid_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = Id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = Id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = Id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = Id.fourth_divider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // Views are passed in lookup order, which matches the constructor's parameter order.
      return new DividerGridBinding((ConstraintLayout) rootView, contentLayout, spacer,
          firstDivider, secondDivider, thirdDivider, fourthDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
