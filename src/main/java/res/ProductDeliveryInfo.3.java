package res;

/**
 * Holds only static members and is final, so it is never subclassed. It serves only as a namespace
 * for OptionSection.
 */
public final class ProductDeliveryInfo {

    // Attribute index constants and attribute id arrays.
    public static final class OptionSection {
        /**
         * These are compile-time constants, so javac copies the number into every class that reads
         * them. After changing a value, recompile every class that uses it, or those classes keep
         * the old number.
         */
        public static final int option1 = 1;
        public static final int option10 = 20;
        /**
         * A value of 0 selects the first slot of its array. It is valid only if that array has at
         * least one element.
         */
        public static final int option100 = 0;
        public static final int option101 = 0;
        public static final int option102 = 22;
        public static final int option103 = 74;
        public static final int option104 = 2;
        public static final int option105 = 54;
        /**
         * An index must stay below the length of the array it is used with. The largest value here
         * is 107, so it must be used with an array of at least 108 elements. Only ids23, ids44,
         * ids45 and ids48 are that long.
         */
        public static final int option106 = 106;
        public static final int option107 = 49;
        public static final int option108 = 101;
        public static final int option109 = 0;
        public static final int option11 = 0;
        public static final int option110 = 7;
        public static final int option111 = 4;
        public static final int option112 = 1;
        public static final int option113 = 53;
        public static final int option114 = 0;
        public static final int option115 = 0;
        public static final int option116 = 3;
        public static final int option117 = 23;
        public static final int option118 = 1;
        public static final int option119 = 1;
        public static final int option12 = 2;
        public static final int option120 = 0;
        public static final int option121 = 16;
        public static final int option122 = 2;
        public static final int option123 = 3;
        public static final int option124 = 9;
        public static final int option125 = 19;
        public static final int option126 = 0;
        public static final int option127 = 8;
        public static final int option128 = 37;
        public static final int option129 = 89;
        public static final int option13 = 8;
        public static final int option130 = 1;
        public static final int option131 = 4;
        public static final int option132 = 26;
        public static final int option133 = 3;
        public static final int option134 = 44;
        public static final int option135 = 96;
        public static final int option136 = 51;
        public static final int option137 = 2;
        public static final int option138 = 1;
        public static final int option139 = 1;
        public static final int option14 = 13;
        public static final int option140 = 23;
        public static final int option141 = 75;
        public static final int option142 = 3;
        public static final int option143 = 55;
        public static final int option144 = 107;
        public static final int option145 = 50;
        public static final int option146 = 102;
        public static final int option147 = 8;
        public static final int option148 = 5;
        public static final int option149 = 0;
        public static final int option15 = 0;
        public static final int option150 = 2;
        public static final int option151 = 54;
        public static final int option152 = 0;
        public static final int option153 = 1;
        public static final int option154 = 4;
        public static final int option155 = 24;
        public static final int option156 = 2;
        public static final int option157 = 2;
        public static final int option158 = 1;
        public static final int option159 = 3;
        public static final int option16 = 6;
        public static final int option160 = 4;
        public static final int option161 = 10;
        public static final int option162 = 20;
        public static final int option163 = 1;
        public static final int option164 = 9;
        public static final int option165 = 38;
        public static final int option166 = 90;
        public static final int option167 = 2;
        public static final int option168 = 5;
        public static final int option169 = 27;
        public static final int option17 = 16;
        public static final int option170 = 4;
        public static final int option171 = 45;
        public static final int option172 = 97;
        public static final int option173 = 0;
        public static final int option174 = 52;
        public static final int option175 = 3;
        public static final int option176 = 2;
        public static final int option177 = 24;
        public static final int option178 = 76;
        public static final int option179 = 4;
        public static final int option18 = 4;
        public static final int option180 = 56;
        public static final int option181 = 51;
        public static final int option182 = 103;
        public static final int option183 = 0;
        public static final int option184 = 9;
        public static final int option185 = 6;
        public static final int option186 = 1;
        public static final int option187 = 0;
        public static final int option188 = 3;
        public static final int option189 = 55;
        public static final int option19 = 5;
        public static final int option190 = 1;
        public static final int option191 = 2;
        public static final int option192 = 0;
        public static final int option193 = 5;
        public static final int option194 = 0;
        public static final int option195 = 4;
        public static final int option196 = 11;
        public static final int option197 = 21;
        public static final int option198 = 10;
        public static final int option199 = 39;
        public static final int option2 = 11;
        public static final int option20 = 34;
        public static final int option200 = 91;
        public static final int option201 = 3;
        public static final int option202 = 6;
        public static final int option203 = 28;
        public static final int option204 = 46;
        public static final int option205 = 98;
        public static final int option206 = 1;
        public static final int option207 = 53;
        public static final int option208 = 4;
        public static final int option209 = 3;
        public static final int option21 = 86;
        public static final int option210 = 0;
        public static final int option211 = 25;
        public static final int option212 = 77;
        public static final int option213 = 5;
        public static final int option214 = 57;
        public static final int option215 = 0;
        public static final int option216 = 52;
        public static final int option217 = 104;
        public static final int option218 = 1;
        public static final int option219 = 10;
        public static final int option22 = 6;
        public static final int option220 = 7;
        public static final int option221 = 2;
        public static final int option222 = 1;
        public static final int option223 = 4;
        public static final int option224 = 56;
        public static final int option225 = 2;
        public static final int option226 = 1;
        public static final int option227 = 0;
        public static final int option228 = 0;
        public static final int option229 = 0;
        public static final int option23 = 1;
        public static final int option230 = 0;
        public static final int option231 = 5;
        public static final int option232 = 0;
        public static final int option233 = 12;
        public static final int option234 = 22;
        public static final int option235 = 0;
        public static final int option236 = 11;
        public static final int option237 = 40;
        public static final int option238 = 92;
        public static final int option239 = 4;
        public static final int option24 = 23;
        public static final int option240 = 7;
        public static final int option241 = 29;
        public static final int option242 = 0;
        public static final int option243 = 47;
        public static final int option244 = 99;
        public static final int option245 = 2;
        public static final int option246 = 54;
        public static final int option247 = 5;
        public static final int option248 = 4;
        public static final int option249 = 26;
        public static final int option25 = 0;
        public static final int option250 = 78;
        public static final int option251 = 6;
        public static final int option252 = 58;
        public static final int option253 = 1;
        public static final int option254 = 53;
        public static final int option255 = 105;
        public static final int option256 = 2;
        public static final int option257 = 11;
        public static final int option258 = 8;
        public static final int option259 = 2;
        public static final int option26 = 41;
        public static final int option260 = 5;
        public static final int option261 = 57;
        public static final int option262 = 3;
        public static final int option263 = 0;
        public static final int option264 = 0;
        public static final int option265 = 1;
        public static final int option266 = 1;
        public static final int option267 = 1;
        public static final int option268 = 1;
        public static final int option269 = 0;
        public static final int option27 = 93;
        public static final int option270 = 6;
        public static final int option271 = 1;
        public static final int option272 = 13;
        public static final int option273 = 23;
        public static final int option274 = 1;
        public static final int option275 = 12;
        public static final int option276 = 41;
        public static final int option277 = 93;
        public static final int option278 = 5;
        public static final int option279 = 8;
        public static final int option28 = 13;
        public static final int option280 = 30;
        public static final int option281 = 1;
        public static final int option282 = 48;
        public static final int option283 = 100;
        public static final int option284 = 3;
        public static final int option285 = 55;
        public static final int option286 = 6;
        public static final int option287 = 27;
        public static final int option288 = 79;
        public static final int option289 = 7;
        public static final int option29 = 48;
        public static final int option290 = 59;
        public static final int option291 = 2;
        public static final int option292 = 54;
        public static final int option293 = 106;
        public static final int option294 = 9;
        public static final int option295 = 0;
        public static final int option296 = 3;
        public static final int option297 = 6;
        public static final int option298 = 58;
        public static final int option299 = 4;
        public static final int option3 = 20;
        public static final int option30 = 4;
        public static final int option300 = 1;
        public static final int option301 = 0;
        public static final int option302 = 2;
        public static final int option303 = 2;
        public static final int option304 = 1;
        public static final int option305 = 7;
        public static final int option306 = 14;
        public static final int option307 = 24;
        public static final int option308 = 2;
        public static final int option309 = 13;
        public static final int option31 = 5;
        public static final int option310 = 42;
        public static final int option311 = 94;
        public static final int option312 = 6;
        public static final int option313 = 9;
        public static final int option314 = 31;
        public static final int option315 = 2;
        public static final int option316 = 49;
        public static final int option317 = 101;
        public static final int option318 = 4;
        public static final int option319 = 56;
        public static final int option32 = 20;
        public static final int option320 = 0;
        public static final int option321 = 28;
        public static final int option322 = 80;
        public static final int option323 = 8;
        public static final int option324 = 60;
        public static final int option325 = 3;
        public static final int option326 = 55;
        public static final int option327 = 107;
        public static final int option328 = 0;
        public static final int option329 = 0;
        public static final int option33 = 72;
        public static final int option330 = 1;
        public static final int option331 = 4;
        public static final int option332 = 7;
        public static final int option333 = 59;
        public static final int option334 = 5;
        public static final int option335 = 2;
        public static final int option336 = 1;
        public static final int option337 = 0;
        public static final int option338 = 3;
        public static final int option339 = 0;
        public static final int option34 = 0;
        public static final int option340 = 0;
        public static final int option341 = 2;
        public static final int option342 = 8;
        public static final int option343 = 0;
        public static final int option344 = 15;
        public static final int option35 = 52;
        public static final int option36 = 104;
        public static final int option37 = 47;
        public static final int option38 = 99;
        public static final int option39 = 0;
        public static final int option4 = 12;
        public static final int option40 = 5;
        public static final int option41 = 2;
        public static final int option42 = 12;
        public static final int option43 = 51;
        public static final int option44 = 2;
        public static final int option45 = 20;
        public static final int option46 = 2;
        public static final int option47 = 1;
        public static final int option48 = 21;
        public static final int option49 = 9;
        public static final int option5 = 50;
        public static final int option50 = 14;
        public static final int option51 = 0;
        public static final int option52 = 1;
        public static final int option53 = 7;
        public static final int option54 = 17;
        public static final int option55 = 5;
        public static final int option56 = 6;
        public static final int option57 = 35;
        public static final int option58 = 87;
        public static final int option59 = 2;
        public static final int option6 = 1;
        public static final int option60 = 24;
        public static final int option61 = 1;
        public static final int option62 = 42;
        public static final int option63 = 94;
        public static final int option64 = 49;
        public static final int option65 = 0;
        public static final int option66 = 21;
        public static final int option67 = 73;
        public static final int option68 = 1;
        public static final int option69 = 53;
        public static final int option7 = 19;
        public static final int option70 = 105;
        public static final int option71 = 48;
        public static final int option72 = 100;
        public static final int option73 = 6;
        public static final int option74 = 3;
        public static final int option75 = 13;
        public static final int option76 = 0;
        public static final int option77 = 52;
        public static final int option78 = 3;
        public static final int option79 = 2;
        public static final int option8 = 1;
        public static final int option80 = 22;
        public static final int option81 = 0;
        public static final int option82 = 0;
        public static final int option83 = 15;
        public static final int option84 = 1;
        public static final int option85 = 2;
        public static final int option86 = 8;
        public static final int option87 = 18;
        public static final int option88 = 7;
        public static final int option89 = 36;
        public static final int option9 = 0;
        public static final int option90 = 88;
        public static final int option91 = 0;
        public static final int option92 = 3;
        public static final int option93 = 25;
        public static final int option94 = 2;
        public static final int option95 = 43;
        public static final int option96 = 95;
        public static final int option97 = 0;
        public static final int option98 = 50;
        public static final int option99 = 1;
        /**
         * Every option index depends on the order of the elements in its array. Inserting,
         * removing or reordering an element shifts every later position, so the matching constants
         * must change with it.
         */
        public static final int[] ids1 = {2130968645, 2130968652, 2130968653, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968870, 2130968887, 2130968889, 2130968917, 2130969007, 2130969013, 2130969019, 2130969020, 2130969023, 2130969041, 2130969055, 2130969184, 2130969264, 2130969315, 2130969440, 2130969441, 2130969548, 2130969551, 2130969654, 2130969664};
        /**
         * A single-element array can only be paired with index 0. Any larger option value used
         * with it throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] ids2 = {16842931};
        public static final int[] ids3 = {16843071};
        /**
         * The array is empty, so no index is valid for it. Reading any position throws
         * ArrayIndexOutOfBoundsException. Iterating over it, or checking its length, does nothing
         * and finds 0.
         */
        public static final int[] ids4 = new int[0];
        /**
         * This array repeats some values from ids1, such as 2130968645, 2130968652 and 2130969664.
         * The same id can therefore sit at a different position in each array, so an index taken
         * from one array cannot be reused with another.
         */
        public static final int[] ids5 = {2130968645, 2130968652, 2130968776, 2130969007, 2130969551, 2130969664};
        public static final int[] ids6 = {2130968938, 2130969042};
        public static final int[] ids7 = {2130968614, 2130968616};
        public static final int[] ids8 = {2130968627};
        public static final int[] ids9 = {2130969434, 2130969435};
        public static final int[] ids10 = {2130969418};
        public static final int[] ids11 = {16842994, 2130968702, 2130968703, 2130969173, 2130969174, 2130969261, 2130969502, 2130969504};
        /**
         * Values near 1684xxxx form a separate range from the 2130968xxx values. Within each
         * array, all values from this smaller range come before the larger range.
         */
        public static final int[] ids12 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] ids13 = {16842960, 16843161};
        public static final int[] ids14 = {16843161, 16843849, 16843850, 16843851};
        public static final int[] ids15 = {16842964, 16843919, 16844096, 2130968917, 2130968939, 2130969164, 2130969165, 2130969541};
        public static final int[] ids16 = {2130969535, 2130969536, 2130969538, 2130969539};
        public static final int[] ids17 = {2130969160, 2130969161};
        /**
         * This is a second, separate empty array. It is a distinct object from ids4, even though
         * both have length 0.
         */
        public static final int[] ids18 = new int[0];
        public static final int[] ids19 = {16843033, 2130969526, 2130969652, 2130969653};
        public static final int[] ids20 = {16843074, 2130969649, 2130969650, 2130969651};
        public static final int[] ids21 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * This array starts with 16842804, which is also the first element of ids21 and ids37.
         * Shared ids across arrays are expected. Each array is indexed on its own.
         */
        public static final int[] ids22 = {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968900, 2130968901, 2130968902, 2130968903, 2130968905, 2130968906, 2130968907, 2130968908, 2130968920, 2130968963, 2130968987, 2130968996, 2130969078, 2130969167, 2130969593, 2130969627};
        /**
         * This is one of the longest arrays, so the high option values of 100 to 107 can be valid
         * for it. After editing it, check every index meant for it against the new length.
         */
        public static final int[] ids23 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968638, 2130968678, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968731, 2130968738, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968796, 2130968797, 2130968804, 2130968842, 2130968884, 2130968885, 2130968886, 2130968893, 2130968895, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130969019, 2130969036, 2130969169, 2130969170, 2130969171, 2130969172, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969288, 2130969289, 2130969290, 2130969314, 2130969316, 2130969449, 2130969452, 2130969453, 2130969454, 2130969480, 2130969483, 2130969484, 2130969485, 2130969514, 2130969515, 2130969559, 2130969604, 2130969606, 2130969607, 2130969608, 2130969610, 2130969611, 2130969612, 2130969613, 2130969621, 2130969622, 2130969666, 2130969667, 2130969668, 2130969669, 2130969699, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722};
        public static final int[] ids24 = {2130969373};
        public static final int[] ids25 = {2130969329};
        public static final int[] ids26 = {2130968646, 2130968656, 2130968658, 2130969021, 2130969225, 2130969268, 2130969698};
        public static final int[] ids27 = {2130968654, 2130968917, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130969014, 2130969281, 2130969283, 2130969284};
        public static final int[] ids28 = {2130968654, 2130968917, 2130969047, 2130969050, 2130969052, 2130969053, 2130969056, 2130969068, 2130969069, 2130969070, 2130969077, 2130969233};
        public static final int[] ids29 = {2130969368, 2130969403};
        public static final int[] ids30 = {16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130969001, 2130969488, 2130969491};
        public static final int[] ids31 = {2130969393};
        public static final int[] ids32 = {2130968623};
        public static final int[] ids33 = {2130969448, 2130969493};
        public static final int[] ids34 = {16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839};
        public static final int[] ids35 = {2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726};
        public static final int[] ids36 = {16843016, 2130968728, 2130968729, 2130968730};
        public static final int[] ids37 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968734, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968754, 2130968755, 2130968756, 2130968758, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968929, 2130969012, 2130969024, 2130969028, 2130969465, 2130969488, 2130969491, 2130969499, 2130969623, 2130969632};
        public static final int[] ids38 = {2130968733, 2130968750, 2130968751, 2130968752, 2130969486, 2130969505, 2130969506};
        public static final int[] ids39 = {2130969406, 2130969407, 2130969421};
        public static final int[] ids40 = {2130968779, 2130968780, 2130968840, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130969229, 2130969475, 2130969477, 2130969542, 2130969654, 2130969655, 2130969665};
        public static final int[] ids41 = {2130969087, 2130969088};
        public static final int[] ids42 = {16843173, 16843551, 16844359, 2130968624, 2130969074};
        public static final int[] ids43 = {16843015, 2130968700, 2130968707, 2130968708};
        /**
         * ids44 and ids48 differ only in a few middle entries. For example, 2130968825 is present
         * in ids44 but absent from ids48. An index that works for one array does not reliably
         * select the same id in the other.
         */
        public static final int[] ids44 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968660, 2130968661, 2130968662, 2130968727, 2130968824, 2130968825, 2130968899, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130969003, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969150, 2130969163, 2130969255, 2130969256, 2130969296, 2130969303, 2130969312, 2130969443, 2130969444, 2130969445, 2130969682, 2130969684, 2130969686, 2130969704};
        /**
         * ids45 has a different set of values from ids44, such as 16842965 to 16842969, so equal
         * positions in the two arrays hold different ids.
         */
        public static final int[] ids45 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968660, 2130968661, 2130968662, 2130968727, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968821, 2130968824, 2130968825, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130969003, 2130969080, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969150, 2130969155, 2130969163};
        public static final int[] ids46 = {2130969455, 2130969456, 2130969457, 2130969458};
        public static final int[] ids47 = {2130968827, 2130969308};
        /**
         * ids48 leaves out several runs present in ids44, such as 2130969092 to 2130969094. Its
         * later elements therefore sit at lower positions than the same values in ids44.
         */
        public static final int[] ids48 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968660, 2130968661, 2130968662, 2130968727, 2130968824, 2130968899, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130969003, 2130969089, 2130969090, 2130969091, 2130969095, 2130969099, 2130969100, 2130969101, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969118, 2130969123, 2130969124, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969150, 2130969163, 2130969255, 2130969256, 2130969257, 2130969296, 2130969303, 2130969312, 2130969443, 2130969444, 2130969445, 2130969682, 2130969684, 2130969686, 2130969704};
    }
}
