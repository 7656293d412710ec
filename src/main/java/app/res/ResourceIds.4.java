package app.res;

/**
 * Holds fixed integer resource identifiers in nested classes, grouped by type. The values are
 * compile-time constants, so any class that reads them gets a copy of the number at build time.
 * Changing a value here has no effect on such a class until it is recompiled.
 */
public final class ResourceIds {

    /**
     * Identifiers that all share the high bytes 0x7f07, so every constant here falls in one type
     * block. Entries are laid out in a fixed grid: lowercase a to z take offsets 0x00 to 0x19, and
     * uppercase A to Z take 0x1a to 0x33. Each numeric suffix moves the whole grid up by 0x34
     * (52). For example, lowerA is 0x7f070000, upperA is 0x7f07001a, lowerA0 is 0x7f070034 (0x00 +
     * 52), and upperA0 is 0x7f07004e (0x1a + 52).
     */
    public static final class Ids {
        /**
         * The uppercase grid starts 26 entries above its lowercase letter, so upperA (0x1a) sits
         * right after lowerZ (0x19).
         */
        public static final int upperA = 0x7f07001a;
        /**
         * For suffix n, the offset is the letter's base offset plus (n + 1) * 0x34. For example,
         * upperA0 is 0x1a + 0x34, which gives 0x4e.
         */
        public static final int upperA0 = 0x7f07004e;
        public static final int upperA1 = 0x7f070082;
        public static final int upperA2 = 0x7f0700b6;
        public static final int upperA3 = 0x7f0700ea;
        public static final int upperA4 = 0x7f07011e;
        public static final int upperA5 = 0x7f070152;
        public static final int upperA6 = 0x7f070186;
        public static final int upperB = 0x7f07001b;
        public static final int upperB0 = 0x7f07004f;
        public static final int upperB1 = 0x7f070083;
        public static final int upperB2 = 0x7f0700b7;
        public static final int upperB3 = 0x7f0700eb;
        public static final int upperB4 = 0x7f07011f;
        public static final int upperB5 = 0x7f070153;
        public static final int upperB6 = 0x7f070187;
        public static final int upperC = 0x7f07001c;
        public static final int upperC0 = 0x7f070050;
        public static final int upperC1 = 0x7f070084;
        public static final int upperC2 = 0x7f0700b8;
        public static final int upperC3 = 0x7f0700ec;
        public static final int upperC4 = 0x7f070120;
        public static final int upperC5 = 0x7f070154;
        public static final int upperC6 = 0x7f070188;
        public static final int upperD = 0x7f07001d;
        public static final int upperD0 = 0x7f070051;
        public static final int upperD1 = 0x7f070085;
        public static final int upperD2 = 0x7f0700b9;
        public static final int upperD3 = 0x7f0700ed;
        public static final int upperD4 = 0x7f070121;
        public static final int upperD5 = 0x7f070155;
        public static final int upperD6 = 0x7f070189;
        public static final int upperE = 0x7f07001e;
        public static final int upperE0 = 0x7f070052;
        public static final int upperE1 = 0x7f070086;
        public static final int upperE2 = 0x7f0700ba;
        public static final int upperE3 = 0x7f0700ee;
        public static final int upperE4 = 0x7f070122;
        public static final int upperE5 = 0x7f070156;
        public static final int upperE6 = 0x7f07018a;
        public static final int upperF = 0x7f07001f;
        public static final int upperF0 = 0x7f070053;
        public static final int upperF1 = 0x7f070087;
        public static final int upperF2 = 0x7f0700bb;
        public static final int upperF3 = 0x7f0700ef;
        public static final int upperF4 = 0x7f070123;
        public static final int upperF5 = 0x7f070157;
        public static final int upperF6 = 0x7f07018b;
        public static final int upperG = 0x7f070020;
        public static final int upperG0 = 0x7f070054;
        public static final int upperG1 = 0x7f070088;
        public static final int upperG2 = 0x7f0700bc;
        public static final int upperG3 = 0x7f0700f0;
        public static final int upperG4 = 0x7f070124;
        public static final int upperG5 = 0x7f070158;
        public static final int upperG6 = 0x7f07018c;
        public static final int upperH = 0x7f070021;
        public static final int upperH0 = 0x7f070055;
        public static final int upperH1 = 0x7f070089;
        public static final int upperH2 = 0x7f0700bd;
        public static final int upperH3 = 0x7f0700f1;
        public static final int upperH4 = 0x7f070125;
        public static final int upperH5 = 0x7f070159;
        public static final int upperH6 = 0x7f07018d;
        public static final int upperI = 0x7f070022;
        public static final int upperI0 = 0x7f070056;
        public static final int upperI1 = 0x7f07008a;
        public static final int upperI2 = 0x7f0700be;
        public static final int upperI3 = 0x7f0700f2;
        public static final int upperI4 = 0x7f070126;
        public static final int upperI5 = 0x7f07015a;
        public static final int upperI6 = 0x7f07018e;
        public static final int upperJ = 0x7f070023;
        public static final int upperJ0 = 0x7f070057;
        public static final int upperJ1 = 0x7f07008b;
        public static final int upperJ2 = 0x7f0700bf;
        public static final int upperJ3 = 0x7f0700f3;
        public static final int upperJ4 = 0x7f070127;
        public static final int upperJ5 = 0x7f07015b;
        public static final int upperJ6 = 0x7f07018f;
        public static final int upperK = 0x7f070024;
        public static final int upperK0 = 0x7f070058;
        public static final int upperK1 = 0x7f07008c;
        public static final int upperK2 = 0x7f0700c0;
        public static final int upperK3 = 0x7f0700f4;
        public static final int upperK4 = 0x7f070128;
        public static final int upperK5 = 0x7f07015c;
        public static final int upperK6 = 0x7f070190;
        public static final int upperL = 0x7f070025;
        public static final int upperL0 = 0x7f070059;
        public static final int upperL1 = 0x7f07008d;
        public static final int upperL2 = 0x7f0700c1;
        public static final int upperL3 = 0x7f0700f5;
        public static final int upperL4 = 0x7f070129;
        public static final int upperL5 = 0x7f07015d;
        public static final int upperL6 = 0x7f070191;
        public static final int upperM = 0x7f070026;
        public static final int upperM0 = 0x7f07005a;
        public static final int upperM1 = 0x7f07008e;
        public static final int upperM2 = 0x7f0700c2;
        public static final int upperM3 = 0x7f0700f6;
        public static final int upperM4 = 0x7f07012a;
        public static final int upperM5 = 0x7f07015e;
        public static final int upperM6 = 0x7f070192;
        public static final int upperN = 0x7f070027;
        public static final int upperN0 = 0x7f07005b;
        public static final int upperN1 = 0x7f07008f;
        public static final int upperN2 = 0x7f0700c3;
        public static final int upperN3 = 0x7f0700f7;
        public static final int upperN4 = 0x7f07012b;
        public static final int upperN5 = 0x7f07015f;
        public static final int upperN6 = 0x7f070193;
        public static final int upperO = 0x7f070028;
        public static final int upperO0 = 0x7f07005c;
        public static final int upperO1 = 0x7f070090;
        public static final int upperO2 = 0x7f0700c4;
        public static final int upperO3 = 0x7f0700f8;
        public static final int upperO4 = 0x7f07012c;
        public static final int upperO5 = 0x7f070160;
        public static final int upperO6 = 0x7f070194;
        public static final int upperP = 0x7f070029;
        public static final int upperP0 = 0x7f07005d;
        public static final int upperP1 = 0x7f070091;
        public static final int upperP2 = 0x7f0700c5;
        public static final int upperP3 = 0x7f0700f9;
        public static final int upperP4 = 0x7f07012d;
        public static final int upperP5 = 0x7f070161;
        public static final int upperP6 = 0x7f070195;
        public static final int upperQ = 0x7f07002a;
        public static final int upperQ0 = 0x7f07005e;
        public static final int upperQ1 = 0x7f070092;
        public static final int upperQ2 = 0x7f0700c6;
        public static final int upperQ3 = 0x7f0700fa;
        public static final int upperQ4 = 0x7f07012e;
        public static final int upperQ5 = 0x7f070162;
        public static final int upperQ6 = 0x7f070196;
        public static final int upperR = 0x7f07002b;
        public static final int upperR0 = 0x7f07005f;
        public static final int upperR1 = 0x7f070093;
        public static final int upperR2 = 0x7f0700c7;
        public static final int upperR3 = 0x7f0700fb;
        public static final int upperR4 = 0x7f07012f;
        public static final int upperR5 = 0x7f070163;
        public static final int upperR6 = 0x7f070197;
        public static final int upperS = 0x7f07002c;
        public static final int upperS0 = 0x7f070060;
        public static final int upperS1 = 0x7f070094;
        public static final int upperS2 = 0x7f0700c8;
        public static final int upperS3 = 0x7f0700fc;
        public static final int upperS4 = 0x7f070130;
        public static final int upperS5 = 0x7f070164;
        public static final int upperS6 = 0x7f070198;
        /**
         * Uppercase T through Z stop at suffix 5 and have no suffix-6 entry. The highest uppercase
         * value in the 6 column is upperS6 at 0x7f070198.
         */
        public static final int upperT = 0x7f07002d;
        public static final int upperT0 = 0x7f070061;
        public static final int upperT1 = 0x7f070095;
        public static final int upperT2 = 0x7f0700c9;
        public static final int upperT3 = 0x7f0700fd;
        public static final int upperT4 = 0x7f070131;
        public static final int upperT5 = 0x7f070165;
        /**
         * Offsets keep their order across letters. For example, upperU5 is 0x7f070166, which is
         * one above upperT5 at 0x7f070165.
         */
        public static final int upperU = 0x7f07002e;
        public static final int upperU0 = 0x7f070062;
        public static final int upperU1 = 0x7f070096;
        public static final int upperU2 = 0x7f0700ca;
        public static final int upperU3 = 0x7f0700fe;
        public static final int upperU4 = 0x7f070132;
        public static final int upperU5 = 0x7f070166;
        public static final int upperV = 0x7f07002f;
        public static final int upperV0 = 0x7f070063;
        public static final int upperV1 = 0x7f070097;
        public static final int upperV2 = 0x7f0700cb;
        public static final int upperV3 = 0x7f0700ff;
        public static final int upperV4 = 0x7f070133;
        public static final int upperV5 = 0x7f070167;
        public static final int upperW = 0x7f070030;
        public static final int upperW0 = 0x7f070064;
        public static final int upperW1 = 0x7f070098;
        public static final int upperW2 = 0x7f0700cc;
        public static final int upperW3 = 0x7f070100;
        public static final int upperW4 = 0x7f070134;
        public static final int upperW5 = 0x7f070168;
        public static final int upperX = 0x7f070031;
        public static final int upperX0 = 0x7f070065;
        public static final int upperX1 = 0x7f070099;
        public static final int upperX2 = 0x7f0700cd;
        public static final int upperX3 = 0x7f070101;
        public static final int upperX4 = 0x7f070135;
        public static final int upperX5 = 0x7f070169;
        public static final int upperY = 0x7f070032;
        public static final int upperY0 = 0x7f070066;
        public static final int upperY1 = 0x7f07009a;
        public static final int upperY2 = 0x7f0700ce;
        public static final int upperY3 = 0x7f070102;
        public static final int upperY4 = 0x7f070136;
        public static final int upperY5 = 0x7f07016a;
        /**
         * upperZ (0x33) is the last offset in the first 52-entry row, so lowerA0 begins the next
         * row at 0x34.
         */
        public static final int upperZ = 0x7f070033;
        public static final int upperZ0 = 0x7f070067;
        public static final int upperZ1 = 0x7f07009b;
        public static final int upperZ2 = 0x7f0700cf;
        public static final int upperZ3 = 0x7f070103;
        public static final int upperZ4 = 0x7f070137;
        public static final int upperZ5 = 0x7f07016b;
        /**
         * Lowercase entries start at offset 0, so lowerA is the smallest value in this class.
         */
        public static final int lowerA = 0x7f070000;
        public static final int lowerA0 = 0x7f070034;
        public static final int lowerA1 = 0x7f070068;
        public static final int lowerA2 = 0x7f07009c;
        public static final int lowerA3 = 0x7f0700d0;
        public static final int lowerA4 = 0x7f070104;
        public static final int lowerA5 = 0x7f070138;
        /**
         * Suffix 6 starts at 0x16c for lowercase a, which is 0x00 + 7 * 0x34. The 6 column has no
         * uppercase T to Z entries, so lowerZ6 (0x185) is followed only by upperA6 to upperS6
         * (0x186 to 0x198).
         */
        public static final int lowerA6 = 0x7f07016c;
        public static final int lowerB = 0x7f070001;
        public static final int lowerB0 = 0x7f070035;
        public static final int lowerB1 = 0x7f070069;
        public static final int lowerB2 = 0x7f07009d;
        public static final int lowerB3 = 0x7f0700d1;
        public static final int lowerB4 = 0x7f070105;
        public static final int lowerB5 = 0x7f070139;
        public static final int lowerB6 = 0x7f07016d;
        public static final int lowerC = 0x7f070002;
        public static final int lowerC0 = 0x7f070036;
        public static final int lowerC1 = 0x7f07006a;
        public static final int lowerC2 = 0x7f07009e;
        public static final int lowerC3 = 0x7f0700d2;
        public static final int lowerC4 = 0x7f070106;
        public static final int lowerC5 = 0x7f07013a;
        public static final int lowerC6 = 0x7f07016e;
        public static final int lowerD = 0x7f070003;
        public static final int lowerD0 = 0x7f070037;
        public static final int lowerD1 = 0x7f07006b;
        public static final int lowerD2 = 0x7f07009f;
        public static final int lowerD3 = 0x7f0700d3;
        public static final int lowerD4 = 0x7f070107;
        public static final int lowerD5 = 0x7f07013b;
        public static final int lowerD6 = 0x7f07016f;
        public static final int lowerE = 0x7f070004;
        public static final int lowerE0 = 0x7f070038;
        public static final int lowerE1 = 0x7f07006c;
        public static final int lowerE2 = 0x7f0700a0;
        public static final int lowerE3 = 0x7f0700d4;
        public static final int lowerE4 = 0x7f070108;
        public static final int lowerE5 = 0x7f07013c;
        public static final int lowerE6 = 0x7f070170;
        public static final int lowerF = 0x7f070005;
        public static final int lowerF0 = 0x7f070039;
        public static final int lowerF1 = 0x7f07006d;
        public static final int lowerF2 = 0x7f0700a1;
        public static final int lowerF3 = 0x7f0700d5;
        public static final int lowerF4 = 0x7f070109;
        public static final int lowerF5 = 0x7f07013d;
        public static final int lowerF6 = 0x7f070171;
        public static final int lowerG = 0x7f070006;
        public static final int lowerG0 = 0x7f07003a;
        public static final int lowerG1 = 0x7f07006e;
        public static final int lowerG2 = 0x7f0700a2;
        public static final int lowerG3 = 0x7f0700d6;
        public static final int lowerG4 = 0x7f07010a;
        public static final int lowerG5 = 0x7f07013e;
        public static final int lowerG6 = 0x7f070172;
        public static final int lowerH = 0x7f070007;
        public static final int lowerH0 = 0x7f07003b;
        public static final int lowerH1 = 0x7f07006f;
        public static final int lowerH2 = 0x7f0700a3;
        public static final int lowerH3 = 0x7f0700d7;
        public static final int lowerH4 = 0x7f07010b;
        public static final int lowerH5 = 0x7f07013f;
        public static final int lowerH6 = 0x7f070173;
        public static final int lowerI = 0x7f070008;
        public static final int lowerI0 = 0x7f07003c;
        public static final int lowerI1 = 0x7f070070;
        public static final int lowerI2 = 0x7f0700a4;
        public static final int lowerI3 = 0x7f0700d8;
        public static final int lowerI4 = 0x7f07010c;
        public static final int lowerI5 = 0x7f070140;
        public static final int lowerI6 = 0x7f070174;
        public static final int lowerJ = 0x7f070009;
        public static final int lowerJ0 = 0x7f07003d;
        public static final int lowerJ1 = 0x7f070071;
        public static final int lowerJ2 = 0x7f0700a5;
        public static final int lowerJ3 = 0x7f0700d9;
        public static final int lowerJ4 = 0x7f07010d;
        public static final int lowerJ5 = 0x7f070141;
        public static final int lowerJ6 = 0x7f070175;
        public static final int lowerK = 0x7f07000a;
        public static final int lowerK0 = 0x7f07003e;
        public static final int lowerK1 = 0x7f070072;
        public static final int lowerK2 = 0x7f0700a6;
        public static final int lowerK3 = 0x7f0700da;
        public static final int lowerK4 = 0x7f07010e;
        public static final int lowerK5 = 0x7f070142;
        public static final int lowerK6 = 0x7f070176;
        public static final int lowerL = 0x7f07000b;
        public static final int lowerL0 = 0x7f07003f;
        public static final int lowerL1 = 0x7f070073;
        public static final int lowerL2 = 0x7f0700a7;
        public static final int lowerL3 = 0x7f0700db;
        public static final int lowerL4 = 0x7f07010f;
        public static final int lowerL5 = 0x7f070143;
        public static final int lowerL6 = 0x7f070177;
        public static final int lowerM = 0x7f07000c;
        public static final int lowerM0 = 0x7f070040;
        public static final int lowerM1 = 0x7f070074;
        public static final int lowerM2 = 0x7f0700a8;
        public static final int lowerM3 = 0x7f0700dc;
        public static final int lowerM4 = 0x7f070110;
        public static final int lowerM5 = 0x7f070144;
        public static final int lowerM6 = 0x7f070178;
        public static final int lowerN = 0x7f07000d;
        public static final int lowerN0 = 0x7f070041;
        public static final int lowerN1 = 0x7f070075;
        public static final int lowerN2 = 0x7f0700a9;
        public static final int lowerN3 = 0x7f0700dd;
        public static final int lowerN4 = 0x7f070111;
        public static final int lowerN5 = 0x7f070145;
        public static final int lowerN6 = 0x7f070179;
        public static final int lowerO = 0x7f07000e;
        public static final int lowerO0 = 0x7f070042;
        public static final int lowerO1 = 0x7f070076;
        public static final int lowerO2 = 0x7f0700aa;
        public static final int lowerO3 = 0x7f0700de;
        public static final int lowerO4 = 0x7f070112;
        public static final int lowerO5 = 0x7f070146;
        public static final int lowerO6 = 0x7f07017a;
        public static final int lowerP = 0x7f07000f;
        public static final int lowerP0 = 0x7f070043;
        public static final int lowerP1 = 0x7f070077;
        public static final int lowerP2 = 0x7f0700ab;
        public static final int lowerP3 = 0x7f0700df;
        public static final int lowerP4 = 0x7f070113;
        public static final int lowerP5 = 0x7f070147;
        public static final int lowerP6 = 0x7f07017b;
        public static final int lowerQ = 0x7f070010;
        public static final int lowerQ0 = 0x7f070044;
        public static final int lowerQ1 = 0x7f070078;
        public static final int lowerQ2 = 0x7f0700ac;
        public static final int lowerQ3 = 0x7f0700e0;
        public static final int lowerQ4 = 0x7f070114;
        public static final int lowerQ5 = 0x7f070148;
        public static final int lowerQ6 = 0x7f07017c;
        public static final int lowerR = 0x7f070011;
        public static final int lowerR0 = 0x7f070045;
        public static final int lowerR1 = 0x7f070079;
        public static final int lowerR2 = 0x7f0700ad;
        public static final int lowerR3 = 0x7f0700e1;
        public static final int lowerR4 = 0x7f070115;
        public static final int lowerR5 = 0x7f070149;
        public static final int lowerR6 = 0x7f07017d;
        public static final int lowerS = 0x7f070012;
        public static final int lowerS0 = 0x7f070046;
        public static final int lowerS1 = 0x7f07007a;
        public static final int lowerS2 = 0x7f0700ae;
        public static final int lowerS3 = 0x7f0700e2;
        public static final int lowerS4 = 0x7f070116;
        public static final int lowerS5 = 0x7f07014a;
        public static final int lowerS6 = 0x7f07017e;
        public static final int lowerT = 0x7f070013;
        public static final int lowerT0 = 0x7f070047;
        public static final int lowerT1 = 0x7f07007b;
        public static final int lowerT2 = 0x7f0700af;
        public static final int lowerT3 = 0x7f0700e3;
        public static final int lowerT4 = 0x7f070117;
        public static final int lowerT5 = 0x7f07014b;
        public static final int lowerT6 = 0x7f07017f;
        public static final int lowerU = 0x7f070014;
        public static final int lowerU0 = 0x7f070048;
        public static final int lowerU1 = 0x7f07007c;
        public static final int lowerU2 = 0x7f0700b0;
        public static final int lowerU3 = 0x7f0700e4;
        public static final int lowerU4 = 0x7f070118;
        public static final int lowerU5 = 0x7f07014c;
        public static final int lowerU6 = 0x7f070180;
        public static final int lowerV = 0x7f070015;
        public static final int lowerV0 = 0x7f070049;
        public static final int lowerV1 = 0x7f07007d;
        public static final int lowerV2 = 0x7f0700b1;
        public static final int lowerV3 = 0x7f0700e5;
        public static final int lowerV4 = 0x7f070119;
        public static final int lowerV5 = 0x7f07014d;
        public static final int lowerV6 = 0x7f070181;
        public static final int lowerW = 0x7f070016;
        public static final int lowerW0 = 0x7f07004a;
        public static final int lowerW1 = 0x7f07007e;
        public static final int lowerW2 = 0x7f0700b2;
        public static final int lowerW3 = 0x7f0700e6;
        public static final int lowerW4 = 0x7f07011a;
        public static final int lowerW5 = 0x7f07014e;
        public static final int lowerW6 = 0x7f070182;
        public static final int lowerX = 0x7f070017;
        public static final int lowerX0 = 0x7f07004b;
        public static final int lowerX1 = 0x7f07007f;
        public static final int lowerX2 = 0x7f0700b3;
        public static final int lowerX3 = 0x7f0700e7;
        public static final int lowerX4 = 0x7f07011b;
        public static final int lowerX5 = 0x7f07014f;
        public static final int lowerX6 = 0x7f070183;
        public static final int lowerY = 0x7f070018;
        public static final int lowerY0 = 0x7f07004c;
        public static final int lowerY1 = 0x7f070080;
        public static final int lowerY2 = 0x7f0700b4;
        public static final int lowerY3 = 0x7f0700e8;
        public static final int lowerY4 = 0x7f07011c;
        public static final int lowerY5 = 0x7f070150;
        public static final int lowerY6 = 0x7f070184;
        public static final int lowerZ = 0x7f070019;
        public static final int lowerZ0 = 0x7f07004d;
        public static final int lowerZ1 = 0x7f070081;
        public static final int lowerZ2 = 0x7f0700b5;
        public static final int lowerZ3 = 0x7f0700e9;
        public static final int lowerZ4 = 0x7f07011d;
        public static final int lowerZ5 = 0x7f070151;
        /**
         * lowerZ6 is 0x7f070185, the last lowercase entry. Any new entry must not reuse a value
         * already in this class, because two names with one value would point to the same
         * resource.
         */
        public static final int lowerZ6 = 0x7f070185;

