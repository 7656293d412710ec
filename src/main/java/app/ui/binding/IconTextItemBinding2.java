/*
 * Holds typed references into the icon_text_item layout: a ConstraintLayout root, one ImageView
 * and two TextViews. The inflate overloads build the layout and call bind. bind looks up the icon,
 * the title and the subtitle in that order. It either returns a filled holder or throws a
 * NullPointerException naming the first child it could not find.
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

import app.resources.ResourceIds;

public final class IconTextItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private IconTextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view. The optional
    // addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.icon_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Recording id first lets the throw below name this child if it is absent. For example, if
      // item_icon exists but item_title_text does not, the message names item_title_text.
      id = ResourceIds.Id.item_icon;
      // The lookup covers only the descendants of rootView; the root itself is never a candidate.
      ImageView icon = ViewBindings.findChildViewById(rootView, ResourceIds.Id.item_icon);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.Id.item_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, ResourceIds.Id.item_title_text);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.Id.item_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, ResourceIds.Id.item_subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting the root is the last step, taken only after all three children are found.
      return new IconTextItemBinding2((ConstraintLayout) rootView, icon, titleText, subtitleText);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
