/*
 * Groups named int constants into nested holder classes so that other code can refer to fixed
 * numeric values by name instead of by literal. Most fields are static final ints with literal
 * initializers. Java treats these as constant variables and copies them into every class that
 * reads them, so a changed value reaches a caller only after that caller is recompiled. Three
 * LiveEventState fields get their values in a static initializer instead. ResourceIds also holds
 * mutable static int and int[] fields, which start at 0 or null until some code assigns them. No
 * method computes anything; the only run-time behaviour is class initialization.
 */
package com.naver.zentemex.ui;

/**
 * Has no members of its own besides the nested holders, so it serves only as a namespace. Callers
 * reach a value as SocketGroupLiveCountResult.Holder.field, and each nested holder is initialized
 * separately, on first active use.
 */
public final class SocketGroupLiveCountResult {

    /**
     * Holds three constants whose values are not contiguous (2131034112, 2131034113, then
     * 2131034115). Code must therefore name each field rather than loop from the first value to
     * the last. The whole group lies above every ExtraCount value and below every LiveEventState
     * value.
     */
    public static final class ProductDeliveryInfo {
        /**
         * Every literal in this file fits a signed int without an L suffix. Arithmetic on these
         * values can still overflow: adding more than 16449535 to 2131034112 passes
         * Integer.MAX_VALUE (2147483647) and wraps to a negative number.
         */
        public static final int productA = 2131034112;
        public static final int productB = 2131034113;
        public static final int productC = 2131034115;

        /**
         * A private constructor on a final class means the holder cannot be instantiated or
         * subclassed from outside, so its fields are only ever read statically.
         */
        private ProductDeliveryInfo() {
        }
    }

