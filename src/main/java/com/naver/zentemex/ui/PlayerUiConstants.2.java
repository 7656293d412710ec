package com.naver.zentemex.ui;

/**
 * Resource identifiers of the player UI.
 */
public final class PlayerUiConstants {
    /**
     * The private constructor and the final modifier keep this a pure holder of constants: it
     * cannot be instantiated or subclassed.
     */
    private PlayerUiConstants() {}

    /**
     * As resource identifiers, these numbers resolve only when the packaged resources assign the
     * same number to a resource of the matching kind. A value should therefore change only
     * together with those resources, never on its own. The nested classes are static, so members
     * are read as PlayerUiConstants.IdConstants.idLowerA with no outer instance.
     */
    public static final class IdConstants {
        /**
         * A private constructor on the outer class does not cover nested classes, so each nested
         * holder declares its own to prevent instances.
         */
        private IdConstants() {}

        /**
         * Every field here is a static final int set from a literal, so it is a compile-time
         * constant and javac copies the number into each class that reads it. A changed value
         * reaches only the classes recompiled against this file; anything built earlier keeps the
         * old number. Being constant expressions, these fields are also legal as switch case
         * labels and annotation arguments, which a non-constant initialiser would break.
         */
        public static final int idUpperA = 2131165210;
        public static final int idUpperA0 = 2131165269;
        public static final int idUpperA1 = 2131165341;
        public static final int idUpperA2 = 2131165492;
        public static final int idUpperB = 2131165211;
        public static final int idUpperB0 = 2131165270;
        public static final int idUpperB1 = 2131165342;
        public static final int idUpperB2 = 2131165493;
        public static final int idUpperC = 2131165212;
        public static final int idUpperC0 = 2131165271;
        public static final int idUpperC1 = 2131165343;
        /**
         * idUpperC2 is 2131165511, 18 above idUpperB2 at 2131165493, another break in the spacing
         * of the suffix-2 series.
         */
        public static final int idUpperC2 = 2131165511;
        public static final int idUpperD = 2131165213;
        /**
         * idUpperD0 is 2131165288, 17 above idUpperC0 at 2131165271, so the suffix-0 uppercase
         * values are not consecutive either.
         */
        public static final int idUpperD0 = 2131165288;
        public static final int idUpperD1 = 2131165344;
        public static final int idUpperD2 = 2131165513;
        public static final int idUpperE = 2131165214;
        public static final int idUpperE0 = 2131165289;
        public static final int idUpperE1 = 2131165345;
        public static final int idUpperE2 = 2131165515;
        public static final int idUpperF = 2131165215;
        public static final int idUpperF0 = 2131165290;
        public static final int idUpperF1 = 2131165346;
        public static final int idUpperF2 = 2131165516;
        public static final int idUpperG = 2131165216;
        public static final int idUpperG0 = 2131165291;
        public static final int idUpperG1 = 2131165347;
        public static final int idUpperG2 = 2131165517;
        public static final int idUpperH = 2131165217;
        public static final int idUpperH0 = 2131165292;
        public static final int idUpperH1 = 2131165348;
        public static final int idUpperH2 = 2131165518;
        public static final int idUpperI = 2131165218;
        public static final int idUpperI0 = 2131165293;
        public static final int idUpperI1 = 2131165349;
        public static final int idUpperI2 = 2131165519;
        public static final int idUpperJ = 2131165219;
        public static final int idUpperJ0 = 2131165294;
        public static final int idUpperJ1 = 2131165350;
        public static final int idUpperJ2 = 2131165522;
        public static final int idUpperK = 2131165220;
        public static final int idUpperK0 = 2131165297;
        public static final int idUpperK1 = 2131165351;
        public static final int idUpperK2 = 2131165524;
        public static final int idUpperL = 2131165221;
        public static final int idUpperL0 = 2131165298;
        public static final int idUpperL1 = 2131165352;
        public static final int idUpperL2 = 2131165531;
        public static final int idUpperM = 2131165222;
        public static final int idUpperM0 = 2131165299;
        public static final int idUpperM1 = 2131165353;
        public static final int idUpperM2 = 2131165532;
        public static final int idUpperN = 2131165223;
        public static final int idUpperN0 = 2131165300;
        public static final int idUpperN1 = 2131165354;
        public static final int idUpperN2 = 2131165533;
        public static final int idUpperO = 2131165224;
        public static final int idUpperO0 = 2131165301;
        public static final int idUpperO1 = 2131165355;
        public static final int idUpperO2 = 2131165534;
        public static final int idUpperP = 2131165225;
        public static final int idUpperP0 = 2131165302;
        public static final int idUpperP1 = 2131165356;
        public static final int idUpperP2 = 2131165535;
        public static final int idUpperQ = 2131165226;
        public static final int idUpperQ0 = 2131165303;
        public static final int idUpperQ1 = 2131165357;
        public static final int idUpperQ2 = 2131165536;
        public static final int idUpperR = 2131165227;
        public static final int idUpperR0 = 2131165304;
        /**
         * idUpperR1 is 2131165379 while idUpperQ1 is 2131165357. idUpperA1 to idUpperQ1 are
         * consecutive, but the run ends here.
         */
        public static final int idUpperR1 = 2131165379;
        public static final int idUpperR2 = 2131165537;
        public static final int idUpperS = 2131165228;
        public static final int idUpperS0 = 2131165305;
        public static final int idUpperS1 = 2131165381;
        public static final int idUpperS2 = 2131165538;
        public static final int idUpperT = 2131165229;
        public static final int idUpperT0 = 2131165306;
        public static final int idUpperT1 = 2131165382;
        public static final int idUpperT2 = 2131165539;
        public static final int idUpperU = 2131165230;
        public static final int idUpperU0 = 2131165307;
        public static final int idUpperU1 = 2131165383;
        public static final int idUpperU2 = 2131165540;
        public static final int idUpperV = 2131165231;
        public static final int idUpperV0 = 2131165308;
        public static final int idUpperV1 = 2131165384;
        public static final int idUpperV2 = 2131165541;
        public static final int idUpperW = 2131165232;
        public static final int idUpperW0 = 2131165310;
        public static final int idUpperW1 = 2131165385;
        public static final int idUpperW2 = 2131165542;
        public static final int idUpperX = 2131165233;
        public static final int idUpperX0 = 2131165311;
        public static final int idUpperX1 = 2131165386;
        public static final int idUpperX2 = 2131165543;
        public static final int idUpperY = 2131165234;
        public static final int idUpperY0 = 2131165312;
        public static final int idUpperY1 = 2131165387;
        public static final int idUpperY2 = 2131165544;
        public static final int idUpperZ = 2131165235;
        public static final int idUpperZ0 = 2131165313;
        public static final int idUpperZ1 = 2131165388;
        public static final int idUpperZ2 = 2131165545;

