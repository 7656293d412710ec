package com.naver.zentemex.ui;

/**
 * Holds only two nested classes of int constants and declares nothing of its own. Being final, it
 * cannot be subclassed, so every value is reached through a nested class name such as
 * PlayerUiConstants.StringResourceIds.stringResA.
 */
public final class PlayerUiConstants {

    /**
     * Each field here that is set from a literal is a static final int, which makes it a
     * compile-time constant that javac copies into every class reading it. A changed value only
     * reaches classes that are recompiled against the new one. Values also repeat across names:
     * constA5, constB4, constBi and constC6 are all 10. A number alone therefore does not say
     * which constant it came from, and two equal constants cannot both be case labels in one
     * switch.
     */
    public static final class ResourceIds {
        /**
         * Constants that share a suffix step by one from the A group to the B group to the C
         * group. For example, constA is 25, constB is 26 and constC is 27, and constA3, constB3
         * and constC3 are 101, 102 and 103. This holds for every suffix where both the A and B
         * names exist. Editing one member of such a pair or triple breaks that spacing unless the
         * others move with it.
         */
        public static final int constA = 25;
        /**
         * The value 3 is shared by constA0, constBk, constBs and constBv.
         */
        public static final int constA0 = 3;
        public static final int constA1 = 20;;
        public static final int constA2 = 49;
        public static final int constA3 = 101;
        /**
         * The value 9 is shared by constA4, constAi and constB6, so these three cannot be told
         * apart by value.
         */
        public static final int constA4 = 9;
        public static final int constA5 = 10;
        /**
         * The value 8 is shared by constA6 and constB9, even though their suffixes differ.
         */
        public static final int constA6 = 8;
        public static final int constA7 = 28;
        public static final int constA8 = 80;
        public static final int constA9 = 7;
        public static final int constAa = 59;
        public static final int constAb = 111;
        public static final int constAc = 44;
        public static final int constAd = 96;
        
        /**
         * The value 15 is shared by constAf, constAu and constBh.
         */
        public static final int constAf = 15;
        public static final int constAg = 1;
        public static final int constAh = 14;
        public static final int constAi = 9;
        public static final int constAj = 47;
        public static final int constAk;
        public static final int constAl;
        public static final int constAm = 5;
        public static final int constAn = 18;
        public static final int constAp;
        public static final int constAq;
        /**
         * The value 2 is shared by constAs, constAv and constBg.
         */
        public static final int constAs = 2;
        public static final int constAt = 33;
        public static final int constAu = 15;
        public static final int constAv = 2;
        
        public static final int constB = 26;
        public static final int constB0 = 4;
        public static final int constB1 = 21;
        public static final int constB2 = 50;
        public static final int constB3 = 102;
        public static final int constB4 = 10;
        public static final int constB5 = 11;
        public static final int constB6 = 9;
        public static final int constB7 = 29;
        public static final int constB8 = 81;
        public static final int constB9 = 8;
        public static final int constBa = 60;
        public static final int constBb = 112;
        public static final int constBc = 45;
        public static final int constBd = 97;
        public static final int constBe;
        public static final int constBf = 16;
        public static final int constBg = 2;
        public static final int constBh = 15;
        public static final int constBi = 10;
        public static final int constBj = 48;
        /**
         * constBk has no constA partner, so it sits outside the plus-one pattern between the A and
         * B groups.
         */
        public static final int constBk = 3;
        public static final int constBl;
        public static final int constBn = 19;
        public static final int constBo;
        public static final int constBp;
        /**
         * This is the only zero in this class, and it has no constA partner. In Java, zero is also
         * the default value of an int field or array slot that was never assigned. A 0 read from
         * such storage therefore looks the same as constBr.
         */
        public static final int constBr = 0;
        public static final int constBs = 3;
        public static final int constBt = 34;
        public static final int constBu = 16;
        public static final int constBv = 3;

        /**
         * The C group covers only the bare name and suffixes 0 and 2 through 6. Code that walks
         * suffixes in step with the A and B groups must not expect a C member for every one of
         * them.
         */
        public static final int constC = 27;
        public static final int constC0 = 5;
        public static final int constC2 = 51;
        public static final int constC3 = 103;
        public static final int constC4 = 11;
        public static final int constC5 = 12;
        public static final int constC6 = 10;
    }



