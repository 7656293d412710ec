package com.naver.zentemex.ui;

/**
 * Resource identifiers used by the player UI.
 */
public final class PlayerUiConstants {

    /**
     * Holds int resource ids only and is never instantiated. Fields given a value at their
     * declaration are compile-time constants, so callers copy the number into their own class
     * files at build time and must be recompiled when one changes.
     */
    public static final class StringIds2 {
        /**
         * The plain lower-case ids run consecutively, 2131886080 for A through 2131886105 for Z,
         * so stringIdLowerA + 3 equals stringIdLowerD. Nothing in this class depends on that
         * order.
         */
        public static final int stringIdLowerA = 2131886080;
        public static final int stringIdUpperA = 2131886106;
        public static final int stringIdLowerAAlt = 2131886261;
        public static final int stringIdUpperAAlt = 2131886287;
        public static final int stringIdLowerB = 2131886081;
        public static final int stringIdUpperB = 2131886114;
        public static final int stringIdLowerBAlt = 2131886262;
        /**
         * This is a blank final that the static block below assigns. It is therefore not a
         * compile-time constant: it cannot be used as a switch case label or an annotation value,
         * and each read goes through this class, which initializes it first.
         */
        public static final int stringIdUpperBAlt;
        public static final int stringIdLowerC = 2131886082;
        public static final int stringIdUpperC = 2131886116;
        public static final int stringIdLowerCAlt = 2131886263;
        public static final int stringIdUpperCAlt = 2131886289;
        public static final int stringIdLowerD = 2131886083;
        public static final int stringIdUpperD = 2131886117;
        public static final int stringIdLowerDAlt = 2131886264;
        public static final int stringIdUpperDAlt = 2131886290;
        public static final int stringIdLowerE = 2131886084;
        public static final int stringIdUpperE = 2131886119;
        public static final int stringIdLowerEAlt = 2131886265;
        public static final int stringIdUpperEAlt = 2131886291;
        public static final int stringIdLowerF = 2131886085;
        public static final int stringIdUpperF = 2131886180;
        public static final int stringIdLowerFAlt = 2131886266;
        public static final int stringIdUpperFAlt;
        public static final int stringIdLowerG = 2131886086;
        public static final int stringIdUpperG = 2131886181;
        public static final int stringIdLowerGAlt = 2131886267;
        public static final int stringIdUpperGAlt;
        public static final int stringIdLowerH = 2131886087;
        public static final int stringIdUpperH = 2131886182;
        public static final int stringIdLowerHAlt = 2131886268;
        public static final int stringIdUpperHAlt = 2131886294;
        public static final int stringIdLowerI = 2131886088;
        public static final int stringIdUpperI = 2131886183;
        public static final int stringIdLowerIAlt = 2131886269;
        public static final int stringIdUpperIAlt = 2131886295;
        public static final int stringIdLowerJ = 2131886089;
        public static final int stringIdUpperJ = 2131886184;
        public static final int stringIdLowerJAlt = 2131886270;
        public static final int stringIdUpperJAlt;
        public static final int stringIdLowerK = 2131886090;
        public static final int stringIdUpperK = 2131886185;
        /**
         * Also assigned in the static block. With it included, the lower-case alternate ids still
         * run without gaps, 2131886261 for A through 2131886286 for Z.
         */
        public static final int stringIdLowerKAlt;
        public static final int stringIdUpperKAlt = 2131886297;
        public static final int stringIdLowerL = 2131886091;
        public static final int stringIdUpperL = 2131886186;
        public static final int stringIdLowerLAlt;
        public static final int stringIdUpperLAlt = 2131886298;
        public static final int stringIdLowerM = 2131886092;
        public static final int stringIdUpperM = 2131886187;
        public static final int stringIdLowerMAlt;
        public static final int stringIdUpperMAlt;
        public static final int stringIdLowerN = 2131886093;
        public static final int stringIdUpperN = 2131886188;
        public static final int stringIdLowerNAlt;
        public static final int stringIdUpperNAlt = 2131886300;
        public static final int stringIdLowerO = 2131886094;
        public static final int stringIdUpperO = 2131886190;
        public static final int stringIdLowerOAlt = 2131886275;
        public static final int stringIdUpperOAlt;
        public static final int stringIdLowerP = 2131886095;
        public static final int stringIdUpperP = 2131886191;
        public static final int stringIdLowerPAlt;
        public static final int stringIdUpperPAlt;
        public static final int stringIdLowerQ = 2131886096;
        public static final int stringIdUpperQ = 2131886203;
        public static final int stringIdLowerQAlt;
        public static final int stringIdUpperQAlt;
        public static final int stringIdLowerR = 2131886097;
        public static final int stringIdUpperR = 2131886217;
        public static final int stringIdLowerRAlt;
        public static final int stringIdUpperRAlt = 2131886304;
        public static final int stringIdLowerS = 2131886098;
        public static final int stringIdUpperS = 2131886252;
        public static final int stringIdLowerSAlt = 2131886279;
        public static final int stringIdUpperSAlt = 2131886305;
        public static final int stringIdLowerT = 2131886099;
        public static final int stringIdUpperT = 2131886253;
        public static final int stringIdLowerTAlt = 2131886280;
        public static final int stringIdUpperTAlt;
        public static final int stringIdLowerU = 2131886100;
        public static final int stringIdUpperU = 2131886254;
        public static final int stringIdLowerUAlt = 2131886281;
        public static final int stringIdUpperUAlt = 2131886308;
        public static final int stringIdLowerV = 2131886101;
        public static final int stringIdUpperV = 2131886255;
        public static final int stringIdLowerVAlt = 2131886282;
        public static final int stringIdUpperVAlt = 2131886699;
        public static final int stringIdLowerW = 2131886102;
        public static final int stringIdUpperW = 2131886256;
        public static final int stringIdLowerWAlt = 2131886283;
        public static final int stringIdLowerX = 2131886103;
        public static final int stringIdUpperX;
        public static final int stringIdLowerXAlt = 2131886284;
        public static final int stringIdLowerY = 2131886104;
        public static final int stringIdUpperY = 2131886259;
        public static final int stringIdLowerYAlt = 2131886285;
        public static final int stringIdLowerZ = 2131886105;
        public static final int stringIdUpperZ = 2131886260;
        public static final int stringIdLowerZAlt = 2131886286;

        static {
            // Java requires each blank final to be assigned exactly once here, before class
            // initialization completes. Removing an assignment or adding a second one fails
            // compilation. Adding an initializer to the declaration as well is also rejected.
            stringIdUpperBAlt = 2131886288;
            stringIdUpperFAlt = 2131886292;
            stringIdUpperGAlt = 2131886293;
            stringIdUpperJAlt = 2131886296;
            stringIdUpperMAlt = 2131886299;
            stringIdUpperOAlt = 2131886301;
            stringIdUpperPAlt = 2131886302;
            stringIdUpperQAlt = 2131886303;
            stringIdUpperTAlt = 2131886306;
            stringIdUpperX = 2131886258;
            stringIdLowerKAlt = 2131886271;
            stringIdLowerLAlt = 2131886272;
            stringIdLowerMAlt = 2131886273;
            stringIdLowerNAlt = 2131886274;
            stringIdLowerPAlt = 2131886276;
            stringIdLowerQAlt = 2131886277;
            stringIdLowerRAlt = 2131886278;
        }

        /**
         * Blocks instantiation, since the class only groups static ids.
         */
        private StringIds2() {}
    }

}