        /**
         * idLowerA through idLowerZ are the 26 consecutive values 2131165184 to 2131165209, and
         * idLowerA is the smallest value in IdConstants. idUpperA follows directly at 2131165210,
         * 26 above idLowerA. That contiguity covers only the unsuffixed members.
         */
        public static final int idLowerA = 2131165184;
        public static final int idLowerA0 = 2131165236;
        public static final int idLowerA1 = 2131165314;
        public static final int idLowerA2 = 2131165389;
        public static final int idLowerA3 = 2131165546;
        public static final int idLowerB = 2131165185;
        public static final int idLowerB0 = 2131165237;
        public static final int idLowerB1 = 2131165315;
        public static final int idLowerB2 = 2131165390;
        public static final int idLowerB3 = 2131165547;
        public static final int idLowerC = 2131165186;
        public static final int idLowerC0 = 2131165238;
        public static final int idLowerC1 = 2131165316;
        public static final int idLowerC2 = 2131165391;
        /**
         * idLowerC3 is 2131165585 while idLowerB3 is 2131165547, a step of 38. Within one suffix
         * the values rise with the letter but are not evenly spaced.
         */
        public static final int idLowerC3 = 2131165585;
        public static final int idLowerD = 2131165187;
        public static final int idLowerD0 = 2131165239;
        public static final int idLowerD1 = 2131165317;
        public static final int idLowerD2 = 2131165392;
        public static final int idLowerD3 = 2131165586;
        public static final int idLowerE = 2131165188;
        public static final int idLowerE0 = 2131165240;
        public static final int idLowerE1 = 2131165318;
        public static final int idLowerE2 = 2131165393;
        public static final int idLowerE3 = 2131165587;
        public static final int idLowerF = 2131165189;
        public static final int idLowerF0 = 2131165241;
        public static final int idLowerF1 = 2131165319;
        public static final int idLowerF2 = 2131165394;
        public static final int idLowerF3 = 2131165588;
        public static final int idLowerG = 2131165190;
        public static final int idLowerG0 = 2131165242;
        public static final int idLowerG1 = 2131165320;
        public static final int idLowerG2 = 2131165395;
        public static final int idLowerG3 = 2131165589;
        public static final int idLowerH = 2131165191;
        /**
         * The suffix-0 series has gaps here: idLowerG0 is 2131165242 and idLowerH0 is 2131165246.
         * A member therefore cannot be reached by adding a letter index to idLowerA0; refer to
         * each field by name.
         */
        public static final int idLowerH0 = 2131165246;
        public static final int idLowerH1 = 2131165321;
        public static final int idLowerH2 = 2131165396;
        public static final int idLowerH3 = 2131165590;
        public static final int idLowerI = 2131165192;
        public static final int idLowerI0 = 2131165247;
        public static final int idLowerI1 = 2131165322;
        public static final int idLowerI2 = 2131165397;
        public static final int idLowerI3 = 2131165591;
        public static final int idLowerJ = 2131165193;
        public static final int idLowerJ0 = 2131165248;
        public static final int idLowerJ1 = 2131165323;
        public static final int idLowerJ2 = 2131165398;
        public static final int idLowerJ3 = 2131165592;
        public static final int idLowerK = 2131165194;
        public static final int idLowerK0 = 2131165249;
        public static final int idLowerK1 = 2131165324;
        public static final int idLowerK2 = 2131165399;
        /**
         * Suffix 3 exists only for idLowerA to idLowerJ; from idLowerK on, the series stops at
         * suffix 2. Code that walks letters and suffixes must not assume every combination is
         * declared.
         */
        public static final int idLowerL = 2131165195;
        public static final int idLowerL0 = 2131165250;
        public static final int idLowerL1 = 2131165325;
        public static final int idLowerL2 = 2131165400;
        public static final int idLowerM = 2131165196;
        public static final int idLowerM0 = 2131165251;
        public static final int idLowerM1 = 2131165326;
        public static final int idLowerM2 = 2131165401;
        public static final int idLowerN = 2131165197;
        public static final int idLowerN0 = 2131165252;
        public static final int idLowerN1 = 2131165327;
        public static final int idLowerN2 = 2131165402;
        public static final int idLowerO = 2131165198;
        public static final int idLowerO0 = 2131165253;
        public static final int idLowerO1 = 2131165329;
        public static final int idLowerO2 = 2131165403;
        public static final int idLowerP = 2131165199;
        public static final int idLowerP0 = 2131165254;
        public static final int idLowerP1 = 2131165330;
        public static final int idLowerP2 = 2131165404;
        public static final int idLowerQ = 2131165200;
        public static final int idLowerQ0 = 2131165255;
        public static final int idLowerQ1 = 2131165331;
        public static final int idLowerQ2 = 2131165405;
        public static final int idLowerR = 2131165201;
        public static final int idLowerR0 = 2131165256;
        public static final int idLowerR1 = 2131165332;
        public static final int idLowerR2 = 2131165406;
        public static final int idLowerS = 2131165202;
        public static final int idLowerS0 = 2131165257;
        public static final int idLowerS1 = 2131165333;
        public static final int idLowerS2 = 2131165452;
        public static final int idLowerT = 2131165203;
        public static final int idLowerT0 = 2131165258;
        public static final int idLowerT1 = 2131165334;
        public static final int idLowerT2 = 2131165453;
        public static final int idLowerU = 2131165204;
        public static final int idLowerU0 = 2131165259;
        public static final int idLowerU1 = 2131165335;
        public static final int idLowerU2 = 2131165454;
        public static final int idLowerV = 2131165205;
        public static final int idLowerV0 = 2131165260;
        public static final int idLowerV1 = 2131165336;
        public static final int idLowerV2 = 2131165455;
        public static final int idLowerW = 2131165206;
        public static final int idLowerW0 = 2131165261;
        public static final int idLowerW1 = 2131165337;
        public static final int idLowerW2 = 2131165477;
        public static final int idLowerX = 2131165207;
        public static final int idLowerX0 = 2131165262;
        public static final int idLowerX1 = 2131165338;
        public static final int idLowerX2 = 2131165479;
        public static final int idLowerY = 2131165208;
        public static final int idLowerY0 = 2131165263;
        public static final int idLowerY1 = 2131165339;
        public static final int idLowerY2 = 2131165480;
        public static final int idLowerZ = 2131165209;
        public static final int idLowerZ0 = 2131165264;
        public static final int idLowerZ1 = 2131165340;
        public static final int idLowerZ2 = 2131165491;
    }

