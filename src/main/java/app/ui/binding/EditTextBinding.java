/*
 * Inflates or wraps the edit_text layout and exposes its ConstraintLayout root with three required
 * children: a BackKeyEventEditText, an ImageView and a TextView. Every instance is created through
 * bind, which fails at once with the resource name of the first child it cannot find.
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

import com.navercorp.android.selective.livecommerceviewer.ui.common.BackKeyEventEditText;
import resources.R;

public final class EditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackKeyEventEditText editTextContents;

  @NonNull
  public final ImageView imageViewUrl;

  @NonNull
  public final TextView textViewUrlPreview;

  private EditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackKeyEventEditText editTextContents, @NonNull ImageView imageViewUrl,
      @NonNull TextView textViewUrlPreview) {
    this.rootView = rootView;
    this.editTextContents = editTextContents;
    this.imageViewUrl = imageViewUrl;
    this.textViewUrlPreview = textViewUrlPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that LayoutParams come from parent. The explicit
    // addView that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in field order; if edit_text_contents and image_view_url are both absent, only
    // edit_text_contents is named in the error.
    missingId: {
      id = R.id.edit_text_contents;
      BackKeyEventEditText editTextContents = ViewBindings.findChildViewById(rootView, id);
      if (editTextContents == null) {
        break missingId;
      }

      id = R.id.image_view_url;
      ImageView imageViewUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUrl == null) {
        break missingId;
      }

      id = R.id.text_view_url_preview;
      TextView textViewUrlPreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewUrlPreview == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups, so a root of the wrong
      // type that also lacks a child reports the missing child first.
      return new EditTextBinding((ConstraintLayout) rootView, editTextContents, imageViewUrl,
          textViewUrlPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
