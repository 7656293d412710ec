/*
 * Binding for the like_lottie layout, whose root is itself the custom lottie view type; with no
 * child lookups, bind cannot report a missing view and only casts the root it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.resources.R;
import com.navercorp.android.selective.livecommerceviewer.ui.common.view.CalreDexLikeLottieView;

public final class LikeLottieBinding implements ViewBinding {
  @NonNull
  private final CalreDexLikeLottieView rootView;

  private LikeLottieBinding(@NonNull CalreDexLikeLottieView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CalreDexLikeLottieView getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the lottie view itself and not parent.
    View root = inflater.inflate(R.layout.like_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeLottieBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here; no id check is made.
    return new LikeLottieBinding((CalreDexLikeLottieView) rootView);
  }
}
