/*
 * Inflates or wraps the contents_badge layout and holds typed references to its root
 * ConstraintLayout and its sixteen required child views. Both inflate overloads end in bind. bind
 * looks up each child by resource ID, stops at the first one that is absent, and reports that
 * child's resource name in a NullPointerException. Instances come only from bind, which returns
 * only after every lookup has found a view, so every field of a returned binding is set. The
 * fields are public and final, so callers read views straight from the binding instead of
 * repeating findViewById.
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

import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerContentsBadge;
import resources.R;

public final class ContentsBadgeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the same view it searched,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewContentsBadgeBackup;

  @NonNull
  public final ImageView imageViewContentsBadge;

  @NonNull
  public final ImageView imageViewContentsThumbnail;

  @NonNull
  public final ImageView imageViewContentsBadgeNclick;

  @NonNull
  public final TextView textViewContentsPrice;

  @NonNull
  public final TextView textViewContentsPreviousPrice;

  @NonNull
  public final TextView textViewContentsTitle;

  @NonNull
  public final TextView textViewContentsOption;

  @NonNull
  public final TextView textViewContentsDeliveryInfo;

  @NonNull
  public final TextView textViewContentsDeliveryInfo2;

  @NonNull
  public final TextView textViewContentsDeliveryInfo3;

  @NonNull
  public final TextView textViewContentsDeliveryInfo4;

  @NonNull
  public final CalreDexViewerContentsBadge viewContentsBadge;

  @NonNull
  public final ConstraintLayout viewContentsBadgeContents;

  @NonNull
  public final ConstraintLayout viewContentsBadgeFooter;

  @NonNull
  public final View viewLineBanner;

  /**
   * Private, so bind is the only way to build one. The arguments are positional and many share a
   * type, so swapping two TextView arguments in bind would still compile and would silently assign
   * the wrong views to those fields.
   */
  private ContentsBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewContentsBadgeBackup,
      @NonNull ImageView imageViewContentsBadge,
      @NonNull ImageView imageViewContentsThumbnail,
      @NonNull ImageView imageViewContentsBadgeNclick, @NonNull TextView textViewContentsPrice,
      @NonNull TextView textViewContentsPreviousPrice, @NonNull TextView textViewContentsTitle,
      @NonNull TextView textViewContentsOption, @NonNull TextView textViewContentsDeliveryInfo,
      @NonNull TextView textViewContentsDeliveryInfo2,
      @NonNull TextView textViewContentsDeliveryInfo3,
      @NonNull TextView textViewContentsDeliveryInfo4,
      @NonNull CalreDexViewerContentsBadge viewContentsBadge,
      @NonNull ConstraintLayout viewContentsBadgeContents,
      @NonNull ConstraintLayout viewContentsBadgeFooter, @NonNull View viewLineBanner) {
    this.rootView = rootView;
    this.imageViewContentsBadgeBackup = imageViewContentsBadgeBackup;
    this.imageViewContentsBadge = imageViewContentsBadge;
    this.imageViewContentsThumbnail = imageViewContentsThumbnail;
    this.imageViewContentsBadgeNclick = imageViewContentsBadgeNclick;
    this.textViewContentsPrice = textViewContentsPrice;
    this.textViewContentsPreviousPrice = textViewContentsPreviousPrice;
    this.textViewContentsTitle = textViewContentsTitle;
    this.textViewContentsOption = textViewContentsOption;
    this.textViewContentsDeliveryInfo = textViewContentsDeliveryInfo;
    this.textViewContentsDeliveryInfo2 = textViewContentsDeliveryInfo2;
    this.textViewContentsDeliveryInfo3 = textViewContentsDeliveryInfo3;
    this.textViewContentsDeliveryInfo4 = textViewContentsDeliveryInfo4;
    this.viewContentsBadge = viewContentsBadge;
    this.viewContentsBadgeContents = viewContentsBadgeContents;
    this.viewContentsBadgeFooter = viewContentsBadgeFooter;
    this.viewLineBanner = viewLineBanner;
  }

  /**
   * Returns the view that was passed to bind, which inflate hands over after optionally adding it
   * to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ContentsBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentsBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit that parent without
    // attaching the view; attaching is left to the next step, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.contents_badge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View is accepted, but the root must be a ConstraintLayout or the cast at construction
   * throws ClassCastException, and that cast runs only after all sixteen lookups have succeeded.
   */
  @NonNull
  public static ContentsBadgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets a plain break skip the constructor call; when control falls out of
    // it, id holds the ID of the lookup that just failed.
    missingId: {
      // The order of the lookups decides which ID is reported when several children are missing:
      // the earliest one in this sequence is named.
      id = R.id.image_view_contents_badge_backup;
      ImageView imageViewContentsBadgeBackup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentsBadgeBackup == null) {
        break missingId;
      }

      id = R.id.image_view_contents_badge;
      ImageView imageViewContentsBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentsBadge == null) {
        break missingId;
      }

      id = R.id.image_view_contents_thumbnail;
      ImageView imageViewContentsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentsThumbnail == null) {
        break missingId;
      }

      id = R.id.image_view_contents_badge_nclick;
      ImageView imageViewContentsBadgeNclick = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentsBadgeNclick == null) {
        break missingId;
      }

      id = R.id.text_view_contents_price;
      TextView textViewContentsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentsPrice == null) {
        break missingId;
      }

      id = R.id.text_view_contents_previous_price;
      TextView textViewContentsPreviousPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentsPreviousPrice == null) {
        break missingId;
      }

      id = R.id.text_view_contents_title;
      TextView textViewContentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentsTitle == null) {
        break missingId;
      }

      id = R.id.text_view_contents_option;
      TextView textViewContentsOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentsOption == null) {
        break missingId;
      }

      id = R.id.text_view_contents_delivery_info;
      TextView textViewContentsDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentsDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.text_view_contents_delivery_info2;
      TextView textViewContentsDeliveryInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentsDeliveryInfo2 == null) {
        break missingId;
      }

      id = R.id.text_view_contents_delivery_info3;
      TextView textViewContentsDeliveryInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentsDeliveryInfo3 == null) {
        break missingId;
      }

      id = R.id.text_view_contents_delivery_info4;
      TextView textViewContentsDeliveryInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentsDeliveryInfo4 == null) {
        break missingId;
      }

      id = R.id.view_contents_badge;
      CalreDexViewerContentsBadge viewContentsBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewContentsBadge == null) {
        break missingId;
      }

      id = R.id.view_contents_badge_contents;
      ConstraintLayout viewContentsBadgeContents = ViewBindings.findChildViewById(rootView, id);
      if (viewContentsBadgeContents == null) {
        break missingId;
      }

      id = R.id.view_contents_badge_footer;
      ConstraintLayout viewContentsBadgeFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewContentsBadgeFooter == null) {
        break missingId;
      }

      id = R.id.view_line_banner;
      View viewLineBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBanner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ContentsBadgeBinding((ConstraintLayout) rootView, imageViewContentsBadgeBackup,
          imageViewContentsBadge, imageViewContentsThumbnail, imageViewContentsBadgeNclick,
          textViewContentsPrice, textViewContentsPreviousPrice, textViewContentsTitle,
          textViewContentsOption, textViewContentsDeliveryInfo, textViewContentsDeliveryInfo2,
          textViewContentsDeliveryInfo3, textViewContentsDeliveryInfo4, viewContentsBadge,
          viewContentsBadgeContents, viewContentsBadgeFooter, viewLineBanner);
    }
    // Example: if text_view_contents_price is absent, id still holds
    // R.id.text_view_contents_price. getResourceName turns it into a
    // package:id/text_view_contents_price string, and the message reads Missing required view with
    // ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
    // contract of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
