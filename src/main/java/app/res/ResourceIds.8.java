package app.res;

/**
 * Every constant here is a compile-time constant, so Java copies its value into each class that
 * reads it. Changing a number only takes effect in dependent classes after they are recompiled as
 * well. Each value is a 32-bit int whose top byte is always 0x7f. The second byte is the same
 * within one nested class but differs between classes: 0x0c dimens, 0x0d colors, 0x0e layouts,
 * 0x0f menus, 0x10 raw, 0x11 styles, 0x12 ids. The low 16 bits are the entry's index within its
 * class. Two constants in different nested classes therefore never collide, even when their low 16
 * bits match.
 */
public final class ResourceIds {

    /**
     * Dimension entries are numbered consecutively from 0x0000 in declaration order. dimenA is
     * index 0 and dimenK is index 10 (0x000a). A new entry appended here would take 0x7f0c000b.
     */
    public static final class DimenIds {
        public static final int dimenA = 0x7f0c0000;
        public static final int dimenB = 0x7f0c0001;
        public static final int dimenC = 0x7f0c0002;
        public static final int dimenD = 0x7f0c0003;
        public static final int dimenE = 0x7f0c0004;
        public static final int dimenF = 0x7f0c0005;
        public static final int dimenG = 0x7f0c0006;
        public static final int dimenH = 0x7f0c0007;
        public static final int dimenI = 0x7f0c0008;
        public static final int dimenJ = 0x7f0c0009;
        public static final int dimenK = 0x7f0c000a;

        /**
         * The private constructor keeps this holder from being instantiated. The same rule applies
         * to every nested class here.
         */
        private DimenIds() {}
    }

