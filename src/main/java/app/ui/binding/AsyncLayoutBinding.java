/*
 * Wraps a view tree inflated from async_layout so callers get its root as a typed AsyncLayout.
 * Both inflate overloads build the tree and pass it to bind, which casts the root and stores the
 * same object twice, once as the root and once as asyncContent. The root must itself be an
 * AsyncLayout, or the cast throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.zentemex.ui.component.viewgroup.AsyncLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;

public final class AsyncLayoutBinding implements ViewBinding {
  @NonNull
  private final AsyncLayout rootView;

  @NonNull
  public final AsyncLayout asyncContent;

  private AsyncLayoutBinding(@NonNull AsyncLayout rootView, @NonNull AsyncLayout asyncContent) {
    this.rootView = rootView;
    this.asyncContent = asyncContent;
  }

  @Override
  @NonNull
  public AsyncLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsyncLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the content view is the root, so this cast and the one below
    // yield the same reference.
    AsyncLayout asyncContent = (AsyncLayout) rootView;

    return new AsyncLayoutBinding((AsyncLayout) rootView, asyncContent);
  }

  @NonNull
  public static AsyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent while inflate
    // still returns the root, not parent; attaching is done after, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.async_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
