/*
 * Tracks an expanded flag and an id hint for a view that implements ExpandableWidget, saves and
 * restores both through a Bundle, and asks a parent CoordinatorLayout to re-run its dependent-view
 * callbacks. setExpanded and restoreState both go through refreshParentLayout, so dependents hear
 * about real transitions and restored expansion, not repeated writes of the same value.
 */
package app.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.IdRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

public final class BottomSheetStateHelper {

    @NonNull
    private final View view;
    private boolean expanded = false;
    @IdRes
    private int expandedComponentIdHint = 0;

    public BottomSheetStateHelper(ExpandableWidget component) {
        // The cast throws ClassCastException at construction if the component is not a View, so
        // any ExpandableWidget passed in must also be a View.
        this.view = (View) component;
    }

    private void refreshParentLayout() {
        // A parent of any other type, or no parent yet, makes the refresh a no-op.
        ViewParent parent = this.view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
        }
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return this.expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void restoreState(@NonNull Bundle savedState) {
        this.expanded = savedState.getBoolean("expanded", false);
        this.expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);
        // Only a restored true value notifies dependents; a restored false leaves the parent
        // untouched.
        if (this.expanded) {
            refreshParentLayout();
        }
    }

    @NonNull
    public Bundle saveState() {
        Bundle result = new Bundle();
        // These keys must match the ones read in restoreState, or a restored helper falls back to
        // false and 0.
        result.putBoolean("expanded", this.expanded);
        result.putInt("expandedComponentIdHint", this.expandedComponentIdHint);
        return result;
    }

    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

    public boolean setExpanded(boolean expanded) {
        // Returns true only on an actual change; calling setExpanded(true) twice from collapsed
        // dispatches once and returns true, then false.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            refreshParentLayout();
            return true;
        }
        return false;
    }
}
