/*
 * Deferred action that completes once focus reaches a target id. With no target given, the id
 * passed to onStart becomes the target. onStart completes at once if the current focus already
 * matches; otherwise it registers as a focus listener and completes on a matching onFocusChanged.
 * Completion and cancel both unregister the listener, and onFocusGained and onFocusLost keep the
 * interface defaults.
 */
package com.naver.zentemex.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FocusWaiter extends DeferredAction implements Focus.FocusListener {

    private int targetId;

    public FocusWaiter(@Nullable Integer targetId) {
        // Integer.MAX_VALUE marks an unset target that onStart fills in, so passing MAX_VALUE
        // explicitly acts the same as passing null.
        this.targetId = targetId != null ? targetId : Integer.MAX_VALUE;
    }

    @Override
    public void onFocusChanged(int focusId, int prevFocusId) {
        if (focusId == targetId) {
            complete();
        }
    }

    @Override
    protected void onStart(int focusId) {
        if (targetId == Integer.MAX_VALUE) {
            targetId = focusId;
        }
        if (targetId == Focus.Companion.currentId()) {
            complete();
        } else {
            Focus.Companion.addListener(this);
        }
    }

    @Override
    public void onFocusGained(int focusId) {
        Focus.FocusListener.DefaultImpls.onFocusGained(this, focusId);
    }

    @Override
    public void cancel() {
        Focus.Companion.removeListener(this);
    }

    @Override
    public void onFocusLost(int focusId) {
        Focus.FocusListener.DefaultImpls.onFocusLost(this, focusId);
    }

    @Override
    protected void onComplete() {
        Focus.Companion.removeListener(this);
    }

    @NotNull
    @Override
    public String toString() {
        return "gotFocus=" + PriorityFormatter.format(targetId);
    }
}
