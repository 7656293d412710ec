/*
 * Models eight broadcast lifecycle states and answers state questions through boolean predicates,
 * each an OR or AND of single-constant identity checks such as isOnAir. Many predicates with
 * different names test exactly the same set of states, so changing what one set means requires
 * finding every method that spells it out. A newly added constant makes most predicates return
 * false, but isNormalState and isNotBlind are written as negations and would return true for it.
 * Four overrides implement ItemFlags from the same checks.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

import app.shortform.ItemFlags;

public enum BroadcastStatus implements ItemFlags {
    NONE,
    STANDBY,
    ONAIR,
    TEMPORARY,
    END,
    BLOCK,
    ABORT,
    BLIND;

    /**
     * Enum constants are singletons, so == comparison is exact and needs no equals call.
     */
    public final boolean isNone() {
        return this == NONE;
    }

    public final boolean isStandby() {
        return this == STANDBY;
    }

    public final boolean isOnAir() {
        return this == ONAIR;
    }

    public final boolean isTemporary() {
        return this == TEMPORARY;
    }

    public final boolean isEnded() {
        return this == END;
    }

    public final boolean isBlocked() {
        return this == BLOCK;
    }

    public final boolean isAborted() {
        return this == ABORT;
    }

    public final boolean isBlind() {
        return this == BLIND;
    }

    /**
     * True for STANDBY, ONAIR, TEMPORARY and END; isWaitingOrEnded, isStandbyActiveOrEnded,
     * isStandbyActiveEnded, isActivityPhase, isSwitchable, isLiveWindow, isStandbyThroughEnded,
     * isStandbyOrActiveOrEnded and isNormalState return the same set.
     */
    public final boolean isActiveOrEndedState() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    public final boolean isWaitingOrEnded() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    /**
     * False only for BLOCK, ABORT and BLIND; isAlarmEnabled delegates here.
     */
    public final boolean isOpenOrEnded() {
        return isNone() || isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    /**
     * True for every state except ABORT and BLIND; isBroadcastable, isNotAbortedOrBlind,
     * isInactiveOrRestricted, isExpanded and isActive match it.
     */
    public final boolean isOpenOrRestricted() {
        return isNone() || isStandby() || isOnAir() || isTemporary() || isEnded() || isBlocked();
    }

    /**
     * Narrower than isStandbyOrActive, which also accepts TEMPORARY.
     */
    public final boolean isStandbyOrOnAir() {
        return isStandby() || isOnAir();
    }

    /**
     * Gives the same result as isAbortedOrBlockedOrNone.
     */
    public final boolean isAbortedBlockedOrNone() {
        return isAborted() || isBlocked() || isNone();
    }

    public final boolean isAbortedOrBlockedOrNone() {
        return isAborted() || isBlocked() || isNone();
    }

    public final boolean isEndedOrBlocked() {
        return isEnded() || isBlocked();
    }

    /**
     * isActiveOrTemporary gives the same result, and isNotLiveOrRestricted is its exact negation.
     */
    public final boolean isOnAirOrTemporary() {
        return isOnAir() || isTemporary();
    }

    /**
     * isLiveStreaming and isOngoing also reduce to this single ONAIR check.
     */
    public final boolean isLive() {
        return isOnAir();
    }

    /**
     * Same set as isAbortedOrBlocked: ABORT or BLOCK.
     */
    public final boolean isTerminatedEarly() {
        return isAborted() || isBlocked();
    }

    public final boolean isAbortedOrBlocked() {
        return isAborted() || isBlocked();
    }

    /**
     * Exact complement of isNormalState; for example, END gives false here and true there.
     */
    public final boolean isInactive() {
        return isNone() || isBlocked() || isAborted() || isBlind();
    }

    /**
     * Covers NONE through TEMPORARY; isClosedOrRestricted covers exactly the remaining four
     * states.
     */
    public final boolean isNoneStandbyOrActive() {
        return isNone() || isStandby() || isOnAir() || isTemporary();
    }

    /**
     * Built by negation, so it selects STANDBY, ONAIR, TEMPORARY and END.
     */
    public final boolean isNormalState() {
        return !isNone() && !isBlocked() && !isAborted() && !isBlind();
    }

    public final boolean isLiveStreaming() {
        return isOnAir();
    }

    /**
     * isNoneStandbyOrActive extends this set with ONAIR and TEMPORARY.
     */
    public final boolean isNoneOrStandby() {
        return isNone() || isStandby();
    }

    public final boolean isStandbyActiveOrEnded() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    public final boolean isStandbyActiveEnded() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    /**
     * False only for NONE, STANDBY and ONAIR.
     */
    public final boolean isHiddenEndedOrTemporary() {
        return isTemporary() || isBlind() || isAborted() || isBlocked() || isEnded();
    }

    /**
     * isPendingOrBlind and isPendingOrHidden match it.
     */
    public final boolean isNoneStandbyTemporaryOrBlind() {
        return isNone() || isStandby() || isTemporary() || isBlind();
    }

    public final boolean isActivityPhase() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    public final boolean isBroadcastable() {
        return isNone() || isStandby() || isOnAir() || isTemporary() || isEnded() || isBlocked();
    }

    public final boolean isSwitchable() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    /**
     * isStandbyOrActiveOnly and canRequestExtras give the same result; TEMPORARY counts as active
     * here.
     */
    public final boolean isStandbyOrActive() {
        return isStandby() || isOnAir() || isTemporary();
    }

    public final boolean isClosedOrRestricted() {
        return isEnded() || isBlocked() || isAborted() || isBlind();
    }

    /**
     * Like isClosedOrRestricted but leaves out BLIND.
     */
    public final boolean isClosedOrAborted() {
        return isEnded() || isBlocked() || isAborted();
    }

    public final boolean isNotAbortedOrBlind() {
        return isNone() || isStandby() || isOnAir() || isTemporary() || isEnded() || isBlocked();
    }

    public final boolean isLiveWindow() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    /**
     * True for every state except ONAIR and TEMPORARY.
     */
    public final boolean isNotLiveOrRestricted() {
        return isNone() || isStandby() || isEnded() || isBlocked() || isAborted() || isBlind();
    }

    public final boolean isStandbyOrActiveOnly() {
        return isStandby() || isOnAir() || isTemporary();
    }

    public final boolean isStandbyThroughEnded() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    /**
     * Lists all eight constants, so it returns true for every state.
     */
    public final boolean isShowAlarmTooltip() {
        return isNone() || isStandby() || isOnAir() || isTemporary() || isEnded() || isBlocked() || isAborted() || isBlind();
    }

    public final boolean isInactiveOrRestricted() {
        return isNone() || isStandby() || isOnAir() || isTemporary() || isEnded() || isBlocked();
    }

    public final boolean isStandbyOrActiveOrEnded() {
        return isStandby() || isOnAir() || isTemporary() || isEnded();
    }

    public final boolean isActiveOrTemporary() {
        return isOnAir() || isTemporary();
    }

    public final boolean isPendingOrBlind() {
        return isNone() || isStandby() || isTemporary() || isBlind();
    }

    public final boolean isPendingOrHidden() {
        return isNone() || isStandby() || isTemporary() || isBlind();
    }

    /**
     * Unlike isNormalState, this is also true for NONE, BLOCK and ABORT.
     */
    public final boolean isNotBlind() {
        return !isBlind();
    }

    @Override
    public boolean isLocked() {
        // Implements ItemFlags with ONAIR, TEMPORARY or END; unlike the wider four-state sets, it
        // excludes STANDBY.
        return isOnAir() || isTemporary() || isEnded();
    }

    @Override
    public boolean isExpanded() {
        return isNone() || isStandby() || isOnAir() || isTemporary() || isEnded() || isBlocked();
    }

    @Override
    public boolean isActive() {
        return isNone() || isStandby() || isOnAir() || isTemporary() || isEnded() || isBlocked();
    }

    @Override
    public boolean isWithdrawn() {
        // Through isOnAirOrTemporary it also covers ONAIR, so the result matches
        // isOpenOrRestricted: every state except ABORT and BLIND.
        return isNone() || isStandby() || isOnAirOrTemporary() || isTemporary() || isEnded() || isBlocked();
    }

    public final boolean isOngoing() {
        return isOnAir();
    }

    /**
     * The channel alarm can be set in the same states as the live alarm view model allows.
     */
    public final boolean isAlarmEnabled() {
        return isOpenOrEnded();
    }

    /**
     * An ended live plays its recording through the vid's HLS URL.
     */
    public final boolean isVideoPlayable() {
        return isEnded();
    }

    /**
     * Extras are polled while the live is waiting or on air.
     */
    public final boolean canRequestExtras() {
        return isStandbyOrActive();
    }
}
