/*
 * Connects the replay player's overlay layout to typed view references. inflate builds the tree
 * from LayoutIds.player_overlay_3 and hands its root to bind. bind looks up six children of that
 * root in a fixed order, and for the two included layouts it delegates to
 * PlayControlBarBinding.bind and SeekThumbnailBinding.bind. The finished object holds every
 * reference at once, so callers read fields instead of repeating lookups. A missing child ends
 * bind with a NullPointerException naming the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;
import com.naver.zentemex.ui.component.viewgroup.BottomOverlayLayout;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomDoubleTapView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomOverlayLayout;

/**
 * Binds the player overlay, including two nested bindings for included layouts that are bound from
 * their own root views.
 */
public final class ReplayOverlayBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BottomOverlayLayout overlayLayout;

  /**
   * Built by PlayControlBarBinding.bind from the include root found under
   * Id.player_overlay_side_controls.
   */
  @NonNull
  public final PlayControlBarBinding sideControls;

  @NonNull
  public final RecyclerView listView;

  /**
   * Built by SeekThumbnailBinding.bind from the include root found under
   * Id.player_overlay_bottom_controls.
   */
  @NonNull
  public final SeekThumbnailBinding bottomControls;

  @NonNull
  public final CalreDexCustomOverlayLayout overlayView;

  @NonNull
  public final CalreDexCustomDoubleTapView doubleTapView;

  private ReplayOverlayBinding(@NonNull ConstraintLayout root,
      @NonNull BottomOverlayLayout overlayLayout, @NonNull PlayControlBarBinding sideControls,
      @NonNull RecyclerView listView, @NonNull SeekThumbnailBinding bottomControls,
      @NonNull CalreDexCustomOverlayLayout overlayView,
      @NonNull CalreDexCustomDoubleTapView doubleTapView) {
    this.root = root;
    this.overlayLayout = overlayLayout;
    this.sideControls = sideControls;
    this.listView = listView;
    this.bottomControls = bottomControls;
    this.overlayView = overlayView;
    this.doubleTapView = doubleTapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReplayOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the overlay root, not the parent.
    var root = inflater.inflate(LayoutIds.player_overlay_3, parent, false);
    // When attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayOverlayBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it holds the id that failed; if only the
    // list is missing, the message names Id.player_overlay_list.
    int id = Id.player_overlay_bottom_overlay;
    // Leaves the block with the id of the first missing view.
    idBinding: {
      // Casting null is allowed, so a missing view still reaches the null check. A view of another
      // class under this id throws ClassCastException instead.
      var overlayLayout = (BottomOverlayLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) break idBinding;
      id = Id.player_overlay_side_controls;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // bound separately below.
      var sideControls = ViewBindings.findChildViewById(rootView, id);
      if (sideControls == null) break idBinding;
      // The nested bind throws its own NullPointerException for views missing inside the include,
      // before later ids here are checked.
      var playerLibrarySelectiveLivecommerceviewerLayoutPlayControlBar = PlayControlBarBinding.bind(sideControls);
      id = Id.player_overlay_list;
      var listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) break idBinding;
      id = Id.player_overlay_bottom_controls;
      var bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) break idBinding;
      // As with the side controls, any view missing inside this include fails here, naming the
      // include's id rather than this layout's.
      var playerLibrarySelectiveLivecommerceviewerLayoutSeekThumbnail = SeekThumbnailBinding.bind(bottomControls);
      id = Id.player_overlay_overlay_view;
      var overlayView = (CalreDexCustomOverlayLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) break idBinding;
      id = Id.player_overlay_double_tap_view;
      var doubleTapView = (CalreDexCustomDoubleTapView) ViewBindings.findChildViewById(rootView, id);
      if (doubleTapView == null) break idBinding;

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ReplayOverlayBinding((ConstraintLayout) rootView, overlayLayout,
          playerLibrarySelectiveLivecommerceviewerLayoutPlayControlBar, listView,
          playerLibrarySelectiveLivecommerceviewerLayoutSeekThumbnail, overlayView, doubleTapView);
    }
    // Only ids of this layout reach this point; misses inside the nested includes are thrown by
    // their own bind.
    var resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }}
