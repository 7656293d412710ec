/*
 * Binds the included_header layout: inflate builds the tree and bind looks up ten required views,
 * throwing NullPointerException with the resource name of the first one missing. Lookups run in
 * field order, from tvProductCount to grProductCountAndPrice, and the binding is built only after
 * all ten succeed. The root must be a ConstraintLayout, because bind casts it without checking.
 * Every field is final and non-null, so code holding a binding can use any view without null
 * checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.R;

public final class IncludedHeaderBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final ImageView ivTotalPriceInfo;

  /**
   * A nested ConstraintLayout found like the leaf views; its own children are not bound here,
   * apart from any of the views below that sit inside it.
   */
  @NonNull
  public final ConstraintLayout layoutCartGift;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final ImageView ivCartDivider;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvOutOfStock;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references, which the
   * layout lists, so hiding it hides them together.
   */
  @NonNull
  public final Group grProductCountAndPrice;

  /**
   * Private, so bind is the only way in; it receives the ten views in lookup order and stores them
   * unchanged.
   */
  private IncludedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvProductCount, @NonNull TextView tvTotalPrice, @NonNull ImageView ivTotalPriceInfo, @NonNull ConstraintLayout layoutCartGift, @NonNull TextView tvCart, @NonNull ImageView ivCartDivider, @NonNull TextView tvGift, @NonNull TextView tvPurchase, @NonNull TextView tvOutOfStock, @NonNull Group grProductCountAndPrice) {
    this.rootView = rootView;
    this.tvProductCount = tvProductCount;
    this.tvTotalPrice = tvTotalPrice;
    this.ivTotalPriceInfo = ivTotalPriceInfo;
    this.layoutCartGift = layoutCartGift;
    this.tvCart = tvCart;
    this.ivCartDivider = ivCartDivider;
    this.tvGift = tvGift;
    this.tvPurchase = tvPurchase;
    this.tvOutOfStock = tvOutOfStock;
    this.grProductCountAndPrice = grProductCountAndPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater applies none of the root's layout attributes, and the root comes
   * back detached.
   */
  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so addView below adds root exactly once while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.included_header, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break, where it names the view
    // that was missing.
    int id;
    // The block can end only through a break, since its last statement returns.
    missingId: {
      // Each lookup searches rootView's descendants, not rootView itself.
      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.iv_total_price_info;
      ImageView ivTotalPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalPriceInfo == null) {
        break missingId;
      }

      id = R.id.layout_cart_gift;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of breaking out.
      ConstraintLayout layoutCartGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartGift == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.iv_cart_divider;
      ImageView ivCartDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivCartDivider == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.gr_product_count_and_price;
      // Found by id like any other view, though a Group draws nothing itself.
      Group grProductCountAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (grProductCountAndPrice == null) {
        break missingId;
      }

      // Reached only with all ten views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new IncludedHeaderBinding((ConstraintLayout) rootView, tvProductCount, tvTotalPrice, ivTotalPriceInfo, layoutCartGift, tvCart, ivCartDivider, tvGift, tvPurchase, tvOutOfStock, grProductCountAndPrice);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