    /**
     * Constants come in named triples (eventA, eventA0, eventA1) through eventUpperM, then in
     * pairs from eventUpperN to eventUpperZ, which have no 1-suffixed member. The three suffix
     * series occupy disjoint, adjacent value ranges: plain names span 2131099648 to 2131099786,
     * 0-suffixed names 2131099787 to 2131099897, and 1-suffixed names 2131099898 to 2131100096.
     * The suffix, not the letter, therefore decides which range a value falls in.
     */
    public static final class LiveEventState {
        /**
         * Plain names rise by one from eventA (2131099648) through eventZ (2131099673) and on to
         * eventUpperG (2131099680). The run then skips to eventUpperH at 2131099705, so a value
         * cannot be computed from the letter's position alone.
         */
        public static final int eventA = 2131099648;
        /**
         * The 0-suffixed series has its own gaps. eventD0 is 2131099790 but eventE0 is 2131099792,
         * and eventM0 (2131099800) jumps to eventN0 (2131099817).
         */
        public static final int eventA0 = 2131099787;
        public static final int eventA1 = 2131099898;
        public static final int eventB = 2131099649;
        public static final int eventB0 = 2131099788;
        public static final int eventB1 = 2131099899;
        public static final int eventC = 2131099650;
        public static final int eventC0 = 2131099789;
        public static final int eventC1 = 2131099900;
        public static final int eventD = 2131099651;
        public static final int eventD0 = 2131099790;
        public static final int eventD1 = 2131099901;
        public static final int eventE = 2131099652;
        public static final int eventE0 = 2131099792;
        public static final int eventE1 = 2131099902;
        public static final int eventF = 2131099653;
        public static final int eventF0 = 2131099793;
        public static final int eventF1 = 2131099903;
        public static final int eventG = 2131099654;
        public static final int eventG0 = 2131099794;
        public static final int eventG1 = 2131099904;
        public static final int eventH = 2131099655;
        public static final int eventH0 = 2131099795;
        public static final int eventH1 = 2131099905;
        public static final int eventI = 2131099656;
        public static final int eventI0 = 2131099796;
        public static final int eventI1 = 2131099906;
        public static final int eventJ = 2131099657;
        public static final int eventJ0 = 2131099797;
        public static final int eventJ1 = 2131099907;
        public static final int eventK = 2131099658;
        public static final int eventK0 = 2131099798;
        public static final int eventK1 = 2131099908;
        public static final int eventL = 2131099659;
        public static final int eventL0 = 2131099799;
        public static final int eventL1 = 2131099909;
        public static final int eventM = 2131099660;
        public static final int eventM0 = 2131099800;
        public static final int eventM1 = 2131099910;
        public static final int eventN = 2131099661;
        public static final int eventN0 = 2131099817;
        public static final int eventN1 = 2131099911;
        public static final int eventO = 2131099662;
        public static final int eventO0 = 2131099818;
        public static final int eventO1 = 2131099912;
        public static final int eventP = 2131099663;
        public static final int eventP0 = 2131099819;
        public static final int eventP1 = 2131099913;
        public static final int eventQ = 2131099664;
        public static final int eventQ0 = 2131099820;
        public static final int eventQ1 = 2131099914;
        public static final int eventR = 2131099665;
        public static final int eventR0 = 2131099821;
        public static final int eventR1 = 2131099915;
        public static final int eventS = 2131099666;
        public static final int eventS0 = 2131099822;
        public static final int eventS1 = 2131099916;
        public static final int eventT = 2131099667;
        public static final int eventT0 = 2131099823;
        public static final int eventT1 = 2131099917;
        public static final int eventU = 2131099668;
        public static final int eventU0 = 2131099824;
        /**
         * This is a blank final, declared without an initializer and assigned once in the static
         * block below. Unlike its neighbours it is not a constant variable. It cannot serve as a
         * switch case label, and reading it from another class triggers initialization of
         * LiveEventState instead of being copied in at compile time.
         */
        public static final int eventU1;
        public static final int eventV = 2131099669;
        public static final int eventV0 = 2131099825;
        /**
         * Uses the same blank-final form as eventU1. The compiler rejects the class if the static
         * block assigns it zero times or more than once.
         */
        public static final int eventV1;
        public static final int eventW = 2131099670;
        public static final int eventW0 = 2131099826;
        /**
         * This third blank final continues the 1-suffixed run between eventT1 (2131099917) and
         * eventX1 (2131099921). The static block gives eventU1, eventV1 and eventW1 the values
         * 2131099918, 2131099919 and 2131099920 in that order, so the run stays unbroken even
         * though the values are set apart from the declarations.
         */
        public static final int eventW1;
        public static final int eventX = 2131099671;
        public static final int eventX0 = 2131099827;
        public static final int eventX1 = 2131099921;
        public static final int eventY = 2131099672;
        public static final int eventY0 = 2131099828;
        public static final int eventY1 = 2131099922;
        public static final int eventZ = 2131099673;
        public static final int eventZ0 = 2131099829;
        /**
         * eventZ1 jumps from 2131099922 (eventY1) to 2131099932, one of several gaps in the
         * 1-suffixed series. A larger gap follows between eventUpperE1 (2131099937) and
         * eventUpperF1 (2131100085).
         */
        public static final int eventZ1 = 2131099932;
        public static final int eventUpperA = 2131099674;
        public static final int eventUpperA0 = 2131099830;
        public static final int eventUpperA1 = 2131099933;
        public static final int eventUpperB = 2131099675;
        public static final int eventUpperB0 = 2131099847;
        public static final int eventUpperB1 = 2131099934;
        public static final int eventUpperC = 2131099676;
        public static final int eventUpperC0 = 2131099849;
        public static final int eventUpperC1 = 2131099935;
        public static final int eventUpperD = 2131099677;
        public static final int eventUpperD0 = 2131099851;
        public static final int eventUpperD1 = 2131099936;
        public static final int eventUpperE = 2131099678;
        public static final int eventUpperE0 = 2131099852;
        public static final int eventUpperE1 = 2131099937;
        public static final int eventUpperF = 2131099679;
        public static final int eventUpperF0 = 2131099853;
        public static final int eventUpperF1 = 2131100085;
        public static final int eventUpperG = 2131099680;
        public static final int eventUpperG0 = 2131099855;
        public static final int eventUpperG1 = 2131100086;
        public static final int eventUpperH = 2131099705;
        public static final int eventUpperH0 = 2131099856;
        public static final int eventUpperH1 = 2131100087;
        public static final int eventUpperI = 2131099706;
        public static final int eventUpperI0 = 2131099857;
        public static final int eventUpperI1 = 2131100088;
        public static final int eventUpperJ = 2131099707;
        public static final int eventUpperJ0 = 2131099858;
        public static final int eventUpperJ1 = 2131100089;
        public static final int eventUpperK = 2131099708;
        public static final int eventUpperK0 = 2131099863;
        public static final int eventUpperK1 = 2131100090;
        public static final int eventUpperL = 2131099709;
        public static final int eventUpperL0 = 2131099864;
        public static final int eventUpperL1 = 2131100095;
        public static final int eventUpperM = 2131099710;
        public static final int eventUpperM0 = 2131099865;
        public static final int eventUpperM1 = 2131100096;
        /**
         * From here to eventUpperZ0, each letter has only a plain and a 0-suffixed member. Code
         * that builds the 1-suffixed name for these letters, for example by reflection, finds no
         * field.
         */
        public static final int eventUpperN = 2131099716;
        public static final int eventUpperN0 = 2131099867;
        public static final int eventUpperO = 2131099717;
        public static final int eventUpperO0 = 2131099874;
        public static final int eventUpperP = 2131099718;
        public static final int eventUpperP0 = 2131099886;
        public static final int eventUpperQ = 2131099719;
        public static final int eventUpperQ0 = 2131099887;
        public static final int eventUpperR = 2131099720;
        public static final int eventUpperR0 = 2131099888;
        public static final int eventUpperS = 2131099721;
        public static final int eventUpperS0 = 2131099889;
        public static final int eventUpperT = 2131099755;
        public static final int eventUpperT0 = 2131099890;
        public static final int eventUpperU = 2131099777;
        public static final int eventUpperU0 = 2131099891;
        public static final int eventUpperV = 2131099778;
        public static final int eventUpperV0 = 2131099892;
        public static final int eventUpperW = 2131099783;
        public static final int eventUpperW0 = 2131099893;
        public static final int eventUpperX = 2131099784;
        public static final int eventUpperX0 = 2131099894;
        public static final int eventUpperY = 2131099785;
        public static final int eventUpperY0 = 2131099895;
        /**
         * eventUpperZ (2131099786) is the highest plain value and sits directly below eventA0
         * (2131099787), which is why the plain and 0-suffixed ranges meet without overlap.
         */
        public static final int eventUpperZ = 2131099786;
        public static final int eventUpperZ0 = 2131099897;

