/*
 * Binding for highlight_square: bind finds four required children, two TextViews and then two
 * ImageViews, in a fixed order and builds the instance only if all exist. The first missing id
 * ends the search and becomes a NullPointerException naming it. inflate builds the tree detached,
 * optionally adds it to parent, then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.R;

public final class ProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView leftImage;

  private ProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ImageView ivThumbnail, @NonNull ImageView leftImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.ivThumbnail = ivThumbnail;
    this.leftImage = leftImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, if asked, is done
    // separately below.
    View root = inflater.inflate(R.layout.highlight_square, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      // The variable's declared type fixes the target of the generic lookup, so a view of another
      // type under this id throws ClassCastException at this assignment.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after the four lookups succeed.
      return new ProductInfoBinding((ConstraintLayout) rootView, titleText, descriptionText, ivThumbnail, leftImage);
    }
    // id holds the id searched just before the break; for example, it is left_image when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
