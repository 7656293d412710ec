/*
 * Binds the include_stub layout, whose root ConstraintLayout holds an included bar section, a
 * Space and a ViewStub. bind finds the bar view and immediately wraps it with
 * ImageTitleBinding.bind, so the field exposes a nested binding instead of a raw view. It then
 * checks the two remaining children. inflate just parses the layout and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class IncludeStubBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageTitleBinding bar;

  @androidx.annotation.NonNull
  public final Space spaceLeft;

  /**
   * Holds the stub as found at bind time. Once inflated, a ViewStub removes itself from the
   * hierarchy, so the inflated view has to be taken from the stub's inflate result, not from this
   * field.
   */
  @androidx.annotation.NonNull
  public final ViewStub stubLeft;

  private IncludeStubBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageTitleBinding bar, @androidx.annotation.NonNull Space spaceLeft,
      @androidx.annotation.NonNull ViewStub stubLeft) {
    this.rootView = rootView;
    this.bar = bar;
    this.spaceLeft = spaceLeft;
    this.stubLeft = stubLeft;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static IncludeStubBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.Id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The nested bind runs before space_left and stub_left are checked, so anything it throws
      // surfaces ahead of this method's own missing-view message.
      ImageTitleBinding binding2 = ImageTitleBinding.bind(bar);

      id = ResourceIds.Id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = ResourceIds.Id.stub_left;
      ViewStub stubLeft = ViewBindings.findChildViewById(rootView, id);
      if (stubLeft == null) {
        break missingId;
      }

      return new IncludeStubBinding((ConstraintLayout) rootView, binding2, spaceLeft, stubLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static IncludeStubBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IncludeStubBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.LayoutIds.include_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