        static {
            // Runs once, during initialization of LiveEventState. The blank-final rule requires
            // each of the three assignments exactly once, so deleting one is a compile error.
            // Moving a value onto its declaration would turn that field back into an inlined
            // constant, and callers compiled before the change would keep reading the field at run
            // time.
            eventU1 = 2131099918;
            eventV1 = 2131099919;
            eventW1 = 2131099920;
        }

        /**
         * Uses the same private-constructor pattern as the other holders, so LiveEventState exists
         * only to carry its static fields.
         */
        private LiveEventState() {
        }
    }

    public static final class ExtraCount {
        /**
         * Every ExtraCount value lies below 2131034112, the smallest ProductDeliveryInfo value. A
         * plain range check therefore separates these constants from the other two holders'
         * values.
         */
        public static final int extraH8 = 2130969266;
        public static final int extraH9 = 2130969338;
        public static final int extraHa = 2130969390;
        public static final int extraHb = 2130969446;
        public static final int extraHc = 2130969540;
        public static final int extraHd = 2130969600;
        public static final int extraHe = 2130969680;
        /**
         * Plain-letter members rise by one from extraI (2130968586) to extraR (2130968595), skip
         * 2130968596 and resume at extraS (2130968597). Computing extraS as extraI plus its letter
         * offset of 10 would give 2130968596, which no member holds.
         */
        public static final int extraI = 2130968586;
        /**
         * Within one letter, values ascend in declaration order. For extraI the sixteen values
         * climb from 2130968586 through 2130968660 and 2130968739 up to 2130969681 for extraIe,
         * with uneven steps, so no suffix value can be derived from its neighbour.
         */
        public static final int extraI0 = 2130968660;
        public static final int extraI1 = 2130968739;
        public static final int extraI2 = 2130968828;
        public static final int extraI3 = 2130968901;
        public static final int extraI4 = 2130968977;
        public static final int extraI5 = 2130969044;
        public static final int extraI6 = 2130969117;
        public static final int extraI7 = 2130969183;
        public static final int extraI8 = 2130969267;
        public static final int extraI9 = 2130969339;
        public static final int extraIa = 2130969391;
        public static final int extraIb = 2130969447;
        public static final int extraIc = 2130969542;
        public static final int extraId = 2130969601;
        public static final int extraIe = 2130969681;
        /**
         * extraJ follows the same layout. Each suffix column steps up from the letter before it by
         * one or more: extraI0 2130968660 to extraJ0 2130968661 is a step of one, but extraL0
         * 2130968663 to extraM0 2130968667 is a step of four.
         */
        public static final int extraJ = 2130968587;
        public static final int extraJ0 = 2130968661;
        public static final int extraJ1 = 2130968740;
        public static final int extraJ2 = 2130968829;
        public static final int extraJ3 = 2130968902;
        public static final int extraJ4 = 2130968978;
        public static final int extraJ5 = 2130969047;
        public static final int extraJ6 = 2130969118;
        public static final int extraJ7 = 2130969184;
        public static final int extraJ8 = 2130969269;
        public static final int extraJ9 = 2130969340;
        public static final int extraJa = 2130969392;
        public static final int extraJb = 2130969448;
        public static final int extraJc = 2130969543;
        public static final int extraJd = 2130969602;
        /**
         * extraJe (2130969683) sits two above extraIe (2130969681), another uneven step within the
         * e column.
         */
        public static final int extraJe = 2130969683;
        public static final int extraK = 2130968588;
        public static final int extraK0 = 2130968662;
        public static final int extraK1 = 2130968741;
        public static final int extraK2 = 2130968830;
        public static final int extraK3 = 2130968903;
        public static final int extraK4 = 2130968979;
        public static final int extraK5 = 2130969049;
        public static final int extraK6 = 2130969119;
        public static final int extraK7 = 2130969185;
        public static final int extraK8 = 2130969270;
        public static final int extraK9 = 2130969341;
        public static final int extraKa = 2130969393;
        public static final int extraKb = 2130969449;
        public static final int extraKc = 2130969544;
        public static final int extraKd = 2130969603;
        public static final int extraKe = 2130969684;
        public static final int extraL = 2130968589;
        public static final int extraL0 = 2130968663;
        public static final int extraL1 = 2130968742;
        public static final int extraL2 = 2130968831;
        public static final int extraL3 = 2130968904;
        public static final int extraL4 = 2130968980;
        public static final int extraL5 = 2130969050;
        public static final int extraL6 = 2130969120;
        public static final int extraL7 = 2130969186;
        public static final int extraL8 = 2130969271;
        public static final int extraL9 = 2130969342;
        public static final int extraLa = 2130969394;
        public static final int extraLb = 2130969452;
        public static final int extraLc = 2130969546;
        public static final int extraLd = 2130969604;
        public static final int extraLe = 2130969685;
        public static final int extraM = 2130968590;
        public static final int extraM0 = 2130968667;
        public static final int extraM1 = 2130968743;
        public static final int extraM2 = 2130968832;
        public static final int extraM3 = 2130968905;
        public static final int extraM4 = 2130968981;
        public static final int extraM5 = 2130969051;
        public static final int extraM6 = 2130969121;
        public static final int extraM7 = 2130969187;
        public static final int extraM8 = 2130969272;
        public static final int extraM9 = 2130969343;
        public static final int extraMa = 2130969395;
        public static final int extraMb = 2130969453;
        public static final int extraMc = 2130969547;
        public static final int extraMd = 2130969606;
        public static final int extraMe = 2130969686;
        public static final int extraN = 2130968591;
        public static final int extraN0 = 2130968669;
        public static final int extraN1 = 2130968744;
        public static final int extraN2 = 2130968833;
        public static final int extraN3 = 2130968906;
        public static final int extraN4 = 2130968982;
        public static final int extraN5 = 2130969052;
        public static final int extraN6 = 2130969122;
        public static final int extraN7 = 2130969188;
        public static final int extraN8 = 2130969273;
        public static final int extraN9 = 2130969344;
        public static final int extraNa = 2130969396;
        public static final int extraNb = 2130969454;
        public static final int extraNc = 2130969548;
        public static final int extraNd = 2130969607;
        public static final int extraNe = 2130969688;
        public static final int extraO = 2130968592;
        public static final int extraO0 = 2130968670;
        public static final int extraO1 = 2130968745;
        public static final int extraO2 = 2130968834;
        public static final int extraO3 = 2130968907;
        public static final int extraO4 = 2130968983;
        public static final int extraO5 = 2130969053;
        public static final int extraO6 = 2130969123;
        public static final int extraO7 = 2130969189;
        public static final int extraO8 = 2130969274;
        public static final int extraO9 = 2130969345;
        public static final int extraOa = 2130969397;
        public static final int extraOb = 2130969459;
        public static final int extraOc = 2130969549;
        public static final int extraOd = 2130969608;
        public static final int extraOe = 2130969689;
        public static final int extraP = 2130968593;
        public static final int extraP0 = 2130968671;
        public static final int extraP1 = 2130968746;
        public static final int extraP2 = 2130968835;
        public static final int extraP3 = 2130968908;
        public static final int extraP4 = 2130968984;
        public static final int extraP5 = 2130969055;
        public static final int extraP6 = 2130969124;
        public static final int extraP7 = 2130969190;
        public static final int extraP8 = 2130969276;
        public static final int extraP9 = 2130969346;
        public static final int extraPa = 2130969398;
        public static final int extraPb = 2130969460;
        public static final int extraPc = 2130969550;
        public static final int extraPd = 2130969609;
        public static final int extraPe = 2130969690;
        public static final int extraQ = 2130968594;
        public static final int extraQ0 = 2130968673;
        public static final int extraQ1 = 2130968747;
        public static final int extraQ2 = 2130968836;
        public static final int extraQ3 = 2130968909;
        public static final int extraQ4 = 2130968985;
        public static final int extraQ5 = 2130969064;
        public static final int extraQ6 = 2130969125;
        public static final int extraQ7 = 2130969191;
        public static final int extraQ8 = 2130969278;
        public static final int extraQ9 = 2130969347;
        public static final int extraQa = 2130969399;
        public static final int extraQb = 2130969461;
        public static final int extraQc = 2130969551;
        public static final int extraQd = 2130969610;
        public static final int extraQe = 2130969691;
        public static final int extraR = 2130968595;
        public static final int extraR0 = 2130968677;
        public static final int extraR1 = 2130968748;
        public static final int extraR2 = 2130968837;
        public static final int extraR3 = 2130968911;
        public static final int extraR4 = 2130968986;
        public static final int extraR5 = 2130969067;
        public static final int extraR6 = 2130969126;
        public static final int extraR7 = 2130969192;
        public static final int extraR8 = 2130969279;
        public static final int extraR9 = 2130969348;
        public static final int extraRa = 2130969400;
        public static final int extraRb = 2130969462;
        public static final int extraRc = 2130969555;
        public static final int extraRd = 2130969611;
        public static final int extraRe = 2130969694;
        public static final int extraS = 2130968597;
        public static final int extraS0 = 2130968678;
        public static final int extraS1 = 2130968750;
        public static final int extraS2 = 2130968838;
        public static final int extraS3 = 2130968912;
        public static final int extraS4 = 2130968987;
        public static final int extraS5 = 2130969068;
        public static final int extraS6 = 2130969127;
        public static final int extraS7 = 2130969193;
        public static final int extraS8 = 2130969280;
        public static final int extraS9 = 2130969349;
        public static final int extraSa = 2130969401;
        public static final int extraSb = 2130969463;
        public static final int extraSc = 2130969557;
        public static final int extraSd = 2130969612;
        /**
         * extraSe (2130969699) sits five above extraRe (2130969694), one of the wider steps in the
         * e column.
         */
        public static final int extraSe = 2130969699;
        public static final int extraT = 2130968598;
        public static final int extraT0 = 2130968679;
        public static final int extraT1 = 2130968751;
        public static final int extraT2 = 2130968839;
        public static final int extraT3 = 2130968913;
        public static final int extraT4 = 2130968988;
        public static final int extraT5 = 2130969069;
        public static final int extraT6 = 2130969128;
        public static final int extraT7 = 2130969194;
        public static final int extraT8 = 2130969282;
        public static final int extraT9 = 2130969350;
        public static final int extraTa = 2130969402;
        public static final int extraTb = 2130969464;
        public static final int extraTc = 2130969558;
        public static final int extraTd = 2130969613;
        public static final int extraTe = 2130969704;
        public static final int extraU = 2130968599;
        public static final int extraU0 = 2130968680;
        public static final int extraU1 = 2130968752;
        public static final int extraU2 = 2130968840;
        public static final int extraU3 = 2130968914;
        public static final int extraU4 = 2130968989;
        public static final int extraU5 = 2130969070;
        public static final int extraU6 = 2130969129;
        public static final int extraU7 = 2130969195;
        public static final int extraU8 = 2130969285;
        public static final int extraU9 = 2130969351;
        public static final int extraUa = 2130969403;
        public static final int extraUb = 2130969465;
        public static final int extraUc = 2130969559;
        public static final int extraUd = 2130969614;
        public static final int extraUe = 2130969705;
        public static final int extraV = 2130968600;
        public static final int extraV0 = 2130968681;
        public static final int extraV1 = 2130968753;
        public static final int extraV2 = 2130968841;
        public static final int extraV3 = 2130968915;
        public static final int extraV4 = 2130968990;
        public static final int extraV5 = 2130969072;
        public static final int extraV6 = 2130969131;
        public static final int extraV7 = 2130969196;
        public static final int extraV8 = 2130969286;
        public static final int extraV9 = 2130969352;
        public static final int extraVa = 2130969404;
        public static final int extraVb = 2130969467;
        public static final int extraVc = 2130969560;
        public static final int extraVd = 2130969615;
        public static final int extraVe = 2130969706;
        public static final int extraW = 2130968601;
        public static final int extraW0 = 2130968682;
        public static final int extraW1 = 2130968754;
        public static final int extraW2 = 2130968842;
        public static final int extraW3 = 2130968916;
        public static final int extraW4 = 2130968991;
        public static final int extraW5 = 2130969073;
        public static final int extraW6 = 2130969132;
        public static final int extraW7 = 2130969197;
        public static final int extraW8 = 2130969288;
        public static final int extraW9 = 2130969353;
        public static final int extraWa = 2130969405;
        public static final int extraWb = 2130969471;
        public static final int extraWc = 2130969561;
        public static final int extraWd = 2130969621;
        public static final int extraWe = 2130969707;
        public static final int extraX = 2130968602;
        public static final int extraX0 = 2130968683;
        public static final int extraX1 = 2130968755;
        public static final int extraX2 = 2130968843;
        public static final int extraX3 = 2130968917;
        public static final int extraX4 = 2130968992;
        public static final int extraX5 = 2130969074;
        public static final int extraX6 = 2130969133;
        public static final int extraX7 = 2130969198;
        public static final int extraX8 = 2130969289;
        public static final int extraX9 = 2130969354;
        public static final int extraXa = 2130969406;
        public static final int extraXb = 2130969472;
        public static final int extraXc = 2130969562;
        public static final int extraXd = 2130969622;
        public static final int extraXe = 2130969708;
        public static final int extraY = 2130968603;
        public static final int extraY0 = 2130968684;
        public static final int extraY1 = 2130968756;
        public static final int extraY2 = 2130968849;
        public static final int extraY3 = 2130968927;
        public static final int extraY4 = 2130968993;
        public static final int extraY5 = 2130969077;
        public static final int extraY6 = 2130969134;
        public static final int extraY7 = 2130969199;
        public static final int extraY8 = 2130969290;
        public static final int extraY9 = 2130969355;
        public static final int extraYa = 2130969407;
        public static final int extraYb = 2130969475;
        public static final int extraYc = 2130969563;
        public static final int extraYd = 2130969623;
        public static final int extraYe = 2130969709;
        public static final int extraZ = 2130968604;
        public static final int extraZ0 = 2130968685;
        public static final int extraZ1 = 2130968757;
        public static final int extraZ2 = 2130968855;
        public static final int extraZ3 = 2130968928;
        public static final int extraZ4 = 2130968994;
        public static final int extraZ5 = 2130969078;
        public static final int extraZ6 = 2130969135;
        public static final int extraZ7 = 2130969200;
        public static final int extraZ8 = 2130969291;
        public static final int extraZ9 = 2130969356;
        public static final int extraZa = 2130969408;
        public static final int extraZb = 2130969476;
        public static final int extraZc = 2130969564;
        public static final int extraZd = 2130969626;
        /**
         * As the last member of the series, extraZe (2130969711) is the largest ExtraCount value.
         * Like every value here, it lies below the LiveEventState range, which starts at
         * 2131099648.
         */
        public static final int extraZe = 2130969711;

