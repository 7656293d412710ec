/*
 * Binds the edit_text_frame layout, a FrameLayout root with an EditText and a helper TextView.
 * inflate builds the tree and calls bind, which finds the input and then the helper text by ID,
 * returning both or throwing with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class EditTextFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView helperText;

  private EditTextFrameBinding(@NonNull FrameLayout root, @NonNull EditText input,
      @NonNull TextView helperText) {
    this.root = root;
    this.input = input;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditTextFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToParent true adds the view
    // afterwards and then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.edit_text_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFrameBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out reports the input's ID if it is missing,
    // and the helper text's ID only when the input was found.
    missingId: {
      id = Id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = Id.helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      return new EditTextFrameBinding((FrameLayout) rootView, input, helperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
