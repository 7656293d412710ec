/*
 * Binding for player_layout, a FrameLayout root whose only bound child is an included
 * standby-image subtree. bind finds that child by id and hands it to
 * LayoutStandbyImageBinding.bind, so one call resolves the whole chain down to
 * ShadowStandbyImageBinding. A missing view at any level aborts with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.R;

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStandbyImageBinding layoutStandbyImage;

  private PlayerLayoutBinding(@NonNull FrameLayout rootView, @NonNull LayoutStandbyImageBinding layoutStandbyImage) {
    this.rootView = rootView;
    this.layoutStandbyImage = layoutStandbyImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_standby_image;
      View layoutStandbyImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandbyImageView == null) {
        break missingId;
      }
      // Failures inside the nested bind pass straight through, so this method's own message only
      // ever names layout_standby_image.
      LayoutStandbyImageBinding layoutStandbyImage = LayoutStandbyImageBinding.bind(layoutStandbyImageView);

      return new PlayerLayoutBinding((FrameLayout) rootView, layoutStandbyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the include is absent, the first lookup returns null and the message names
    // layout_standby_image; the nested bind never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