        /**
         * The private constructor keeps ExtraCount a pure constant holder that no outside code can
         * instantiate.
         */
        private ExtraCount() {
        }
    }

	
	/**
	 * Unlike the other holders, this one mixes small final int constants, non-final static ints
	 * and non-final static int[] fields, none with an initializer. Several final ints share a
	 * value: attrZs and attrZv are both 1, and attrZg, attrYs and attrYv are all 0. A lookup from
	 * value back to name is therefore ambiguous.
	 */
	public static final class ResourceIds {
		
		/**
		 * Non-final and uninitialized, so it holds null until assigned, and indexing it before
		 * then throws NullPointerException. Because it is public and mutable, any code can replace
		 * the array or change its elements, and every reader sees the change.
		 */
		public static int[] styleableA;
		
		/**
		 * Small literal constants like this are inlined into callers at compile time. Changing one
		 * requires rebuilding every class that uses it, or those classes keep the old number.
		 */
		public static final int attrZ = 24;
		public static final int attrZ0 = 2;
		public static final int attrZ1 = 19;
		public static final int attrZ2 = 48;
		/**
		 * The final ints in this class range from 0 up to 110 (attrZb). attrZ3 at 100 is the
		 * second largest, and none is negative.
		 */
		public static final int attrZ3 = 100;
		public static final int attrZ4 = 8;
		public static final int attrZ5 = 9;
		public static final int attrZ6 = 7;
		public static final int attrZ7 = 27;
		public static final int attrZ8 = 79;
		public static final int attrZ9 = 6;
		public static final int attrZm = 4;
		public static final int attrZn = 17;
		/**
		 * A non-final int with no initializer starts at 0 and keeps whatever value the last writer
		 * stored. Unlike the final ints beside it, a read sees the current field value, not a
		 * compiled-in copy.
		 */
		public static int attrZo;
		/**
		 * Uses the same mutable form and defaults to 0. That equals final constants such as
		 * attrZg, so reading 0 cannot show whether the field was ever assigned.
		 */
		public static int attrZp;
		public static final int attrZr = 5;
		public static final int attrZs = 1;
		public static final int attrZt = 32;
		public static final int attrZu = 14;
		/**
		 * attrZv and attrZs are both 1. The group also repeats 14 (attrZu and attrZf), 8 (attrZ4
		 * and attrZi) and 4 (attrZm and attrYr). A switch that used two of these names as case
		 * labels would fail to compile as a duplicate label.
		 */
		public static final int attrZv = 1;
		/**
		 * Public static arrays are shared by reference. If a caller stores an array here and later
		 * mutates it, every reader sees the change, because the field holds no copy.
		 */
		public static int[] styleableE;
		
