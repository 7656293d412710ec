/*
 * Binds the space_section layout. bind finds two child views and wraps each in its own binding by
 * calling EditTextBinding.bind and CommentInputBinding.bind. It then finds a Space, and stores all
 * three as fields beside the root. inflate builds the tree from R.layout.space_section and defers
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class SpaceSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextBinding editText;

  @NonNull
  public final CommentInputBinding commentInput;

  @NonNull
  public final Space space;

  private SpaceSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextBinding editText, @NonNull CommentInputBinding commentInput,
      @NonNull Space space) {
    this.rootView = rootView;
    this.editText = editText;
    this.commentInput = commentInput;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.space_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.space_section_edit_text;
      // This is a plain View because it is passed to EditTextBinding.bind and only that binding is
      // stored.
      View editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }
      EditTextBinding editTextBinding = EditTextBinding.bind(editTextView);

      id = R.id.space_section_comment_input;
      View commentInputView = ViewBindings.findChildViewById(rootView, id);
      if (commentInputView == null) {
        break missingId;
      }
      // The nested binds run between lookups, so anything thrown inside either one surfaces before
      // the Space lookup runs.
      CommentInputBinding commentInputBinding = CommentInputBinding.bind(commentInputView);

      id = R.id.space_section_space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new SpaceSectionBinding((ConstraintLayout) rootView, editTextBinding,
          commentInputBinding, space);
    }
    // For example, id is space_section_comment_input when the edit-text view was found but the
    // comment-input view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