    /**
     * Like ResourceIds, every field here is a compile-time constant that is inlined into the
     * classes that read it, so a changed value needs those classes rebuilt. All values lie between
     * 2131951616 (stringResLowerA) and 2131952346 (stringResM8). That is a span of 2131952346 −
     * 2131951616 = 730, all positive and well inside the int range.
     */
    public static final class StringResourceIds {
        /**
         * This class holds only static constants, so no instance is ever needed. The private
         * constructor stops code outside PlayerUiConstants from creating one.
         */
        private StringResourceIds() {
            // no-op
        }



        /**
         * The uppercase base names stringResA through stringResZ run from 2131951649 to
         * 2131951674, one apart in letter order. Their numbered members do not keep that order.
         * Code that sorts or searches these by value must not assume it matches name order.
         */
        public static final int stringResA = 2131951649;
        public static final int stringResA0 = 2131951696;
        public static final int stringResA1 = 2131951769;
        public static final int stringResA2 = 2131951821;
        public static final int stringResA3 = 2131951951;
        public static final int stringResA4 = 2131952003;
        public static final int stringResA5 = 2131952039;
        public static final int stringResA6 = 2131952169;
        public static final int stringResA7 = 2131952221;
        public static final int stringResA8 = 2131952323;

        public static final int stringResB = 2131951650;
        public static final int stringResB0 = 2131951697;
        public static final int stringResB1 = 2131951770;
        public static final int stringResB2 = 2131951822;
        public static final int stringResB3 = 2131951952;
        public static final int stringResB4 = 2131952004;
        public static final int stringResB5 = 2131952040;
        public static final int stringResB6 = 2131952170;
        public static final int stringResB7 = 2131952222;
        public static final int stringResB8 = 2131952325;

        public static final int stringResC = 2131951651;
        public static final int stringResC0 = 2131951698;
        public static final int stringResC1 = 2131951771;
        public static final int stringResC2 = 2131951823;
        public static final int stringResC3 = 2131951953;
        public static final int stringResC4 = 2131952005;
        public static final int stringResC5 = 2131952041;
        public static final int stringResC6 = 2131952171;
        public static final int stringResC7 = 2131952223;
        public static final int stringResC8 = 2131952326;

        public static final int stringResD = 2131951652;
        public static final int stringResD0 = 2131951702;
        public static final int stringResD1 = 2131951772;
        public static final int stringResD2 = 2131951824;
        public static final int stringResD3 = 2131951954;
        public static final int stringResD4 = 2131952006;
        /**
         * stringResD5 is 2131952044, which is above both stringResE5 (2131952042) and stringResF5
         * (2131952043). Within the 5 members, letter order and value order diverge here.
         */
        public static final int stringResD5 = 2131952044;
        public static final int stringResD6 = 2131952172;
        public static final int stringResD7 = 2131952224;
        public static final int stringResD8 = 2131952328;

        public static final int stringResE = 2131951653;
        public static final int stringResE0 = 2131951699;
        public static final int stringResE1 = 2131951773;
        public static final int stringResE2 = 2131951825;
        public static final int stringResE3 = 2131951955;
        public static final int stringResE4 = 2131952007;
        public static final int stringResE5 = 2131952042;
        public static final int stringResE6 = 2131952173;
        public static final int stringResE7 = 2131952225;
        public static final int stringResE8 = 2131952329;

        public static final int stringResF = 2131951654;
        public static final int stringResF0 = 2131951700;
        public static final int stringResF1 = 2131951774;
        public static final int stringResF2 = 2131951826;
        public static final int stringResF3 = 2131951956;
        public static final int stringResF4 = 2131952008;
        public static final int stringResF5 = 2131952043;
        public static final int stringResF6 = 2131952174;
        public static final int stringResF7 = 2131952226;
        public static final int stringResF8 = 2131952330;


        public static final int stringResG = 2131951655;
        public static final int stringResG0 = 2131951701;
        public static final int stringResG1 = 2131951775;
        public static final int stringResG2 = 2131951827;
        public static final int stringResG3 = 2131951957;
        public static final int stringResG4 = 2131952009;
        public static final int stringResG5 = 2131952045;
        public static final int stringResG6 = 2131952175;
        public static final int stringResG7 = 2131952227;
        public static final int stringResG8 = 2131952331;

