package com.naver.zentemex.ui;

/**
 * Holder for constants only; its sole member is the nested ResourceIds class.
 */
public final class PlayerUiConstants {

    /**
     * A static nested class is initialized on its own, so touching ResourceIds does not initialize
     * PlayerUiConstants, and the reverse also holds.
     */
    public static final class ResourceIds {

        /**
         * Every styleIndex value is a compile-time constant, so the compiler copies it into each
         * class that reads it. If a value here changes, every class that reads it must be
         * recompiled, or it keeps the old number. Reading one of these constants also does not
         * trigger initialization of ResourceIds.
         */
        public static final int styleIndex01 = 2;
        public static final int styleIndex02 = 0;
        public static final int styleIndex03 = 6;
        public static final int styleIndex04 = 0;
        public static final int styleIndex05 = 0;
        public static final int styleIndex06 = 1;
        public static final int styleIndex07 = 0;
        public static final int styleIndex08 = 7;
        public static final int styleIndex09 = 0;
        public static final int styleIndex10 = 1;
        public static final int styleIndex11 = 8;
        public static final int styleIndex12 = 0;
        public static final int styleIndex13 = 0;
        public static final int styleIndex14 = 0;
        public static final int styleIndex15 = 9;
        public static final int styleIndex16 = 1;
        public static final int styleIndex17 = 0;
        public static final int styleIndex18 = 1;
        public static final int styleIndex19 = 0;
        public static final int styleIndex20 = 0;
        public static final int styleIndex21 = 2;
        public static final int styleIndex22 = 1;
        public static final int styleIndex23 = 0;
        public static final int styleIndex24 = 1;
        public static final int styleIndex25 = 1;
        public static final int styleIndex26 = 0;
        public static final int styleIndex27 = 3;
        public static final int styleIndex28 = 1;
        public static final int styleIndex29 = 0;
        public static final int styleIndex30 = 0;
        public static final int styleIndex31 = 0;
        public static final int styleIndex32 = 0;
        public static final int styleIndex33 = 1;
        public static final int styleIndex34 = 1;
        public static final int styleIndex35 = 1;
        public static final int styleIndex36 = 2;
        public static final int styleIndex37 = 2;
        public static final int styleIndex38 = 0;
        public static final int styleIndex39 = 1;
        public static final int styleIndex40 = 0;
        public static final int styleIndex41 = 0;
        public static final int styleIndex42 = 2;
        public static final int styleIndex43 = 1;
        public static final int styleIndex44 = 1;
        public static final int styleIndex45 = 2;
        public static final int styleIndex46 = 2;
        public static final int styleIndex47 = 0;
        public static final int styleIndex48 = 0;
        public static final int styleIndex49 = 3;
        public static final int styleIndex50 = 3;
        public static final int styleIndex51 = 0;
        public static final int styleIndex52 = 1;
        public static final int styleIndex53 = 1;
        public static final int styleIndex54 = 4;
        public static final int styleIndex55 = 1;
        public static final int styleIndex56 = 2;
        public static final int styleIndex57 = 2;
        public static final int styleIndex58 = 5;
        public static final int styleIndex59 = 0;
        public static final int styleIndex60 = 2;
        public static final int styleIndex61 = 1;
        public static final int styleIndex62 = 0;
        public static final int styleIndex63 = 0;
        public static final int styleIndex64 = 0;
        public static final int styleIndex65 = 1;
        public static final int styleIndex66 = 0;
        public static final int styleIndex67 = 1;
        public static final int styleIndex68 = 0;
        public static final int styleIndex69 = 0;
        public static final int styleIndex70 = 1;
        public static final int styleIndex71 = 0;
        public static final int styleIndex72 = 0;
        public static final int styleIndex73 = 1;
        public static final int styleIndex74 = 0;
        public static final int styleIndex75 = 0;
        public static final int styleIndex76 = 1;
        public static final int styleIndex77 = 1;
        public static final int styleIndex78 = 0;
        public static final int styleIndex79 = 2;
        public static final int styleIndex80 = 0;
        public static final int styleIndex81 = 2;
        public static final int styleIndex82 = 1;
        public static final int styleIndex83 = 3;
        public static final int styleIndex84 = 3;
        public static final int styleIndex85 = 2;
        public static final int styleIndex86 = 4;
        public static final int styleIndex87 = 0;
        public static final int styleIndex88 = 4;
        public static final int styleIndex89 = 3;
        public static final int styleIndex90 = 5;
        public static final int styleIndex91 = 4;
        public static final int styleIndex92 = 6;
        public static final int styleIndex93 = 7;
        public static final int styleIndex94 = 0;
        public static final int styleIndex95 = 0;
        public static final int styleIndex96 = 8;
        public static final int styleIndex97 = 9;
        public static final int styleIndex98 = 0;
        /**
         * The largest value in the block is 10, so any array read at this position needs at least
         * 11 entries. A shorter array throws ArrayIndexOutOfBoundsException.
         */
        public static final int styleIndex99 = 10;
        public static final int styleIndex100 = 1;
        public static final int styleIndex101 = 0;
        public static final int styleIndex102 = 1;
        public static final int styleIndex103 = 0;
        public static final int styleIndex104 = 0;
        public static final int styleIndex105 = 0;
        public static final int styleIndex106 = 1;
        public static final int styleIndex107 = 1;
        public static final int styleIndex108 = 2;
        public static final int styleIndex109 = 0;
        public static final int styleIndex110 = 0;
        public static final int styleIndex111 = 1;
        public static final int styleIndex112 = 1;
        public static final int styleIndex113 = 0;
        public static final int styleIndex114 = 1;
        public static final int styleIndex115 = 0;
        public static final int styleIndex116 = 0;
        public static final int styleIndex117 = 2;
        public static final int styleIndex118 = 1;
        public static final int styleIndex119 = 0;
        public static final int styleIndex120 = 1;
        public static final int styleIndex121 = 0;
        public static final int styleIndex122 = 3;
        public static final int styleIndex123 = 2;
        public static final int styleIndex124 = 1;
        public static final int styleIndex125 = 2;
        public static final int styleIndex126 = 4;
        public static final int styleIndex127 = 3;
        public static final int styleIndex128 = 0;