    public static final class DrawableConstants {
        /**
         * Same reason as in IdConstants: without this private constructor the compiler would add a
         * public default one.
         */
        private DrawableConstants() {}

        /**
         * DrawableConstants values lie between 2131230788 and 2131231527, above every IdConstants
         * value (the largest is 2131165592), so no drawable constant here equals an id constant
         * here. drawableUpperA through drawableUpperZ are the consecutive values 2131230814 to
         * 2131230839, directly after drawableLowerZ at 2131230813.
         */
        public static final int drawableUpperA = 2131230814;
        public static final int drawableUpperA0 = 2131230877;
        public static final int drawableUpperA1 = 2131231180;
        public static final int drawableUpperA2 = 2131231232;
        public static final int drawableUpperA3 = 2131231284;
        public static final int drawableUpperA4 = 2131231336;
        public static final int drawableUpperB = 2131230815;
        public static final int drawableUpperB0 = 2131230878;
        public static final int drawableUpperB1 = 2131231181;
        public static final int drawableUpperB2 = 2131231233;
        public static final int drawableUpperB3 = 2131231285;
        public static final int drawableUpperB4 = 2131231337;
        public static final int drawableUpperC = 2131230816;
        /**
         * drawableUpperC0 is 2 above drawableUpperB0, the first break in the uppercase suffix-0
         * run.
         */
        public static final int drawableUpperC0 = 2131230880;
        public static final int drawableUpperC1 = 2131231182;
        public static final int drawableUpperC2 = 2131231234;
        public static final int drawableUpperC3 = 2131231286;
        public static final int drawableUpperC4 = 2131231338;
        public static final int drawableUpperD = 2131230817;
        public static final int drawableUpperD0 = 2131230881;
        public static final int drawableUpperD1 = 2131231183;
        public static final int drawableUpperD2 = 2131231235;
        public static final int drawableUpperD3 = 2131231287;
        public static final int drawableUpperD4 = 2131231339;
        public static final int drawableUpperE = 2131230818;
        public static final int drawableUpperE0 = 2131230882;
        public static final int drawableUpperE1 = 2131231184;
        public static final int drawableUpperE2 = 2131231236;
        public static final int drawableUpperE3 = 2131231288;
        public static final int drawableUpperE4 = 2131231340;
        public static final int drawableUpperF = 2131230819;
        public static final int drawableUpperF0 = 2131230883;
        public static final int drawableUpperF1 = 2131231185;
        public static final int drawableUpperF2 = 2131231237;
        public static final int drawableUpperF3 = 2131231289;
        public static final int drawableUpperF4 = 2131231341;
        public static final int drawableUpperG = 2131230820;
        /**
         * drawableUpperG0 is 2131230931, 48 above drawableUpperF0 at 2131230883. The suffix-0
         * drawables are scattered in runs; drawableUpperC0 (2131230880) already skips one number
         * after drawableUpperB0 (2131230878).
         */
        public static final int drawableUpperG0 = 2131230931;
        public static final int drawableUpperG1 = 2131231186;
        public static final int drawableUpperG2 = 2131231238;
        public static final int drawableUpperG3 = 2131231290;
        public static final int drawableUpperG4 = 2131231342;
        public static final int drawableUpperH = 2131230821;
        public static final int drawableUpperH0 = 2131230932;
        public static final int drawableUpperH1 = 2131231187;
        public static final int drawableUpperH2 = 2131231239;
        public static final int drawableUpperH3 = 2131231291;
        public static final int drawableUpperH4 = 2131231343;
        public static final int drawableUpperI = 2131230822;
        public static final int drawableUpperI0 = 2131230933;
        public static final int drawableUpperI1 = 2131231188;
        public static final int drawableUpperI2 = 2131231240;
        public static final int drawableUpperI3 = 2131231292;
        public static final int drawableUpperI4 = 2131231344;
        public static final int drawableUpperJ = 2131230823;
        public static final int drawableUpperJ0 = 2131230934;
        public static final int drawableUpperJ1 = 2131231189;
        public static final int drawableUpperJ2 = 2131231241;
        public static final int drawableUpperJ3 = 2131231293;
        public static final int drawableUpperJ4 = 2131231345;
        public static final int drawableUpperK = 2131230824;
        public static final int drawableUpperK0 = 2131230935;
        public static final int drawableUpperK1 = 2131231190;
        public static final int drawableUpperK2 = 2131231242;
        public static final int drawableUpperK3 = 2131231294;
        public static final int drawableUpperK4 = 2131231346;
        public static final int drawableUpperL = 2131230825;
        public static final int drawableUpperL0 = 2131230936;
        public static final int drawableUpperL1 = 2131231191;
        public static final int drawableUpperL2 = 2131231243;
        public static final int drawableUpperL3 = 2131231295;
        public static final int drawableUpperL4 = 2131231347;
        public static final int drawableUpperM = 2131230826;
        public static final int drawableUpperM0 = 2131230951;
        public static final int drawableUpperM1 = 2131231192;
        public static final int drawableUpperM2 = 2131231244;
        public static final int drawableUpperM3 = 2131231296;
        public static final int drawableUpperM4 = 2131231348;
        public static final int drawableUpperN = 2131230827;
        public static final int drawableUpperN0 = 2131230952;
        public static final int drawableUpperN1 = 2131231193;
        public static final int drawableUpperN2 = 2131231245;
        public static final int drawableUpperN3 = 2131231297;
        public static final int drawableUpperN4 = 2131231349;
        public static final int drawableUpperO = 2131230828;
        public static final int drawableUpperO0 = 2131230953;
        public static final int drawableUpperO1 = 2131231194;
        public static final int drawableUpperO2 = 2131231246;
        public static final int drawableUpperO3 = 2131231298;
        public static final int drawableUpperO4 = 2131231350;
        public static final int drawableUpperP = 2131230829;
        public static final int drawableUpperP0 = 2131231143;
        public static final int drawableUpperP1 = 2131231195;
        public static final int drawableUpperP2 = 2131231247;
        public static final int drawableUpperP3 = 2131231299;
        public static final int drawableUpperP4 = 2131231351;
        public static final int drawableUpperQ = 2131230830;
        public static final int drawableUpperQ0 = 2131231144;
        public static final int drawableUpperQ1 = 2131231196;
        public static final int drawableUpperQ2 = 2131231248;
        public static final int drawableUpperQ3 = 2131231300;
        public static final int drawableUpperQ4 = 2131231352;
        public static final int drawableUpperR = 2131230831;
        public static final int drawableUpperR0 = 2131231145;
        public static final int drawableUpperR1 = 2131231197;
        public static final int drawableUpperR2 = 2131231249;
        public static final int drawableUpperR3 = 2131231301;
        public static final int drawableUpperR4 = 2131231353;
        public static final int drawableUpperS = 2131230832;
        public static final int drawableUpperS0 = 2131231146;
        public static final int drawableUpperS1 = 2131231198;
        public static final int drawableUpperS2 = 2131231250;
        public static final int drawableUpperS3 = 2131231302;
        public static final int drawableUpperS4 = 2131231354;
        public static final int drawableUpperT = 2131230833;
        public static final int drawableUpperT0 = 2131231147;
        public static final int drawableUpperT1 = 2131231199;
        public static final int drawableUpperT2 = 2131231251;
        public static final int drawableUpperT3 = 2131231303;
        public static final int drawableUpperT4 = 2131231355;
        public static final int drawableUpperU = 2131230834;
        public static final int drawableUpperU0 = 2131231148;
        public static final int drawableUpperU1 = 2131231200;
        public static final int drawableUpperU2 = 2131231252;
        public static final int drawableUpperU3 = 2131231304;
        public static final int drawableUpperU4 = 2131231356;
        public static final int drawableUpperV = 2131230835;
        public static final int drawableUpperV0 = 2131231149;
        public static final int drawableUpperV1 = 2131231201;
        public static final int drawableUpperV2 = 2131231253;
        public static final int drawableUpperV3 = 2131231305;
        public static final int drawableUpperV4 = 2131231357;
        public static final int drawableUpperW = 2131230836;
        public static final int drawableUpperW0 = 2131231150;
        public static final int drawableUpperW1 = 2131231202;
        public static final int drawableUpperW2 = 2131231254;
        public static final int drawableUpperW3 = 2131231306;
        public static final int drawableUpperW4 = 2131231358;
        public static final int drawableUpperX = 2131230837;
        public static final int drawableUpperX0 = 2131231151;
        public static final int drawableUpperX1 = 2131231203;
        public static final int drawableUpperX2 = 2131231255;
        public static final int drawableUpperX3 = 2131231307;
        public static final int drawableUpperX4 = 2131231359;
        public static final int drawableUpperY = 2131230838;
        public static final int drawableUpperY0 = 2131231152;
        public static final int drawableUpperY1 = 2131231204;
        public static final int drawableUpperY2 = 2131231256;
        public static final int drawableUpperY3 = 2131231308;
        public static final int drawableUpperY4 = 2131231360;
        public static final int drawableUpperZ = 2131230839;
        public static final int drawableUpperZ0 = 2131231153;
        public static final int drawableUpperZ1 = 2131231205;
        public static final int drawableUpperZ2 = 2131231257;
        public static final int drawableUpperZ3 = 2131231309;
        public static final int drawableUpperZ4 = 2131231361;

