/*
 * Maps EndScreenAction ordinals to case numbers, REPLAY_VIEW 1 and NEXT_VIDEO 2. Any other action
 * reads 0 and reaches the default branch.
 */
package com.naver.zentemex.ui.component.viewgroup;

import com.naver.zentemex.ui.EndScreenAction;

// Ordinal lookup table for switching over end screen actions.
public final class EndScreenActionSwitchMap {
    /**
     * Holds one int slot per EndScreenAction constant.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$EndScreenAction = new int[EndScreenAction.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$EndScreenAction[EndScreenAction.REPLAY_VIEW.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$EndScreenAction[EndScreenAction.NEXT_VIDEO.ordinal()] = 2;
    }
}