        /**
         * Private constructor, so the class cannot be instantiated and only serves as a holder for
         * constants.
         */
        private Ids() {
        }
    }

    /**
     * Identifiers that share the high bytes 0x7f08, a different type block from Ids, so no value
     * here can match one in Ids. This class uses the same 0x34 (52) row step, but it starts at
     * offset 0x5e instead of 0. The hexadecimal suffixes 0 to 9 and then a, b, c each add one more
     * row.
     */
    public static final class DrawableIds2 {
        /**
         * drawableA is the base at offset 0x5e, and each following letter adds 1. For example,
         * drawableB is 0x5f and drawableM is 0x6a.
         */
        public static final int drawableA = 0x7f08005e;
        /**
         * Suffix 0 is one row up: 0x5e + 0x34 = 0x92. Suffix 9 is ten rows up: 0x5e + 10 * 0x34 =
         * 0x266, which matches drawableA9.
         */
        public static final int drawableA0 = 0x7f080092;
        public static final int drawableA1 = 0x7f0800c6;
        public static final int drawableA2 = 0x7f0800fa;
        public static final int drawableA3 = 0x7f08012e;
        public static final int drawableA4 = 0x7f080162;
        public static final int drawableA5 = 0x7f080196;
        public static final int drawableA6 = 0x7f0801ca;
        public static final int drawableA7 = 0x7f0801fe;
        public static final int drawableA8 = 0x7f080232;
        public static final int drawableA9 = 0x7f080266;
        /**
         * Suffix a follows 9 as the eleventh row: 0x5e + 11 * 0x34 = 0x29a. The suffix order is 0
         * through 9, then a, b, c.
         */
        public static final int drawableAa = 0x7f08029a;
        public static final int drawableAb = 0x7f0802ce;
        /**
         * Suffix c is the thirteenth row: 0x5e + 13 * 0x34 = 0x302. This is the highest suffix
         * used by any letter here.
         */
        public static final int drawableAc = 0x7f080302;
        public static final int drawableB = 0x7f08005f;
        public static final int drawableB0 = 0x7f080093;
        public static final int drawableB1 = 0x7f0800c7;
        public static final int drawableB2 = 0x7f0800fb;
        public static final int drawableB3 = 0x7f08012f;
        public static final int drawableB4 = 0x7f080163;
        public static final int drawableB5 = 0x7f080197;
        public static final int drawableB6 = 0x7f0801cb;
        public static final int drawableB7 = 0x7f0801ff;
        public static final int drawableB8 = 0x7f080233;
        public static final int drawableB9 = 0x7f080267;
        public static final int drawableBa = 0x7f08029b;
        public static final int drawableBb = 0x7f0802cf;
        public static final int drawableBc = 0x7f080303;
        public static final int drawableC = 0x7f080060;
        public static final int drawableC0 = 0x7f080094;
        public static final int drawableC1 = 0x7f0800c8;
        public static final int drawableC2 = 0x7f0800fc;
        public static final int drawableC3 = 0x7f080130;
        public static final int drawableC4 = 0x7f080164;
        public static final int drawableC5 = 0x7f080198;
        public static final int drawableC6 = 0x7f0801cc;
        public static final int drawableC7 = 0x7f080200;
        public static final int drawableC8 = 0x7f080234;
        public static final int drawableC9 = 0x7f080268;
        public static final int drawableCa = 0x7f08029c;
        public static final int drawableCb = 0x7f0802d0;
        public static final int drawableCc = 0x7f080304;
        public static final int drawableD = 0x7f080061;
        public static final int drawableD0 = 0x7f080095;
        public static final int drawableD1 = 0x7f0800c9;
        public static final int drawableD2 = 0x7f0800fd;
        public static final int drawableD3 = 0x7f080131;
        public static final int drawableD4 = 0x7f080165;
        public static final int drawableD5 = 0x7f080199;
        public static final int drawableD6 = 0x7f0801cd;
        public static final int drawableD7 = 0x7f080201;
        public static final int drawableD8 = 0x7f080235;
        public static final int drawableD9 = 0x7f080269;
        public static final int drawableDa = 0x7f08029d;
        public static final int drawableDb = 0x7f0802d1;
        public static final int drawableDc = 0x7f080305;
        public static final int drawableE = 0x7f080062;
        public static final int drawableE0 = 0x7f080096;
        public static final int drawableE1 = 0x7f0800ca;
        public static final int drawableE2 = 0x7f0800fe;
        public static final int drawableE3 = 0x7f080132;
        public static final int drawableE4 = 0x7f080166;
        public static final int drawableE5 = 0x7f08019a;
        public static final int drawableE6 = 0x7f0801ce;
        public static final int drawableE7 = 0x7f080202;
        public static final int drawableE8 = 0x7f080236;
        public static final int drawableE9 = 0x7f08026a;
        public static final int drawableEa = 0x7f08029e;
        public static final int drawableEb = 0x7f0802d2;
        public static final int drawableEc = 0x7f080306;
        public static final int drawableF = 0x7f080063;
        public static final int drawableF0 = 0x7f080097;
        public static final int drawableF1 = 0x7f0800cb;
        public static final int drawableF2 = 0x7f0800ff;
        public static final int drawableF3 = 0x7f080133;
        public static final int drawableF4 = 0x7f080167;
        public static final int drawableF5 = 0x7f08019b;
        public static final int drawableF6 = 0x7f0801cf;
        public static final int drawableF7 = 0x7f080203;
        public static final int drawableF8 = 0x7f080237;
        public static final int drawableF9 = 0x7f08026b;
        public static final int drawableFa = 0x7f08029f;
        public static final int drawableFb = 0x7f0802d3;
        public static final int drawableFc = 0x7f080307;
        public static final int drawableG = 0x7f080064;
        public static final int drawableG0 = 0x7f080098;
        public static final int drawableG1 = 0x7f0800cc;
        public static final int drawableG2 = 0x7f080100;
        public static final int drawableG3 = 0x7f080134;
        public static final int drawableG4 = 0x7f080168;
        public static final int drawableG5 = 0x7f08019c;
        public static final int drawableG6 = 0x7f0801d0;
        public static final int drawableG7 = 0x7f080204;
        public static final int drawableG8 = 0x7f080238;
        public static final int drawableG9 = 0x7f08026c;
        public static final int drawableGa = 0x7f0802a0;
        public static final int drawableGb = 0x7f0802d4;
        public static final int drawableGc = 0x7f080308;
        public static final int drawableH = 0x7f080065;
        public static final int drawableH0 = 0x7f080099;
        public static final int drawableH1 = 0x7f0800cd;
        public static final int drawableH2 = 0x7f080101;
        public static final int drawableH3 = 0x7f080135;
        public static final int drawableH4 = 0x7f080169;
        public static final int drawableH5 = 0x7f08019d;
        public static final int drawableH6 = 0x7f0801d1;
        public static final int drawableH7 = 0x7f080205;
        public static final int drawableH8 = 0x7f080239;
        public static final int drawableH9 = 0x7f08026d;
        public static final int drawableHa = 0x7f0802a1;
        public static final int drawableHb = 0x7f0802d5;
        public static final int drawableHc = 0x7f080309;
        public static final int drawableI = 0x7f080066;
        public static final int drawableI0 = 0x7f08009a;
        public static final int drawableI1 = 0x7f0800ce;
        public static final int drawableI2 = 0x7f080102;
        public static final int drawableI3 = 0x7f080136;
        public static final int drawableI4 = 0x7f08016a;
        public static final int drawableI5 = 0x7f08019e;
        public static final int drawableI6 = 0x7f0801d2;
        public static final int drawableI7 = 0x7f080206;
        public static final int drawableI8 = 0x7f08023a;
        public static final int drawableI9 = 0x7f08026e;
        public static final int drawableIa = 0x7f0802a2;
        public static final int drawableIb = 0x7f0802d6;
        public static final int drawableIc = 0x7f08030a;
        public static final int drawableJ = 0x7f080067;
        public static final int drawableJ0 = 0x7f08009b;
        public static final int drawableJ1 = 0x7f0800cf;
        public static final int drawableJ2 = 0x7f080103;
        public static final int drawableJ3 = 0x7f080137;
        public static final int drawableJ4 = 0x7f08016b;
        public static final int drawableJ5 = 0x7f08019f;
        public static final int drawableJ6 = 0x7f0801d3;
        public static final int drawableJ7 = 0x7f080207;
        public static final int drawableJ8 = 0x7f08023b;
        public static final int drawableJ9 = 0x7f08026f;
        public static final int drawableJa = 0x7f0802a3;
        public static final int drawableJb = 0x7f0802d7;
        public static final int drawableJc = 0x7f08030b;
        public static final int drawableK = 0x7f080068;
        public static final int drawableK0 = 0x7f08009c;
        public static final int drawableK1 = 0x7f0800d0;
        public static final int drawableK2 = 0x7f080104;
        public static final int drawableK3 = 0x7f080138;
        public static final int drawableK4 = 0x7f08016c;
        public static final int drawableK5 = 0x7f0801a0;
        public static final int drawableK6 = 0x7f0801d4;
        public static final int drawableK7 = 0x7f080208;
        public static final int drawableK8 = 0x7f08023c;
        public static final int drawableK9 = 0x7f080270;
        public static final int drawableKa = 0x7f0802a4;
        public static final int drawableKb = 0x7f0802d8;
        public static final int drawableKc = 0x7f08030c;
        public static final int drawableL = 0x7f080069;
        public static final int drawableL0 = 0x7f08009d;
        public static final int drawableL1 = 0x7f0800d1;
        public static final int drawableL2 = 0x7f080105;
        public static final int drawableL3 = 0x7f080139;
        public static final int drawableL4 = 0x7f08016d;
        public static final int drawableL5 = 0x7f0801a1;
        public static final int drawableL6 = 0x7f0801d5;
        public static final int drawableL7 = 0x7f080209;
        public static final int drawableL8 = 0x7f08023d;
        public static final int drawableL9 = 0x7f080271;
        public static final int drawableLa = 0x7f0802a5;
        public static final int drawableLb = 0x7f0802d9;
        public static final int drawableLc = 0x7f08030d;
        /**
         * Letter M has suffixes only up to a. Its last entry, drawableMa, is 0x7f0802a6, which is
         * 0x6a + 11 * 0x34.
         */
        public static final int drawableM = 0x7f08006a;
        public static final int drawableM0 = 0x7f08009e;
        public static final int drawableM1 = 0x7f0800d2;
        public static final int drawableM2 = 0x7f080106;
        public static final int drawableM3 = 0x7f08013a;
        public static final int drawableM4 = 0x7f08016e;
        public static final int drawableM5 = 0x7f0801a2;
        public static final int drawableM6 = 0x7f0801d6;
        public static final int drawableM7 = 0x7f08020a;
        public static final int drawableM8 = 0x7f08023e;
        public static final int drawableM9 = 0x7f080272;
        /**
         * This is the final constant in the class. Any entry added after it must avoid every value
         * already taken in the 0x7f08 block.
         */
        public static final int drawableMa = 0x7f0802a6;
    }
}
