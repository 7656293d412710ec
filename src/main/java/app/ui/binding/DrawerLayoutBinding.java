/*
 * Wraps the drawer_layout layout in a binding that holds its root drawer and six required
 * descendants, from a header image to a ViewPager2 and a ViewStub. inflate hands the new view tree
 * to bind. bind casts the root first, then resolves each child by ID, and fails with a
 * NullPointerException naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerGestureDetectLayout;
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerCustomDrawerLayout;
import resources.R;

/**
 * Binds R.layout.drawer_layout, whose root is a CalreDexViewerCustomDrawerLayout; drawerLayout
 * and rootView refer to the same view.
 */
public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final CalreDexViewerCustomDrawerLayout rootView;

  @NonNull
  public final CalreDexViewerCustomDrawerLayout drawerLayout;

  @NonNull
  public final ImageView livePartnerImage;

  @NonNull
  public final CalreDexViewerGestureDetectLayout headerContainer;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final Space spaceHeader;

  @NonNull
  public final ViewPager2 viewPagerContentsBadge;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it leaves the hierarchy, so bind must run
   * before that; otherwise the view_stub_extended_drawer lookup returns null and bind throws.
   */
  @NonNull
  public final ViewStub viewStubExtendedDrawer;

  /**
   * Private; only bind calls it, passing the same cast root twice, once as rootView and once as
   * drawerLayout.
   */
  private DrawerLayoutBinding(
      @NonNull CalreDexViewerCustomDrawerLayout rootView,
      @NonNull CalreDexViewerCustomDrawerLayout drawerLayout,
      @NonNull ImageView livePartnerImage,
      @NonNull CalreDexViewerGestureDetectLayout headerContainer,
      @NonNull ConstraintLayout layoutHeader, @NonNull Space spaceHeader,
      @NonNull ViewPager2 viewPagerContentsBadge, @NonNull ViewStub viewStubExtendedDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.livePartnerImage = livePartnerImage;
    this.headerContainer = headerContainer;
    this.layoutHeader = layoutHeader;
    this.spaceHeader = spaceHeader;
    this.viewPagerContentsBadge = viewPagerContentsBadge;
    this.viewStubExtendedDrawer = viewStubExtendedDrawer;
  }

  @Override
  @NonNull
  public CalreDexViewerCustomDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build LayoutParams. Attaching is done by the addView that follows, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // and never reaches the missing-view error.
      CalreDexViewerCustomDrawerLayout drawerLayout = (CalreDexViewerCustomDrawerLayout) rootView;

      id = R.id.live_partner_image;
      ImageView livePartnerImage = ViewBindings.findChildViewById(rootView, id);
      if (livePartnerImage == null) {
        break missingId;
      }

      id = R.id.header_container;
      CalreDexViewerGestureDetectLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.space_header;
      Space spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.view_pager_contents_badge;
      ViewPager2 viewPagerContentsBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContentsBadge == null) {
        break missingId;
      }

      id = R.id.view_stub_extended_drawer;
      ViewStub viewStubExtendedDrawer = ViewBindings.findChildViewById(rootView, id);
      if (viewStubExtendedDrawer == null) {
        break missingId;
      }

      // This cast repeats the one at the top of the block and cannot fail once that one has
      // succeeded.
      return new DrawerLayoutBinding((CalreDexViewerCustomDrawerLayout) rootView,
          drawerLayout, livePartnerImage, headerContainer,
          layoutHeader, spaceHeader, viewPagerContentsBadge, viewStubExtendedDrawer);
    }
    // id holds the last ID assigned, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