        public static final int stringResH = 2131951656;
        public static final int stringResH0 = 2131951703;
        public static final int stringResH1 = 2131951776;
        public static final int stringResH2 = 2131951828;
        public static final int stringResH3 = 2131951958;
        public static final int stringResH4 = 2131952010;
        public static final int stringResH5 = 2131952046;
        /**
         * stringResH6 (2131952181) and stringResI6 (2131952182) are greater than stringResJ6
         * through stringResN6, which run from 2131952176 to 2131952180.
         */
        public static final int stringResH6 = 2131952181;
        public static final int stringResH7 = 2131952228;
        public static final int stringResH8 = 2131952332;
        public static final int stringResI = 2131951657;
        public static final int stringResI0 = 2131951704;
        public static final int stringResI1 = 2131951777;
        public static final int stringResI2 = 2131951829;
        public static final int stringResI3 = 2131951959;
        public static final int stringResI4 = 2131952011;
        /**
         * stringResI5 is 2131952049, placing it after stringResJ5 (2131952047) and stringResK5
         * (2131952048).
         */
        public static final int stringResI5 = 2131952049;
        public static final int stringResI6 = 2131952182;
        public static final int stringResI7 = 2131952229;
        public static final int stringResI8 = 2131952333;

        public static final int stringResJ = 2131951658;
        public static final int stringResJ0 = 2131951705;
        public static final int stringResJ1 = 2131951778;
        public static final int stringResJ2 = 2131951830;
        public static final int stringResJ3 = 2131951960;
        public static final int stringResJ4 = 2131952012;
        public static final int stringResJ5 = 2131952047;
        public static final int stringResJ6 = 2131952176;
        public static final int stringResJ7 = 2131952230;
        public static final int stringResJ8 = 2131952336;
        public static final int stringResK = 2131951659;
        public static final int stringResK0 = 2131951706;
        public static final int stringResK1 = 2131951779;
        public static final int stringResK2 = 2131951833;
        public static final int stringResK3 = 2131951961;
        public static final int stringResK4 = 2131952015;
        public static final int stringResK5 = 2131952048;
        public static final int stringResK6 = 2131952177;
        public static final int stringResK7 = 2131952231;
        public static final int stringResK8 = 2131952337;

        public static final int stringResL = 2131951660;
        public static final int stringResL0 = 2131951711;
        public static final int stringResL1 = 2131951780;
        public static final int stringResL2 = 2131951839;
        public static final int stringResL3 = 2131951962;
        public static final int stringResL4 = 2131952017;
        public static final int stringResL5 = 2131952050;
        public static final int stringResL6 = 2131952178;
        public static final int stringResL7 = 2131952232;
        public static final int stringResL8 = 2131952341;

        public static final int stringResM = 2131951661;
        public static final int stringResM0 = 2131951707;
        public static final int stringResM1 = 2131951781;
        public static final int stringResM2 = 2131951840;
        public static final int stringResM3 = 2131951963;
        public static final int stringResM4 = 2131952019;
        public static final int stringResM5 = 2131952051;
        public static final int stringResM6 = 2131952179;
        public static final int stringResM7 = 2131952233;
        public static final int stringResM8 = 2131952346;

        public static final int stringResN = 2131951662;
        public static final int stringResN0 = 2131951709;
        public static final int stringResN1 = 2131951782;
        public static final int stringResN2 = 2131951842;
        public static final int stringResN3 = 2131951964;
        public static final int stringResN4 = 2131952020;
        public static final int stringResN5 = 2131952052;
        public static final int stringResN6 = 2131952180;
        /**
         * The uppercase groups N through Z stop at suffix 7. Only A through M and the lowercase
         * groups have an 8 member, so a loop over suffixes 0 to 8 must not expect one for every
         * letter.
         */
        public static final int stringResN7 = 2131952234;

        public static final int stringResO = 2131951663;
        public static final int stringResO0 = 2131951710;
        public static final int stringResO1 = 2131951783;
        public static final int stringResO2 = 2131951843;
        public static final int stringResO3 = 2131951965;
        public static final int stringResO4 = 2131952021;
        public static final int stringResO5 = 2131952053;
        public static final int stringResO6 = 2131952183;
        public static final int stringResO7 = 2131952235;