		public static final int attrZa = 58;
		public static final int attrZb = 110;
		public static final int attrZc = 43;
		public static final int attrZd = 95;
		public static final int attrZe = 10;
		public static final int attrZf = 14;
		/**
		 * attrZg, attrYs and attrYv all equal 0, giving three names for one value.
		 */
		public static final int attrZg = 0;
		public static final int attrZh = 13;
		public static final int attrZi = 8;
		public static final int attrZj = 46;
		/**
		 * Mutable and defaulting to 0, like attrZo and attrZp. Writes from one thread are not
		 * guaranteed visible to another thread without synchronization, because the field is
		 * neither final nor volatile.
		 */
		public static int attrZk;
		/**
		 * Stays null until some code stores an array, independently of every other array field.
		 */
		public static int[] styleableG;
		
		public static final int attrYm = 3;
		public static final int attrYn = 16;
		/**
		 * attrYo and attrYp are the last two non-final ints and follow the same rules: they
		 * default to 0 and can be rewritten by any code.
		 */
		public static int attrYo;
		public static int attrYp;
		/**
		 * attrYq repeats the value 16 already held by attrYn, so both names stand for the same
		 * number.
		 */
		public static final int attrYq = 16;
		public static final int attrYr = 4;
		public static final int attrYs = 0;
		public static final int attrYt = 31;
		/**
		 * attrYu repeats 13, the value of attrZh declared earlier in the class.
		 */
		public static final int attrYu = 13;
		public static final int attrYv = 0;
		/**
		 * From here to the end, the class declares only int[] fields. Each is public, static and
		 * non-final with no initializer, so each starts as null on its own, and assigning one has
		 * no effect on the others.
		 */
		public static int[] styleableI;
		
