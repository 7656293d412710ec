package app.res;

// Generated resource identifier constants, grouped by resource type.
public final class ResourceIds {

    /**
     * Each constant packs three fields as 0xPPTTEEEE: package 0x7f, type 0x06 for this class, and
     * a 16-bit entry index in the low half. The index is the only part that varies here, and no
     * two constants in this class share one.
     */
    public static final class ColorIds {

        /**
         * The private constructor means the class cannot be instantiated; it only groups
         * constants.
         */
        private ColorIds() {}

        /**
         * Entry indices follow one layout. The bare lower-case names colorLowerA..colorLowerZ take
         * 0x00..0x19, and the bare upper-case names take the next 26 slots, 0x1a..0x33. A digit
         * suffix n then adds 52 * (n + 1). For example, colorUpperA0 = 0x1a + 0x34 = 0x4e, and
         * colorUpperA1 = 0x4e + 0x34 = 0x82.
         */
        public static final int colorUpperA = 0x7f06001a;
        /**
         * Because these are static final int constants, Java inlines the values into the classes
         * that read them. Changing a value therefore takes effect in a caller only after that
         * caller is recompiled.
         */
        public static final int colorUpperA0 = 0x7f06004e;
        public static final int colorUpperA1 = 0x7f060082;
        public static final int colorUpperA2 = 0x7f0600b6;
        public static final int colorUpperA3 = 0x7f0600ea;
        public static final int colorUpperA4 = 0x7f06011e;
        public static final int colorUpperA5 = 0x7f060152;
        public static final int colorUpperA6 = 0x7f060186;
        public static final int colorUpperA7 = 0x7f0601ba;
        public static final int colorUpperB = 0x7f06001b;
        public static final int colorUpperB0 = 0x7f06004f;
        public static final int colorUpperB1 = 0x7f060083;
        public static final int colorUpperB2 = 0x7f0600b7;
        public static final int colorUpperB3 = 0x7f0600eb;
        public static final int colorUpperB4 = 0x7f06011f;
        public static final int colorUpperB5 = 0x7f060153;
        public static final int colorUpperB6 = 0x7f060187;
        public static final int colorUpperB7 = 0x7f0601bb;
        public static final int colorUpperC = 0x7f06001c;
        public static final int colorUpperC0 = 0x7f060050;
        public static final int colorUpperC1 = 0x7f060084;
        public static final int colorUpperC2 = 0x7f0600b8;
        public static final int colorUpperC3 = 0x7f0600ec;
        public static final int colorUpperC4 = 0x7f060120;
        public static final int colorUpperC5 = 0x7f060154;
        public static final int colorUpperC6 = 0x7f060188;
        public static final int colorUpperC7 = 0x7f0601bc;
        public static final int colorUpperD = 0x7f06001d;
        public static final int colorUpperD0 = 0x7f060051;
        public static final int colorUpperD1 = 0x7f060085;
        public static final int colorUpperD2 = 0x7f0600b9;
        public static final int colorUpperD3 = 0x7f0600ed;
        public static final int colorUpperD4 = 0x7f060121;
        public static final int colorUpperD5 = 0x7f060155;
        public static final int colorUpperD6 = 0x7f060189;
        public static final int colorUpperD7 = 0x7f0601bd;
        public static final int colorUpperE = 0x7f06001e;
        public static final int colorUpperE0 = 0x7f060052;
        public static final int colorUpperE1 = 0x7f060086;
        public static final int colorUpperE2 = 0x7f0600ba;
        public static final int colorUpperE3 = 0x7f0600ee;
        public static final int colorUpperE4 = 0x7f060122;
        public static final int colorUpperE5 = 0x7f060156;
        public static final int colorUpperE6 = 0x7f06018a;
        public static final int colorUpperE7 = 0x7f0601be;
        public static final int colorUpperF = 0x7f06001f;
        public static final int colorUpperF0 = 0x7f060053;
        public static final int colorUpperF1 = 0x7f060087;
        public static final int colorUpperF2 = 0x7f0600bb;
        public static final int colorUpperF3 = 0x7f0600ef;
        public static final int colorUpperF4 = 0x7f060123;
        public static final int colorUpperF5 = 0x7f060157;
        public static final int colorUpperF6 = 0x7f06018b;
        public static final int colorUpperF7 = 0x7f0601bf;
        public static final int colorUpperG = 0x7f060020;
        public static final int colorUpperG0 = 0x7f060054;
        public static final int colorUpperG1 = 0x7f060088;
        public static final int colorUpperG2 = 0x7f0600bc;
        public static final int colorUpperG3 = 0x7f0600f0;
        public static final int colorUpperG4 = 0x7f060124;
        public static final int colorUpperG5 = 0x7f060158;
        public static final int colorUpperG6 = 0x7f06018c;
        public static final int colorUpperG7 = 0x7f0601c0;
        public static final int colorUpperH = 0x7f060021;
        public static final int colorUpperH0 = 0x7f060055;
        public static final int colorUpperH1 = 0x7f060089;
        public static final int colorUpperH2 = 0x7f0600bd;
        public static final int colorUpperH3 = 0x7f0600f1;
        public static final int colorUpperH4 = 0x7f060125;
        public static final int colorUpperH5 = 0x7f060159;
        public static final int colorUpperH6 = 0x7f06018d;
        public static final int colorUpperH7 = 0x7f0601c1;
        public static final int colorUpperI = 0x7f060022;
        public static final int colorUpperI0 = 0x7f060056;
        public static final int colorUpperI1 = 0x7f06008a;
        public static final int colorUpperI2 = 0x7f0600be;
        public static final int colorUpperI3 = 0x7f0600f2;
        public static final int colorUpperI4 = 0x7f060126;
        public static final int colorUpperI5 = 0x7f06015a;
        public static final int colorUpperI6 = 0x7f06018e;
        public static final int colorUpperI7 = 0x7f0601c2;
        public static final int colorUpperJ = 0x7f060023;
        public static final int colorUpperJ0 = 0x7f060057;
        public static final int colorUpperJ1 = 0x7f06008b;
        public static final int colorUpperJ2 = 0x7f0600bf;
        public static final int colorUpperJ3 = 0x7f0600f3;
        public static final int colorUpperJ4 = 0x7f060127;
        public static final int colorUpperJ5 = 0x7f06015b;
        public static final int colorUpperJ6 = 0x7f06018f;
        public static final int colorUpperJ7 = 0x7f0601c3;
        public static final int colorUpperK = 0x7f060024;
        public static final int colorUpperK0 = 0x7f060058;
        public static final int colorUpperK1 = 0x7f06008c;
        public static final int colorUpperK2 = 0x7f0600c0;
        public static final int colorUpperK3 = 0x7f0600f4;
        public static final int colorUpperK4 = 0x7f060128;
        public static final int colorUpperK5 = 0x7f06015c;
        public static final int colorUpperK6 = 0x7f060190;
        public static final int colorUpperK7 = 0x7f0601c4;
        public static final int colorUpperL = 0x7f060025;
        public static final int colorUpperL0 = 0x7f060059;
        public static final int colorUpperL1 = 0x7f06008d;
        public static final int colorUpperL2 = 0x7f0600c1;
        public static final int colorUpperL3 = 0x7f0600f5;
        public static final int colorUpperL4 = 0x7f060129;
        public static final int colorUpperL5 = 0x7f06015d;
        public static final int colorUpperL6 = 0x7f060191;
        public static final int colorUpperL7 = 0x7f0601c5;
        public static final int colorUpperM = 0x7f060026;
        public static final int colorUpperM0 = 0x7f06005a;
        public static final int colorUpperM1 = 0x7f06008e;
        public static final int colorUpperM2 = 0x7f0600c2;
        public static final int colorUpperM3 = 0x7f0600f6;
        public static final int colorUpperM4 = 0x7f06012a;
        public static final int colorUpperM5 = 0x7f06015e;
        public static final int colorUpperM6 = 0x7f060192;
        public static final int colorUpperM7 = 0x7f0601c6;
        public static final int colorUpperN = 0x7f060027;
        public static final int colorUpperN0 = 0x7f06005b;
        public static final int colorUpperN1 = 0x7f06008f;
        public static final int colorUpperN2 = 0x7f0600c3;
        public static final int colorUpperN3 = 0x7f0600f7;
        public static final int colorUpperN4 = 0x7f06012b;
        public static final int colorUpperN5 = 0x7f06015f;
        public static final int colorUpperN6 = 0x7f060193;
        public static final int colorUpperN7 = 0x7f0601c7;
        public static final int colorUpperO = 0x7f060028;
        public static final int colorUpperO0 = 0x7f06005c;
        public static final int colorUpperO1 = 0x7f060090;
        public static final int colorUpperO2 = 0x7f0600c4;
        public static final int colorUpperO3 = 0x7f0600f8;
        public static final int colorUpperO4 = 0x7f06012c;
        public static final int colorUpperO5 = 0x7f060160;
        public static final int colorUpperO6 = 0x7f060194;
        public static final int colorUpperO7 = 0x7f0601c8;
        public static final int colorUpperP = 0x7f060029;
        public static final int colorUpperP0 = 0x7f06005d;
        public static final int colorUpperP1 = 0x7f060091;
        public static final int colorUpperP2 = 0x7f0600c5;
        public static final int colorUpperP3 = 0x7f0600f9;
        public static final int colorUpperP4 = 0x7f06012d;
        public static final int colorUpperP5 = 0x7f060161;
        public static final int colorUpperP6 = 0x7f060195;
        public static final int colorUpperP7 = 0x7f0601c9;
        public static final int colorUpperQ = 0x7f06002a;
        public static final int colorUpperQ0 = 0x7f06005e;
        public static final int colorUpperQ1 = 0x7f060092;
        public static final int colorUpperQ2 = 0x7f0600c6;
        public static final int colorUpperQ3 = 0x7f0600fa;
        public static final int colorUpperQ4 = 0x7f06012e;
        public static final int colorUpperQ5 = 0x7f060162;
        public static final int colorUpperQ6 = 0x7f060196;
        public static final int colorUpperQ7 = 0x7f0601ca;
        public static final int colorUpperR = 0x7f06002b;
        public static final int colorUpperR0 = 0x7f06005f;
        public static final int colorUpperR1 = 0x7f060093;
        public static final int colorUpperR2 = 0x7f0600c7;
        public static final int colorUpperR3 = 0x7f0600fb;
        public static final int colorUpperR4 = 0x7f06012f;
        public static final int colorUpperR5 = 0x7f060163;
        public static final int colorUpperR6 = 0x7f060197;
        public static final int colorUpperR7 = 0x7f0601cb;
        public static final int colorUpperS = 0x7f06002c;
        public static final int colorUpperS0 = 0x7f060060;
        public static final int colorUpperS1 = 0x7f060094;
        public static final int colorUpperS2 = 0x7f0600c8;
        public static final int colorUpperS3 = 0x7f0600fc;
        public static final int colorUpperS4 = 0x7f060130;
        public static final int colorUpperS5 = 0x7f060164;
        public static final int colorUpperS6 = 0x7f060198;
        public static final int colorUpperS7 = 0x7f0601cc;
        public static final int colorUpperT = 0x7f06002d;
        public static final int colorUpperT0 = 0x7f060061;
        public static final int colorUpperT1 = 0x7f060095;
        public static final int colorUpperT2 = 0x7f0600c9;
        public static final int colorUpperT3 = 0x7f0600fd;
        public static final int colorUpperT4 = 0x7f060131;
        public static final int colorUpperT5 = 0x7f060165;
        public static final int colorUpperT6 = 0x7f060199;
        public static final int colorUpperT7 = 0x7f0601cd;
        public static final int colorUpperU = 0x7f06002e;
        public static final int colorUpperU0 = 0x7f060062;
        public static final int colorUpperU1 = 0x7f060096;
        public static final int colorUpperU2 = 0x7f0600ca;
        public static final int colorUpperU3 = 0x7f0600fe;
        public static final int colorUpperU4 = 0x7f060132;
        public static final int colorUpperU5 = 0x7f060166;
        public static final int colorUpperU6 = 0x7f06019a;
        /**
         * The upper-case series stops at suffix 6 from U onward, while A..T reach suffix 7. The
         * highest upper-case suffix-6 entry is colorUpperZ6 at 0x19f. The suffix-7 block then runs
         * lower a..z at 0x1a0..0x1b9, followed by upper A..T at 0x1ba..0x1cd.
         */
        public static final int colorUpperV = 0x7f06002f;
        public static final int colorUpperV0 = 0x7f060063;
        public static final int colorUpperV1 = 0x7f060097;
        public static final int colorUpperV2 = 0x7f0600cb;
        public static final int colorUpperV3 = 0x7f0600ff;
        public static final int colorUpperV4 = 0x7f060133;
        public static final int colorUpperV5 = 0x7f060167;
        public static final int colorUpperV6 = 0x7f06019b;
        public static final int colorUpperW = 0x7f060030;
        public static final int colorUpperW0 = 0x7f060064;
        public static final int colorUpperW1 = 0x7f060098;
        public static final int colorUpperW2 = 0x7f0600cc;
        public static final int colorUpperW3 = 0x7f060100;
        public static final int colorUpperW4 = 0x7f060134;
        public static final int colorUpperW5 = 0x7f060168;
        public static final int colorUpperW6 = 0x7f06019c;
        public static final int colorUpperX = 0x7f060031;
        public static final int colorUpperX0 = 0x7f060065;
        public static final int colorUpperX1 = 0x7f060099;
        public static final int colorUpperX2 = 0x7f0600cd;
        public static final int colorUpperX3 = 0x7f060101;
        public static final int colorUpperX4 = 0x7f060135;
        public static final int colorUpperX5 = 0x7f060169;
        public static final int colorUpperX6 = 0x7f06019d;
        public static final int colorUpperY = 0x7f060032;
        public static final int colorUpperY0 = 0x7f060066;
        public static final int colorUpperY1 = 0x7f06009a;
        public static final int colorUpperY2 = 0x7f0600ce;
        public static final int colorUpperY3 = 0x7f060102;
        public static final int colorUpperY4 = 0x7f060136;
        public static final int colorUpperY5 = 0x7f06016a;
        public static final int colorUpperY6 = 0x7f06019e;
        public static final int colorUpperZ = 0x7f060033;
        public static final int colorUpperZ0 = 0x7f060067;
        public static final int colorUpperZ1 = 0x7f06009b;
        public static final int colorUpperZ2 = 0x7f0600cf;
        public static final int colorUpperZ3 = 0x7f060103;
        public static final int colorUpperZ4 = 0x7f060137;
        public static final int colorUpperZ5 = 0x7f06016b;
        public static final int colorUpperZ6 = 0x7f06019f;
        /**
         * The lower-case names are declared after the upper-case ones, yet hold the lower indices:
         * colorLowerA is entry 0x0000. Declaration order in this file does not reflect index
         * order.
         */
        public static final int colorLowerA = 0x7f060000;
        /**
         * Same stride as the upper-case series: 0x00 + 0x34 = 0x34 for suffix 0, and 0x34 + 0x34 =
         * 0x68 for suffix 1.
         */
        public static final int colorLowerA0 = 0x7f060034;
        public static final int colorLowerA1 = 0x7f060068;
        public static final int colorLowerA2 = 0x7f06009c;
        public static final int colorLowerA3 = 0x7f0600d0;
        public static final int colorLowerA4 = 0x7f060104;
        public static final int colorLowerA5 = 0x7f060138;
        public static final int colorLowerA6 = 0x7f06016c;
        /**
         * colorLowerA7 = 0x1a0 sits one entry after colorUpperZ6 = 0x19f. Inserting a new entry
         * anywhere in this sequence would shift every later index.
         */
        public static final int colorLowerA7 = 0x7f0601a0;
        public static final int colorLowerB = 0x7f060001;
        public static final int colorLowerB0 = 0x7f060035;
        public static final int colorLowerB1 = 0x7f060069;
        public static final int colorLowerB2 = 0x7f06009d;
        public static final int colorLowerB3 = 0x7f0600d1;
        public static final int colorLowerB4 = 0x7f060105;
        public static final int colorLowerB5 = 0x7f060139;
        public static final int colorLowerB6 = 0x7f06016d;
        public static final int colorLowerB7 = 0x7f0601a1;
        public static final int colorLowerC = 0x7f060002;
        public static final int colorLowerC0 = 0x7f060036;
        public static final int colorLowerC1 = 0x7f06006a;
        public static final int colorLowerC2 = 0x7f06009e;
        public static final int colorLowerC3 = 0x7f0600d2;
        public static final int colorLowerC4 = 0x7f060106;
        public static final int colorLowerC5 = 0x7f06013a;
        public static final int colorLowerC6 = 0x7f06016e;
        public static final int colorLowerC7 = 0x7f0601a2;
        public static final int colorLowerD = 0x7f060003;
        public static final int colorLowerD0 = 0x7f060037;
        public static final int colorLowerD1 = 0x7f06006b;
        public static final int colorLowerD2 = 0x7f06009f;
        public static final int colorLowerD3 = 0x7f0600d3;
        public static final int colorLowerD4 = 0x7f060107;
        public static final int colorLowerD5 = 0x7f06013b;
        public static final int colorLowerD6 = 0x7f06016f;
        public static final int colorLowerD7 = 0x7f0601a3;
        public static final int colorLowerE = 0x7f060004;
        public static final int colorLowerE0 = 0x7f060038;
        public static final int colorLowerE1 = 0x7f06006c;
        public static final int colorLowerE2 = 0x7f0600a0;
        public static final int colorLowerE3 = 0x7f0600d4;
        public static final int colorLowerE4 = 0x7f060108;
        public static final int colorLowerE5 = 0x7f06013c;
        public static final int colorLowerE6 = 0x7f060170;
        public static final int colorLowerE7 = 0x7f0601a4;
        public static final int colorLowerF = 0x7f060005;
        public static final int colorLowerF0 = 0x7f060039;
        public static final int colorLowerF1 = 0x7f06006d;
        public static final int colorLowerF2 = 0x7f0600a1;
        public static final int colorLowerF3 = 0x7f0600d5;
        public static final int colorLowerF4 = 0x7f060109;
        public static final int colorLowerF5 = 0x7f06013d;
        public static final int colorLowerF6 = 0x7f060171;
        public static final int colorLowerF7 = 0x7f0601a5;
        public static final int colorLowerG = 0x7f060006;
        public static final int colorLowerG0 = 0x7f06003a;
        public static final int colorLowerG1 = 0x7f06006e;
        public static final int colorLowerG2 = 0x7f0600a2;
        public static final int colorLowerG3 = 0x7f0600d6;
        public static final int colorLowerG4 = 0x7f06010a;
        public static final int colorLowerG5 = 0x7f06013e;
        public static final int colorLowerG6 = 0x7f060172;
        public static final int colorLowerG7 = 0x7f0601a6;
        public static final int colorLowerH = 0x7f060007;
        public static final int colorLowerH0 = 0x7f06003b;
        public static final int colorLowerH1 = 0x7f06006f;
        public static final int colorLowerH2 = 0x7f0600a3;
        public static final int colorLowerH3 = 0x7f0600d7;
        public static final int colorLowerH4 = 0x7f06010b;
        public static final int colorLowerH5 = 0x7f06013f;
        public static final int colorLowerH6 = 0x7f060173;
        public static final int colorLowerH7 = 0x7f0601a7;
        public static final int colorLowerI = 0x7f060008;
        public static final int colorLowerI0 = 0x7f06003c;
        public static final int colorLowerI1 = 0x7f060070;
        public static final int colorLowerI2 = 0x7f0600a4;
        public static final int colorLowerI3 = 0x7f0600d8;
        public static final int colorLowerI4 = 0x7f06010c;
        public static final int colorLowerI5 = 0x7f060140;
        public static final int colorLowerI6 = 0x7f060174;
        public static final int colorLowerI7 = 0x7f0601a8;
        public static final int colorLowerJ = 0x7f060009;
        public static final int colorLowerJ0 = 0x7f06003d;
        public static final int colorLowerJ1 = 0x7f060071;
        public static final int colorLowerJ2 = 0x7f0600a5;
        public static final int colorLowerJ3 = 0x7f0600d9;
        public static final int colorLowerJ4 = 0x7f06010d;
        public static final int colorLowerJ5 = 0x7f060141;
        public static final int colorLowerJ6 = 0x7f060175;
        public static final int colorLowerJ7 = 0x7f0601a9;
        public static final int colorLowerK = 0x7f06000a;
        public static final int colorLowerK0 = 0x7f06003e;
        public static final int colorLowerK1 = 0x7f060072;
        public static final int colorLowerK2 = 0x7f0600a6;
        public static final int colorLowerK3 = 0x7f0600da;
        public static final int colorLowerK4 = 0x7f06010e;
        public static final int colorLowerK5 = 0x7f060142;
        public static final int colorLowerK6 = 0x7f060176;
        public static final int colorLowerK7 = 0x7f0601aa;
        public static final int colorLowerL = 0x7f06000b;
        public static final int colorLowerL0 = 0x7f06003f;
        public static final int colorLowerL1 = 0x7f060073;
        public static final int colorLowerL2 = 0x7f0600a7;
        public static final int colorLowerL3 = 0x7f0600db;
        public static final int colorLowerL4 = 0x7f06010f;
        public static final int colorLowerL5 = 0x7f060143;
        public static final int colorLowerL6 = 0x7f060177;
        public static final int colorLowerL7 = 0x7f0601ab;
        public static final int colorLowerM = 0x7f06000c;
        public static final int colorLowerM0 = 0x7f060040;
        public static final int colorLowerM1 = 0x7f060074;
        public static final int colorLowerM2 = 0x7f0600a8;
        public static final int colorLowerM3 = 0x7f0600dc;
        public static final int colorLowerM4 = 0x7f060110;
        public static final int colorLowerM5 = 0x7f060144;
        public static final int colorLowerM6 = 0x7f060178;
        public static final int colorLowerM7 = 0x7f0601ac;
        public static final int colorLowerN = 0x7f06000d;
        public static final int colorLowerN0 = 0x7f060041;
        public static final int colorLowerN1 = 0x7f060075;
        public static final int colorLowerN2 = 0x7f0600a9;
        public static final int colorLowerN3 = 0x7f0600dd;
        public static final int colorLowerN4 = 0x7f060111;
        public static final int colorLowerN5 = 0x7f060145;
        public static final int colorLowerN6 = 0x7f060179;
        public static final int colorLowerN7 = 0x7f0601ad;
        public static final int colorLowerO = 0x7f06000e;
        public static final int colorLowerO0 = 0x7f060042;
        public static final int colorLowerO1 = 0x7f060076;
        public static final int colorLowerO2 = 0x7f0600aa;
        public static final int colorLowerO3 = 0x7f0600de;
        public static final int colorLowerO4 = 0x7f060112;
        public static final int colorLowerO5 = 0x7f060146;
        public static final int colorLowerO6 = 0x7f06017a;
        public static final int colorLowerO7 = 0x7f0601ae;
        public static final int colorLowerP = 0x7f06000f;
        public static final int colorLowerP0 = 0x7f060043;
        public static final int colorLowerP1 = 0x7f060077;
        public static final int colorLowerP2 = 0x7f0600ab;
        public static final int colorLowerP3 = 0x7f0600df;
        public static final int colorLowerP4 = 0x7f060113;
        public static final int colorLowerP5 = 0x7f060147;
        public static final int colorLowerP6 = 0x7f06017b;
        public static final int colorLowerP7 = 0x7f0601af;
        public static final int colorLowerQ = 0x7f060010;
        public static final int colorLowerQ0 = 0x7f060044;
        public static final int colorLowerQ1 = 0x7f060078;
        public static final int colorLowerQ2 = 0x7f0600ac;
        public static final int colorLowerQ3 = 0x7f0600e0;
        public static final int colorLowerQ4 = 0x7f060114;
        public static final int colorLowerQ5 = 0x7f060148;
        public static final int colorLowerQ6 = 0x7f06017c;
        public static final int colorLowerQ7 = 0x7f0601b0;
        public static final int colorLowerR = 0x7f060011;
        public static final int colorLowerR0 = 0x7f060045;
        public static final int colorLowerR1 = 0x7f060079;
        public static final int colorLowerR2 = 0x7f0600ad;
        public static final int colorLowerR3 = 0x7f0600e1;
        public static final int colorLowerR4 = 0x7f060115;
        public static final int colorLowerR5 = 0x7f060149;
        public static final int colorLowerR6 = 0x7f06017d;
        public static final int colorLowerR7 = 0x7f0601b1;
        public static final int colorLowerS = 0x7f060012;
        public static final int colorLowerS0 = 0x7f060046;
        public static final int colorLowerS1 = 0x7f06007a;
        public static final int colorLowerS2 = 0x7f0600ae;
        public static final int colorLowerS3 = 0x7f0600e2;
        public static final int colorLowerS4 = 0x7f060116;
        public static final int colorLowerS5 = 0x7f06014a;
        public static final int colorLowerS6 = 0x7f06017e;
        public static final int colorLowerS7 = 0x7f0601b2;
        public static final int colorLowerT = 0x7f060013;
        public static final int colorLowerT0 = 0x7f060047;
        public static final int colorLowerT1 = 0x7f06007b;
        public static final int colorLowerT2 = 0x7f0600af;
        public static final int colorLowerT3 = 0x7f0600e3;
        public static final int colorLowerT4 = 0x7f060117;
        public static final int colorLowerT5 = 0x7f06014b;
        public static final int colorLowerT6 = 0x7f06017f;
        public static final int colorLowerT7 = 0x7f0601b3;
        public static final int colorLowerU = 0x7f060014;
        public static final int colorLowerU0 = 0x7f060048;
        public static final int colorLowerU1 = 0x7f06007c;
        public static final int colorLowerU2 = 0x7f0600b0;
        public static final int colorLowerU3 = 0x7f0600e4;
        public static final int colorLowerU4 = 0x7f060118;
        public static final int colorLowerU5 = 0x7f06014c;
        public static final int colorLowerU6 = 0x7f060180;
        public static final int colorLowerU7 = 0x7f0601b4;
        public static final int colorLowerV = 0x7f060015;
        public static final int colorLowerV0 = 0x7f060049;
        public static final int colorLowerV1 = 0x7f06007d;
        public static final int colorLowerV2 = 0x7f0600b1;
        public static final int colorLowerV3 = 0x7f0600e5;
        public static final int colorLowerV4 = 0x7f060119;
        public static final int colorLowerV5 = 0x7f06014d;
        public static final int colorLowerV6 = 0x7f060181;
        public static final int colorLowerV7 = 0x7f0601b5;
        public static final int colorLowerW = 0x7f060016;
        public static final int colorLowerW0 = 0x7f06004a;
        public static final int colorLowerW1 = 0x7f06007e;
        public static final int colorLowerW2 = 0x7f0600b2;
        public static final int colorLowerW3 = 0x7f0600e6;
        public static final int colorLowerW4 = 0x7f06011a;
        public static final int colorLowerW5 = 0x7f06014e;
        public static final int colorLowerW6 = 0x7f060182;
        public static final int colorLowerW7 = 0x7f0601b6;
        public static final int colorLowerX = 0x7f060017;
        public static final int colorLowerX0 = 0x7f06004b;
        public static final int colorLowerX1 = 0x7f06007f;
        public static final int colorLowerX2 = 0x7f0600b3;
        public static final int colorLowerX3 = 0x7f0600e7;
        public static final int colorLowerX4 = 0x7f06011b;
        public static final int colorLowerX5 = 0x7f06014f;
        public static final int colorLowerX6 = 0x7f060183;
        public static final int colorLowerX7 = 0x7f0601b7;
        public static final int colorLowerY = 0x7f060018;
        public static final int colorLowerY0 = 0x7f06004c;
        public static final int colorLowerY1 = 0x7f060080;
        public static final int colorLowerY2 = 0x7f0600b4;
        public static final int colorLowerY3 = 0x7f0600e8;
        public static final int colorLowerY4 = 0x7f06011c;
        public static final int colorLowerY5 = 0x7f060150;
        public static final int colorLowerY6 = 0x7f060184;
        public static final int colorLowerY7 = 0x7f0601b8;
        public static final int colorLowerZ = 0x7f060019;
        public static final int colorLowerZ0 = 0x7f06004d;
        public static final int colorLowerZ1 = 0x7f060081;
        public static final int colorLowerZ2 = 0x7f0600b5;
        public static final int colorLowerZ3 = 0x7f0600e9;
        public static final int colorLowerZ4 = 0x7f06011d;
        public static final int colorLowerZ5 = 0x7f060151;
        public static final int colorLowerZ6 = 0x7f060185;
        /**
         * colorLowerZ7 = 0x1b9 is directly followed by colorUpperA7 = 0x1ba. The lower-case
         * suffix-7 block and the upper-case suffix-7 block are therefore contiguous.
         */
        public static final int colorLowerZ7 = 0x7f0601b9;
    }

