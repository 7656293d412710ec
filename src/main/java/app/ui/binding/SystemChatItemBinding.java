/*
 * Binds the title_text2 layout, which has a single required TextView under Id.text, to titleText.
 * inflate creates the tree and passes its root to bind. bind looks up the text view and builds the
 * binding, or throws naming the missing id.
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

/**
 * Holds the views of the title_text2 layout, whose root must be a ConstraintLayout with a TextView
 * child under Id.text.
 */
public final class SystemChatItemBinding implements ViewBinding {
  /**
   * The view passed to bind, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  private SystemChatItemBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SystemChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent and no attaching, so the root has no parent after this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params and the root
    // is returned rather than the parent.
    View root = inflater.inflate(LayoutIds.title_text2, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemChatItemBinding bind(@NonNull View rootView) {
    // The search starts at rootView, so only a TextView inside this layout's own tree is found.
    TextView titleText = ViewBindings.findChildViewById(rootView, Id.text);
    if (titleText == null) {
      // The message names the resource, not its number, so a layout that drops the view reports
      // which ID is gone.
      String missingId = rootView.getResources().getResourceName(Id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new SystemChatItemBinding((ConstraintLayout) rootView, titleText);
  }
}