		public static int[] styleableJ;
		
		public static int[] styleableQ;
		
		public static int[] styleableT;
		
		public static int[] styleableW;
		
		public static int[] styleableY;
		
		public static int[] styleableH0;
		
		public static int[] styleableO0;
		
		public static int[] styleableR0;
		
		public static int[] styleableW0;
		
		/**
		 * styleableF0 and styleableF1 are separate fields despite their similar names. Storing an
		 * array in one leaves the other unchanged.
		 */
		public static int[] styleableF0;
		
		public static int[] styleableK0;
		
		public static int[] styleableN0;
		
		public static int[] styleableS0;
		
		public static int[] styleableX0;
		
		public static int[] styleableF1;
		
		public static int[] styleableC1;
		
		public static int[] styleableA4;
		
		public static int[] styleableC4;
		
		public static int[] styleableE4;
		
		public static int[] styleableQ4;
		
		public static int[] styleableD4;
		
		public static int[] styleableG4;
		
		public static int[] styleableU4;
		
		public static int[] styleableW4;
		
		public static int[] styleableY4;
		
		public static int[] styleableB5;
		
		public static int[] styleableP5;
		
		public static int[] styleableF6;
		
		public static int[] styleableN6;
		
		public static int[] styleableR6;
		
		public static int[] styleableJ6;
		