        public static final int stringResP = 2131951664;
        public static final int stringResP0 = 2131951712;
        public static final int stringResP1 = 2131951789;
        public static final int stringResP2 = 2131951844;
        public static final int stringResP3 = 2131951966;
        public static final int stringResP4 = 2131952022;
        public static final int stringResP5 = 2131952056;
        public static final int stringResP6 = 2131952184;
        public static final int stringResP7 = 2131952236;
        public static final int stringResQ = 2131951665;
        public static final int stringResQ0 = 2131951713;
        public static final int stringResQ1 = 2131951790;
        public static final int stringResQ2 = 2131951873;
        public static final int stringResQ3 = 2131951967;
        public static final int stringResQ4 = 2131952023;
        public static final int stringResQ5 = 2131952054;
        public static final int stringResQ6 = 2131952185;
        public static final int stringResQ7 = 2131952237;

        public static final int stringResR = 2131951666;
        public static final int stringResR0 = 2131951714;
        /**
         * stringResR1 is 2131951784, below stringResP1 (2131951789) and stringResQ1 (2131951790).
         * This is another place where value order differs from letter order.
         */
        public static final int stringResR1 = 2131951784;
        public static final int stringResR2 = 2131951874;
        public static final int stringResR3 = 2131951968;
        public static final int stringResR4 = 2131952024;
        public static final int stringResR5 = 2131952055;
        public static final int stringResR6 = 2131952186;
        public static final int stringResR7 = 2131952238;

        public static final int stringResS = 2131951667;
        public static final int stringResS0 = 2131951715;
        public static final int stringResS1 = 2131951785;
        public static final int stringResS2 = 2131951875;
        public static final int stringResS3 = 2131951969;
        public static final int stringResS4 = 2131952025;
        public static final int stringResS5 = 2131952057;
        public static final int stringResS6 = 2131952187;
        public static final int stringResS7 = 2131952239;
        public static final int stringResT = 2131951668;
        public static final int stringResT0 = 2131951716;
        public static final int stringResT1 = 2131951786;
        public static final int stringResT2 = 2131951876;
        public static final int stringResT3 = 2131951970;
        public static final int stringResT4 = 2131952026;
        public static final int stringResT5 = 2131952058;
        public static final int stringResT6 = 2131952188;
        public static final int stringResT7 = 2131952240;

