/*
 * Binding for tool_tip_2 with a ConstraintLayout root: bind checks three children in order and
 * builds the instance only when all are found. Constructor parameter names differ from the public
 * fields: icon feeds ivScrollDivider, recyclerView feeds rcvProductList and tooltipView feeds
 * viewProductTip, searched under tool_tip_icon, tool_tip_recycler_view and tool_tip_view. inflate
 * forwards to bind after the optional attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView;

/**
 * Binds the tool tip layout's icon, list and tool tip view; all three must be present or bind
 * throws.
 */
public final class ProductModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivScrollDivider;

  @NonNull
  public final RecyclerView rcvProductList;

  @NonNull
  public final CalreDexViewerToolTipView viewProductTip;

  private ProductModalBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull CalreDexViewerToolTipView tooltipView) {
    this.root = root;
    this.ivScrollDivider = icon;
    this.rcvProductList = recyclerView;
    this.viewProductTip = tooltipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; the optional attach happens after.
    var root = inflater.inflate(LayoutIds.tool_tip_2, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductModalBinding bind(@NonNull View rootView) {
    // Initialised before the labelled block, so both the first lookup and a failure on it use
    // tool_tip_icon.
    int id = Id.tool_tip_icon;
    // Leaves the block with the id of the first missing view.
    idBinding: {
      // Lookups run in field order and stop at the first missing id, so only that one is reported.
      var icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break idBinding;
      id = Id.tool_tip_recycler_view;
      // A view under this id that is not a RecyclerView throws ClassCastException rather than the
      // missing-view error.
      var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break idBinding;
      id = Id.tool_tip_view;
      var tooltipView = (CalreDexViewerToolTipView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) break idBinding;

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ProductModalBinding((ConstraintLayout) rootView, icon, recyclerView, tooltipView);
    }
    // Example: when only tool_tip_view is absent, id has been reassigned twice and now names
    // tool_tip_view.
    var resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }}
