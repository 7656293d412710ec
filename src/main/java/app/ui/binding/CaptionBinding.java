/*
 * Binds the caption layout, a ConstraintLayout root with a single TextView looked up by Id.text;
 * inflate creates the tree and passes it to bind, which throws if that view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class CaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView caption;

  private CaptionBinding(@NonNull ConstraintLayout root, @NonNull TextView caption) {
    this.root = root;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true the
    // view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionBinding bind(@NonNull View rootView) {
    // Uses the same Id.text as SystemChatItemBinding; each binding only searches inside its own root,
    // so the IDs do not clash.
    TextView caption = ViewBindings.findChildViewById(rootView, Id.text);
    // With a single lookup the failing ID is already known here, so no labeled block is needed to
    // track which one failed.
    if (caption == null) {
      String missingId = rootView.getResources().getResourceName(Id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a ConstraintLayout root.
    return new CaptionBinding((ConstraintLayout) rootView, caption);
  }
}
