/*
 * Binds the async_layout2 layout, whose root view is itself an AsyncLayout and has no child
 * lookups, so root and asyncLayout end up as the same object. Callers either inflate, which
 * creates the view and then calls bind, or call bind on a view that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds.LayoutIds;
import com.naver.zentemex.ui.component.viewgroup.AsyncLayout;

public final class AsyncLayoutBinding2 implements ViewBinding {
  @NonNull
  private final AsyncLayout root;

  @NonNull
  public final AsyncLayout asyncLayout;

  private AsyncLayoutBinding2(@NonNull AsyncLayout root, @NonNull AsyncLayout asyncLayout) {
    this.root = root;
    this.asyncLayout = asyncLayout;
  }

  @Override
  @NonNull
  public AsyncLayout getRoot() {
    return root;
  }

  @NonNull
  public static AsyncLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsyncLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.async_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsyncLayoutBinding2 bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root from reaching the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AsyncLayout asyncLayout = (AsyncLayout) rootView;

    return new AsyncLayoutBinding2((AsyncLayout) rootView, asyncLayout);
  }
}