    /**
     * Type byte 0x05 keeps these values apart from the 0x06 colour and 0x04 attribute ranges, so
     * an identical entry index in another class never yields an equal int.
     */
    public static final class IdIds {

        /**
         * The private constructor means the class cannot be instantiated; it only groups
         * constants.
         */
        private IdIds() {}

        /**
         * The entries are consecutive from 0x0000, so idE at 0x0004 is the fifth and last one.
         */
        public static final int idA = 0x7f050000;
        public static final int idB = 0x7f050001;
        public static final int idC = 0x7f050002;
        public static final int idD = 0x7f050003;
        public static final int idE = 0x7f050004;
    }

    /**
     * Type byte 0x04. The entries use the same 52-slot stride as the colour ids, but their
     * suffixes continue past 9 into lower-case letters. The sequence runs Z8 = 0x1ed, Z9 = 0x221,
     * Za = 0x255, each step adding 0x34.
     */
    public static final class AttrIds2 {

        /**
         * The private constructor means the class cannot be instantiated; it only groups
         * constants.
         */
        private AttrIds2() {}

        /**
         * attrYi, attrYj and attrYk sit exactly one entry below attrZi, attrZj and attrZk. For
         * example, 0x3f4 is followed by 0x3f5, so in each suffix block Y comes immediately before
         * Z.
         */
        public static final int attrYi = 0x7f0403f4;
        public static final int attrYj = 0x7f040428;
        public static final int attrYk = 0x7f04045c;
        /**
         * attrZ = 0x19 matches the position of the last bare lower-case name in the colour layout.
         * attrZ0 = 0x19 + 0x34 = 0x4d.
         */
        public static final int attrZ = 0x7f040019;
        public static final int attrZ0 = 0x7f04004d;
        public static final int attrZ1 = 0x7f040081;
        public static final int attrZ2 = 0x7f0400b5;
        public static final int attrZ3 = 0x7f0400e9;
        public static final int attrZ4 = 0x7f04011d;
        public static final int attrZ5 = 0x7f040151;
        public static final int attrZ6 = 0x7f040185;
        public static final int attrZ7 = 0x7f0401b9;
        public static final int attrZ8 = 0x7f0401ed;
        public static final int attrZ9 = 0x7f040221;
        /**
         * After suffix 9, the index keeps growing by 0x34 per suffix: 0x221 + 0x34 = 0x255.
         */
        public static final int attrZa = 0x7f040255;
        public static final int attrZb = 0x7f040289;
        public static final int attrZc = 0x7f0402bd;
        public static final int attrZd = 0x7f0402f1;
        public static final int attrZe = 0x7f040325;
        public static final int attrZf = 0x7f040359;
        public static final int attrZg = 0x7f04038d;
        public static final int attrZh = 0x7f0403c1;
        public static final int attrZi = 0x7f0403f5;
        public static final int attrZj = 0x7f040429;
        /**
         * attrZk = 0x45d is the highest entry index in this class. At 0x34 per suffix step, the
         * values remain far below the 16-bit entry limit of 0xffff.
         */
        public static final int attrZk = 0x7f04045d;
    }
}