		public static int[] styleableM6;
		
		public static int[] styleableS6;
		
		public static int[] styleableX6;
		
		public static int[] styleableS9;
		
		public static int[] styleableEb;
		
		public static int[] styleableHb;
		
		public static int[] styleableAe;
		
		public static int[] styleableDe;
		
		public static int[] styleableLe;
		
		public static int[] styleableOe;
		
		/**
		 * styleableAe2 is a distinct field from styleableAe, declared earlier. Code that assigns
		 * one and reads the other still sees null.
		 */
		public static int[] styleableAe2;
		
		public static int[] styleableCe;
		
		public static int[] styleableEe;
		
		public static int[] styleableGe;
		
		public static int[] styleableKe;
		
		public static int[] styleablePe;
		
		public static int[] styleableYe;
		
		public static int[] styleableKf;
		
		public static int[] styleableCf;
		
		public static int[] styleableEf;
		
		public static int[] styleableHf;
		
		public static int[] styleablePf;
		
		public static int[] styleableAg;
		
		public static int[] styleableEg;
		
		public static int[] styleableRg;
		
		public static int[] styleableUg;
		
		public static int[] styleableYg;
		
		public static int[] styleableNg;
		
		/**
		 * styleableRg2 is independent of styleableRg; the trailing digit makes it a separate
		 * static slot with its own null default.
		 */
		public static int[] styleableRg2;
		
