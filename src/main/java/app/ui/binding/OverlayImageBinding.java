/*
 * Binding for the image_2 layout: inflate creates the tree and bind finds the single required
 * image child by id, keeping both it and the root. bind is the only path that constructs an
 * instance, so a returned object always holds a non-null image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

/**
 * Binds a single image inside a FrameLayout root.
 */
public final class OverlayImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  private OverlayImageBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OverlayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's root rather than parent, which is what
    // bind expects.
    var root = inflater.inflate(LayoutIds.image_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayImageBinding bind(@NonNull View rootView) {
    // Assigned inside the block before the lookup so the exception below always names the id
    // searched.
    int id;
    missingId: {
      id = Id.image_2_image_view;
      // A child under this id whose type is not AppCompatImageView throws ClassCastException here
      // instead of the missing-view error.
      var imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Root must be a FrameLayout or this cast throws ClassCastException.
      return new OverlayImageBinding((FrameLayout) rootView, imageView);
    }
    // Reached only through the break; getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    var resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }}