    /**
     * Color indices follow a fixed grid rather than declaration order. The 26 lowercase letters
     * take indices 0x00 to 0x19, and the 26 uppercase letters take 0x1a to 0x33, giving one row of
     * 52 (0x34) names. A trailing digit n moves the entry forward by 0x34 × (n + 1). For example,
     * colorLowerC2 is 2 + 0x34 × 3 = 158 = 0x9e, and colorUpperC2 is 0x1c + 0x9c = 0xb8.
     * Declaration order is therefore not numeric order, and a new entry has to be placed by this
     * formula to avoid duplicating an index.
     */
    public static final class ColorIds {
        /**
         * Uppercase A starts right after lowercase z: 0x19 + 1 = 0x1a. Uppercase rows are offset
         * by 26 from the matching lowercase rows.
         */
        public static final int colorUpperA = 0x7f0d001a;
        /**
         * The first suffixed row begins at 0x34 (52). colorUpperA0 is 0x1a + 0x34 = 0x4e.
         */
        public static final int colorUpperA0 = 0x7f0d004e;
        public static final int colorUpperA1 = 0x7f0d0082;
        public static final int colorUpperA2 = 0x7f0d00b6;
        public static final int colorUpperA3 = 0x7f0d00ea;
        /**
         * Suffix 4 is the sixth row, so 0x34 × 5 = 0x104. Adding the uppercase offset gives 0x104
         * + 0x1a = 0x11e. This block reaches its highest index, 0x128, at colorUpperK4.
         */
        public static final int colorUpperA4 = 0x7f0d011e;
        public static final int colorUpperB = 0x7f0d001b;
        public static final int colorUpperB0 = 0x7f0d004f;
        public static final int colorUpperB1 = 0x7f0d0083;
        public static final int colorUpperB2 = 0x7f0d00b7;
        public static final int colorUpperB3 = 0x7f0d00eb;
        public static final int colorUpperB4 = 0x7f0d011f;
        public static final int colorUpperC = 0x7f0d001c;
        public static final int colorUpperC0 = 0x7f0d0050;
        public static final int colorUpperC1 = 0x7f0d0084;
        public static final int colorUpperC2 = 0x7f0d00b8;
        public static final int colorUpperC3 = 0x7f0d00ec;
        public static final int colorUpperC4 = 0x7f0d0120;
        public static final int colorUpperD = 0x7f0d001d;
        public static final int colorUpperD0 = 0x7f0d0051;
        public static final int colorUpperD1 = 0x7f0d0085;
        public static final int colorUpperD2 = 0x7f0d00b9;
        public static final int colorUpperD3 = 0x7f0d00ed;
        public static final int colorUpperD4 = 0x7f0d0121;
        public static final int colorUpperE = 0x7f0d001e;
        public static final int colorUpperE0 = 0x7f0d0052;
        public static final int colorUpperE1 = 0x7f0d0086;
        public static final int colorUpperE2 = 0x7f0d00ba;
        public static final int colorUpperE3 = 0x7f0d00ee;
        public static final int colorUpperE4 = 0x7f0d0122;
        public static final int colorUpperF = 0x7f0d001f;
        public static final int colorUpperF0 = 0x7f0d0053;
        public static final int colorUpperF1 = 0x7f0d0087;
        public static final int colorUpperF2 = 0x7f0d00bb;
        public static final int colorUpperF3 = 0x7f0d00ef;
        public static final int colorUpperF4 = 0x7f0d0123;
        public static final int colorUpperG = 0x7f0d0020;
        public static final int colorUpperG0 = 0x7f0d0054;
        public static final int colorUpperG1 = 0x7f0d0088;
        public static final int colorUpperG2 = 0x7f0d00bc;
        public static final int colorUpperG3 = 0x7f0d00f0;
        public static final int colorUpperG4 = 0x7f0d0124;
        public static final int colorUpperH = 0x7f0d0021;
        public static final int colorUpperH0 = 0x7f0d0055;
        public static final int colorUpperH1 = 0x7f0d0089;
        public static final int colorUpperH2 = 0x7f0d00bd;
        public static final int colorUpperH3 = 0x7f0d00f1;
        public static final int colorUpperH4 = 0x7f0d0125;
        public static final int colorUpperI = 0x7f0d0022;
        public static final int colorUpperI0 = 0x7f0d0056;
        public static final int colorUpperI1 = 0x7f0d008a;
        public static final int colorUpperI2 = 0x7f0d00be;
        public static final int colorUpperI3 = 0x7f0d00f2;
        public static final int colorUpperI4 = 0x7f0d0126;
        public static final int colorUpperJ = 0x7f0d0023;
        public static final int colorUpperJ0 = 0x7f0d0057;
        public static final int colorUpperJ1 = 0x7f0d008b;
        public static final int colorUpperJ2 = 0x7f0d00bf;
        public static final int colorUpperJ3 = 0x7f0d00f3;
        public static final int colorUpperJ4 = 0x7f0d0127;
        public static final int colorUpperK = 0x7f0d0024;
        public static final int colorUpperK0 = 0x7f0d0058;
        public static final int colorUpperK1 = 0x7f0d008c;
        public static final int colorUpperK2 = 0x7f0d00c0;
        public static final int colorUpperK3 = 0x7f0d00f4;
        public static final int colorUpperK4 = 0x7f0d0128;
        /**
         * From uppercase L onward, only suffixes up to 3 are declared. The indices those letters
         * would take with suffix 4 (0x129 to 0x137) are not used by any constant in this block.
         */
        public static final int colorUpperL = 0x7f0d0025;
        public static final int colorUpperL0 = 0x7f0d0059;
        public static final int colorUpperL1 = 0x7f0d008d;
        public static final int colorUpperL2 = 0x7f0d00c1;
        public static final int colorUpperL3 = 0x7f0d00f5;
        public static final int colorUpperM = 0x7f0d0026;
        public static final int colorUpperM0 = 0x7f0d005a;
        public static final int colorUpperM1 = 0x7f0d008e;
        public static final int colorUpperM2 = 0x7f0d00c2;
        public static final int colorUpperM3 = 0x7f0d00f6;
        public static final int colorUpperN = 0x7f0d0027;
        public static final int colorUpperN0 = 0x7f0d005b;
        public static final int colorUpperN1 = 0x7f0d008f;
        public static final int colorUpperN2 = 0x7f0d00c3;
        public static final int colorUpperN3 = 0x7f0d00f7;
        public static final int colorUpperO = 0x7f0d0028;
        public static final int colorUpperO0 = 0x7f0d005c;
        public static final int colorUpperO1 = 0x7f0d0090;
        public static final int colorUpperO2 = 0x7f0d00c4;
        public static final int colorUpperO3 = 0x7f0d00f8;
        public static final int colorUpperP = 0x7f0d0029;
        public static final int colorUpperP0 = 0x7f0d005d;
        public static final int colorUpperP1 = 0x7f0d0091;
        public static final int colorUpperP2 = 0x7f0d00c5;
        public static final int colorUpperP3 = 0x7f0d00f9;
        public static final int colorUpperQ = 0x7f0d002a;
        public static final int colorUpperQ0 = 0x7f0d005e;
        public static final int colorUpperQ1 = 0x7f0d0092;
        public static final int colorUpperQ2 = 0x7f0d00c6;
        public static final int colorUpperQ3 = 0x7f0d00fa;
        public static final int colorUpperR = 0x7f0d002b;
        public static final int colorUpperR0 = 0x7f0d005f;
        public static final int colorUpperR1 = 0x7f0d0093;
        public static final int colorUpperR2 = 0x7f0d00c7;
        public static final int colorUpperR3 = 0x7f0d00fb;
        public static final int colorUpperS = 0x7f0d002c;
        public static final int colorUpperS0 = 0x7f0d0060;
        public static final int colorUpperS1 = 0x7f0d0094;
        public static final int colorUpperS2 = 0x7f0d00c8;
        public static final int colorUpperS3 = 0x7f0d00fc;
        public static final int colorUpperT = 0x7f0d002d;
        public static final int colorUpperT0 = 0x7f0d0061;
        public static final int colorUpperT1 = 0x7f0d0095;
        public static final int colorUpperT2 = 0x7f0d00c9;
        public static final int colorUpperT3 = 0x7f0d00fd;
        public static final int colorUpperU = 0x7f0d002e;
        public static final int colorUpperU0 = 0x7f0d0062;
        public static final int colorUpperU1 = 0x7f0d0096;
        public static final int colorUpperU2 = 0x7f0d00ca;
        public static final int colorUpperU3 = 0x7f0d00fe;
        public static final int colorUpperV = 0x7f0d002f;
        public static final int colorUpperV0 = 0x7f0d0063;
        public static final int colorUpperV1 = 0x7f0d0097;
        public static final int colorUpperV2 = 0x7f0d00cb;
        public static final int colorUpperV3 = 0x7f0d00ff;
        public static final int colorUpperW = 0x7f0d0030;
        public static final int colorUpperW0 = 0x7f0d0064;
        public static final int colorUpperW1 = 0x7f0d0098;
        public static final int colorUpperW2 = 0x7f0d00cc;
        public static final int colorUpperW3 = 0x7f0d0100;
        public static final int colorUpperX = 0x7f0d0031;
        public static final int colorUpperX0 = 0x7f0d0065;
        public static final int colorUpperX1 = 0x7f0d0099;
        public static final int colorUpperX2 = 0x7f0d00cd;
        public static final int colorUpperX3 = 0x7f0d0101;
        public static final int colorUpperY = 0x7f0d0032;
        public static final int colorUpperY0 = 0x7f0d0066;
        public static final int colorUpperY1 = 0x7f0d009a;
        public static final int colorUpperY2 = 0x7f0d00ce;
        public static final int colorUpperY3 = 0x7f0d0102;
        public static final int colorUpperZ = 0x7f0d0033;
        public static final int colorUpperZ0 = 0x7f0d0067;
        public static final int colorUpperZ1 = 0x7f0d009b;
        public static final int colorUpperZ2 = 0x7f0d00cf;
        public static final int colorUpperZ3 = 0x7f0d0103;
        /**
         * Lowercase a is index 0 of every row. colorLowerA4 is 0x34 × 5 = 0x104.
         */
        public static final int colorLowerA = 0x7f0d0000;
        public static final int colorLowerA0 = 0x7f0d0034;
        public static final int colorLowerA1 = 0x7f0d0068;
        public static final int colorLowerA2 = 0x7f0d009c;
        public static final int colorLowerA3 = 0x7f0d00d0;
        public static final int colorLowerA4 = 0x7f0d0104;
        public static final int colorLowerB = 0x7f0d0001;
        public static final int colorLowerB0 = 0x7f0d0035;
        public static final int colorLowerB1 = 0x7f0d0069;
        public static final int colorLowerB2 = 0x7f0d009d;
        public static final int colorLowerB3 = 0x7f0d00d1;
        public static final int colorLowerB4 = 0x7f0d0105;
        public static final int colorLowerC = 0x7f0d0002;
        public static final int colorLowerC0 = 0x7f0d0036;
        public static final int colorLowerC1 = 0x7f0d006a;
        public static final int colorLowerC2 = 0x7f0d009e;
        public static final int colorLowerC3 = 0x7f0d00d2;
        public static final int colorLowerC4 = 0x7f0d0106;
        public static final int colorLowerD = 0x7f0d0003;
        public static final int colorLowerD0 = 0x7f0d0037;
        public static final int colorLowerD1 = 0x7f0d006b;
        public static final int colorLowerD2 = 0x7f0d009f;
        public static final int colorLowerD3 = 0x7f0d00d3;
        public static final int colorLowerD4 = 0x7f0d0107;
        public static final int colorLowerE = 0x7f0d0004;
        public static final int colorLowerE0 = 0x7f0d0038;
        public static final int colorLowerE1 = 0x7f0d006c;
        public static final int colorLowerE2 = 0x7f0d00a0;
        public static final int colorLowerE3 = 0x7f0d00d4;
        public static final int colorLowerE4 = 0x7f0d0108;
        public static final int colorLowerF = 0x7f0d0005;
        public static final int colorLowerF0 = 0x7f0d0039;
        public static final int colorLowerF1 = 0x7f0d006d;
        public static final int colorLowerF2 = 0x7f0d00a1;
        public static final int colorLowerF3 = 0x7f0d00d5;
        public static final int colorLowerF4 = 0x7f0d0109;
        public static final int colorLowerG = 0x7f0d0006;
        public static final int colorLowerG0 = 0x7f0d003a;
        public static final int colorLowerG1 = 0x7f0d006e;
        public static final int colorLowerG2 = 0x7f0d00a2;
        public static final int colorLowerG3 = 0x7f0d00d6;
        public static final int colorLowerG4 = 0x7f0d010a;
        public static final int colorLowerH = 0x7f0d0007;
        public static final int colorLowerH0 = 0x7f0d003b;
        public static final int colorLowerH1 = 0x7f0d006f;
        public static final int colorLowerH2 = 0x7f0d00a3;
        public static final int colorLowerH3 = 0x7f0d00d7;
        public static final int colorLowerH4 = 0x7f0d010b;
        public static final int colorLowerI = 0x7f0d0008;
        public static final int colorLowerI0 = 0x7f0d003c;
        public static final int colorLowerI1 = 0x7f0d0070;
        public static final int colorLowerI2 = 0x7f0d00a4;
        public static final int colorLowerI3 = 0x7f0d00d8;
        public static final int colorLowerI4 = 0x7f0d010c;
        public static final int colorLowerJ = 0x7f0d0009;
        public static final int colorLowerJ0 = 0x7f0d003d;
        public static final int colorLowerJ1 = 0x7f0d0071;
        public static final int colorLowerJ2 = 0x7f0d00a5;
        public static final int colorLowerJ3 = 0x7f0d00d9;
        public static final int colorLowerJ4 = 0x7f0d010d;
        public static final int colorLowerK = 0x7f0d000a;
        public static final int colorLowerK0 = 0x7f0d003e;
        public static final int colorLowerK1 = 0x7f0d0072;
        public static final int colorLowerK2 = 0x7f0d00a6;
        public static final int colorLowerK3 = 0x7f0d00da;
        public static final int colorLowerK4 = 0x7f0d010e;
        public static final int colorLowerL = 0x7f0d000b;
        public static final int colorLowerL0 = 0x7f0d003f;
        public static final int colorLowerL1 = 0x7f0d0073;
        public static final int colorLowerL2 = 0x7f0d00a7;
        public static final int colorLowerL3 = 0x7f0d00db;
        public static final int colorLowerL4 = 0x7f0d010f;
        public static final int colorLowerM = 0x7f0d000c;
        public static final int colorLowerM0 = 0x7f0d0040;
        public static final int colorLowerM1 = 0x7f0d0074;
        public static final int colorLowerM2 = 0x7f0d00a8;
        public static final int colorLowerM3 = 0x7f0d00dc;
        public static final int colorLowerM4 = 0x7f0d0110;
        public static final int colorLowerN = 0x7f0d000d;
        public static final int colorLowerN0 = 0x7f0d0041;
        public static final int colorLowerN1 = 0x7f0d0075;
        public static final int colorLowerN2 = 0x7f0d00a9;
        public static final int colorLowerN3 = 0x7f0d00dd;
        public static final int colorLowerN4 = 0x7f0d0111;
        public static final int colorLowerO = 0x7f0d000e;
        public static final int colorLowerO0 = 0x7f0d0042;
        public static final int colorLowerO1 = 0x7f0d0076;
        public static final int colorLowerO2 = 0x7f0d00aa;
        public static final int colorLowerO3 = 0x7f0d00de;
        public static final int colorLowerO4 = 0x7f0d0112;
        public static final int colorLowerP = 0x7f0d000f;
        public static final int colorLowerP0 = 0x7f0d0043;
        public static final int colorLowerP1 = 0x7f0d0077;
        public static final int colorLowerP2 = 0x7f0d00ab;
        public static final int colorLowerP3 = 0x7f0d00df;
        public static final int colorLowerP4 = 0x7f0d0113;
        public static final int colorLowerQ = 0x7f0d0010;
        public static final int colorLowerQ0 = 0x7f0d0044;
        public static final int colorLowerQ1 = 0x7f0d0078;
        public static final int colorLowerQ2 = 0x7f0d00ac;
        public static final int colorLowerQ3 = 0x7f0d00e0;
        public static final int colorLowerQ4 = 0x7f0d0114;
        public static final int colorLowerR = 0x7f0d0011;
        public static final int colorLowerR0 = 0x7f0d0045;
        public static final int colorLowerR1 = 0x7f0d0079;
        public static final int colorLowerR2 = 0x7f0d00ad;
        public static final int colorLowerR3 = 0x7f0d00e1;
        public static final int colorLowerR4 = 0x7f0d0115;
        public static final int colorLowerS = 0x7f0d0012;
        public static final int colorLowerS0 = 0x7f0d0046;
        public static final int colorLowerS1 = 0x7f0d007a;
        public static final int colorLowerS2 = 0x7f0d00ae;
        public static final int colorLowerS3 = 0x7f0d00e2;
        public static final int colorLowerS4 = 0x7f0d0116;
        public static final int colorLowerT = 0x7f0d0013;
        public static final int colorLowerT0 = 0x7f0d0047;
        public static final int colorLowerT1 = 0x7f0d007b;
        public static final int colorLowerT2 = 0x7f0d00af;
        public static final int colorLowerT3 = 0x7f0d00e3;
        public static final int colorLowerT4 = 0x7f0d0117;
        public static final int colorLowerU = 0x7f0d0014;
        public static final int colorLowerU0 = 0x7f0d0048;
        public static final int colorLowerU1 = 0x7f0d007c;
        public static final int colorLowerU2 = 0x7f0d00b0;
        public static final int colorLowerU3 = 0x7f0d00e4;
        public static final int colorLowerU4 = 0x7f0d0118;
        public static final int colorLowerV = 0x7f0d0015;
        public static final int colorLowerV0 = 0x7f0d0049;
        public static final int colorLowerV1 = 0x7f0d007d;
        public static final int colorLowerV2 = 0x7f0d00b1;
        public static final int colorLowerV3 = 0x7f0d00e5;
        public static final int colorLowerV4 = 0x7f0d0119;
        public static final int colorLowerW = 0x7f0d0016;
        public static final int colorLowerW0 = 0x7f0d004a;
        public static final int colorLowerW1 = 0x7f0d007e;
        public static final int colorLowerW2 = 0x7f0d00b2;
        public static final int colorLowerW3 = 0x7f0d00e6;
        public static final int colorLowerW4 = 0x7f0d011a;
        public static final int colorLowerX = 0x7f0d0017;
        public static final int colorLowerX0 = 0x7f0d004b;
        public static final int colorLowerX1 = 0x7f0d007f;
        public static final int colorLowerX2 = 0x7f0d00b3;
        public static final int colorLowerX3 = 0x7f0d00e7;
        public static final int colorLowerX4 = 0x7f0d011b;
        public static final int colorLowerY = 0x7f0d0018;
        public static final int colorLowerY0 = 0x7f0d004c;
        public static final int colorLowerY1 = 0x7f0d0080;
        public static final int colorLowerY2 = 0x7f0d00b4;
        public static final int colorLowerY3 = 0x7f0d00e8;
        public static final int colorLowerY4 = 0x7f0d011c;
        public static final int colorLowerZ = 0x7f0d0019;
        public static final int colorLowerZ0 = 0x7f0d004d;
        public static final int colorLowerZ1 = 0x7f0d0081;
        public static final int colorLowerZ2 = 0x7f0d00b5;
        public static final int colorLowerZ3 = 0x7f0d00e9;
        /**
         * colorLowerZ4 is 25 + 0x104 = 0x11d. It sits directly before colorUpperA4 at 0x11e, which
         * shows that the rows are packed with no gaps between the lowercase and uppercase halves.
         */
        public static final int colorLowerZ4 = 0x7f0d011d;

