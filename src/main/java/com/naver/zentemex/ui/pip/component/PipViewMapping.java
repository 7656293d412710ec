/*
 * Holds a static table keyed by EndScreenAction ordinal that gives REPLAY_VIEW case 1 and
 * NEXT_VIDEO case 2; any other action keeps 0.
 */
package com.naver.zentemex.ui.pip.component;

import com.naver.zentemex.ui.EndScreenAction;

public final class PipViewMapping {

    // Maps EndScreenAction ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$naver$zentemex$ui$EndScreenAction = new int[EndScreenAction.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$EndScreenAction[EndScreenAction.REPLAY_VIEW.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$EndScreenAction[EndScreenAction.NEXT_VIDEO.ordinal()] = 2;
    }
}