        public static final int stringResU = 2131951669;
        public static final int stringResU0 = 2131951721;
        public static final int stringResU1 = 2131951787;
        public static final int stringResU2 = 2131951877;
        public static final int stringResU3 = 2131951971;
        public static final int stringResU4 = 2131952027;
        public static final int stringResU5 = 2131952059;
        public static final int stringResU6 = 2131952189;
        public static final int stringResU7 = 2131952241;
        public static final int stringResV = 2131951670;
        public static final int stringResV0 = 2131951717;
        public static final int stringResV1 = 2131951788;
        public static final int stringResV2 = 2131951878;
        public static final int stringResV3 = 2131951972;
        public static final int stringResV4 = 2131952028;
        public static final int stringResV5 = 2131952060;
        public static final int stringResV6 = 2131952190;
        public static final int stringResV7 = 2131952242;
        public static final int stringResW = 2131951671;
        public static final int stringResW0 = 2131951719;
        public static final int stringResW1 = 2131951791;
        public static final int stringResW2 = 2131951879;
        public static final int stringResW3 = 2131951973;
        public static final int stringResW4 = 2131952029;
        public static final int stringResW5 = 2131952061;
        public static final int stringResW6 = 2131952191;
        public static final int stringResW7 = 2131952243;
        public static final int stringResX = 2131951672;
        public static final int stringResX0 = 2131951720;
        public static final int stringResX1 = 2131951792;
        public static final int stringResX2 = 2131951880;
        public static final int stringResX3 = 2131951974;
        public static final int stringResX4 = 2131952030;
        public static final int stringResX5 = 2131952062;
        public static final int stringResX6 = 2131952192;
        public static final int stringResX7 = 2131952244;
        public static final int stringResY = 2131951673;
        /**
         * stringResY0 jumps to 2131951743, well past stringResX0 (2131951720). The 0 members are
         * therefore not evenly spaced across letters.
         */
        public static final int stringResY0 = 2131951743;
        public static final int stringResY1 = 2131951793;
        public static final int stringResY2 = 2131951881;
        public static final int stringResY3 = 2131951975;
        public static final int stringResY4 = 2131952031;
        public static final int stringResY5 = 2131952063;
        public static final int stringResY6 = 2131952193;
        public static final int stringResY7 = 2131952245;
        public static final int stringResZ = 2131951674;
        public static final int stringResZ0 = 2131951744;
        public static final int stringResZ1 = 2131951794;
        public static final int stringResZ2 = 2131951882;
        public static final int stringResZ3 = 2131951976;
        public static final int stringResZ4 = 2131952032;
        public static final int stringResZ5 = 2131952064;
        public static final int stringResZ6 = 2131952194;
        public static final int stringResZ7 = 2131952246;
        /**
         * This is the lowest value in StringResourceIds. The lowercase base names span 2131951616
         * to 2131951648 but are not one apart: stringResLowerB is 2131951617 and stringResLowerC
         * is 2131951619.
         */
        public static final int stringResLowerA = 2131951616;
        public static final int stringResLowerA0 = 2131951675;
        public static final int stringResLowerA1 = 2131951734;
        public static final int stringResLowerA2 = 2131951795;
        public static final int stringResLowerA3 = 2131951883;
        public static final int stringResLowerA4 = 2131951977;
        public static final int stringResLowerA5 = 2131952034;
        public static final int stringResLowerA6 = 2131952065;
        public static final int stringResLowerA7 = 2131952195;
        public static final int stringResLowerA8 = 2131952247;
        public static final int stringResLowerB = 2131951617;
        public static final int stringResLowerB0 = 2131951676;
        public static final int stringResLowerB1 = 2131951735;
        public static final int stringResLowerB2 = 2131951796;
        public static final int stringResLowerB3 = 2131951884;
        public static final int stringResLowerB4 = 2131951978;
        public static final int stringResLowerB5 = 2131952035;
        public static final int stringResLowerB6 = 2131952066;
        public static final int stringResLowerB7 = 2131952196;
        public static final int stringResLowerB8 = 2131952249;
        /**
         * stringResLowerC8 is 2131952262, a jump of 13 from stringResLowerB8 (2131952249). The
         * lowercase 8 members do not follow one another by fixed steps.
         */
        public static final int stringResLowerC = 2131951619;
        public static final int stringResLowerC0 = 2131951677;
        public static final int stringResLowerC1 = 2131951736;
        public static final int stringResLowerC2 = 2131951797;
        public static final int stringResLowerC3 = 2131951885;
        public static final int stringResLowerC4 = 2131951979;
        public static final int stringResLowerC5 = 2131952036;
        public static final int stringResLowerC6 = 2131952067;
        public static final int stringResLowerC7 = 2131952197;
        public static final int stringResLowerC8 = 2131952262;
        public static final int stringResLowerD = 2131951620;
        public static final int stringResLowerD0 = 2131951678;
        public static final int stringResLowerD1 = 2131951738;
        public static final int stringResLowerD2 = 2131951798;
        public static final int stringResLowerD3 = 2131951886;
        public static final int stringResLowerD4 = 2131951980;
        /**
         * The lowercase 5 members fall into two separate bands. stringResLowerA5 to C5 and
         * stringResLowerY5 to Z5 lie between 2131952034 and 2131952038. stringResLowerD5 through
         * stringResLowerX5 lie between 2131952114 and 2131952158.
         */
        public static final int stringResLowerD5 = 2131952114;
        public static final int stringResLowerD6 = 2131952068;
        public static final int stringResLowerD7 = 2131952198;
        public static final int stringResLowerD8 = 2131952263;
        public static final int stringResLowerE = 2131951621;
        public static final int stringResLowerE0 = 2131951679;
        public static final int stringResLowerE1 = 2131951739;
        public static final int stringResLowerE2 = 2131951799;
        public static final int stringResLowerE3 = 2131951887;
        public static final int stringResLowerE4 = 2131951981;
        public static final int stringResLowerE5 = 2131952115;
        /**
         * stringResLowerE6 (2131952085) is below stringResLowerF6 (2131952093) but also below
         * stringResLowerG6 (2131952086). The lowercase 6 members rise and fall from letter to
         * letter rather than climbing steadily.
         */
        public static final int stringResLowerE6 = 2131952085;
        public static final int stringResLowerE7 = 2131952199;
        public static final int stringResLowerE8 = 2131952265;
        public static final int stringResLowerF = 2131951622;
        public static final int stringResLowerF0 = 2131951680;
        public static final int stringResLowerF1 = 2131951740;
        public static final int stringResLowerF2 = 2131951800;
        public static final int stringResLowerF3 = 2131951888;
        public static final int stringResLowerF4 = 2131951982;
        public static final int stringResLowerF5 = 2131952116;
        public static final int stringResLowerF6 = 2131952093;
        public static final int stringResLowerF7 = 2131952200;
        public static final int stringResLowerF8 = 2131952266;
        public static final int stringResLowerG = 2131951626;
        public static final int stringResLowerG0 = 2131951681;
        public static final int stringResLowerG1 = 2131951741;
        public static final int stringResLowerG2 = 2131951801;
        public static final int stringResLowerG3 = 2131951889;
        public static final int stringResLowerG4 = 2131951983;
        public static final int stringResLowerG5 = 2131952117;
        public static final int stringResLowerG6 = 2131952086;
        public static final int stringResLowerG7 = 2131952201;
        public static final int stringResLowerG8 = 2131952269;
        public static final int stringResLowerH = 2131951627;
        public static final int stringResLowerH0 = 2131951686;
        public static final int stringResLowerH1 = 2131951754;
        public static final int stringResLowerH2 = 2131951802;
        public static final int stringResLowerH3 = 2131951890;
        public static final int stringResLowerH4 = 2131951984;
        public static final int stringResLowerH5 = 2131952118;
        public static final int stringResLowerH6 = 2131952091;
        public static final int stringResLowerH7 = 2131952202;
        public static final int stringResLowerH8 = 2131952270;
        public static final int stringResLowerI = 2131951628;
        public static final int stringResLowerI0 = 2131951687;
        public static final int stringResLowerI1 = 2131951746;
        public static final int stringResLowerI2 = 2131951803;
        public static final int stringResLowerI3 = 2131951891;
        public static final int stringResLowerI4 = 2131951985;
        public static final int stringResLowerI5 = 2131952119;
        public static final int stringResLowerI6 = 2131952094;
        public static final int stringResLowerI7 = 2131952203;
        public static final int stringResLowerI8 = 2131952271;
        public static final int stringResLowerJ = 2131951629;
        public static final int stringResLowerJ0 = 2131951688;
        public static final int stringResLowerJ1 = 2131951747;
        public static final int stringResLowerJ2 = 2131951804;
        public static final int stringResLowerJ3 = 2131951892;
        public static final int stringResLowerJ4 = 2131951986;
        public static final int stringResLowerJ5 = 2131952120;
        public static final int stringResLowerJ6 = 2131952096;
        public static final int stringResLowerJ7 = 2131952204;
        public static final int stringResLowerJ8 = 2131952272;
        public static final int stringResLowerK = 2131951630;
        public static final int stringResLowerK0 = 2131951722;
        public static final int stringResLowerK1 = 2131951748;
        public static final int stringResLowerK2 = 2131951805;
        public static final int stringResLowerK3 = 2131951893;
        public static final int stringResLowerK4 = 2131951987;
        public static final int stringResLowerK5 = 2131952121;
        public static final int stringResLowerK6 = 2131952097;
        public static final int stringResLowerK7 = 2131952205;
        public static final int stringResLowerK8 = 2131952273;
        public static final int stringResLowerL = 2131951631;
        public static final int stringResLowerL0 = 2131951723;
        public static final int stringResLowerL1 = 2131951749;
        public static final int stringResLowerL2 = 2131951806;
        public static final int stringResLowerL3 = 2131951894;
        public static final int stringResLowerL4 = 2131951988;
        public static final int stringResLowerL5 = 2131952122;
        public static final int stringResLowerL6 = 2131952098;
        public static final int stringResLowerL7 = 2131952206;
        public static final int stringResLowerL8 = 2131952274;
        /**
         * stringResLowerM (2131951633) is one greater than stringResLowerN (2131951632). This is
         * the one place where the lowercase base names run backwards against letter order.
         */
        public static final int stringResLowerM = 2131951633;
        public static final int stringResLowerM0 = 2131951724;
        public static final int stringResLowerM1 = 2131951755;
        public static final int stringResLowerM2 = 2131951807;
        public static final int stringResLowerM3 = 2131951895;
        public static final int stringResLowerM4 = 2131951989;
        public static final int stringResLowerM5 = 2131952124;
        public static final int stringResLowerM6 = 2131952099;
        public static final int stringResLowerM7 = 2131952207;
        public static final int stringResLowerM8 = 2131952275;
        public static final int stringResLowerN = 2131951632;
        public static final int stringResLowerN0 = 2131951725;
        public static final int stringResLowerN1 = 2131951756;
        public static final int stringResLowerN2 = 2131951808;
        public static final int stringResLowerN3 = 2131951896;
        public static final int stringResLowerN4 = 2131951990;
        public static final int stringResLowerN5 = 2131952125;
        public static final int stringResLowerN6 = 2131952100;
        public static final int stringResLowerN7 = 2131952208;
        public static final int stringResLowerN8 = 2131952277;

