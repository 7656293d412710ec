/*
 * Binds the list_item row layout to eleven typed references: a ConstraintLayout root, two Group
 * helpers, three images, a RecyclerView, a Space, two text views and a plain View. inflate parses
 * the layout, optionally attaches it, then calls bind. bind fetches each child by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find. Nothing here sets data; callers fill the views through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ListItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * full and noFull are ConstraintLayout Group helpers: a visibility set on a Group applies to
   * every view it references in the layout, so one call toggles a whole set.
   */
  @androidx.annotation.NonNull
  public final Group full;

  @androidx.annotation.NonNull
  public final Group noFull;

  @androidx.annotation.NonNull
  public final AppCompatImageView startIcon;

  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final AppCompatImageView endIcon;

  /**
   * noteTags is a RecyclerView and shows nothing until a layout manager and adapter are set on it.
   */
  @androidx.annotation.NonNull
  public final RecyclerView noteTags;

  @androidx.annotation.NonNull
  public final Space noteToEnd;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView descView;

  @androidx.annotation.NonNull
  public final View lineView;

  private ListItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Group full, @androidx.annotation.NonNull Group noFull,
      @androidx.annotation.NonNull AppCompatImageView startIcon, @androidx.annotation.NonNull ImageView icon,
      @androidx.annotation.NonNull AppCompatImageView endIcon,
      @androidx.annotation.NonNull RecyclerView noteTags, @androidx.annotation.NonNull Space noteToEnd,
      @androidx.annotation.NonNull TextView titleView, @androidx.annotation.NonNull TextView descView,
      @androidx.annotation.NonNull View lineView) {
    this.rootView = rootView;
    this.full = full;
    this.noFull = noFull;
    this.startIcon = startIcon;
    this.icon = icon;
    this.endIcon = endIcon;
    this.noteTags = noteTags;
    this.noteToEnd = noteToEnd;
    this.titleView = titleView;
    this.descView = descView;
    this.lineView = lineView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If both full and end_icon were absent,
      // the exception would name full, since the block breaks at the first null.
      id = ResourceIds.Id.full;
      Group full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = ResourceIds.Id.no_full;
      Group noFull = ViewBindings.findChildViewById(rootView, id);
      if (noFull == null) {
        break missingId;
      }

      id = ResourceIds.Id.start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.Id.end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.note_tags;
      RecyclerView noteTags = ViewBindings.findChildViewById(rootView, id);
      if (noteTags == null) {
        break missingId;
      }

      id = ResourceIds.Id.note_to_end;
      Space noteToEnd = ViewBindings.findChildViewById(rootView, id);
      if (noteToEnd == null) {
        break missingId;
      }

      // The title and description views have the ids item_title and item_desc in the layout, while
      // the fields are named titleView and descView.
      id = ResourceIds.Id.item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.Id.item_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = ResourceIds.Id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several arguments
      // share a type, such as the two Groups and the two AppCompatImageViews, so a swap would
      // still compile.
      return new ListItemBinding((ConstraintLayout) rootView, full, noFull, startIcon, icon,
          endIcon, noteTags, noteToEnd, titleView, descView, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the root's layout parameters come from the parent's type, so
    // a row keeps its declared width and height. The returned view is still the row root that bind
    // expects.
    View root = inflater.inflate(ResourceIds.LayoutIds.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
