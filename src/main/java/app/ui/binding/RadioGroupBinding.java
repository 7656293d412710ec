/*
 * Binds the radio_group layout, whose root is itself the RadioGroup, so root and group refer to
 * the same view and no child lookup takes place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds.LayoutIds;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup root;

  @NonNull
  public final RadioGroup group;

  private RadioGroupBinding(@NonNull RadioGroup root, @NonNull RadioGroup group) {
    this.root = root;
    this.group = group;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return root;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root from reaching the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioGroup fails here with ClassCastException.
    RadioGroup group = (RadioGroup) rootView;

    return new RadioGroupBinding((RadioGroup) rootView, group);
  }
}