        /**
         * For suffixes 1 to 4 the lower and upper series interleave in blocks of 26. For example,
         * drawableLowerA1 is 2131231154 and drawableUpperA1 is 2131231180 (26 higher), and
         * drawableLowerA2 is 2131231206 (52 above drawableLowerA1). The same 52 step runs up to
         * drawableLowerA5 at 2131231362. Arithmetic built on this pattern is correct only where it
         * happens to hold, as drawableLowerX5 shows.
         */
        public static final int drawableLowerA = 2131230788;
        public static final int drawableLowerA0 = 2131230840;
        public static final int drawableLowerA1 = 2131231154;
        public static final int drawableLowerA2 = 2131231206;
        public static final int drawableLowerA3 = 2131231258;
        public static final int drawableLowerA4 = 2131231310;
        public static final int drawableLowerA5 = 2131231362;
        public static final int drawableLowerB = 2131230789;
        public static final int drawableLowerB0 = 2131230841;
        public static final int drawableLowerB1 = 2131231155;
        public static final int drawableLowerB2 = 2131231207;
        public static final int drawableLowerB3 = 2131231259;
        public static final int drawableLowerB4 = 2131231311;
        public static final int drawableLowerB5 = 2131231363;
        public static final int drawableLowerC = 2131230790;
        public static final int drawableLowerC0 = 2131230842;
        public static final int drawableLowerC1 = 2131231156;
        public static final int drawableLowerC2 = 2131231208;
        public static final int drawableLowerC3 = 2131231260;
        public static final int drawableLowerC4 = 2131231312;
        public static final int drawableLowerC5 = 2131231364;
        public static final int drawableLowerD = 2131230791;
        public static final int drawableLowerD0 = 2131230843;
        public static final int drawableLowerD1 = 2131231157;
        public static final int drawableLowerD2 = 2131231209;
        public static final int drawableLowerD3 = 2131231261;
        public static final int drawableLowerD4 = 2131231313;
        public static final int drawableLowerD5 = 2131231365;
        public static final int drawableLowerE = 2131230792;
        public static final int drawableLowerE0 = 2131230844;
        public static final int drawableLowerE1 = 2131231158;
        public static final int drawableLowerE2 = 2131231210;
        public static final int drawableLowerE3 = 2131231262;
        public static final int drawableLowerE4 = 2131231314;
        public static final int drawableLowerE5 = 2131231366;
        public static final int drawableLowerF = 2131230793;
        public static final int drawableLowerF0 = 2131230845;
        public static final int drawableLowerF1 = 2131231159;
        public static final int drawableLowerF2 = 2131231211;
        public static final int drawableLowerF3 = 2131231263;
        public static final int drawableLowerF4 = 2131231315;
        public static final int drawableLowerF5 = 2131231367;
        public static final int drawableLowerG = 2131230794;
        public static final int drawableLowerG0 = 2131230846;
        public static final int drawableLowerG1 = 2131231160;
        public static final int drawableLowerG2 = 2131231212;
        public static final int drawableLowerG3 = 2131231264;
        public static final int drawableLowerG4 = 2131231316;
        public static final int drawableLowerG5 = 2131231368;
        public static final int drawableLowerH = 2131230795;
        public static final int drawableLowerH0 = 2131230847;
        public static final int drawableLowerH1 = 2131231161;
        public static final int drawableLowerH2 = 2131231213;
        public static final int drawableLowerH3 = 2131231265;
        public static final int drawableLowerH4 = 2131231317;
        public static final int drawableLowerH5 = 2131231369;
        public static final int drawableLowerI = 2131230796;
        public static final int drawableLowerI0 = 2131230848;
        public static final int drawableLowerI1 = 2131231162;
        public static final int drawableLowerI2 = 2131231214;
        public static final int drawableLowerI3 = 2131231266;
        public static final int drawableLowerI4 = 2131231318;
        public static final int drawableLowerI5 = 2131231370;
        public static final int drawableLowerJ = 2131230797;
        public static final int drawableLowerJ0 = 2131230849;
        public static final int drawableLowerJ1 = 2131231163;
        public static final int drawableLowerJ2 = 2131231215;
        public static final int drawableLowerJ3 = 2131231267;
        public static final int drawableLowerJ4 = 2131231319;
        public static final int drawableLowerJ5 = 2131231371;
        public static final int drawableLowerK = 2131230798;
        public static final int drawableLowerK0 = 2131230850;
        public static final int drawableLowerK1 = 2131231164;
        public static final int drawableLowerK2 = 2131231216;
        public static final int drawableLowerK3 = 2131231268;
        public static final int drawableLowerK4 = 2131231320;
        public static final int drawableLowerK5 = 2131231372;
        public static final int drawableLowerL = 2131230799;
        /**
         * drawableLowerL0 is 2131230853, 3 above drawableLowerK0 at 2131230850. drawableLowerA0 to
         * drawableLowerK0 are consecutive, but the run ends here.
         */
        public static final int drawableLowerL0 = 2131230853;
        public static final int drawableLowerL1 = 2131231165;
        public static final int drawableLowerL2 = 2131231217;
        public static final int drawableLowerL3 = 2131231269;
        public static final int drawableLowerL4 = 2131231321;
        public static final int drawableLowerL5 = 2131231373;
        public static final int drawableLowerM = 2131230800;
        public static final int drawableLowerM0 = 2131230854;
        public static final int drawableLowerM1 = 2131231166;
        public static final int drawableLowerM2 = 2131231218;
        public static final int drawableLowerM3 = 2131231270;
        public static final int drawableLowerM4 = 2131231322;
        public static final int drawableLowerM5 = 2131231374;
        public static final int drawableLowerN = 2131230801;
        public static final int drawableLowerN0 = 2131230855;
        public static final int drawableLowerN1 = 2131231167;
        public static final int drawableLowerN2 = 2131231219;
        public static final int drawableLowerN3 = 2131231271;
        public static final int drawableLowerN4 = 2131231323;
        public static final int drawableLowerN5 = 2131231375;
        public static final int drawableLowerO = 2131230802;
        public static final int drawableLowerO0 = 2131230856;
        public static final int drawableLowerO1 = 2131231168;
        public static final int drawableLowerO2 = 2131231220;
        public static final int drawableLowerO3 = 2131231272;
        public static final int drawableLowerO4 = 2131231324;
        public static final int drawableLowerO5 = 2131231376;
        public static final int drawableLowerP = 2131230803;
        public static final int drawableLowerP0 = 2131230857;
        public static final int drawableLowerP1 = 2131231169;
        public static final int drawableLowerP2 = 2131231221;
        public static final int drawableLowerP3 = 2131231273;
        public static final int drawableLowerP4 = 2131231325;
        public static final int drawableLowerP5 = 2131231377;
        public static final int drawableLowerQ = 2131230804;
        /**
         * drawableLowerQ0 is 2131230861, 4 above drawableLowerP0. Later, drawableLowerY0 jumps to
         * 2131230875.
         */
        public static final int drawableLowerQ0 = 2131230861;
        public static final int drawableLowerQ1 = 2131231170;
        public static final int drawableLowerQ2 = 2131231222;
        public static final int drawableLowerQ3 = 2131231274;
        public static final int drawableLowerQ4 = 2131231326;
        public static final int drawableLowerQ5 = 2131231378;
        public static final int drawableLowerR = 2131230805;
        public static final int drawableLowerR0 = 2131230862;
        public static final int drawableLowerR1 = 2131231171;
        public static final int drawableLowerR2 = 2131231223;
        public static final int drawableLowerR3 = 2131231275;
        public static final int drawableLowerR4 = 2131231327;
        public static final int drawableLowerR5 = 2131231379;
        public static final int drawableLowerS = 2131230806;
        public static final int drawableLowerS0 = 2131230863;
        public static final int drawableLowerS1 = 2131231172;
        public static final int drawableLowerS2 = 2131231224;
        public static final int drawableLowerS3 = 2131231276;
        public static final int drawableLowerS4 = 2131231328;
        public static final int drawableLowerS5 = 2131231380;
        public static final int drawableLowerT = 2131230807;
        public static final int drawableLowerT0 = 2131230864;
        public static final int drawableLowerT1 = 2131231173;
        public static final int drawableLowerT2 = 2131231225;
        public static final int drawableLowerT3 = 2131231277;
        public static final int drawableLowerT4 = 2131231329;
        public static final int drawableLowerT5 = 2131231381;
        public static final int drawableLowerU = 2131230808;
        public static final int drawableLowerU0 = 2131230865;
        public static final int drawableLowerU1 = 2131231174;
        public static final int drawableLowerU2 = 2131231226;
        public static final int drawableLowerU3 = 2131231278;
        public static final int drawableLowerU4 = 2131231330;
        public static final int drawableLowerU5 = 2131231382;
        public static final int drawableLowerV = 2131230809;
        public static final int drawableLowerV0 = 2131230866;
        public static final int drawableLowerV1 = 2131231175;
        public static final int drawableLowerV2 = 2131231227;
        public static final int drawableLowerV3 = 2131231279;
        public static final int drawableLowerV4 = 2131231331;
        public static final int drawableLowerV5 = 2131231383;
        public static final int drawableLowerW = 2131230810;
        public static final int drawableLowerW0 = 2131230867;
        public static final int drawableLowerW1 = 2131231176;
        public static final int drawableLowerW2 = 2131231228;
        public static final int drawableLowerW3 = 2131231280;
        public static final int drawableLowerW4 = 2131231332;
        public static final int drawableLowerW5 = 2131231384;
        public static final int drawableLowerX = 2131230811;
        public static final int drawableLowerX0 = 2131230868;
        public static final int drawableLowerX1 = 2131231177;
        public static final int drawableLowerX2 = 2131231229;
        public static final int drawableLowerX3 = 2131231281;
        public static final int drawableLowerX4 = 2131231333;
        /**
         * drawableLowerX5 is 2131231526, not one above drawableLowerW5 at 2131231384. The 52 step
         * from drawableLowerX4 therefore does not give this value.
         */
        public static final int drawableLowerX5 = 2131231526;
        public static final int drawableLowerY = 2131230812;
        public static final int drawableLowerY0 = 2131230875;
        public static final int drawableLowerY1 = 2131231178;
        public static final int drawableLowerY2 = 2131231230;
        public static final int drawableLowerY3 = 2131231282;
        public static final int drawableLowerY4 = 2131231334;
        public static final int drawableLowerY5 = 2131231527;
        public static final int drawableLowerZ = 2131230813;
        public static final int drawableLowerZ0 = 2131230876;
        public static final int drawableLowerZ1 = 2131231179;
        public static final int drawableLowerZ2 = 2131231231;
        public static final int drawableLowerZ3 = 2131231283;
        /**
         * drawableLowerZ stops at suffix 4; drawableLowerA5 to drawableLowerY5 are the only
         * suffix-5 members, and no uppercase letter has suffix 5.
         */
        public static final int drawableLowerZ4 = 2131231335;
    }
}
