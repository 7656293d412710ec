/*
 * Builds three separate but identical ordinal-to-case tables for ProjectionType. Each sends
 * PROJECTION_PLAIN to 1 and PROJECTION_MULTIVIEW to 2, and leaves every other constant at 0.
 */
package com.naver.zentemex.video;

import com.naver.zentemex.ProjectionType;

// Ordinal lookup tables used by switch statements over ProjectionType.
public final class ProjectionTypeMapping {
    public static final int[] $SwitchMap$com$naver$zentemex$ProjectionType = new int[ProjectionType.values().length];
    /**
     * Declared without a value and assigned in the static block; class initialization finishes
     * that block before any outside read.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ProjectionType$;
    public static final int[] $SwitchMap$com$naver$zentemex$ProjectionType$$;

    static {
        // The two constants are held in locals so each table reuses the same ordinals.
        ProjectionType plain = ProjectionType.PROJECTION_PLAIN;
        $SwitchMap$com$naver$zentemex$ProjectionType[plain.ordinal()] = 1;
        ProjectionType multiview = ProjectionType.PROJECTION_MULTIVIEW;
        $SwitchMap$com$naver$zentemex$ProjectionType[multiview.ordinal()] = 2;
        // Each table is sized to the number of ProjectionType constants, so every ordinal is a
        // valid index.
        $SwitchMap$com$naver$zentemex$ProjectionType$ = new int[ProjectionType.values().length];
        $SwitchMap$com$naver$zentemex$ProjectionType$[plain.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ProjectionType$[multiview.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$ProjectionType$$ = new int[ProjectionType.values().length];
        $SwitchMap$com$naver$zentemex$ProjectionType$$[plain.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ProjectionType$$[multiview.ordinal()] = 2;
    }
}
