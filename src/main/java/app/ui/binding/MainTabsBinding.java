/*
 * Binds the main_tabs layout into a holder for two images, two panels, a TabLayout and a
 * ViewPager2. The inflate overloads build the tree and hand its root to bind. bind looks up the
 * children in declaration order and throws, naming the first missing id. The root view has two
 * roles: getRoot returns it and it also fills leftPanel, so it must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.ResourceIds;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * The same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  /**
   * This class only exposes tabs and pager; it does not link them to each other.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  private MainTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout leftPanel,
      @NonNull ConstraintLayout rightPanel, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; the addView below needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id tracks the child being looked up, so a null result can be reported by name.
      id = ResourceIds.Id.tabs_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, ResourceIds.Id.tabs_first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.Id.tabs_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, ResourceIds.Id.tabs_second_image);
      if (secondImage == null) {
        break missingId;
      }

      // leftPanel comes from the root rather than from a lookup, so no id is recorded and no
      // missing-view check applies. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException, but only after both images have been found.
      ConstraintLayout leftPanel = (ConstraintLayout) rootView;

      id = ResourceIds.Id.tabs_right_panel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, ResourceIds.Id.tabs_right_panel);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.Id.tab_layout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, ResourceIds.Id.tab_layout);
      if (tabs == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, every field is set.
      id = ResourceIds.Id.view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, ResourceIds.Id.view_pager);
      if (pager == null) {
        break missingId;
      }

      return new MainTabsBinding((ConstraintLayout) rootView, firstImage, secondImage, leftPanel,
          rightPanel, tabs, pager);
    }
    // id names the child whose lookup failed. For example, it is tab_layout if the images and the
    // right panel were found but the tab layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