        /**
         * attrYo and attrYp follow the same inlining rule as the styleIndex constants. Their
         * values, 5 and 4, do not continue the numbering of their neighbours, and declaration
         * order carries no meaning for constants.
         */
        public static final int attrYo = 5;
        public static final int attrYp = 4;
        public static final int styleIndex129 = 1;
        public static final int styleIndex130 = 6;
        public static final int styleIndex131 = 5;

        /**
         * final fixes only the array reference. Its elements can still be written, and any write
         * is seen by every reader of this shared array. styleableA holds 29 entries, so valid
         * positions are 0 to 28.
         */
        public static final int[] styleableA = new int[]{
                2130968645, 2130968652, 2130968653, 2130968829, 2130968830, 2130968831, 2130968832,
                2130968833, 2130968834, 2130968870, 2130968887, 2130968889, 2130968917, 2130969007,
                2130969013, 2130969019, 2130969020, 2130969023, 2130969041, 2130969055, 2130969184,
                2130969264, 2130969315, 2130969440, 2130969441, 2130969548, 2130969551, 2130969654,
                2130969664
        };
        /**
         * Single entry: position 0 is the only valid index, and 1 already throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleableE = new int[]{
                16842931
        };
        public static final int[] styleableG = new int[]{
                16843071
        };
        /**
         * Empty array: length is 0, a for-each loop over it does nothing, and any indexed read
         * throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleableI = new int[0];
        /**
         * Several entries also appear in styleableA, but at different positions. For example,
         * 2130969007 sits at index 3 here and at index 13 in styleableA, so an index valid for one
         * array cannot be reused for the other.
         */
        public static final int[] styleableJ = new int[]{
                2130968645, 2130968652, 2130968776, 2130969007, 2130969551, 2130969664
        };
        public static final int[] styleableQ = new int[]{
                2130968938, 2130969042
        };
        public static final int[] styleableT = new int[]{
                2130969434, 2130969435
        };
        public static final int[] styleableW = new int[]{
                2130969418
        };
        public static final int[] styleableY = new int[]{
                16842994, 2130968702, 2130968703, 2130969173, 2130969174, 2130969261, 2130969502, 2130969504
        };
        /**
         * Same contents as styleableSet65, but each new int[] creates a separate object. ==
         * between the two is false while Arrays.equals is true, and writing to one leaves the
         * other unchanged.
         */
        public static final int[] styleableH0 = new int[]{
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        /**
         * 16843161 is at index 1 here and at index 0 in styleableR0. The same value can sit at
         * different positions in different arrays.
         */
        public static final int[] styleableO0 = new int[]{
                16842960, 16843161
        };
        public static final int[] styleableR0 = new int[]{
                16843161, 16843849, 16843850, 16843851
        };
        /**
         * The first three entries are the smaller numbers and the rest ascend after them, the same
         * ordering as every other array in this class.
         */
        public static final int[] styleableW0 = new int[]{
                16842964, 16843919, 16844096, 2130968917, 2130968939, 2130969164, 2130969165, 2130969541
        };
        public static final int[] styleableF0 = new int[]{
                2130969535, 2130969536, 2130969538, 2130969539
        };
        public static final int[] styleableK0 = new int[]{
                2130969160, 2130969161
        };
        public static final int[] styleableN0 = new int[]{
                16843033, 2130969526, 2130969652, 2130969653
        };
        public static final int[] styleableS0 = new int[]{
                16843074, 2130969649, 2130969650, 2130969651
        };
        public static final int[] styleableX0 = new int[]{
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        /**
         * 22 entries, so valid positions are 0 to 21.
         */
        public static final int[] styleableF1 = new int[]{
                16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968900,
                2130968901, 2130968902, 2130968903, 2130968905, 2130968906, 2130968907, 2130968908,
                2130968920, 2130968963, 2130968987, 2130968996, 2130969078, 2130969167, 2130969593,
                2130969627
        };
        public static final int[] styleableC1 = new int[]{
                16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
                2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615,
                2130968617, 2130968618, 2130968619, 2130968620, 2130968638, 2130968678, 2130968695,
                2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968731,
                2130968738, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788,
                2130968789, 2130968796, 2130968797, 2130968804, 2130968842, 2130968884, 2130968885,
                2130968886, 2130968893, 2130968895, 2130968911, 2130968912, 2130968914, 2130968915,
                2130968916, 2130969019, 2130969036, 2130969169, 2130969170, 2130969171, 2130969172,
                2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
                2130969182, 2130969183, 2130969288, 2130969289, 2130969290, 2130969314, 2130969316,
                2130969449, 2130969452, 2130969453, 2130969454, 2130969480, 2130969483, 2130969484,
                2130969485, 2130969514, 2130969515, 2130969559, 2130969604, 2130969606, 2130969607,
                2130969608, 2130969610, 2130969611, 2130969612, 2130969613, 2130969621, 2130969622,
                2130969666, 2130969667, 2130969668, 2130969669, 2130969699, 2130969713, 2130969714,
                2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721,
                2130969722
        };
        public static final int[] styleableA4 = new int[]{
                2130969373
        };
        public static final int[] styleableC4 = new int[]{
                2130969329
        };
        public static final int[] styleableE4 = new int[]{
                2130968654, 2130968917, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953,
                2130969014, 2130969281, 2130969283, 2130969284
        };
        public static final int[] styleableQ4 = new int[]{
                2130968654, 2130968917, 2130969047, 2130969050, 2130969052, 2130969053, 2130969056,
                2130969068, 2130969069, 2130969070, 2130969077, 2130969233
        };
        public static final int[] styleableD4 = new int[]{
                2130969368, 2130969403
        };
        public static final int[] styleableG4 = new int[]{
                16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669,
                2130968671, 2130968672, 2130968673, 2130969001, 2130969488, 2130969491
        };
        public static final int[] styleableU4 = new int[]{
                2130969393
        };
        public static final int[] styleableW4 = new int[]{
                2130968623
        };
        public static final int[] styleableY4 = new int[]{
                2130969448, 2130969493
        };
        /**
         * Starts with 16843071, the sole entry of styleableG. The two arrays still do not share
         * storage.
         */
        public static final int[] styleableB5 = new int[]{
                16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714,
                2130968715, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839
        };
        public static final int[] styleableP5 = new int[]{
                16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968734, 2130968735,
                2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744,
                2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968754, 2130968755,
                2130968756, 2130968758, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773,
                2130968774, 2130968775, 2130968929, 2130969012, 2130969024, 2130969028, 2130969465,
                2130969488, 2130969491, 2130969499, 2130969623, 2130969632
        };
        public static final int[] styleableF6 = new int[]{
                2130968733, 2130968750, 2130968751, 2130968752, 2130969486, 2130969505, 2130969506
        };
        public static final int[] styleableN6 = new int[]{
                2130969406, 2130969407, 2130969421
        };
        public static final int[] styleableR6 = new int[]{
                2130968779, 2130968780, 2130968840, 2130968940, 2130968941, 2130968942, 2130968943,
                2130968944, 2130968945, 2130968946, 2130969229, 2130969475, 2130969477, 2130969542,
                2130969654, 2130969655, 2130969665
        };
        public static final int[] styleableJ6 = new int[]{
                2130969087, 2130969088
        };
        public static final int[] styleableM6 = new int[]{
                16843173, 16843551, 16844359, 2130968624, 2130969074
        };
        public static final int[] styleableS6 = new int[]{
                16843015, 2130968700, 2130968707, 2130968708
        };
        /**
         * styleableX6, styleableS9 and styleableHb overlap heavily, but each is its own copy. An
         * entry added to one is not reflected in the others, and the shared values do not keep the
         * same index across them.
         */
        public static final int[] styleableX6 = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968660, 2130968661,
                2130968662, 2130968727, 2130968824, 2130968825, 2130968899, 2130968967, 2130968968,
                2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975,
                2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982, 2130968983,
                2130968984, 2130968985, 2130969003, 2130969089, 2130969090, 2130969091, 2130969092,
                2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
                2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
                2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
                2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
                2130969136, 2130969137, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
                2130969146, 2130969147, 2130969150, 2130969163, 2130969255, 2130969256, 2130969296,
                2130969303, 2130969312, 2130969443, 2130969444, 2130969445, 2130969682, 2130969684,
                2130969686, 2130969704
        };
        public static final int[] styleableS9 = new int[]{
                16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
                16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
                16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
                16844092, 2130968660, 2130968661, 2130968662, 2130968727, 2130968761, 2130968762,
                2130968763, 2130968764, 2130968765, 2130968821, 2130968824, 2130968825, 2130968967,
                2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974,
                2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982,
                2130968983, 2130968984, 2130968985, 2130969003, 2130969080, 2130969089, 2130969090,
                2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
                2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
                2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
                2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
                2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969133, 2130969134, 2130969136, 2130969137, 2130969141, 2130969142, 2130969143,
                2130969144, 2130969145, 2130969146, 2130969147, 2130969150, 2130969155, 2130969163
        };
        public static final int[] styleableEb = new int[]{
                2130968827, 2130969308
        };
        public static final int[] styleableHb = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968660,
                2130968661, 2130968662, 2130968727, 2130968820, 2130968824, 2130968825, 2130968883,
                2130968899, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972,
                2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979,
                2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130969003, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
                2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111,
                2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
                2130969126, 2130969127, 2130969128, 2130969129, 2130969131, 2130969132, 2130969133,
                2130969134, 2130969136, 2130969137, 2130969141, 2130969142, 2130969143, 2130969144,
                2130969145, 2130969146, 2130969147, 2130969150, 2130969163, 2130969255, 2130969256,
                2130969296, 2130969303, 2130969312, 2130969445, 2130969684, 2130969686
        };
        public static final int[] styleableAe = new int[]{
                2130969073, 2130969540
        };
        public static final int[] styleableDe = new int[]{
                16842931, 2130969084, 2130969085, 2130969086, 2130969135, 2130969148, 2130969149
        };
        public static final int[] styleableLe = new int[]{
                2130969340, 2130969364
        };
        public static final int[] styleableOe = new int[]{
                2130968636, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869,
                2130968871, 2130968872, 2130968873, 2130969234
        };
        /**
         * The trailing 2 keeps this field distinct from styleableAe, which holds different
         * entries. Neither name can be shortened to the other.
         */
        public static final int[] styleableAe2 = new int[]{
                2130969330
        };
        public static final int[] styleableCe = new int[]{
                2130969352
        };
        public static final int[] styleableEe = new int[]{
                2130969351
        };
        public static final int[] styleableGe = new int[]{
                2130969343, 2130969377, 2130969415
        };
        public static final int[] styleableKe = new int[]{
                2130969343, 2130969374, 2130969412, 2130969415
        };
        public static final int[] styleablePe = new int[]{
                2130968634, 2130968635, 2130968659, 2130968782, 2130968904, 2130969000, 2130969513,
                2130969639
        };
        public static final int[] styleableYe = new int[]{
                2130969332, 2130969333, 2130969334, 2130969353, 2130969397, 2130969419, 2130969429,
                2130969430, 2130969431, 2130969433, 2130969437
        };
        public static final int[] styleableKf = new int[]{
                16842766, 2130968654, 2130968655, 2130968677, 2130968917, 2130968929, 2130968954,
                2130968955, 2130969012, 2130969022, 2130969227, 2130969321, 2130969465, 2130969488,
                2130969491, 2130969499, 2130969694
        };
        public static final int[] styleableCf = new int[]{
                2130968663
        };
        public static final int[] styleableEf = new int[]{
                2130969064, 2130969168
        };
        public static final int[] styleableHf = new int[]{
                2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994
        };
        public static final int[] styleablePf = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996,
                2130968997, 2130969691
        };
        public static final int[] styleableAg = new int[]{
                16843017, 16843264, 2130968998
        };
        public static final int[] styleableEg = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };
        public static final int[] styleableRg = new int[]{
                16843173, 16844052
        };
        public static final int[] styleableUg = new int[]{
                2130969331, 2130969362, 2130969384
        };
        public static final int[] styleableYg = new int[]{
                2130968626, 2130968674, 2130968694, 2130968841, 2130968861, 2130969037, 2130969038,
                2130969039, 2130969040, 2130969279, 2130969467, 2130969471, 2130969472, 2130969706
        };
        public static final int[] styleableNg = new int[]{
                2130969424, 2130969425, 2130969426
        };
        /**
         * Rg2 is a separate field from styleableRg and holds different entries.
         */
        public static final int[] styleableRg2 = new int[]{
                16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130968863, 2130968999, 2130969255, 2130969257,
                2130969682, 2130969684, 2130969686
        };
        /**
         * styleableLh and styleableUh differ only in their last entries: Lh ends 2130969708
         * through 2130969712, and Uh ends 2130969707 through 2130969711. The same index near the
         * end therefore yields different values.
         */
        public static final int[] styleableLh = new int[]{
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968863, 2130968999, 2130969255, 2130969257, 2130969684,
                2130969686, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712
        };
        public static final int[] styleableHh = new int[]{
                2130968863, 2130968899, 2130968999, 2130969072, 2130969257, 2130969296, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969507, 2130969684
        };
        public static final int[] styleableUh = new int[]{
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968863, 2130968999, 2130969255, 2130969257, 2130969684,
                2130969686, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711
        };
        public static final int[] styleableKm = new int[]{
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969320,
                2130969546
        };

        static {
            // This block runs once, during initialization of ResourceIds, after the array
            // initializers above, in textual order. Reading a styleIndex constant does not start
            // it, because those values are inlined; reading any array field does.
            styleableSet01 = new int[]{
                    2130968999, 2130969257, 2130969258, 2130969259, 2130969270, 2130969272, 2130969273,
                    2130969688, 2130969689, 2130969690, 2130969701, 2130969702, 2130969703
            };
            styleableSet02 = new int[]{
                    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                    16843702, 2130968660, 2130968661, 2130968662, 2130968727, 2130968824, 2130968825,
                    2130969003, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                    2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
                    2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
                    2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
                    2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
                    2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969141,
                    2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969150,
                    2130969163, 2130969226, 2130969231, 2130969235, 2130969237
            };
            styleableSet03 = new int[]{
                    16842927, 16842948, 16843046, 16843047, 16843048, 2130968889, 2130968894, 2130969232,
                    2130969498
            };
            styleableSet04 = new int[]{
                    16842931, 16842996, 16842997, 16843137
            };
            styleableSet05 = new int[]{
                    16843436, 16843437
            };
            // Single entry 2130969340, which is also the first entry of styleableLe. They are
            // separate arrays.
            styleableSet06 = new int[]{
                    2130969340
            };
            styleableSet07 = new int[]{
                    2130969379, 2130969380, 2130969381, 2130969382
            };
            styleableSet08 = new int[]{
                    2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
                    2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
                    2130969200
            };
            styleableSet09 = new int[]{
                    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655,
                    2130968849, 2130968917, 2130969023, 2130969025, 2130969026, 2130969027, 2130969029,
                    2130969030, 2130969465, 2130969488, 2130969491, 2130969543, 2130969544
            };
            styleableSet10 = new int[]{
                    16843237, 2130968712, 2130968734, 2130968736, 2130969465, 2130969488, 2130969491,
                    2130969537, 2130969543, 2130969544
            };
            styleableSet11 = new int[]{
                    2130969375, 2130969377
            };
            styleableSet12 = new int[]{
                    2130969376, 2130969438
            };
            styleableSet13 = new int[]{
                    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
            };
            styleableSet14 = new int[]{
                    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
                    2130968625, 2130968828, 2130969029, 2130969030, 2130969269, 2130969494, 2130969671
            };
            styleableSet15 = new int[]{
                    2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243
            };
            styleableSet16 = new int[]{
                    2130969394
            };
            styleableSet17 = new int[]{
                    2130968628, 2130968629, 2130968899, 2130969254, 2130969256, 2130969296, 2130969443,
                    2130969444, 2130969445, 2130969684
            };
            styleableSet18 = new int[]{
                    2130969271, 2130969274
            };
            styleableSet19 = new int[]{
                    2130968632, 2130968862, 2130969080, 2130969244, 2130969255, 2130969500
            };
            styleableSet20 = new int[]{
                    2130968878, 2130969081
            };
            styleableSet21 = new int[]{
                    2130969589, 2130969590, 2130969591
            };
            styleableSet22 = new int[]{
                    2130969387
            };
            styleableSet23 = new int[]{
                    16842964, 16842973, 16843039, 2130968917, 2130969006, 2130969047, 2130969049,
                    2130969051, 2130969052, 2130969053, 2130969054, 2130969057, 2130969058, 2130969059,
                    2130969060, 2130969061, 2130969062, 2130969063, 2130969067, 2130969070, 2130969233
            };
            // Same contents as styleableSet33, but a different object. Compare them with
            // Arrays.equals, not ==.
            styleableSet24 = new int[]{
                    2130969366, 2130969401
            };
            styleableSet25 = new int[]{
                    2130969360, 2130969388, 2130969389
            };
            styleableSet26 = new int[]{
                    2130969390
            };
            styleableSet27 = new int[]{
                    2130969391, 2130969392, 2130969432
            };
            styleableSet28 = new int[]{
                    2130968768, 2130969588
            };
            styleableSet29 = new int[]{
                    2130968637, 2130968896, 2130968897, 2130968898, 2130969166, 2130969222, 2130969230,
                    2130969260, 2130969266, 2130969276, 2130969466, 2130969521, 2130969522, 2130969523,
                    2130969524, 2130969525, 2130969672, 2130969673, 2130969674
            };
            styleableSet30 = new int[]{
                    2130969428
            };
            styleableSet31 = new int[]{
                    2130969395, 2130969414
            };
            styleableSet32 = new int[]{
                    2130969335, 2130969336, 2130969337, 2130969338, 2130969406, 2130969407, 2130969421
            };
            // Same contents as styleableSet24. A change to one must be repeated by hand if both
            // are meant to stay equal.
            styleableSet33 = new int[]{
                    2130969366, 2130969401
            };
            // Same contents as styleableSet40, and likewise a separate object.
            styleableSet34 = new int[]{
                    2130969367, 2130969402
            };
            styleableSet35 = new int[]{
                    2130969396
            };
            styleableSet36 = new int[]{
                    2130969398, 2130969399, 2130969400
            };
            styleableSet37 = new int[]{
                    2130969157, 2130969158, 2130969159
            };
            styleableSet38 = new int[]{
                    16843126, 16843465, 2130969278
            };
            styleableSet39 = new int[]{
                    2130969534
            };
            // Same contents as styleableSet34. Editing either leaves the other as it was.
            styleableSet40 = new int[]{
                    2130969367, 2130969402
            };
            // Same entries as styleableSet57 apart from 2130969327, which Set57 adds at index 1.
            // From index 1 on, positions in the two arrays differ by one.
            styleableSet41 = new int[]{
                    2130969326, 2130969361, 2130969363, 2130969369, 2130969404
            };
            styleableSet42 = new int[]{
                    2130969328
            };
            styleableSet43 = new int[]{
                    16842972, 16843551, 2130969123, 2130969255, 2130969704
            };
            // Same contents as styleableSet45. The two are distinct arrays, so a write to index 0
            // of one does not appear in the other.
            styleableSet44 = new int[]{
                    2130969323, 2130969324
            };
            // Same contents as styleableSet44.
            styleableSet45 = new int[]{
                    2130969323, 2130969324
            };
            styleableSet46 = new int[]{
                    2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969354, 2130969355,
                    2130969356, 2130969357, 2130969358
            };
            styleableSet47 = new int[]{
                    2130969349, 2130969359
            };
            styleableSet48 = new int[]{
                    2130969280, 2130969286
            };
            styleableSet49 = new int[]{
                    16842948, 16842987, 16842993, 2130968956, 2130968957, 2130968958, 2130968959,
                    2130968960, 2130969082, 2130969464, 2130969512, 2130969527
            };
            styleableSet50 = new int[]{
                    2130969371, 2130969410, 2130969411, 2130969417, 2130969436
            };
            styleableSet51 = new int[]{
                    2130969043
            };
            styleableSet52 = new int[]{
                    2130968670
            };
            styleableSet53 = new int[]{
                    16842970, 16843039, 16843296, 16843364, 2130968769, 2130968819, 2130968879,
                    2130969002, 2130969031, 2130969079, 2130969446, 2130969447, 2130969478, 2130969479,
                    2130969547, 2130969555, 2130969705
            };
            styleableSet54 = new int[]{
                    2130969325
            };
            styleableSet55 = new int[]{
                    2130969341, 2130969342, 2130969353, 2130969419
            };
            styleableSet56 = new int[]{
                    2130969350, 2130969372
            };
            styleableSet57 = new int[]{
                    2130969326, 2130969327, 2130969361, 2130969363, 2130969369, 2130969404
            };
            // Same single entry as styleableSet59. Only index 0 is valid in either array.
            styleableSet58 = new int[]{
                    2130969409
            };
            // Same contents as styleableSet58.
            styleableSet59 = new int[]{
                    2130969409
            };
            styleableSet60 = new int[]{
                    2130969509, 2130969510, 2130969511
            };
            styleableSet61 = new int[]{
                    16843039, 2130968612, 2130968630, 2130968651, 2130968654, 2130968655, 2130968917,
                    2130969223
            };
            styleableSet62 = new int[]{
                    16842930, 16843126, 16843131, 16843362, 2130969315
            };
            styleableSet63 = new int[]{
                    16842960, 2130968826
            };
            styleableSet64 = new int[]{
                    2130969378, 2130969420
            };
            // Same contents as styleableH0, in a separate array object.
            styleableSet65 = new int[]{
                    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
            };
            // Single entry, which is also index 1 of styleableO0 and index 0 of styleableR0.
            styleableSet66 = new int[]{
                    16843161
            };
            styleableSet67 = new int[]{
                    2130968880
            };
            styleableSet68 = new int[]{
                    16843044, 16843045, 16843074, 2130969501, 2130969520, 2130969557, 2130969558,
                    2130969560, 2130969643, 2130969644, 2130969645, 2130969675, 2130969680, 2130969681
            };
            styleableSet69 = new int[]{
                    16842754, 16842994, 16843087
            };
            // 25 entries that ascend by one except for a gap after 2130969582. Counting indices
            // from the first entry therefore goes off by one past that point.
            styleableSet70 = new int[]{
                    2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567,
                    2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574,
                    2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581,
                    2130969582, 2130969584, 2130969585, 2130969586
            };
            styleableSet71 = new int[]{
                    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130968987, 2130968996, 2130969593, 2130969627
            };
            styleableSet72 = new int[]{
                    2130969423, 2130969427
            };
            styleableSet73 = new int[]{
                    16842766, 16842906, 16843088, 2130968683, 2130968684, 2130968685, 2130968686,
                    2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
                    2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968921,
                    2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968930, 2130968931,
                    2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969008, 2130969009,
                    2130969010, 2130969011, 2130969015, 2130969016, 2130969017, 2130969018, 2130969291,
                    2130969292, 2130969293, 2130969294, 2130969295, 2130969305, 2130969306, 2130969307,
                    2130969317, 2130969318, 2130969319, 2130969488, 2130969491, 2130969529, 2130969530,
                    2130969531, 2130969532, 2130969533, 2130969552, 2130969553, 2130969554
            };
            styleableSet74 = new int[]{
                    16842804, 2130968927, 2130968928
            };
            styleableSet75 = new int[]{
                    2130969339, 2130969377
            };
            styleableSet76 = new int[]{
                    16842927, 16843072, 2130968701, 2130968777, 2130968778, 2130968829, 2130968830,
                    2130968831, 2130968832, 2130968833, 2130968834, 2130969184, 2130969185, 2130969224,
                    2130969233, 2130969262, 2130969263, 2130969315, 2130969548, 2130969549, 2130969550,
                    2130969654, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
                    2130969662, 2130969663
            };
            styleableSet77 = new int[]{
                    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130969682
            };
            styleableSet78 = new int[]{
                    16842960, 2130968644, 2130968822, 2130968823, 2130968913, 2130969081, 2130969253,
                    2130969296, 2130969528, 2130969683, 2130969685
            };
            styleableSet79 = new int[]{
                    2130968826, 2130969460, 2130969461, 2130969462, 2130969463
            };
            styleableSet80 = new int[]{
                    2130969370, 2130969405
            };
            styleableSet81 = new int[]{
                    2130969386, 2130969408, 2130969413, 2130969416, 2130969422
            };
            styleableSet82 = new int[]{
                    16842752, 16842970, 2130969282, 2130969285, 2130969637
            };
            styleableSet83 = new int[]{
                    16842964, 2130968654, 2130968655
            };
            styleableSet84 = new int[]{
                    16842960, 16842994, 16842995
            };
            styleableSet85 = new int[]{
                    2130969385, 2130969439
            };
            styleableSet86 = new int[]{
                    2130969365, 2130969383
            };
        }

        /**
         * The private constructor keeps ResourceIds from being instantiated outside its own code,
         * so it serves only as a namespace for static members.
         */
        private ResourceIds() {

        }
    }
}
