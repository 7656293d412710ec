/*
 * Binds the header_stub layout: a ConstraintLayout root with a ViewStub and an included header
 * wrapped in its own LottieOverlayBinding. inflate creates the tree and passes it to bind, which
 * finds the include and then the stub by ID. bind returns both or throws with the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class HeaderStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Wraps the view with Id.header_include rather than holding a plain view; its children are
   * reached through this nested binding.
   */
  @NonNull
  public final LottieOverlayBinding layoutUserActionPortrait;

  @NonNull
  public final ViewStub stub;

  private HeaderStubBinding(@NonNull ConstraintLayout root,
      @NonNull LottieOverlayBinding headerInclude, @NonNull ViewStub stub) {
    this.root = root;
    this.layoutUserActionPortrait = headerInclude;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.header_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The include is wrapped before the stub is checked, so an exception from
      // LottieOverlayBinding.bind surfaces even if the stub is also missing.
      LottieOverlayBinding binding_headerInclude = LottieOverlayBinding.bind(headerInclude);

      id = Id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new HeaderStubBinding((ConstraintLayout) rootView, binding_headerInclude, stub);
    }
    // id still holds the last ID tried, header_include or stub, so the message names the one that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
