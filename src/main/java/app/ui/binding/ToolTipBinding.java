/*
 * Binds the tool_tip layout, a ConstraintLayout root holding one custom tooltip view. inflate
 * builds the tree and passes the root to bind, which finds the tooltip by the ID tool_tip and
 * wraps both in the binding. If no view has that ID, bind throws a NullPointerException naming it;
 * a root of another type fails the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding requires; bind fails if no view under the root carries the ID
   * tool_tip.
   */
  @NonNull
  public final CalreDexViewerToolTipView toolTip;

  private ToolTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalreDexViewerToolTipView toolTip) {
    this.rootView = rootView;
    this.toolTip = toolTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolTipBinding bind(@NonNull View rootView) {
    // A missing view jumps to the error below.
    int id;
    // A null lookup breaks out of this block to the error code, with id still holding tool_tip for
    // the message.
    missingId: {
      id = R.id.tool_tip;
      // The type comes from the local variable, so a view with this ID but of another class throws
      // ClassCastException instead of returning null.
      CalreDexViewerToolTipView toolTip = ViewBindings.findChildViewById(rootView, id);
      if (toolTip == null) {
        break missingId;
      }

      // Built only after the tooltip is found; the root cast to ConstraintLayout is the last
      // check.
      return new ToolTipBinding((ConstraintLayout) rootView, toolTip);
    }
    // The numeric ID is turned into its full resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the root as the result for bind while parent sets its layout params; the
    // later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