        private ColorIds() {}
    }

    /**
     * There is a single layout entry, at index 0 of its type byte 0x0e.
     */
    public static final class LayoutIds {
        public static final int layoutA = 0x7f0e0000;

        private LayoutIds() {}
    }

    /**
     * Menu indices run consecutively from 0.
     */
    public static final class MenuIds {
        public static final int menuA = 0x7f0f0000;
        public static final int menuB = 0x7f0f0001;

        private MenuIds() {}
    }

    /**
     * There is a single raw entry, at index 0 of type byte 0x10.
     */
    public static final class RawIds {
        public static final int rawA = 0x7f100000;

        private RawIds() {}
    }

    /**
     * Style indices run consecutively from 0 to 4 in declaration order.
     */
    public static final class StyleIds {
        public static final int styleA = 0x7f110000;
        public static final int styleB = 0x7f110001;
        public static final int styleC = 0x7f110002;
        public static final int styleD = 0x7f110003;
        public static final int styleE = 0x7f110004;

        private StyleIds() {}
    }

    /**
     * This block uses the same grid as the colors, with rows of 0x34 names: uppercase letters
     * start at 0x1a and suffix k moves forward by 0x34 × (k + 1). Suffixes here go past 9. The
     * suffix after 9 is "a", which takes the eleventh suffixed row (k = 10). For example, idAa is
     * 0x1a + 0x34 × 11 = 26 + 572 = 598 = 0x256.
     */
    public static final class IdBlock {
        /**
         * idA is 0x1a, the same position as colorUpperA, but it sits under type byte 0x12. The two
         * values are 0x7f12001a and 0x7f0d001a, so they stay distinct.
         */
        public static final int idA = 0x7f12001a;
        public static final int idA0 = 0x7f12004e;
        public static final int idA1 = 0x7f120082;
        public static final int idA2 = 0x7f1200b6;
        public static final int idA3 = 0x7f1200ea;
        public static final int idA4 = 0x7f12011e;
        public static final int idA5 = 0x7f120152;
        public static final int idA6 = 0x7f120186;
        public static final int idA7 = 0x7f1201ba;
        /**
         * The row for suffix 8 is 0x34 × 9 = 0x1d4. Adding 0x1a gives idA8 = 0x1ee.
         */
        public static final int idA8 = 0x7f1201ee;
        public static final int idA9 = 0x7f120222;
        /**
         * idAa is followed by idB rather than by more suffixes, so each letter here has twelve
         * entries: the bare name plus suffixes 0 through 9 and a.
         */
        public static final int idAa = 0x7f120256;
        public static final int idB = 0x7f12001b;
        public static final int idB0 = 0x7f12004f;
        public static final int idB1 = 0x7f120083;
        public static final int idB2 = 0x7f1200b7;
        public static final int idB3 = 0x7f1200eb;
        public static final int idB4 = 0x7f12011f;
        public static final int idB5 = 0x7f120153;
        public static final int idB6 = 0x7f120187;
        public static final int idB7 = 0x7f1201bb;
        public static final int idB8 = 0x7f1201ef;
        public static final int idB9 = 0x7f120223;
        public static final int idBa = 0x7f120257;
        public static final int idC = 0x7f12001c;
        public static final int idC0 = 0x7f120050;
        public static final int idC1 = 0x7f120084;
        public static final int idC2 = 0x7f1200b8;
        public static final int idC3 = 0x7f1200ec;
        public static final int idC4 = 0x7f120120;
        public static final int idC5 = 0x7f120154;
        public static final int idC6 = 0x7f120188;
        public static final int idC7 = 0x7f1201bc;
        public static final int idC8 = 0x7f1201f0;
        public static final int idC9 = 0x7f120224;
        public static final int idCa = 0x7f120258;
        public static final int idD = 0x7f12001d;
        public static final int idD0 = 0x7f120051;
        public static final int idD1 = 0x7f120085;
        public static final int idD2 = 0x7f1200b9;
        public static final int idD3 = 0x7f1200ed;
        public static final int idD4 = 0x7f120121;
        public static final int idD5 = 0x7f120155;
        public static final int idD6 = 0x7f120189;
        public static final int idD7 = 0x7f1201bd;
        public static final int idD8 = 0x7f1201f1;
        public static final int idD9 = 0x7f120225;
        public static final int idDa = 0x7f120259;
        public static final int idE = 0x7f12001e;
        public static final int idE0 = 0x7f120052;
        public static final int idE1 = 0x7f120086;
        public static final int idE2 = 0x7f1200ba;
        public static final int idE3 = 0x7f1200ee;
        public static final int idE4 = 0x7f120122;
        public static final int idE5 = 0x7f120156;
        public static final int idE6 = 0x7f12018a;
        public static final int idE7 = 0x7f1201be;
        public static final int idE8 = 0x7f1201f2;
        public static final int idE9 = 0x7f120226;
        public static final int idEa = 0x7f12025a;
        public static final int idF = 0x7f12001f;
        public static final int idF0 = 0x7f120053;
        public static final int idF1 = 0x7f120087;
        public static final int idF2 = 0x7f1200bb;
        public static final int idF3 = 0x7f1200ef;
        public static final int idF4 = 0x7f120123;
        public static final int idF5 = 0x7f120157;
        public static final int idF6 = 0x7f12018b;
        public static final int idF7 = 0x7f1201bf;
        public static final int idF8 = 0x7f1201f3;
        public static final int idF9 = 0x7f120227;
        public static final int idFa = 0x7f12025b;
        public static final int idG = 0x7f120020;
        public static final int idG0 = 0x7f120054;
        public static final int idG1 = 0x7f120088;
        public static final int idG2 = 0x7f1200bc;
        public static final int idG3 = 0x7f1200f0;
        public static final int idG4 = 0x7f120124;
        public static final int idG5 = 0x7f120158;
        public static final int idG6 = 0x7f12018c;
        public static final int idG7 = 0x7f1201c0;
        public static final int idG8 = 0x7f1201f4;
        public static final int idG9 = 0x7f120228;
        public static final int idGa = 0x7f12025c;
        public static final int idH = 0x7f120021;
        public static final int idH0 = 0x7f120055;
        public static final int idH1 = 0x7f120089;
        public static final int idH2 = 0x7f1200bd;
        public static final int idH3 = 0x7f1200f1;
        public static final int idH4 = 0x7f120125;
        public static final int idH5 = 0x7f120159;
        public static final int idH6 = 0x7f12018d;
        public static final int idH7 = 0x7f1201c1;
        public static final int idH8 = 0x7f1201f5;
        public static final int idH9 = 0x7f120229;
        public static final int idHa = 0x7f12025d;
        public static final int idI = 0x7f120022;
        public static final int idI0 = 0x7f120056;
        public static final int idI1 = 0x7f12008a;
        public static final int idI2 = 0x7f1200be;
        public static final int idI3 = 0x7f1200f2;
        public static final int idI4 = 0x7f120126;
        public static final int idI5 = 0x7f12015a;
        public static final int idI6 = 0x7f12018e;
        public static final int idI7 = 0x7f1201c2;
        public static final int idI8 = 0x7f1201f6;
        public static final int idI9 = 0x7f12022a;
        public static final int idIa = 0x7f12025e;
        public static final int idJ = 0x7f120023;
        public static final int idJ0 = 0x7f120057;
        public static final int idJ1 = 0x7f12008b;
        public static final int idJ2 = 0x7f1200bf;
        public static final int idJ3 = 0x7f1200f3;
        public static final int idJ4 = 0x7f120127;
        public static final int idJ5 = 0x7f12015b;
        public static final int idJ6 = 0x7f12018f;
        public static final int idJ7 = 0x7f1201c3;
        public static final int idJ8 = 0x7f1201f7;
        public static final int idJ9 = 0x7f12022b;
        public static final int idJa = 0x7f12025f;
        public static final int idK = 0x7f120024;
        public static final int idK0 = 0x7f120058;
        public static final int idK1 = 0x7f12008c;
        public static final int idK2 = 0x7f1200c0;
        public static final int idK3 = 0x7f1200f4;
        public static final int idK4 = 0x7f120128;
        public static final int idK5 = 0x7f12015c;
        public static final int idK6 = 0x7f120190;
        public static final int idK7 = 0x7f1201c4;
        public static final int idK8 = 0x7f1201f8;
        public static final int idK9 = 0x7f12022c;
        public static final int idKa = 0x7f120260;
        public static final int idL = 0x7f120025;
        public static final int idL0 = 0x7f120059;
        public static final int idL1 = 0x7f12008d;
        public static final int idL2 = 0x7f1200c1;
        public static final int idL3 = 0x7f1200f5;
        public static final int idL4 = 0x7f120129;
        public static final int idL5 = 0x7f12015d;
        public static final int idL6 = 0x7f120191;
        public static final int idL7 = 0x7f1201c5;
        public static final int idL8 = 0x7f1201f9;
        public static final int idL9 = 0x7f12022d;
        public static final int idLa = 0x7f120261;
        public static final int idM = 0x7f120026;
        public static final int idM0 = 0x7f12005a;
        public static final int idM1 = 0x7f12008e;
        public static final int idM2 = 0x7f1200c2;
        public static final int idM3 = 0x7f1200f6;
        public static final int idM4 = 0x7f12012a;
        public static final int idM5 = 0x7f12015e;
        public static final int idM6 = 0x7f120192;
        public static final int idM7 = 0x7f1201c6;
        public static final int idM8 = 0x7f1201fa;
        public static final int idM9 = 0x7f12022e;
        public static final int idMa = 0x7f120262;
        public static final int idN = 0x7f120027;
        public static final int idN0 = 0x7f12005b;
        public static final int idN1 = 0x7f12008f;
        public static final int idN2 = 0x7f1200c3;
        public static final int idN3 = 0x7f1200f7;
        public static final int idN4 = 0x7f12012b;
        public static final int idN5 = 0x7f12015f;
        public static final int idN6 = 0x7f120193;
        public static final int idN7 = 0x7f1201c7;
        public static final int idN8 = 0x7f1201fb;
        public static final int idN9 = 0x7f12022f;
        public static final int idNa = 0x7f120263;
        public static final int idO = 0x7f120028;
        public static final int idO0 = 0x7f12005c;
        public static final int idO1 = 0x7f120090;
        public static final int idO2 = 0x7f1200c4;
        public static final int idO3 = 0x7f1200f8;
        public static final int idO4 = 0x7f12012c;
        public static final int idO5 = 0x7f120160;
        public static final int idO6 = 0x7f120194;
        public static final int idO7 = 0x7f1201c8;
        public static final int idO8 = 0x7f1201fc;
        public static final int idO9 = 0x7f120230;
        public static final int idOa = 0x7f120264;
        public static final int idP = 0x7f120029;
        public static final int idP0 = 0x7f12005d;
        public static final int idP1 = 0x7f120091;
        public static final int idP2 = 0x7f1200c5;
        public static final int idP3 = 0x7f1200f9;
        public static final int idP4 = 0x7f12012d;
        public static final int idP5 = 0x7f120161;
        public static final int idP6 = 0x7f120195;
        public static final int idP7 = 0x7f1201c9;
        public static final int idP8 = 0x7f1201fd;
        public static final int idP9 = 0x7f120231;
        public static final int idPa = 0x7f120265;
        public static final int idQ = 0x7f12002a;
        public static final int idQ0 = 0x7f12005e;
        public static final int idQ1 = 0x7f120092;
        public static final int idQ2 = 0x7f1200c6;
        public static final int idQ3 = 0x7f1200fa;
        public static final int idQ4 = 0x7f12012e;
        public static final int idQ5 = 0x7f120162;
        public static final int idQ6 = 0x7f120196;
        public static final int idQ7 = 0x7f1201ca;
        public static final int idQ8 = 0x7f1201fe;
        public static final int idQ9 = 0x7f120232;
        public static final int idQa = 0x7f120266;
        public static final int idR = 0x7f12002b;
        public static final int idR0 = 0x7f12005f;
        public static final int idR1 = 0x7f120093;
        public static final int idR2 = 0x7f1200c7;
        public static final int idR3 = 0x7f1200fb;
        public static final int idR4 = 0x7f12012f;
        public static final int idR5 = 0x7f120163;
        public static final int idR6 = 0x7f120197;
        public static final int idR7 = 0x7f1201cb;
        public static final int idR8 = 0x7f1201ff;
        public static final int idR9 = 0x7f120233;
        public static final int idRa = 0x7f120267;
        public static final int idS = 0x7f12002c;
        public static final int idS0 = 0x7f120060;
        public static final int idS1 = 0x7f120094;
        public static final int idS2 = 0x7f1200c8;
        public static final int idS3 = 0x7f1200fc;
        public static final int idS4 = 0x7f120130;
        public static final int idS5 = 0x7f120164;
        public static final int idS6 = 0x7f120198;
        public static final int idS7 = 0x7f1201cc;
        /**
         * idS8 is 0x1a + 18 + 0x34 × 9 = 26 + 18 + 468 = 512 = 0x200. This is where the low 16
         * bits first cross 0x1ff, and the pattern continues unchanged past that point.
         */
        public static final int idS8 = 0x7f120200;
        public static final int idS9 = 0x7f120234;
        public static final int idSa = 0x7f120268;
        public static final int idT = 0x7f12002d;
        public static final int idT0 = 0x7f120061;
        public static final int idT1 = 0x7f120095;
        public static final int idT2 = 0x7f1200c9;
        public static final int idT3 = 0x7f1200fd;
        public static final int idT4 = 0x7f120131;
        public static final int idT5 = 0x7f120165;
        public static final int idT6 = 0x7f120199;
        public static final int idT7 = 0x7f1201cd;
        public static final int idT8 = 0x7f120201;
        public static final int idT9 = 0x7f120235;
        public static final int idTa = 0x7f120269;
        public static final int idU = 0x7f12002e;
        public static final int idU0 = 0x7f120062;
        public static final int idU1 = 0x7f120096;
        public static final int idU2 = 0x7f1200ca;
        public static final int idU3 = 0x7f1200fe;
        public static final int idU4 = 0x7f120132;
        public static final int idU5 = 0x7f120166;
        public static final int idU6 = 0x7f12019a;
        public static final int idU7 = 0x7f1201ce;
        public static final int idU8 = 0x7f120202;
        public static final int idU9 = 0x7f120236;
        public static final int idUa = 0x7f12026a;
        public static final int idV = 0x7f12002f;
        public static final int idV0 = 0x7f120063;
        public static final int idV1 = 0x7f120097;
        public static final int idV2 = 0x7f1200cb;
        public static final int idV3 = 0x7f1200ff;
        public static final int idV4 = 0x7f120133;
        public static final int idV5 = 0x7f120167;
        public static final int idV6 = 0x7f12019b;
        public static final int idV7 = 0x7f1201cf;
        public static final int idV8 = 0x7f120203;
        public static final int idV9 = 0x7f120237;
        public static final int idVa = 0x7f12026b;
        /**
         * For letter W, only the bare name and suffixes 0 to 2 are declared. idW2 is 0x1a + 22 +
         * 0x34 × 3 = 26 + 22 + 156 = 204 = 0xcc. Any further W entry must use the next slot in the
         * formula (idW3 would be 0x100) so that it does not duplicate another index.
         */
        public static final int idW = 0x7f120030;
        public static final int idW0 = 0x7f120064;
        public static final int idW1 = 0x7f120098;
        public static final int idW2 = 0x7f1200cc;
    }
}
