/*
 * Binds the views of the contents layout to typed fields. inflate creates the layout and hands its
 * root to bind. bind looks up each of the fifteen required children by id in a fixed order and
 * builds the binding only when all are found. The first missing child stops the lookup and is
 * named in a NullPointerException, so a layout that drops or renames any of these ids fails at
 * bind time rather than when a field is later used. Every field is final and set once in the
 * private constructor, so a binding refers to a single inflated tree.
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

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerContentsBadge;

public final class ContentsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView countText;

  /**
   * Custom badge view; bind casts whatever view carries Id.contents_badge to this type.
   */
  @NonNull
  public final CalreDexViewerContentsBadge badge;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Kept as a plain View, so its lookup in bind has no cast and a view of any class with this id
   * is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ContentsBinding(@NonNull ConstraintLayout root, @NonNull ImageView thumbnail,
      @NonNull ImageView icon, @NonNull ImageView poster, @NonNull ImageView banner,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView discountText, @NonNull TextView ratingText, @NonNull TextView reviewText,
      @NonNull TextView countText, @NonNull CalreDexViewerContentsBadge badge,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout actionLayout,
      @NonNull View divider) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.poster = poster;
    this.banner = banner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.countText = countText;
    this.badge = badge;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // while the view stays detached. Attaching separately keeps root as the inflated layout, not
    // the parent that inflate returns when it attaches.
    var root = inflater.inflate(LayoutIds.contents, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found. For example, if thumbnail and icon are found but poster is not, the exception names
    // Id.contents_poster and the later lookups never run.
    int id = Id.contents_thumbnail;
    // Leaves the block with the id of the first missing view.
    idBinding: {
      // Each lookup casts to the field's type, so a view with the right id but a different class
      // throws ClassCastException instead of breaking out.
      var thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) break idBinding;
      id = Id.contents_icon;
      var icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break idBinding;
      id = Id.contents_poster;
      var poster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poster == null) break idBinding;
      id = Id.contents_banner;
      var banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) break idBinding;
      id = Id.contents_title_text;
      var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break idBinding;
      id = Id.contents_subtitle_text;
      var subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break idBinding;
      id = Id.contents_price_text;
      var priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) break idBinding;
      id = Id.contents_discount_text;
      var discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) break idBinding;
      id = Id.contents_rating_text;
      var ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) break idBinding;
      id = Id.contents_review_text;
      var reviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) break idBinding;
      id = Id.contents_count_text;
      var countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) break idBinding;
      id = Id.contents_badge;
      var badge = (CalreDexViewerContentsBadge) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) break idBinding;
      id = Id.contents_info_layout;
      var infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) break idBinding;
      id = Id.contents_action_layout;
      var actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) break idBinding;
      id = Id.contents_divider;
      var divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break idBinding;

      // Reached only when every lookup succeeded; the root cast requires the layout's root to be a
      // ConstraintLayout.
      return new ContentsBinding((ConstraintLayout) rootView, thumbnail, icon, poster, banner,
          titleText, subtitleText, priceText, discountText, ratingText, reviewText, countText, badge,
          infoLayout, actionLayout, divider);
    }
    // getResourceName turns the int id left by the failed lookup into its full resource name for
    // the message.
    var resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }}
