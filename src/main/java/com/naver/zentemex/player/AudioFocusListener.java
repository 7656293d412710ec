/*
 * Acts as a DeferredAction that waits until focus moves to one priority. If that priority is not
 * the current Focus id, onStart completes at once. Otherwise it registers with Focus and completes
 * later, when onFocusChanged reports that priority as the new one. Both cancel and onComplete take
 * the listener off Focus, so it stops being notified.
 */
package com.naver.zentemex.player;

public final class AudioFocusListener extends DeferredAction implements Focus.FocusListener {
    // Integer.MAX_VALUE marks a priority that is not set yet.
    private int priority;

    public AudioFocusListener(@org.jetbrains.annotations.Nullable Integer priority) {
        this.priority = priority != null ? priority.intValue() : Integer.MAX_VALUE;
    }

    @Override
    public void onFocusChanged(int oldPriority, int newPriority) {
        // Only a change whose new priority equals this listener's priority completes it; the old
        // priority is ignored.
        if (newPriority == this.priority) {
            this.complete();
        }

    }

    @Override
    protected void onStart(int startPriority) {
        // A null constructor argument leaves the priority to be taken from onStart. Once set, a
        // later start keeps it.
        if (this.priority == Integer.MAX_VALUE) {
            this.priority = startPriority;
        }

        int target = this.priority;
        if (target != Focus.Companion.currentId()) {
            this.complete();
        } else {
            Focus.Companion.addListener(this);
        }
    }

    @Override
    public void onFocusGained(int priority) {
        Focus.FocusListener.DefaultImpls.onFocusGained(this, priority);
    }

    @Override
    public void cancel() {
        Focus.Companion.removeListener(this);
    }

    @Override
    public void onFocusLost(int priority) {
        Focus.FocusListener.DefaultImpls.onFocusLost(this, priority);
    }

    @Override
    protected void onComplete() {
        Focus.Companion.removeListener(this);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "lostFocus=" + PriorityFormatter.format(this.priority);
    }
}
