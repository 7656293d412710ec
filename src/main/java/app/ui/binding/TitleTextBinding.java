/*
 * Binds the title_text layout, a ConstraintLayout root holding one TextView. inflate builds the
 * tree and bind looks up that TextView by the ID title_label, throwing a NullPointerException
 * naming the ID if it is absent. The root must be a ConstraintLayout or the cast in bind fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under title_label, the only child this binding checks.
   */
  @NonNull
  public final TextView label;

  private TitleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextBinding bind(@NonNull View rootView) {
    // A missing view jumps to the error below.
    int id;
    // With a single lookup the block still gives one exit to the error code: a null result breaks
    // out with id holding title_label.
    missingId: {
      id = R.id.title_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when the label was found; the cast of the root to ConstraintLayout can still
      // throw ClassCastException.
      return new TitleTextBinding((ConstraintLayout) rootView, label);
    }
    // getResourceName turns the numeric ID into a full name so the exception reads title_label
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the root while parent supplies its layout params; addView
    // then attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
