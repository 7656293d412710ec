/*
 * Deferred action that listens for focus gains from construction onward rather than from onStart.
 * A gain of the target id completes it, and so does any gain when the target is null. Completion
 * and cancel both remove the listener, and onFocusChanged and onFocusLost keep the interface
 * defaults.
 */
package com.naver.zentemex.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Completes when focus is requested for the target id, or for any id when no target is given.
 */
public final class TimedFocusRequest extends DeferredAction implements Focus.FocusListener {

    private final Integer targetId;

    public TimedFocusRequest(@Nullable Integer targetId) {
        this.targetId = targetId;
        // The listener is registered in the constructor, so it is live as soon as the object
        // exists.
        Focus.Companion.addListener(this);
    }

    @Override
    public void onFocusGained(int focusId) {
        // targetId == focusId unboxes the Integer, which is safe only because the null check comes
        // first.
        if (targetId == null || (targetId != null && targetId == focusId)) {
            complete();
        }
    }

    @Override
    public void onFocusChanged(int focusId, int prevFocusId) {
        Focus.FocusListener.DefaultImpls.onFocusChanged(this, focusId, prevFocusId);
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
        // A null target prints as "any", for example "requestFocus=any".
        String formatted = targetId != null ? PriorityFormatter.format(targetId) : null;
        return "requestFocus=" + (formatted != null ? formatted : "any");
    }
}