        public static final int stringResLowerO = 2131951637;
        public static final int stringResLowerO0 = 2131951726;
        public static final int stringResLowerO1 = 2131951757;
        public static final int stringResLowerO2 = 2131951809;
        public static final int stringResLowerO3 = 2131951897;
        public static final int stringResLowerO4 = 2131951991;
        public static final int stringResLowerO5 = 2131952136;
        public static final int stringResLowerO6 = 2131952108;
        public static final int stringResLowerO7 = 2131952209;
        public static final int stringResLowerO8 = 2131952278;
        public static final int stringResLowerP = 2131951638;
        public static final int stringResLowerP0 = 2131951727;
        public static final int stringResLowerP1 = 2131951758;
        public static final int stringResLowerP2 = 2131951810;
        public static final int stringResLowerP3 = 2131951898;
        public static final int stringResLowerP4 = 2131951992;
        public static final int stringResLowerP5 = 2131952137;
        public static final int stringResLowerP6 = 2131952101;
        public static final int stringResLowerP7 = 2131952210;
        public static final int stringResLowerP8 = 2131952280;
        public static final int stringResLowerQ = 2131951639;
        public static final int stringResLowerQ0 = 2131951728;
        public static final int stringResLowerQ1 = 2131951759;
        public static final int stringResLowerQ2 = 2131951811;
        /**
         * stringResLowerQ3 is 2131951904, above both stringResLowerR3 (2131951899) and
         * stringResLowerW3 (2131951905) minus one. Its slot in the sequence of 3 members is out of
         * letter order.
         */
        public static final int stringResLowerQ3 = 2131951904;
        public static final int stringResLowerQ4 = 2131951993;
        public static final int stringResLowerQ5 = 2131952139;
        public static final int stringResLowerQ6 = 2131952106;
        public static final int stringResLowerQ7 = 2131952211;
        public static final int stringResLowerQ8 = 2131952281;
        public static final int stringResLowerR = 2131951640;
        public static final int stringResLowerR0 = 2131951729;
        public static final int stringResLowerR1 = 2131951760;
        public static final int stringResLowerR2 = 2131951812;
        public static final int stringResLowerR3 = 2131951899;
        public static final int stringResLowerR4 = 2131951994;
        public static final int stringResLowerR5 = 2131952140;
        public static final int stringResLowerR6 = 2131952110;
        public static final int stringResLowerR7 = 2131952212;
        public static final int stringResLowerR8 = 2131952282;
        public static final int stringResLowerS = 2131951641;
        public static final int stringResLowerS0 = 2131951730;
        public static final int stringResLowerS1 = 2131951761;
        public static final int stringResLowerS2 = 2131951813;
        public static final int stringResLowerS3 = 2131951900;
        public static final int stringResLowerS4 = 2131951995;
        public static final int stringResLowerS5 = 2131952142;
        public static final int stringResLowerS6 = 2131952111;
        public static final int stringResLowerS7 = 2131952213;
        public static final int stringResLowerS8 = 2131952288;
        public static final int stringResLowerT = 2131951642;
        public static final int stringResLowerT0 = 2131951689;
        public static final int stringResLowerT1 = 2131951762;
        public static final int stringResLowerT2 = 2131951814;
        public static final int stringResLowerT3 = 2131951901;
        public static final int stringResLowerT4 = 2131951996;
        public static final int stringResLowerT5 = 2131952154;
        public static final int stringResLowerT6 = 2131952112;
        public static final int stringResLowerT7 = 2131952214;
        public static final int stringResLowerT8 = 2131952284;
        public static final int stringResLowerU = 2131951643;
        public static final int stringResLowerU0 = 2131951690;
        public static final int stringResLowerU1 = 2131951763;
        public static final int stringResLowerU2 = 2131951815;
        public static final int stringResLowerU3 = 2131951902;
        public static final int stringResLowerU4 = 2131951997;
        public static final int stringResLowerU5 = 2131952155;
        public static final int stringResLowerU6 = 2131952113;
        public static final int stringResLowerU7 = 2131952215;
        public static final int stringResLowerU8 = 2131952285;
        public static final int stringResLowerV = 2131951644;
        public static final int stringResLowerV0 = 2131951691;
        public static final int stringResLowerV1 = 2131951768;
        public static final int stringResLowerV2 = 2131951816;
        public static final int stringResLowerV3 = 2131951903;
        public static final int stringResLowerV4 = 2131951998;
        public static final int stringResLowerV5 = 2131952156;
        /**
         * From stringResLowerV6 onward the lowercase 6 members move to 2131952164 and above, far
         * past stringResLowerU6 (2131952113).
         */
        public static final int stringResLowerV6 = 2131952164;
        public static final int stringResLowerV7 = 2131952216;
        public static final int stringResLowerV8 = 2131952286;
        public static final int stringResLowerW = 2131951645;
        public static final int stringResLowerW0 = 2131951695;
        public static final int stringResLowerW1 = 2131951764;
        public static final int stringResLowerW2 = 2131951817;
        public static final int stringResLowerW3 = 2131951905;
        public static final int stringResLowerW4 = 2131951999;
        public static final int stringResLowerW5 = 2131952157;
        public static final int stringResLowerW6 = 2131952165;
        public static final int stringResLowerW7 = 2131952217;
        public static final int stringResLowerW8 = 2131952287;
        public static final int stringResLowerX = 2131951646;
        public static final int stringResLowerX0 = 2131951692;
        public static final int stringResLowerX1 = 2131951765;
        public static final int stringResLowerX2 = 2131951818;
        public static final int stringResLowerX3 = 2131951906;
        public static final int stringResLowerX4 = 2131952000;
        public static final int stringResLowerX5 = 2131952158;
        public static final int stringResLowerX6 = 2131952166;
        public static final int stringResLowerX7 = 2131952218;
        public static final int stringResLowerX8 = 2131952294;
        public static final int stringResLowerY = 2131951647;
        public static final int stringResLowerY0 = 2131951693;
        public static final int stringResLowerY1 = 2131951766;
        public static final int stringResLowerY2 = 2131951819;
        /**
         * stringResLowerY3 and stringResLowerZ3 (2131951949 and 2131951950) sit just below
         * stringResA3 (2131951951). The lowercase and uppercase 3 members share one run of values
         * rather than separate ranges.
         */
        public static final int stringResLowerY3 = 2131951949;
        public static final int stringResLowerY4 = 2131952001;
        public static final int stringResLowerY5 = 2131952037;
        public static final int stringResLowerY6 = 2131952167;
        public static final int stringResLowerY7 = 2131952219;
        /**
         * stringResLowerY8 (2131952315) and stringResLowerZ8 (2131952322) are above every other
         * lowercase 8 member. They are also just below stringResA8 (2131952323), so the lowercase
         * and uppercase 8 members interleave in value.
         */
        public static final int stringResLowerY8 = 2131952315;
        public static final int stringResLowerZ = 2131951648;
        public static final int stringResLowerZ0 = 2131951694;
        public static final int stringResLowerZ1 = 2131951767;
        public static final int stringResLowerZ2 = 2131951820;
        public static final int stringResLowerZ3 = 2131951950;
        public static final int stringResLowerZ4 = 2131952002;
        public static final int stringResLowerZ5 = 2131952038;
        public static final int stringResLowerZ6 = 2131952168;
        public static final int stringResLowerZ7 = 2131952220;
        public static final int stringResLowerZ8 = 2131952322;
    }
}