		public static int[] styleableLh;
		
		public static int[] styleableHh;
		
		public static int[] styleableUh;
		
		public static int[] styleableQi;
		
		public static int[] styleableEi;
		
		public static int[] styleableDk;
		
		public static int[] styleableNk;
		
		public static int[] styleableSk;
		
		public static int[] styleableVk;
		
		public static int[] styleableXk;
		
		public static int[] styleableCk;
		
		/**
		 * styleableSk2 and styleableSk are two separate fields, so each must be assigned on its
		 * own before it is indexed.
		 */
		public static int[] styleableSk2;
		
		public static int[] styleableOl;
		
		public static int[] styleableZl;
		
		public static int[] styleableCl;
		
		public static int[] styleableFl;
		
		public static int[] styleableMl;
		
		public static int[] styleableKm;
		
		public static int[] styleableUm;
		
		public static int[] styleableBm;
		
		public static int[] styleableDm;
		
		public static int[] styleableOm;
		
		public static int[] styleableRm;
		
		public static int[] styleableYm;
		
		public static int[] styleableBn;
		
		public static int[] styleableFn;
		
		public static int[] styleableHn;
		
		public static int[] styleableDn;
		
		public static int[] styleableGn;
		
		public static int[] styleableKn;
		
		public static int[] styleableMn;
		
		public static int[] styleableQn;
		
		public static int[] styleableTn;
		
		public static int[] styleableNo;
		
		public static int[] styleablePo;
		
		public static int[] styleableSo;
		
		public static int[] styleableAo;
		
		public static int[] styleableDo;
		
		public static int[] styleableGo;
		
		public static int[] styleableIo;
		
		public static int[] styleableMo;
		
		public static int[] styleableQo;
		
		public static int[] styleableUo;
		
		public static int[] styleableWo;
		
		public static int[] styleableZo;
		
		public static int[] styleableFp;
		
		public static int[] styleableHp;
		
		public static int[] styleableNp;
		
		public static int[] styleableQp;
		
		public static int[] styleableTp;
		
		public static int[] styleableEp;
		
		/**
		 * styleableHp2 is separate from styleableHp, and each defaults to null until written.
		 */
		public static int[] styleableHp2;
		
		public static int[] styleableKp;
		
		public static int[] styleableXp;
		
		public static int[] styleableDq;
		
		public static int[] styleableFq;
		
		public static int[] styleableHq;
		
		public static int[] styleableZq;
		
		public static int[] styleableBq;
		
		public static int[] styleableGq;
		
		public static int[] styleableJq;
		
		public static int[] styleableQq;
		
		public static int[] styleableSq;
		
		public static int[] styleableUq;
		
		public static int[] styleableYq;
		
		public static int[] styleableHr;
		
		public static int[] styleableNr;
		
		public static int[] styleableQr;
		
		public static int[] styleableTr;
		
		public static int[] styleableAr;
		
		public static int[] styleableCr;
		
		public static int[] styleableEr;
		
		/**
		 * styleableTr2 and styleableTr hold separate references. Replacing one array leaves
		 * readers of the other unaffected.
		 */
		public static int[] styleableTr2;
		
		public static int[] styleableXr;
		
		public static int[] styleableXs;
		
		public static int[] styleableOs;
		
		public static int[] styleableRs;
		
		public static int[] styleableDu;
		
		public static int[] styleableHu;
		
		public static int[] styleableKu;
		
		public static int[] styleablePu;
		
		public static int[] styleableCv;
		
		public static int[] styleableOv;
		
		public static int[] styleableUv;
		
		public static int[] styleableXv;
		
		public static int[] styleableDv;
		
		public static int[] styleableJv;
		
		public static int[] styleableNv;
		
		public static int[] styleableRv;
		
		/**
		 * As the last array field, styleableUv2 is independent of styleableUv and follows the same
		 * rule as every field before it: null until assigned, and shared by every reader once set.
		 */
		public static int[] styleableUv2;
		
	}
}
