/*
 * Binds the async_layout_pair layout the same way as the single async layout: inflate builds the
 * tree, and bind casts its root to AsyncLayout and stores it as both the root and asyncContent.
 * Callers that need the content view and the root therefore hold one object under two names. A
 * root of any other type fails the cast with ClassCastException.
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

public final class AsyncLayoutPairBinding implements ViewBinding {
  @NonNull
  private final AsyncLayout rootView;

  @NonNull
  public final AsyncLayout asyncContent;

  private AsyncLayoutPairBinding(@NonNull AsyncLayout rootView,
      @NonNull AsyncLayout asyncContent) {
    this.rootView = rootView;
    this.asyncContent = asyncContent;
  }

  @Override
  @NonNull
  public AsyncLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsyncLayoutPairBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the content view; no lookup by ID is made, so a root of the wrong type
    // is the only way bind can fail after the null check.
    AsyncLayout asyncContent = (AsyncLayout) rootView;

    return new AsyncLayoutPairBinding((AsyncLayout) rootView, asyncContent);
  }

  @NonNull
  public static AsyncLayoutPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsyncLayoutPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the root and still applies parent's
    // layout params; an explicit addView follows when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.async_layout_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
