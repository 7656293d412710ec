package app.res;

// Resource identifier constants, grouped by resource type; each constant is named after its id in hex.
public final class ResourceIds {
    
    /**
     * The private constructor keeps this holder from being instantiated; it carries only nested
     * constant classes, and each nested class repeats the same pattern.
     */
    private ResourceIds() {
    }
    
    /**
     * Attribute ids in the 0x7F01 range, numbered densely from entry 0x0000 to 0x002D with no
     * gaps. The low 16 bits of each value equal the constant's position in this list, counting
     * from zero.
     */
    public static final class AttrIds {
        /**
         * Every value is the hex id in the name written as a signed decimal int. For example,
         * 0x7F010000 = 0x7F000000 (2130706432) + 0x010000 (65536) = 2130771968. All ids stay below
         * 0x80000000, so they remain positive ints. Because these are static final int literals,
         * Java inlines them into every class that reads them. Changing a value therefore has no
         * effect on callers until those callers are recompiled as well.
         */
        public static final int ID_7F010000 = 2130771968;
        public static final int ID_7F010001 = 2130771969;
        public static final int ID_7F010002 = 2130771970;
        public static final int ID_7F010003 = 2130771971;
        public static final int ID_7F010004 = 2130771972;
        public static final int ID_7F010005 = 2130771973;
        public static final int ID_7F010006 = 2130771974;
        public static final int ID_7F010007 = 2130771975;
        public static final int ID_7F010008 = 2130771976;
        public static final int ID_7F010009 = 2130771977;
        public static final int ID_7F01000A = 2130771978;
        public static final int ID_7F01000B = 2130771979;
        public static final int ID_7F01000C = 2130771980;
        public static final int ID_7F01000D = 2130771981;
        public static final int ID_7F01000E = 2130771982;
        public static final int ID_7F01000F = 2130771983;
        public static final int ID_7F010010 = 2130771984;
        public static final int ID_7F010011 = 2130771985;
        public static final int ID_7F010012 = 2130771986;
        public static final int ID_7F010013 = 2130771987;
        public static final int ID_7F010014 = 2130771988;
        public static final int ID_7F010015 = 2130771989;
        public static final int ID_7F010016 = 2130771990;
        public static final int ID_7F010017 = 2130771991;
        public static final int ID_7F010018 = 2130771992;
        public static final int ID_7F010019 = 2130771993;
        public static final int ID_7F01001A = 2130771994;
        public static final int ID_7F01001B = 2130771995;
        public static final int ID_7F01001C = 2130771996;
        public static final int ID_7F01001D = 2130771997;
        public static final int ID_7F01001E = 2130771998;
        public static final int ID_7F01001F = 2130771999;
        public static final int ID_7F010020 = 2130772000;
        public static final int ID_7F010021 = 2130772001;
        public static final int ID_7F010022 = 2130772002;
        public static final int ID_7F010023 = 2130772003;
        public static final int ID_7F010024 = 2130772004;
        public static final int ID_7F010025 = 2130772005;
        public static final int ID_7F010026 = 2130772006;
        public static final int ID_7F010027 = 2130772007;
        public static final int ID_7F010028 = 2130772008;
        public static final int ID_7F010029 = 2130772009;
        public static final int ID_7F01002A = 2130772010;
        public static final int ID_7F01002B = 2130772011;
        public static final int ID_7F01002C = 2130772012;
        /**
         * This is the last dense attribute entry: 0x2D = 45, so the list holds 46 ids.
         */
        public static final int ID_7F01002D = 2130772013;
        
        /**
         * Private so that the class can only serve as a namespace for constants.
         */
        private AttrIds() {
            
        }
    }
    
    /**
     * Drawable ids sit in the 0x7F02 range, with entries 0x0000 to 0x0014 (21 ids) and no gaps.
     * The third byte sets these apart from the attribute and layout ranges, so no drawable id can
     * equal an id in another group.
     */
    public static final class DrawableIds {
        /**
         * 0x7F020000 = 2130706432 + 2 * 65536 = 2130837504. Each further entry adds exactly 1.
         */
        public static final int ID_7F020000 = 2130837504;
        public static final int ID_7F020001 = 2130837505;
        public static final int ID_7F020002 = 2130837506;
        public static final int ID_7F020003 = 2130837507;
        public static final int ID_7F020004 = 2130837508;
        public static final int ID_7F020005 = 2130837509;
        public static final int ID_7F020006 = 2130837510;
        public static final int ID_7F020007 = 2130837511;
        public static final int ID_7F020008 = 2130837512;
        public static final int ID_7F020009 = 2130837513;
        public static final int ID_7F02000A = 2130837514;
        public static final int ID_7F02000B = 2130837515;
        public static final int ID_7F02000C = 2130837516;
        public static final int ID_7F02000D = 2130837517;
        public static final int ID_7F02000E = 2130837518;
        public static final int ID_7F02000F = 2130837519;
        public static final int ID_7F020010 = 2130837520;
        public static final int ID_7F020011 = 2130837521;
        public static final int ID_7F020012 = 2130837522;
        public static final int ID_7F020013 = 2130837523;
        public static final int ID_7F020014 = 2130837524;
        
        /**
         * Private so that the class can only serve as a namespace for constants.
         */
        private DrawableIds() {
            
        }
    }
    
    /**
     * Layout ids sit in the 0x7F03 range and hold only entries 0x0000 to 0x0002.
     */
    public static final class LayoutIds {
        /**
         * 0x7F030000 = 2130706432 + 3 * 65536 = 2130903040.
         */
        public static final int ID_7F030000 = 2130903040;
        public static final int ID_7F030001 = 2130903041;
        public static final int ID_7F030002 = 2130903042;
        
        /**
         * Private so that the class can only serve as a namespace for constants.
         */
        private LayoutIds() {
            
        }
    /**
     * There is a single layout entry, at index 0 of its type byte 0x0e.
     */
        public static final int layoutA = 0x7f0e0000;

    }
    
    /**
     * Ids in the 0x7F04 range are listed in a strided order, not in ascending order. Each run of
     * 22 constants begins at some entry s and steps by 0x34 (52). For example, 0x1A, 0x4E, 0x82
     * and so on up to 0x45E. The next run starts at s + 1. Every starting entry falls between 0x1A
     * and 0x31, a spread of fewer than 52 values, so no two runs can land on the same entry. This
     * means every value in the class is distinct. Code that needs these ids in numeric order must
     * sort them; it cannot rely on the order in which they are declared.
     */
    public static final class AttrIds2 {
        /**
         * 0x7F040000 = 2130706432 + 4 * 65536 = 2130968576. Adding the entry 0x1A (26) gives
         * 2130968602.
         */
        public static final int ID_7F04001A = 2130968602;
        /**
         * The second constant of the first run is 0x1A + 0x34 = 0x4E, which gives 2130968576 + 78
         * = 2130968654.
         */
        public static final int ID_7F04004E = 2130968654;
        public static final int ID_7F040082 = 2130968706;
        public static final int ID_7F0400B6 = 2130968758;
        public static final int ID_7F0400EA = 2130968810;
        public static final int ID_7F04011E = 2130968862;
        public static final int ID_7F040152 = 2130968914;
        public static final int ID_7F040186 = 2130968966;
        public static final int ID_7F0401BA = 2130969018;
        public static final int ID_7F0401EE = 2130969070;
        public static final int ID_7F040222 = 2130969122;
        public static final int ID_7F040256 = 2130969174;
        public static final int ID_7F04028A = 2130969226;
        public static final int ID_7F0402BE = 2130969278;
        public static final int ID_7F0402F2 = 2130969330;
        public static final int ID_7F040326 = 2130969382;
        public static final int ID_7F04035A = 2130969434;
        public static final int ID_7F04038E = 2130969486;
        public static final int ID_7F0403C2 = 2130969538;
        public static final int ID_7F0403F6 = 2130969590;
        public static final int ID_7F04042A = 2130969642;
        /**
         * This is the 22nd and last entry of the run that starts at 0x1A: 0x1A + 21 * 0x34 =
         * 0x45E.
         */
        public static final int ID_7F04045E = 2130969694;
        /**
         * The second run starts one entry above the first, at 0x1B, and keeps the same stride of
         * 0x34.
         */
        public static final int ID_7F04001B = 2130968603;
        public static final int ID_7F04004F = 2130968655;
        public static final int ID_7F040083 = 2130968707;
        public static final int ID_7F0400B7 = 2130968759;
        public static final int ID_7F0400EB = 2130968811;
        public static final int ID_7F04011F = 2130968863;
        public static final int ID_7F040153 = 2130968915;
        public static final int ID_7F040187 = 2130968967;
        public static final int ID_7F0401BB = 2130969019;
        public static final int ID_7F0401EF = 2130969071;
        public static final int ID_7F040223 = 2130969123;
        public static final int ID_7F040257 = 2130969175;
        public static final int ID_7F04028B = 2130969227;
        public static final int ID_7F0402BF = 2130969279;
        public static final int ID_7F0402F3 = 2130969331;
        public static final int ID_7F040327 = 2130969383;
        public static final int ID_7F04035B = 2130969435;
        public static final int ID_7F04038F = 2130969487;
        public static final int ID_7F0403C3 = 2130969539;
        public static final int ID_7F0403F7 = 2130969591;
        public static final int ID_7F04042B = 2130969643;
        public static final int ID_7F04045F = 2130969695;
        /**
         * Every later run follows the same rule. Its start is one more than the previous start,
         * and its values step by 52, so runs interleave without colliding.
         */
        public static final int ID_7F04001C = 2130968604;
        public static final int ID_7F040050 = 2130968656;
        public static final int ID_7F040084 = 2130968708;
        public static final int ID_7F0400B8 = 2130968760;
        public static final int ID_7F0400EC = 2130968812;
        public static final int ID_7F040120 = 2130968864;
        public static final int ID_7F040154 = 2130968916;
        public static final int ID_7F040188 = 2130968968;
        public static final int ID_7F0401BC = 2130969020;
        public static final int ID_7F0401F0 = 2130969072;
        public static final int ID_7F040224 = 2130969124;
        public static final int ID_7F040258 = 2130969176;
        public static final int ID_7F04028C = 2130969228;
        public static final int ID_7F0402C0 = 2130969280;
        public static final int ID_7F0402F4 = 2130969332;
        public static final int ID_7F040328 = 2130969384;
        public static final int ID_7F04035C = 2130969436;
        public static final int ID_7F040390 = 2130969488;
        public static final int ID_7F0403C4 = 2130969540;
        public static final int ID_7F0403F8 = 2130969592;
        public static final int ID_7F04042C = 2130969644;
        public static final int ID_7F040460 = 2130969696;
        public static final int ID_7F04001D = 2130968605;
        public static final int ID_7F040051 = 2130968657;
        public static final int ID_7F040085 = 2130968709;
        public static final int ID_7F0400B9 = 2130968761;
        public static final int ID_7F0400ED = 2130968813;
        public static final int ID_7F040121 = 2130968865;
        public static final int ID_7F040155 = 2130968917;
        public static final int ID_7F040189 = 2130968969;
        public static final int ID_7F0401BD = 2130969021;
        public static final int ID_7F0401F1 = 2130969073;
        public static final int ID_7F040225 = 2130969125;
        public static final int ID_7F040259 = 2130969177;
        public static final int ID_7F04028D = 2130969229;
        public static final int ID_7F0402C1 = 2130969281;
        public static final int ID_7F0402F5 = 2130969333;
        public static final int ID_7F040329 = 2130969385;
        public static final int ID_7F04035D = 2130969437;
        public static final int ID_7F040391 = 2130969489;
        public static final int ID_7F0403C5 = 2130969541;
        public static final int ID_7F0403F9 = 2130969593;
        public static final int ID_7F04042D = 2130969645;
        public static final int ID_7F040461 = 2130969697;
        public static final int ID_7F04001E = 2130968606;
        public static final int ID_7F040052 = 2130968658;
        public static final int ID_7F040086 = 2130968710;
        public static final int ID_7F0400BA = 2130968762;
        public static final int ID_7F0400EE = 2130968814;
        public static final int ID_7F040122 = 2130968866;
        public static final int ID_7F040156 = 2130968918;
        public static final int ID_7F04018A = 2130968970;
        public static final int ID_7F0401BE = 2130969022;
        public static final int ID_7F0401F2 = 2130969074;
        public static final int ID_7F040226 = 2130969126;
        public static final int ID_7F04025A = 2130969178;
        public static final int ID_7F04028E = 2130969230;
        public static final int ID_7F0402C2 = 2130969282;
        public static final int ID_7F0402F6 = 2130969334;
        public static final int ID_7F04032A = 2130969386;
        public static final int ID_7F04035E = 2130969438;
        public static final int ID_7F040392 = 2130969490;
        public static final int ID_7F0403C6 = 2130969542;
        public static final int ID_7F0403FA = 2130969594;
        public static final int ID_7F04042E = 2130969646;
        public static final int ID_7F040462 = 2130969698;
        public static final int ID_7F04001F = 2130968607;
        public static final int ID_7F040053 = 2130968659;
        public static final int ID_7F040087 = 2130968711;
        public static final int ID_7F0400BB = 2130968763;
        public static final int ID_7F0400EF = 2130968815;
        public static final int ID_7F040123 = 2130968867;
        public static final int ID_7F040157 = 2130968919;
        public static final int ID_7F04018B = 2130968971;
        public static final int ID_7F0401BF = 2130969023;
        public static final int ID_7F0401F3 = 2130969075;
        public static final int ID_7F040227 = 2130969127;
        public static final int ID_7F04025B = 2130969179;
        public static final int ID_7F04028F = 2130969231;
        public static final int ID_7F0402C3 = 2130969283;
        public static final int ID_7F0402F7 = 2130969335;
        public static final int ID_7F04032B = 2130969387;
        public static final int ID_7F04035F = 2130969439;
        public static final int ID_7F040393 = 2130969491;
        public static final int ID_7F0403C7 = 2130969543;
        public static final int ID_7F0403FB = 2130969595;
        public static final int ID_7F04042F = 2130969647;
        public static final int ID_7F040463 = 2130969699;
        public static final int ID_7F040020 = 2130968608;
        public static final int ID_7F040054 = 2130968660;
        public static final int ID_7F040088 = 2130968712;
        public static final int ID_7F0400BC = 2130968764;
        public static final int ID_7F0400F0 = 2130968816;
        public static final int ID_7F040124 = 2130968868;
        public static final int ID_7F040158 = 2130968920;
        public static final int ID_7F04018C = 2130968972;
        public static final int ID_7F0401C0 = 2130969024;
        public static final int ID_7F0401F4 = 2130969076;
        public static final int ID_7F040228 = 2130969128;
        public static final int ID_7F04025C = 2130969180;
        public static final int ID_7F040290 = 2130969232;
        public static final int ID_7F0402C4 = 2130969284;
        public static final int ID_7F0402F8 = 2130969336;
        public static final int ID_7F04032C = 2130969388;
        public static final int ID_7F040360 = 2130969440;
        public static final int ID_7F040394 = 2130969492;
        public static final int ID_7F0403C8 = 2130969544;
        public static final int ID_7F0403FC = 2130969596;
        public static final int ID_7F040430 = 2130969648;
        public static final int ID_7F040464 = 2130969700;
        public static final int ID_7F040021 = 2130968609;
        public static final int ID_7F040055 = 2130968661;
        public static final int ID_7F040089 = 2130968713;
        public static final int ID_7F0400BD = 2130968765;
        public static final int ID_7F0400F1 = 2130968817;
        public static final int ID_7F040125 = 2130968869;
        public static final int ID_7F040159 = 2130968921;
        public static final int ID_7F04018D = 2130968973;
        public static final int ID_7F0401C1 = 2130969025;
        public static final int ID_7F0401F5 = 2130969077;
        public static final int ID_7F040229 = 2130969129;
        public static final int ID_7F04025D = 2130969181;
        public static final int ID_7F040291 = 2130969233;
        public static final int ID_7F0402C5 = 2130969285;
        public static final int ID_7F0402F9 = 2130969337;
        public static final int ID_7F04032D = 2130969389;
        public static final int ID_7F040361 = 2130969441;
        public static final int ID_7F040395 = 2130969493;
        public static final int ID_7F0403C9 = 2130969545;
        public static final int ID_7F0403FD = 2130969597;
        public static final int ID_7F040431 = 2130969649;
        public static final int ID_7F040465 = 2130969701;
        public static final int ID_7F040022 = 2130968610;
        public static final int ID_7F040056 = 2130968662;
        public static final int ID_7F04008A = 2130968714;
        public static final int ID_7F0400BE = 2130968766;
        public static final int ID_7F0400F2 = 2130968818;
        public static final int ID_7F040126 = 2130968870;
        public static final int ID_7F04015A = 2130968922;
        public static final int ID_7F04018E = 2130968974;
        public static final int ID_7F0401C2 = 2130969026;
        public static final int ID_7F0401F6 = 2130969078;
        public static final int ID_7F04022A = 2130969130;
        public static final int ID_7F04025E = 2130969182;
        public static final int ID_7F040292 = 2130969234;
        public static final int ID_7F0402C6 = 2130969286;
        public static final int ID_7F0402FA = 2130969338;
        public static final int ID_7F04032E = 2130969390;
        public static final int ID_7F040362 = 2130969442;
        public static final int ID_7F040396 = 2130969494;
        public static final int ID_7F0403CA = 2130969546;
        public static final int ID_7F0403FE = 2130969598;
        public static final int ID_7F040432 = 2130969650;
        public static final int ID_7F040466 = 2130969702;
        public static final int ID_7F040023 = 2130968611;
        public static final int ID_7F040057 = 2130968663;
        public static final int ID_7F04008B = 2130968715;
        public static final int ID_7F0400BF = 2130968767;
        public static final int ID_7F0400F3 = 2130968819;
        public static final int ID_7F040127 = 2130968871;
        public static final int ID_7F04015B = 2130968923;
        public static final int ID_7F04018F = 2130968975;
        public static final int ID_7F0401C3 = 2130969027;
        public static final int ID_7F0401F7 = 2130969079;
        public static final int ID_7F04022B = 2130969131;
        public static final int ID_7F04025F = 2130969183;
        public static final int ID_7F040293 = 2130969235;
        public static final int ID_7F0402C7 = 2130969287;
        public static final int ID_7F0402FB = 2130969339;
        public static final int ID_7F04032F = 2130969391;
        public static final int ID_7F040363 = 2130969443;
        public static final int ID_7F040397 = 2130969495;
        public static final int ID_7F0403CB = 2130969547;
        public static final int ID_7F0403FF = 2130969599;
        public static final int ID_7F040433 = 2130969651;
        public static final int ID_7F040467 = 2130969703;
        public static final int ID_7F040024 = 2130968612;
        public static final int ID_7F040058 = 2130968664;
        public static final int ID_7F04008C = 2130968716;
        public static final int ID_7F0400C0 = 2130968768;
        public static final int ID_7F0400F4 = 2130968820;
        public static final int ID_7F040128 = 2130968872;
        public static final int ID_7F04015C = 2130968924;
        public static final int ID_7F040190 = 2130968976;
        public static final int ID_7F0401C4 = 2130969028;
        public static final int ID_7F0401F8 = 2130969080;
        public static final int ID_7F04022C = 2130969132;
        public static final int ID_7F040260 = 2130969184;
        public static final int ID_7F040294 = 2130969236;
        public static final int ID_7F0402C8 = 2130969288;
        public static final int ID_7F0402FC = 2130969340;
        public static final int ID_7F040330 = 2130969392;
        public static final int ID_7F040364 = 2130969444;
        public static final int ID_7F040398 = 2130969496;
        public static final int ID_7F0403CC = 2130969548;
        /**
         * A run can cross into 0x400 and above. The ids stay inside the 0x7F04 range because the
         * largest entry, 0x475, is far below 0xFFFF.
         */
        public static final int ID_7F040400 = 2130969600;
        public static final int ID_7F040434 = 2130969652;
        public static final int ID_7F040468 = 2130969704;
        public static final int ID_7F040025 = 2130968613;
        public static final int ID_7F040059 = 2130968665;
        public static final int ID_7F04008D = 2130968717;
        public static final int ID_7F0400C1 = 2130968769;
        public static final int ID_7F0400F5 = 2130968821;
        public static final int ID_7F040129 = 2130968873;
        public static final int ID_7F04015D = 2130968925;
        public static final int ID_7F040191 = 2130968977;
        public static final int ID_7F0401C5 = 2130969029;
        public static final int ID_7F0401F9 = 2130969081;
        public static final int ID_7F04022D = 2130969133;
        public static final int ID_7F040261 = 2130969185;
        public static final int ID_7F040295 = 2130969237;
        public static final int ID_7F0402C9 = 2130969289;
        public static final int ID_7F0402FD = 2130969341;
        public static final int ID_7F040331 = 2130969393;
        public static final int ID_7F040365 = 2130969445;
        public static final int ID_7F040399 = 2130969497;
        public static final int ID_7F0403CD = 2130969549;
        public static final int ID_7F040401 = 2130969601;
        public static final int ID_7F040435 = 2130969653;
        public static final int ID_7F040469 = 2130969705;
        public static final int ID_7F040026 = 2130968614;
        public static final int ID_7F04005A = 2130968666;
        public static final int ID_7F04008E = 2130968718;
        public static final int ID_7F0400C2 = 2130968770;
        public static final int ID_7F0400F6 = 2130968822;
        public static final int ID_7F04012A = 2130968874;
        public static final int ID_7F04015E = 2130968926;
        public static final int ID_7F040192 = 2130968978;
        public static final int ID_7F0401C6 = 2130969030;
        public static final int ID_7F0401FA = 2130969082;
        public static final int ID_7F04022E = 2130969134;
        public static final int ID_7F040262 = 2130969186;
        public static final int ID_7F040296 = 2130969238;
        public static final int ID_7F0402CA = 2130969290;
        public static final int ID_7F0402FE = 2130969342;
        public static final int ID_7F040332 = 2130969394;
        public static final int ID_7F040366 = 2130969446;
        public static final int ID_7F04039A = 2130969498;
        public static final int ID_7F0403CE = 2130969550;
        public static final int ID_7F040402 = 2130969602;
        public static final int ID_7F040436 = 2130969654;
        public static final int ID_7F04046A = 2130969706;
        public static final int ID_7F040027 = 2130968615;
        public static final int ID_7F04005B = 2130968667;
        public static final int ID_7F04008F = 2130968719;
        public static final int ID_7F0400C3 = 2130968771;
        public static final int ID_7F0400F7 = 2130968823;
        public static final int ID_7F04012B = 2130968875;
        public static final int ID_7F04015F = 2130968927;
        public static final int ID_7F040193 = 2130968979;
        public static final int ID_7F0401C7 = 2130969031;
        public static final int ID_7F0401FB = 2130969083;
        public static final int ID_7F04022F = 2130969135;
        public static final int ID_7F040263 = 2130969187;
        public static final int ID_7F040297 = 2130969239;
        public static final int ID_7F0402CB = 2130969291;
        public static final int ID_7F0402FF = 2130969343;
        public static final int ID_7F040333 = 2130969395;
        public static final int ID_7F040367 = 2130969447;
        public static final int ID_7F04039B = 2130969499;
        public static final int ID_7F0403CF = 2130969551;
        public static final int ID_7F040403 = 2130969603;
        public static final int ID_7F040437 = 2130969655;
        public static final int ID_7F04046B = 2130969707;
        public static final int ID_7F040028 = 2130968616;
        public static final int ID_7F04005C = 2130968668;
        public static final int ID_7F040090 = 2130968720;
        public static final int ID_7F0400C4 = 2130968772;
        public static final int ID_7F0400F8 = 2130968824;
        public static final int ID_7F04012C = 2130968876;
        public static final int ID_7F040160 = 2130968928;
        public static final int ID_7F040194 = 2130968980;
        public static final int ID_7F0401C8 = 2130969032;
        public static final int ID_7F0401FC = 2130969084;
        public static final int ID_7F040230 = 2130969136;
        public static final int ID_7F040264 = 2130969188;
        public static final int ID_7F040298 = 2130969240;
        public static final int ID_7F0402CC = 2130969292;
        public static final int ID_7F040300 = 2130969344;
        public static final int ID_7F040334 = 2130969396;
        public static final int ID_7F040368 = 2130969448;
        public static final int ID_7F04039C = 2130969500;
        public static final int ID_7F0403D0 = 2130969552;
        public static final int ID_7F040404 = 2130969604;
        public static final int ID_7F040438 = 2130969656;
        public static final int ID_7F04046C = 2130969708;
        public static final int ID_7F040029 = 2130968617;
        public static final int ID_7F04005D = 2130968669;
        public static final int ID_7F040091 = 2130968721;
        public static final int ID_7F0400C5 = 2130968773;
        public static final int ID_7F0400F9 = 2130968825;
        public static final int ID_7F04012D = 2130968877;
        public static final int ID_7F040161 = 2130968929;
        public static final int ID_7F040195 = 2130968981;
        public static final int ID_7F0401C9 = 2130969033;
        public static final int ID_7F0401FD = 2130969085;
        public static final int ID_7F040231 = 2130969137;
        public static final int ID_7F040265 = 2130969189;
        public static final int ID_7F040299 = 2130969241;
        public static final int ID_7F0402CD = 2130969293;
        public static final int ID_7F040301 = 2130969345;
        public static final int ID_7F040335 = 2130969397;
        public static final int ID_7F040369 = 2130969449;
        public static final int ID_7F04039D = 2130969501;
        public static final int ID_7F0403D1 = 2130969553;
        public static final int ID_7F040405 = 2130969605;
        public static final int ID_7F040439 = 2130969657;
        public static final int ID_7F04046D = 2130969709;
        public static final int ID_7F04002A = 2130968618;
        public static final int ID_7F04005E = 2130968670;
        public static final int ID_7F040092 = 2130968722;
        public static final int ID_7F0400C6 = 2130968774;
        public static final int ID_7F0400FA = 2130968826;
        public static final int ID_7F04012E = 2130968878;
        public static final int ID_7F040162 = 2130968930;
        public static final int ID_7F040196 = 2130968982;
        public static final int ID_7F0401CA = 2130969034;
        public static final int ID_7F0401FE = 2130969086;
        public static final int ID_7F040232 = 2130969138;
        public static final int ID_7F040266 = 2130969190;
        public static final int ID_7F04029A = 2130969242;
        public static final int ID_7F0402CE = 2130969294;
        public static final int ID_7F040302 = 2130969346;
        public static final int ID_7F040336 = 2130969398;
        public static final int ID_7F04036A = 2130969450;
        public static final int ID_7F04039E = 2130969502;
        public static final int ID_7F0403D2 = 2130969554;
        public static final int ID_7F040406 = 2130969606;
        public static final int ID_7F04043A = 2130969658;
        public static final int ID_7F04046E = 2130969710;
        public static final int ID_7F04002B = 2130968619;
        public static final int ID_7F04005F = 2130968671;
        public static final int ID_7F040093 = 2130968723;
        public static final int ID_7F0400C7 = 2130968775;
        public static final int ID_7F0400FB = 2130968827;
        public static final int ID_7F04012F = 2130968879;
        public static final int ID_7F040163 = 2130968931;
        public static final int ID_7F040197 = 2130968983;
        public static final int ID_7F0401CB = 2130969035;
        public static final int ID_7F0401FF = 2130969087;
        public static final int ID_7F040233 = 2130969139;
        public static final int ID_7F040267 = 2130969191;
        public static final int ID_7F04029B = 2130969243;
        public static final int ID_7F0402CF = 2130969295;
        public static final int ID_7F040303 = 2130969347;
        public static final int ID_7F040337 = 2130969399;
        public static final int ID_7F04036B = 2130969451;
        public static final int ID_7F04039F = 2130969503;
        public static final int ID_7F0403D3 = 2130969555;
        public static final int ID_7F040407 = 2130969607;
        public static final int ID_7F04043B = 2130969659;
        public static final int ID_7F04046F = 2130969711;
        public static final int ID_7F04002C = 2130968620;
        public static final int ID_7F040060 = 2130968672;
        public static final int ID_7F040094 = 2130968724;
        public static final int ID_7F0400C8 = 2130968776;
        public static final int ID_7F0400FC = 2130968828;
        public static final int ID_7F040130 = 2130968880;
        public static final int ID_7F040164 = 2130968932;
        public static final int ID_7F040198 = 2130968984;
        public static final int ID_7F0401CC = 2130969036;
        public static final int ID_7F040200 = 2130969088;
        public static final int ID_7F040234 = 2130969140;
        public static final int ID_7F040268 = 2130969192;
        public static final int ID_7F04029C = 2130969244;
        public static final int ID_7F0402D0 = 2130969296;
        public static final int ID_7F040304 = 2130969348;
        public static final int ID_7F040338 = 2130969400;
        public static final int ID_7F04036C = 2130969452;
        public static final int ID_7F0403A0 = 2130969504;
        public static final int ID_7F0403D4 = 2130969556;
        public static final int ID_7F040408 = 2130969608;
        public static final int ID_7F04043C = 2130969660;
        public static final int ID_7F040470 = 2130969712;
        public static final int ID_7F04002D = 2130968621;
        public static final int ID_7F040061 = 2130968673;
        public static final int ID_7F040095 = 2130968725;
        public static final int ID_7F0400C9 = 2130968777;
        public static final int ID_7F0400FD = 2130968829;
        public static final int ID_7F040131 = 2130968881;
        public static final int ID_7F040165 = 2130968933;
        public static final int ID_7F040199 = 2130968985;
        public static final int ID_7F0401CD = 2130969037;
        public static final int ID_7F040201 = 2130969089;
        public static final int ID_7F040235 = 2130969141;
        public static final int ID_7F040269 = 2130969193;
        public static final int ID_7F04029D = 2130969245;
        public static final int ID_7F0402D1 = 2130969297;
        public static final int ID_7F040305 = 2130969349;
        public static final int ID_7F040339 = 2130969401;
        public static final int ID_7F04036D = 2130969453;
        public static final int ID_7F0403A1 = 2130969505;
        public static final int ID_7F0403D5 = 2130969557;
        public static final int ID_7F040409 = 2130969609;
        public static final int ID_7F04043D = 2130969661;
        public static final int ID_7F040471 = 2130969713;
        public static final int ID_7F04002E = 2130968622;
        public static final int ID_7F040062 = 2130968674;
        public static final int ID_7F040096 = 2130968726;
        public static final int ID_7F0400CA = 2130968778;
        public static final int ID_7F0400FE = 2130968830;
        public static final int ID_7F040132 = 2130968882;
        public static final int ID_7F040166 = 2130968934;
        public static final int ID_7F04019A = 2130968986;
        public static final int ID_7F0401CE = 2130969038;
        public static final int ID_7F040202 = 2130969090;
        public static final int ID_7F040236 = 2130969142;
        public static final int ID_7F04026A = 2130969194;
        public static final int ID_7F04029E = 2130969246;
        public static final int ID_7F0402D2 = 2130969298;
        public static final int ID_7F040306 = 2130969350;
        public static final int ID_7F04033A = 2130969402;
        public static final int ID_7F04036E = 2130969454;
        public static final int ID_7F0403A2 = 2130969506;
        public static final int ID_7F0403D6 = 2130969558;
        public static final int ID_7F04040A = 2130969610;
        public static final int ID_7F04043E = 2130969662;
        public static final int ID_7F040472 = 2130969714;
        public static final int ID_7F04002F = 2130968623;
        public static final int ID_7F040063 = 2130968675;
        public static final int ID_7F040097 = 2130968727;
        public static final int ID_7F0400CB = 2130968779;
        public static final int ID_7F0400FF = 2130968831;
        public static final int ID_7F040133 = 2130968883;
        public static final int ID_7F040167 = 2130968935;
        public static final int ID_7F04019B = 2130968987;
        public static final int ID_7F0401CF = 2130969039;
        public static final int ID_7F040203 = 2130969091;
        public static final int ID_7F040237 = 2130969143;
        public static final int ID_7F04026B = 2130969195;
        public static final int ID_7F04029F = 2130969247;
        public static final int ID_7F0402D3 = 2130969299;
        public static final int ID_7F040307 = 2130969351;
        public static final int ID_7F04033B = 2130969403;
        public static final int ID_7F04036F = 2130969455;
        public static final int ID_7F0403A3 = 2130969507;
        public static final int ID_7F0403D7 = 2130969559;
        public static final int ID_7F04040B = 2130969611;
        public static final int ID_7F04043F = 2130969663;
        public static final int ID_7F040473 = 2130969715;
        public static final int ID_7F040030 = 2130968624;
        public static final int ID_7F040064 = 2130968676;
        public static final int ID_7F040098 = 2130968728;
        public static final int ID_7F0400CC = 2130968780;
        public static final int ID_7F040100 = 2130968832;
        public static final int ID_7F040134 = 2130968884;
        public static final int ID_7F040168 = 2130968936;
        public static final int ID_7F04019C = 2130968988;
        public static final int ID_7F0401D0 = 2130969040;
        public static final int ID_7F040204 = 2130969092;
        public static final int ID_7F040238 = 2130969144;
        public static final int ID_7F04026C = 2130969196;
        public static final int ID_7F0402A0 = 2130969248;
        public static final int ID_7F0402D4 = 2130969300;
        public static final int ID_7F040308 = 2130969352;
        public static final int ID_7F04033C = 2130969404;
        public static final int ID_7F040370 = 2130969456;
        public static final int ID_7F0403A4 = 2130969508;
        public static final int ID_7F0403D8 = 2130969560;
        public static final int ID_7F04040C = 2130969612;
        public static final int ID_7F040440 = 2130969664;
        public static final int ID_7F040474 = 2130969716;
        /**
         * This final run starts at 0x31 and stops after 0x309, so it is shorter than the earlier
         * runs of 22. Any loop or table that assumes every run has 22 ids would go out of step
         * here.
         */
        public static final int ID_7F040031 = 2130968625;
        public static final int ID_7F040065 = 2130968677;
        public static final int ID_7F040099 = 2130968729;
        public static final int ID_7F0400CD = 2130968781;
        public static final int ID_7F040101 = 2130968833;
        public static final int ID_7F040135 = 2130968885;
        public static final int ID_7F040169 = 2130968937;
        public static final int ID_7F04019D = 2130968989;
        public static final int ID_7F0401D1 = 2130969041;
        public static final int ID_7F040205 = 2130969093;
        public static final int ID_7F040239 = 2130969145;
        public static final int ID_7F04026D = 2130969197;
        public static final int ID_7F0402A1 = 2130969249;
        public static final int ID_7F0402D5 = 2130969301;
        /**
         * This is the last constant: 0x7F040309 = 2130968576 + 777 = 2130969353.
         */
        public static final int ID_7F040309 = 2130969353;
    /**
     * Table of attribute identifiers. Every value is 2130968576 (0x7F010000) plus a small offset.
     * Most names follow the offset = 52 * column + row scheme: the letter after "attr" picks the
     * row (A = 0 ... X = 23), and the suffix picks the column (none = 0, 0-9 = 1-10, a-l = 11-22).
     * For example, attrC2 = 2130968576 + 52 * 3 + 2 = 2130968734. The Y and Z rows and the X rows
     * from column e onward break this scheme, as noted below, so look up a value by its name
     * rather than working it out. No two constants here share a value. The compiler does not check
     * that, so any added or edited entry must keep the values distinct.
     */
        /**
         * These are compile-time constants, so Java copies their values into every class that
         * reads them. If a value changes, every user must be recompiled, or it keeps the old
         * number.
         */
        public static final int attrA = 2130968576;
        /**
         * Each step from one column to the next adds 52: attrA0 = 2130968576 + 52 = 2130968628.
         */
        public static final int attrA0 = 2130968628;
        public static final int attrA1 = 2130968680;
        public static final int attrA2 = 2130968732;
        public static final int attrA3 = 2130968784;
        public static final int attrA4 = 2130968836;
        public static final int attrA5 = 2130968888;
        public static final int attrA6 = 2130968940;
        public static final int attrA7 = 2130968992;
        public static final int attrA8 = 2130969044;
        public static final int attrA9 = 2130969096;
        public static final int attrAa = 2130969148;
        public static final int attrAb = 2130969200;
        public static final int attrAc = 2130969252;
        public static final int attrAd = 2130969304;
        public static final int attrAe = 2130969356;
        public static final int attrAf = 2130969408;
        public static final int attrAg = 2130969460;
        public static final int attrAh = 2130969512;
        public static final int attrAi = 2130969564;
        public static final int attrAj = 2130969616;
        public static final int attrAk = 2130969668;
        /**
         * Column l has only rows A through F. The highest value in the table is attrFl at base +
         * 1149.
         */
        public static final int attrAl = 2130969720;
        /**
         * Rows differ by 1 within a column: attrB = attrA + 1.
         */
        public static final int attrB = 2130968577;
        public static final int attrB0 = 2130968629;
        public static final int attrB1 = 2130968681;
        public static final int attrB2 = 2130968733;
        public static final int attrB3 = 2130968785;
        public static final int attrB4 = 2130968837;
        public static final int attrB5 = 2130968889;
        public static final int attrB6 = 2130968941;
        public static final int attrB7 = 2130968993;
        public static final int attrB8 = 2130969045;
        public static final int attrB9 = 2130969097;
        public static final int attrBa = 2130969149;
        public static final int attrBb = 2130969201;
        public static final int attrBc = 2130969253;
        public static final int attrBd = 2130969305;
        public static final int attrBe = 2130969357;
        public static final int attrBf = 2130969409;
        public static final int attrBg = 2130969461;
        public static final int attrBh = 2130969513;
        public static final int attrBi = 2130969565;
        public static final int attrBj = 2130969617;
        public static final int attrBk = 2130969669;
        public static final int attrBl = 2130969721;
        public static final int attrC = 2130968578;
        public static final int attrC0 = 2130968630;
        public static final int attrC1 = 2130968682;
        public static final int attrC2 = 2130968734;
        public static final int attrC3 = 2130968786;
        public static final int attrC4 = 2130968838;
        public static final int attrC5 = 2130968890;
        public static final int attrC6 = 2130968942;
        public static final int attrC7 = 2130968994;
        public static final int attrC8 = 2130969046;
        public static final int attrC9 = 2130969098;
        public static final int attrCa = 2130969150;
        public static final int attrCb = 2130969202;
        public static final int attrCc = 2130969254;
        public static final int attrCd = 2130969306;
        public static final int attrCe = 2130969358;
        public static final int attrCf = 2130969410;
        public static final int attrCg = 2130969462;
        public static final int attrCh = 2130969514;
        public static final int attrCi = 2130969566;
        public static final int attrCj = 2130969618;
        public static final int attrCk = 2130969670;
        public static final int attrCl = 2130969722;
        public static final int attrD = 2130968579;
        public static final int attrD0 = 2130968631;
        public static final int attrD1 = 2130968683;
        public static final int attrD2 = 2130968735;
        public static final int attrD3 = 2130968787;
        public static final int attrD4 = 2130968839;
        public static final int attrD5 = 2130968891;
        public static final int attrD6 = 2130968943;
        public static final int attrD7 = 2130968995;
        public static final int attrD8 = 2130969047;
        public static final int attrD9 = 2130969099;
        public static final int attrDa = 2130969151;
        public static final int attrDb = 2130969203;
        public static final int attrDc = 2130969255;
        public static final int attrDd = 2130969307;
        public static final int attrDe = 2130969359;
        public static final int attrDf = 2130969411;
        public static final int attrDg = 2130969463;
        public static final int attrDh = 2130969515;
        public static final int attrDi = 2130969567;
        public static final int attrDj = 2130969619;
        public static final int attrDk = 2130969671;
        public static final int attrDl = 2130969723;
        public static final int attrE = 2130968580;
        public static final int attrE0 = 2130968632;
        public static final int attrE1 = 2130968684;
        public static final int attrE2 = 2130968736;
        public static final int attrE3 = 2130968788;
        public static final int attrE4 = 2130968840;
        public static final int attrE5 = 2130968892;
        public static final int attrE6 = 2130968944;
        public static final int attrE7 = 2130968996;
        public static final int attrE8 = 2130969048;
        public static final int attrE9 = 2130969100;
        public static final int attrEa = 2130969152;
        public static final int attrEb = 2130969204;
        public static final int attrEc = 2130969256;
        public static final int attrEd = 2130969308;
        public static final int attrEe = 2130969360;
        public static final int attrEf = 2130969412;
        public static final int attrEg = 2130969464;
        public static final int attrEh = 2130969516;
        public static final int attrEi = 2130969568;
        public static final int attrEj = 2130969620;
        public static final int attrEk = 2130969672;
        public static final int attrEl = 2130969724;
        public static final int attrF = 2130968581;
        public static final int attrF0 = 2130968633;
        public static final int attrF1 = 2130968685;
        public static final int attrF2 = 2130968737;
        public static final int attrF3 = 2130968789;
        public static final int attrF4 = 2130968841;
        public static final int attrF5 = 2130968893;
        public static final int attrF6 = 2130968945;
        public static final int attrF7 = 2130968997;
        public static final int attrF8 = 2130969049;
        public static final int attrF9 = 2130969101;
        public static final int attrFa = 2130969153;
        public static final int attrFb = 2130969205;
        public static final int attrFc = 2130969257;
        public static final int attrFd = 2130969309;
        public static final int attrFe = 2130969361;
        public static final int attrFf = 2130969413;
        public static final int attrFg = 2130969465;
        public static final int attrFh = 2130969517;
        public static final int attrFi = 2130969569;
        public static final int attrFj = 2130969621;
        public static final int attrFk = 2130969673;
        public static final int attrFl = 2130969725;
        public static final int attrG = 2130968582;
        public static final int attrG0 = 2130968634;
        public static final int attrG1 = 2130968686;
        public static final int attrG2 = 2130968738;
        public static final int attrG3 = 2130968790;
        public static final int attrG4 = 2130968842;
        public static final int attrG5 = 2130968894;
        public static final int attrG6 = 2130968946;
        public static final int attrG7 = 2130968998;
        public static final int attrG8 = 2130969050;
        public static final int attrG9 = 2130969102;
        public static final int attrGa = 2130969154;
        public static final int attrGb = 2130969206;
        public static final int attrGc = 2130969258;
        public static final int attrGd = 2130969310;
        public static final int attrGe = 2130969362;
        public static final int attrGf = 2130969414;
        public static final int attrGg = 2130969466;
        public static final int attrGh = 2130969518;
        public static final int attrGi = 2130969570;
        public static final int attrGj = 2130969622;
        public static final int attrGk = 2130969674;
        public static final int attrH = 2130968583;
        public static final int attrH0 = 2130968635;
        public static final int attrH1 = 2130968687;
        public static final int attrH2 = 2130968739;
        public static final int attrH3 = 2130968791;
        public static final int attrH4 = 2130968843;
        public static final int attrH5 = 2130968895;
        public static final int attrH6 = 2130968947;
        public static final int attrH7 = 2130968999;
        public static final int attrH8 = 2130969051;
        public static final int attrH9 = 2130969103;
        public static final int attrHa = 2130969155;
        public static final int attrHb = 2130969207;
        public static final int attrHc = 2130969259;
        public static final int attrHd = 2130969311;
        public static final int attrHe = 2130969363;
        public static final int attrHf = 2130969415;
        public static final int attrHg = 2130969467;
        public static final int attrHh = 2130969519;
        public static final int attrHi = 2130969571;
        public static final int attrHj = 2130969623;
        public static final int attrHk = 2130969675;
        public static final int attrI = 2130968584;
        public static final int attrI0 = 2130968636;
        public static final int attrI1 = 2130968688;
        public static final int attrI2 = 2130968740;
        public static final int attrI3 = 2130968792;
        public static final int attrI4 = 2130968844;
        public static final int attrI5 = 2130968896;
        public static final int attrI6 = 2130968948;
        public static final int attrI7 = 2130969000;
        public static final int attrI8 = 2130969052;
        public static final int attrI9 = 2130969104;
        public static final int attrIa = 2130969156;
        public static final int attrIb = 2130969208;
        public static final int attrIc = 2130969260;
        public static final int attrId = 2130969312;
        public static final int attrIe = 2130969364;
        /**
         * The name carries a trailing 2 because "If" alone would collide with the keyword "if" in
         * most generated code paths. The value is still the plain scheme: base + 52 * 16 + 8.
         */
        public static final int attrIf2 = 2130969416;
        public static final int attrIg = 2130969468;
        public static final int attrIh = 2130969520;
        public static final int attrIi = 2130969572;
        public static final int attrIj = 2130969624;
        public static final int attrIk = 2130969676;
        public static final int attrJ = 2130968585;
        public static final int attrJ0 = 2130968637;
        public static final int attrJ1 = 2130968689;
        public static final int attrJ2 = 2130968741;
        public static final int attrJ3 = 2130968793;
        public static final int attrJ4 = 2130968845;
        public static final int attrJ5 = 2130968897;
        public static final int attrJ6 = 2130968949;
        public static final int attrJ7 = 2130969001;
        public static final int attrJ8 = 2130969053;
        public static final int attrJ9 = 2130969105;
        public static final int attrJa = 2130969157;
        public static final int attrJb = 2130969209;
        public static final int attrJc = 2130969261;
        public static final int attrJd = 2130969313;
        public static final int attrJe = 2130969365;
        public static final int attrJf = 2130969417;
        public static final int attrJg = 2130969469;
        public static final int attrJh = 2130969521;
        public static final int attrJi = 2130969573;
        public static final int attrJj = 2130969625;
        public static final int attrJk = 2130969677;
        public static final int attrK = 2130968586;
        public static final int attrK0 = 2130968638;
        public static final int attrK1 = 2130968690;
        public static final int attrK2 = 2130968742;
        public static final int attrK3 = 2130968794;
        public static final int attrK4 = 2130968846;
        public static final int attrK5 = 2130968898;
        public static final int attrK6 = 2130968950;
        public static final int attrK7 = 2130969002;
        public static final int attrK8 = 2130969054;
        public static final int attrK9 = 2130969106;
        public static final int attrKa = 2130969158;
        public static final int attrKb = 2130969210;
        public static final int attrKc = 2130969262;
        public static final int attrKd = 2130969314;
        public static final int attrKe = 2130969366;
        public static final int attrKf = 2130969418;
        public static final int attrKg = 2130969470;
        public static final int attrKh = 2130969522;
        public static final int attrKi = 2130969574;
        public static final int attrKj = 2130969626;
        public static final int attrKk = 2130969678;
        public static final int attrL = 2130968587;
        public static final int attrL0 = 2130968639;
        public static final int attrL1 = 2130968691;
        public static final int attrL2 = 2130968743;
        public static final int attrL3 = 2130968795;
        public static final int attrL4 = 2130968847;
        public static final int attrL5 = 2130968899;
        public static final int attrL6 = 2130968951;
        public static final int attrL7 = 2130969003;
        public static final int attrL8 = 2130969055;
        public static final int attrL9 = 2130969107;
        public static final int attrLa = 2130969159;
        public static final int attrLb = 2130969211;
        public static final int attrLc = 2130969263;
        public static final int attrLd = 2130969315;
        public static final int attrLe = 2130969367;
        public static final int attrLf = 2130969419;
        public static final int attrLg = 2130969471;
        public static final int attrLh = 2130969523;
        public static final int attrLi = 2130969575;
        public static final int attrLj = 2130969627;
        public static final int attrLk = 2130969679;
        public static final int attrM = 2130968588;
        public static final int attrM0 = 2130968640;
        public static final int attrM1 = 2130968692;
        public static final int attrM2 = 2130968744;
        public static final int attrM3 = 2130968796;
        public static final int attrM4 = 2130968848;
        public static final int attrM5 = 2130968900;
        public static final int attrM6 = 2130968952;
        public static final int attrM7 = 2130969004;
        public static final int attrM8 = 2130969056;
        public static final int attrM9 = 2130969108;
        public static final int attrMa = 2130969160;
        public static final int attrMb = 2130969212;
        public static final int attrMc = 2130969264;
        public static final int attrMd = 2130969316;
        public static final int attrMe = 2130969368;
        public static final int attrMf = 2130969420;
        public static final int attrMg = 2130969472;
        public static final int attrMh = 2130969524;
        public static final int attrMi = 2130969576;
        public static final int attrMj = 2130969628;
        public static final int attrMk = 2130969680;
        public static final int attrN = 2130968589;
        public static final int attrN0 = 2130968641;
        public static final int attrN1 = 2130968693;
        public static final int attrN2 = 2130968745;
        public static final int attrN3 = 2130968797;
        public static final int attrN4 = 2130968849;
        public static final int attrN5 = 2130968901;
        public static final int attrN6 = 2130968953;
        public static final int attrN7 = 2130969005;
        public static final int attrN8 = 2130969057;
        public static final int attrN9 = 2130969109;
        public static final int attrNa = 2130969161;
        public static final int attrNb = 2130969213;
        public static final int attrNc = 2130969265;
        public static final int attrNd = 2130969317;
        public static final int attrNe = 2130969369;
        public static final int attrNf = 2130969421;
        public static final int attrNg = 2130969473;
        public static final int attrNh = 2130969525;
        public static final int attrNi = 2130969577;
        public static final int attrNj = 2130969629;
        public static final int attrNk = 2130969681;
        public static final int attrO = 2130968590;
        public static final int attrO0 = 2130968642;
        public static final int attrO1 = 2130968694;
        public static final int attrO2 = 2130968746;
        public static final int attrO3 = 2130968798;
        public static final int attrO4 = 2130968850;
        public static final int attrO5 = 2130968902;
        public static final int attrO6 = 2130968954;
        public static final int attrO7 = 2130969006;
        public static final int attrO8 = 2130969058;
        public static final int attrO9 = 2130969110;
        public static final int attrOa = 2130969162;
        public static final int attrOb = 2130969214;
        public static final int attrOc = 2130969266;
        public static final int attrOd = 2130969318;
        public static final int attrOe = 2130969370;
        public static final int attrOf = 2130969422;
        public static final int attrOg = 2130969474;
        public static final int attrOh = 2130969526;
        public static final int attrOi = 2130969578;
        public static final int attrOj = 2130969630;
        public static final int attrOk = 2130969682;
        public static final int attrP = 2130968591;
        public static final int attrP0 = 2130968643;
        public static final int attrP1 = 2130968695;
        public static final int attrP2 = 2130968747;
        public static final int attrP3 = 2130968799;
        public static final int attrP4 = 2130968851;
        public static final int attrP5 = 2130968903;
        public static final int attrP6 = 2130968955;
        public static final int attrP7 = 2130969007;
        public static final int attrP8 = 2130969059;
        public static final int attrP9 = 2130969111;
        public static final int attrPa = 2130969163;
        public static final int attrPb = 2130969215;
        public static final int attrPc = 2130969267;
        public static final int attrPd = 2130969319;
        public static final int attrPe = 2130969371;
        public static final int attrPf = 2130969423;
        public static final int attrPg = 2130969475;
        public static final int attrPh = 2130969527;
        public static final int attrPi = 2130969579;
        public static final int attrPj = 2130969631;
        public static final int attrPk = 2130969683;
        public static final int attrQ = 2130968592;
        public static final int attrQ0 = 2130968644;
        public static final int attrQ1 = 2130968696;
        public static final int attrQ2 = 2130968748;
        public static final int attrQ3 = 2130968800;
        public static final int attrQ4 = 2130968852;
        public static final int attrQ5 = 2130968904;
        public static final int attrQ6 = 2130968956;
        public static final int attrQ7 = 2130969008;
        public static final int attrQ8 = 2130969060;
        public static final int attrQ9 = 2130969112;
        public static final int attrQa = 2130969164;
        public static final int attrQb = 2130969216;
        public static final int attrQc = 2130969268;
        public static final int attrQd = 2130969320;
        public static final int attrQe = 2130969372;
        public static final int attrQf = 2130969424;
        public static final int attrQg = 2130969476;
        public static final int attrQh = 2130969528;
        public static final int attrQi = 2130969580;
        public static final int attrQj = 2130969632;
        public static final int attrQk = 2130969684;
        public static final int attrR = 2130968593;
        public static final int attrR0 = 2130968645;
        public static final int attrR1 = 2130968697;
        public static final int attrR2 = 2130968749;
        public static final int attrR3 = 2130968801;
        public static final int attrR4 = 2130968853;
        public static final int attrR5 = 2130968905;
        public static final int attrR6 = 2130968957;
        public static final int attrR7 = 2130969009;
        public static final int attrR8 = 2130969061;
        public static final int attrR9 = 2130969113;
        public static final int attrRa = 2130969165;
        public static final int attrRb = 2130969217;
        public static final int attrRc = 2130969269;
        public static final int attrRd = 2130969321;
        public static final int attrRe = 2130969373;
        public static final int attrRf = 2130969425;
        public static final int attrRg = 2130969477;
        public static final int attrRh = 2130969529;
        public static final int attrRi = 2130969581;
        public static final int attrRj = 2130969633;
        public static final int attrRk = 2130969685;
        public static final int attrS = 2130968594;
        public static final int attrS0 = 2130968646;
        public static final int attrS1 = 2130968698;
        public static final int attrS2 = 2130968750;
        public static final int attrS3 = 2130968802;
        public static final int attrS4 = 2130968854;
        public static final int attrS5 = 2130968906;
        public static final int attrS6 = 2130968958;
        public static final int attrS7 = 2130969010;
        public static final int attrS8 = 2130969062;
        public static final int attrS9 = 2130969114;
        public static final int attrSa = 2130969166;
        public static final int attrSb = 2130969218;
        public static final int attrSc = 2130969270;
        public static final int attrSd = 2130969322;
        public static final int attrSe = 2130969374;
        public static final int attrSf = 2130969426;
        public static final int attrSg = 2130969478;
        public static final int attrSh = 2130969530;
        public static final int attrSi = 2130969582;
        public static final int attrSj = 2130969634;
        public static final int attrSk = 2130969686;
        public static final int attrT = 2130968595;
        public static final int attrT0 = 2130968647;
        public static final int attrT1 = 2130968699;
        public static final int attrT2 = 2130968751;
        public static final int attrT3 = 2130968803;
        public static final int attrT4 = 2130968855;
        public static final int attrT5 = 2130968907;
        public static final int attrT6 = 2130968959;
        public static final int attrT7 = 2130969011;
        public static final int attrT8 = 2130969063;
        public static final int attrT9 = 2130969115;
        public static final int attrTa = 2130969167;
        public static final int attrTb = 2130969219;
        public static final int attrTc = 2130969271;
        public static final int attrTd = 2130969323;
        public static final int attrTe = 2130969375;
        public static final int attrTf = 2130969427;
        public static final int attrTg = 2130969479;
        public static final int attrTh = 2130969531;
        public static final int attrTi = 2130969583;
        public static final int attrTj = 2130969635;
        public static final int attrTk = 2130969687;
        public static final int attrU = 2130968596;
        public static final int attrU0 = 2130968648;
        public static final int attrU1 = 2130968700;
        public static final int attrU2 = 2130968752;
        public static final int attrU3 = 2130968804;
        public static final int attrU4 = 2130968856;
        public static final int attrU5 = 2130968908;
        public static final int attrU6 = 2130968960;
        public static final int attrU7 = 2130969012;
        public static final int attrU8 = 2130969064;
        public static final int attrU9 = 2130969116;
        public static final int attrUa = 2130969168;
        public static final int attrUb = 2130969220;
        public static final int attrUc = 2130969272;
        public static final int attrUd = 2130969324;
        public static final int attrUe = 2130969376;
        public static final int attrUf = 2130969428;
        public static final int attrUg = 2130969480;
        public static final int attrUh = 2130969532;
        public static final int attrUi = 2130969584;
        public static final int attrUj = 2130969636;
        public static final int attrUk = 2130969688;
        public static final int attrV = 2130968597;
        public static final int attrV0 = 2130968649;
        public static final int attrV1 = 2130968701;
        public static final int attrV2 = 2130968753;
        public static final int attrV3 = 2130968805;
        public static final int attrV4 = 2130968857;
        public static final int attrV5 = 2130968909;
        public static final int attrV6 = 2130968961;
        public static final int attrV7 = 2130969013;
        public static final int attrV8 = 2130969065;
        public static final int attrV9 = 2130969117;
        public static final int attrVa = 2130969169;
        public static final int attrVb = 2130969221;
        public static final int attrVc = 2130969273;
        public static final int attrVd = 2130969325;
        public static final int attrVe = 2130969377;
        public static final int attrVf = 2130969429;
        public static final int attrVg = 2130969481;
        public static final int attrVh = 2130969533;
        public static final int attrVi = 2130969585;
        public static final int attrVj = 2130969637;
        public static final int attrVk = 2130969689;
        public static final int attrW = 2130968598;
        public static final int attrW0 = 2130968650;
        public static final int attrW1 = 2130968702;
        public static final int attrW2 = 2130968754;
        public static final int attrW3 = 2130968806;
        public static final int attrW4 = 2130968858;
        public static final int attrW5 = 2130968910;
        public static final int attrW6 = 2130968962;
        public static final int attrW7 = 2130969014;
        public static final int attrW8 = 2130969066;
        public static final int attrW9 = 2130969118;
        public static final int attrWa = 2130969170;
        public static final int attrWb = 2130969222;
        public static final int attrWc = 2130969274;
        public static final int attrWd = 2130969326;
        public static final int attrWe = 2130969378;
        public static final int attrWf = 2130969430;
        public static final int attrWg = 2130969482;
        public static final int attrWh = 2130969534;
        public static final int attrWi = 2130969586;
        public static final int attrWj = 2130969638;
        public static final int attrWk = 2130969690;
        public static final int attrX = 2130968599;
        public static final int attrX0 = 2130968651;
        public static final int attrX1 = 2130968703;
        public static final int attrX2 = 2130968755;
        public static final int attrX3 = 2130968807;
        public static final int attrX4 = 2130968859;
        public static final int attrX5 = 2130968911;
        public static final int attrX6 = 2130968963;
        public static final int attrX7 = 2130969015;
        public static final int attrX8 = 2130969067;
        public static final int attrX9 = 2130969119;
        public static final int attrXa = 2130969171;
        public static final int attrXb = 2130969223;
        public static final int attrXc = 2130969275;
        public static final int attrXd = 2130969327;
        /**
         * From column e on, the X row has two constants per column. The names with a trailing 2
         * (attrXe2 = base + 803 = 52 * 15 + 23) keep the usual row-23 slot. The names without it
         * (attrXe = base + 829 = 52 * 15 + 49) take slot 49 of the same column.
         */
        public static final int attrXe = 2130969405;
        /**
         * This one, not attrXe, sits at the row-23 position for column e.
         */
        public static final int attrXe2 = 2130969379;
        public static final int attrXf = 2130969457;
        public static final int attrXf2 = 2130969431;
        public static final int attrXg = 2130969509;
        public static final int attrXg2 = 2130969483;
        public static final int attrXh = 2130969561;
        public static final int attrXh2 = 2130969535;
        public static final int attrXi = 2130969613;
        public static final int attrXi2 = 2130969587;
        public static final int attrXj = 2130969665;
        public static final int attrXj2 = 2130969639;
        public static final int attrXk = 2130969717;
        public static final int attrXk2 = 2130969691;
        /**
         * The Y row does not use row 24. attrY is base + 50 (slot 50 of column 0), and the Y0-Yk
         * names follow at +52 each, so attrY0 = base + 102.
         */
        public static final int attrY = 2130968626;
        public static final int attrY0 = 2130968678;
        public static final int attrY1 = 2130968730;
        /**
         * attrY10 is not column 10 of the Y row. Its value is base + 24, the row-24 slot of column
         * 0, while the Y row's column-10 entry is attrYa.
         */
        public static final int attrY10 = 2130968600;
        public static final int attrY2 = 2130968782;
        public static final int attrY3 = 2130968834;
        public static final int attrY4 = 2130968886;
        public static final int attrY5 = 2130968938;
        public static final int attrY6 = 2130968990;
        public static final int attrY7 = 2130969042;
        public static final int attrY8 = 2130969094;
        public static final int attrY9 = 2130969146;
        public static final int attrYa = 2130969198;
        public static final int attrYb = 2130969250;
        public static final int attrYc = 2130969302;
        public static final int attrYd = 2130969354;
        public static final int attrYe = 2130969406;
        public static final int attrYf = 2130969458;
        public static final int attrYg = 2130969510;
        public static final int attrYh = 2130969562;
        public static final int attrYi = 2130969614;
        public static final int attrYj = 2130969666;
        public static final int attrYk = 2130969718;
        /**
         * The names ending in 2 (attrY02 through attrYh2) fill the row-24 slot of columns 1
         * through 17. For example, attrY02 = base + 52 + 24 = 2130968652. They run on from attrY10
         * in column 0.
         */
        public static final int attrY02 = 2130968652;
        public static final int attrY12 = 2130968704;
        public static final int attrY22 = 2130968756;
        public static final int attrY32 = 2130968808;
        public static final int attrY42 = 2130968860;
        public static final int attrY52 = 2130968912;
        public static final int attrY62 = 2130968964;
        public static final int attrY72 = 2130969016;
        public static final int attrY82 = 2130969068;
        public static final int attrY92 = 2130969120;
        public static final int attrYa2 = 2130969172;
        public static final int attrYb2 = 2130969224;
        public static final int attrYc2 = 2130969276;
        public static final int attrYd2 = 2130969328;
        public static final int attrYe2 = 2130969380;
        public static final int attrYf2 = 2130969432;
        public static final int attrYg2 = 2130969484;
        public static final int attrYh2 = 2130969536;
        /**
         * The Z row uses slot 51, one above the Y row: attrZ = base + 51, and attrZk = base + 52 *
         * 21 + 51 = 2130969719. Slot 51 is the last one in each column, so base + 52 * n always
         * falls back to row A of the next column.
         */
        public static final int attrZ = 2130968627;
        public static final int attrZ0 = 2130968679;
        public static final int attrZ1 = 2130968731;
        public static final int attrZ2 = 2130968783;
        public static final int attrZ3 = 2130968835;
        public static final int attrZ4 = 2130968887;
        public static final int attrZ5 = 2130968939;
        public static final int attrZ6 = 2130968991;
        public static final int attrZ7 = 2130969043;
        public static final int attrZ8 = 2130969095;
        public static final int attrZ9 = 2130969147;
        public static final int attrZa = 2130969199;
        public static final int attrZb = 2130969251;
        public static final int attrZc = 2130969303;
        public static final int attrZd = 2130969355;
        public static final int attrZe = 2130969407;
        public static final int attrZf = 2130969459;
        public static final int attrZg = 2130969511;
        public static final int attrZh = 2130969563;
        public static final int attrZi = 2130969615;
        public static final int attrZj = 2130969667;
        public static final int attrZk = 2130969719;
    }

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
    public static final class AttrIds4 {

        /**
         * The private constructor means the class cannot be instantiated; it only groups
         * constants.
         */
        private AttrIds4() {}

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
    /**
     * The fields are not declared in value order. drawableMb = 2131231450 is listed before
     * drawableN = 2131230827, which is 623 lower. Never rely on declaration order to find a
     * neighbouring value.
     */
        /**
         * drawableMb and drawableMc are the only M entries in this class. Their values, 2131231450
         * and 2131231502, are 52 apart and fit the same grid, one below drawableNb and drawableNc.
         */
        public final static int drawableMb = 2131231450;
        
        public final static int drawableMc = 2131231502;
        
        public final static int drawableN = 2131230827;
        
        public final static int drawableN0 = 2131230879;
        
        public final static int drawableN1 = 2131230931;
        
        public final static int drawableN2 = 2131230983;
        
        public final static int drawableN3 = 2131231035;
        
        public final static int drawableN4 = 2131231087;
        
        public final static int drawableN5 = 2131231139;
        
        public final static int drawableN6 = 2131231191;
        
        public final static int drawableN7 = 2131231243;
        
        public final static int drawableN8 = 2131231295;
        
        public final static int drawableN9 = 2131231347;
        
        public final static int drawableNa = 2131231399;
        
        /**
         * drawableNb = 2131231451 is exactly one above drawableMb = 2131231450. This matches the
         * one-per-letter offset at the same suffix.
         */
        public final static int drawableNb = 2131231451;
        
        public final static int drawableNc = 2131231503;
        
        public final static int drawableO = 2131230828;
        
        public final static int drawableO0 = 2131230880;
        
        public final static int drawableO1 = 2131230932;
        
        public final static int drawableO2 = 2131230984;
        
        public final static int drawableO3 = 2131231036;
        
        public final static int drawableO4 = 2131231088;
        
        public final static int drawableO5 = 2131231140;
        
        public final static int drawableO6 = 2131231192;
        
        public final static int drawableO7 = 2131231244;
        
        public final static int drawableO8 = 2131231296;
        
        public final static int drawableO9 = 2131231348;
        
        public final static int drawableOa = 2131231400;
        
        public final static int drawableOb = 2131231452;
        
        public final static int drawableOc = 2131231504;
        
        public final static int drawableP = 2131230829;
        
        public final static int drawableP0 = 2131230881;
        
        public final static int drawableP1 = 2131230933;
        
        public final static int drawableP2 = 2131230985;
        
        public final static int drawableP3 = 2131231037;
        
        public final static int drawableP4 = 2131231089;
        
        public final static int drawableP5 = 2131231141;
        
        public final static int drawableP6 = 2131231193;
        
        public final static int drawableP7 = 2131231245;
        
        public final static int drawableP8 = 2131231297;
        
        public final static int drawableP9 = 2131231349;
        
        public final static int drawablePa = 2131231401;
        
        /**
         * Each uppercase letter from N to Z runs through suffix c only. Its highest value is 13
         * steps of 52 above its base letter: for drawableP, 2131230829 + 13 * 52 = 2131231505 =
         * drawablePc.
         */
        public final static int drawablePb = 2131231453;
        
        public final static int drawablePc = 2131231505;
        
        public final static int drawableQ = 2131230830;
        
        public final static int drawableQ0 = 2131230882;
        
        public final static int drawableQ1 = 2131230934;
        
        public final static int drawableQ2 = 2131230986;
        
        public final static int drawableQ3 = 2131231038;
        
        public final static int drawableQ4 = 2131231090;
        
        public final static int drawableQ5 = 2131231142;
        
        public final static int drawableQ6 = 2131231194;
        
        public final static int drawableQ7 = 2131231246;
        
        public final static int drawableQ8 = 2131231298;
        
        public final static int drawableQ9 = 2131231350;
        
        public final static int drawableQa = 2131231402;
        
        public final static int drawableQb = 2131231454;
        
        public final static int drawableQc = 2131231506;
        
        public final static int drawableR = 2131230831;
        
        public final static int drawableR0 = 2131230883;
        
        public final static int drawableR1 = 2131230935;
        
        public final static int drawableR2 = 2131230987;
        
        public final static int drawableR3 = 2131231039;
        
        public final static int drawableR4 = 2131231091;
        
        public final static int drawableR5 = 2131231143;
        
        public final static int drawableR6 = 2131231195;
        
        public final static int drawableR7 = 2131231247;
        
        public final static int drawableR8 = 2131231299;
        
        public final static int drawableR9 = 2131231351;
        
        public final static int drawableRa = 2131231403;
        
        public final static int drawableRb = 2131231455;
        
        public final static int drawableRc = 2131231507;
        
        public final static int drawableS = 2131230832;
        
        public final static int drawableS0 = 2131230884;
        
        public final static int drawableS1 = 2131230936;
        
        public final static int drawableS2 = 2131230988;
        
        public final static int drawableS3 = 2131231040;
        
        public final static int drawableS4 = 2131231092;
        
        public final static int drawableS5 = 2131231144;
        
        public final static int drawableS6 = 2131231196;
        
        public final static int drawableS7 = 2131231248;
        
        public final static int drawableS8 = 2131231300;
        
        public final static int drawableS9 = 2131231352;
        
        public final static int drawableSa = 2131231404;
        
        public final static int drawableSb = 2131231456;
        
        public final static int drawableSc = 2131231508;
        
        public final static int drawableT = 2131230833;
        
        public final static int drawableT0 = 2131230885;
        
        public final static int drawableT1 = 2131230937;
        
        public final static int drawableT2 = 2131230989;
        
        public final static int drawableT3 = 2131231041;
        
        public final static int drawableT4 = 2131231093;
        
        public final static int drawableT5 = 2131231145;
        
        public final static int drawableT6 = 2131231197;
        
        public final static int drawableT7 = 2131231249;
        
        public final static int drawableT8 = 2131231301;
        
        public final static int drawableT9 = 2131231353;
        
        public final static int drawableTa = 2131231405;
        
        public final static int drawableTb = 2131231457;
        
        public final static int drawableTc = 2131231509;
        
        public final static int drawableU = 2131230834;
        
        public final static int drawableU0 = 2131230886;
        
        public final static int drawableU1 = 2131230938;
        
        public final static int drawableU2 = 2131230990;
        
        public final static int drawableU3 = 2131231042;
        
        public final static int drawableU4 = 2131231094;
        
        public final static int drawableU5 = 2131231146;
        
        public final static int drawableU6 = 2131231198;
        
        public final static int drawableU7 = 2131231250;
        
        public final static int drawableU8 = 2131231302;
        
        public final static int drawableU9 = 2131231354;
        
        public final static int drawableUa = 2131231406;
        
        public final static int drawableUb = 2131231458;
        
        public final static int drawableUc = 2131231510;
        
        public final static int drawableV = 2131230835;
        
        public final static int drawableV0 = 2131230887;
        
        public final static int drawableV1 = 2131230939;
        
        public final static int drawableV2 = 2131230991;
        
        public final static int drawableV3 = 2131231043;
        
        public final static int drawableV4 = 2131231095;
        
        public final static int drawableV5 = 2131231147;
        
        public final static int drawableV6 = 2131231199;
        
        public final static int drawableV7 = 2131231251;
        
        public final static int drawableV8 = 2131231303;
        
        public final static int drawableV9 = 2131231355;
        
        public final static int drawableVa = 2131231407;
        
        public final static int drawableVb = 2131231459;
        
        public final static int drawableVc = 2131231511;
        
        public final static int drawableW = 2131230836;
        
        public final static int drawableW0 = 2131230888;
        
        public final static int drawableW1 = 2131230940;
        
        public final static int drawableW2 = 2131230992;
        
        public final static int drawableW3 = 2131231044;
        
        public final static int drawableW4 = 2131231096;
        
        public final static int drawableW5 = 2131231148;
        
        public final static int drawableW6 = 2131231200;
        
        public final static int drawableW7 = 2131231252;
        
        public final static int drawableW8 = 2131231304;
        
        public final static int drawableW9 = 2131231356;
        
        public final static int drawableWa = 2131231408;
        
        public final static int drawableWb = 2131231460;
        
        public final static int drawableWc = 2131231512;
        
        public final static int drawableX = 2131230837;
        
        public final static int drawableX0 = 2131230889;
        
        public final static int drawableX1 = 2131230941;
        
        public final static int drawableX2 = 2131230993;
        
        public final static int drawableX3 = 2131231045;
        
        public final static int drawableX4 = 2131231097;
        
        public final static int drawableX5 = 2131231149;
        
        public final static int drawableX6 = 2131231201;
        
        public final static int drawableX7 = 2131231253;
        
        public final static int drawableX8 = 2131231305;
        
        public final static int drawableX9 = 2131231357;
        
        public final static int drawableXa = 2131231409;
        
        public final static int drawableXb = 2131231461;
        
        public final static int drawableXc = 2131231513;
        
        public final static int drawableY = 2131230838;
        
        public final static int drawableY0 = 2131230890;
        
        public final static int drawableY1 = 2131230942;
        
        public final static int drawableY2 = 2131230994;
        
        public final static int drawableY3 = 2131231046;
        
        public final static int drawableY4 = 2131231098;
        
        public final static int drawableY5 = 2131231150;
        
        public final static int drawableY6 = 2131231202;
        
        public final static int drawableY7 = 2131231254;
        
        public final static int drawableY8 = 2131231306;
        
        public final static int drawableY9 = 2131231358;
        
        public final static int drawableYa = 2131231410;
        
        public final static int drawableYb = 2131231462;
        
        public final static int drawableYc = 2131231514;
        
        /**
         * drawableZ = 2131230839 is the highest uppercase base value. The Z series ends at
         * drawableZc = 2131231515, the last uppercase entry.
         */
        public final static int drawableZ = 2131230839;
        
        public final static int drawableZ0 = 2131230891;
        
        public final static int drawableZ1 = 2131230943;
        
        public final static int drawableZ2 = 2131230995;
        
        public final static int drawableZ3 = 2131231047;
        
        public final static int drawableZ4 = 2131231099;
        
        public final static int drawableZ5 = 2131231151;
        
        public final static int drawableZ6 = 2131231203;
        
        public final static int drawableZ7 = 2131231255;
        
        public final static int drawableZ8 = 2131231307;
        
        public final static int drawableZ9 = 2131231359;
        
        public final static int drawableZa = 2131231411;
        
        public final static int drawableZb = 2131231463;
        
        public final static int drawableZc = 2131231515;
        
        /**
         * The lowercase series starts lower than the uppercase one. drawablea = 2131230788 is 39
         * below drawableN = 2131230827, so lowercase and uppercase values share the same numeric
         * range and interleave.
         */
        public final static int drawablea = 2131230788;
        
        public final static int drawablea0 = 2131230840;
        
        public final static int drawablea1 = 2131230892;
        
        public final static int drawablea2 = 2131230944;
        
        public final static int drawablea3 = 2131230996;
        
        public final static int drawablea4 = 2131231048;
        
        public final static int drawablea5 = 2131231100;
        
        public final static int drawablea6 = 2131231152;
        
        public final static int drawablea7 = 2131231204;
        
        public final static int drawablea8 = 2131231256;
        
        public final static int drawablea9 = 2131231308;
        
        public final static int drawableaa = 2131231360;
        
        public final static int drawableab = 2131231412;
        
        public final static int drawableac = 2131231464;
        
        /**
         * Lowercase letters a through m carry a fourteenth entry with suffix d. For example,
         * drawablead = 2131230788 + 14 * 52 = 2131231516.
         */
        public final static int drawablead = 2131231516;
        
        public final static int drawableb = 2131230789;
        
        public final static int drawableb0 = 2131230841;
        
        public final static int drawableb1 = 2131230893;
        
        public final static int drawableb2 = 2131230945;
        
        public final static int drawableb3 = 2131230997;
        
        public final static int drawableb4 = 2131231049;
        
        public final static int drawableb5 = 2131231101;
        
        public final static int drawableb6 = 2131231153;
        
        public final static int drawableb7 = 2131231205;
        
        public final static int drawableb8 = 2131231257;
        
        public final static int drawableb9 = 2131231309;
        
        public final static int drawableba = 2131231361;
        
        public final static int drawablebb = 2131231413;
        
        public final static int drawablebc = 2131231465;
        
        public final static int drawablebd = 2131231517;
        
        public final static int drawablec = 2131230790;
        
        public final static int drawablec0 = 2131230842;
        
        public final static int drawablec1 = 2131230894;
        
        public final static int drawablec2 = 2131230946;
        
        public final static int drawablec3 = 2131230998;
        
        public final static int drawablec4 = 2131231050;
        
        public final static int drawablec5 = 2131231102;
        
        public final static int drawablec6 = 2131231154;
        
        public final static int drawablec7 = 2131231206;
        
        public final static int drawablec8 = 2131231258;
        
        public final static int drawablec9 = 2131231310;
        
        public final static int drawableca = 2131231362;
        
        public final static int drawablecb = 2131231414;
        
        public final static int drawablecc = 2131231466;
        
        public final static int drawablecd = 2131231518;
        
        public final static int drawabled = 2131230791;
        
        public final static int drawabled0 = 2131230843;
        
        public final static int drawabled1 = 2131230895;
        
        public final static int drawabled2 = 2131230947;
        
        public final static int drawabled3 = 2131230999;
        
        public final static int drawabled4 = 2131231051;
        
        public final static int drawabled5 = 2131231103;
        
        public final static int drawabled6 = 2131231155;
        
        public final static int drawabled7 = 2131231207;
        
        public final static int drawabled8 = 2131231259;
        
        public final static int drawabled9 = 2131231311;
        
        public final static int drawableda = 2131231363;
        
        public final static int drawabledb = 2131231415;
        
        public final static int drawabledc = 2131231467;
        
        public final static int drawabledd = 2131231519;
        
        public final static int drawablee = 2131230792;
        
        public final static int drawablee0 = 2131230844;
        
        public final static int drawablee1 = 2131230896;
        
        public final static int drawablee2 = 2131230948;
        
        public final static int drawablee3 = 2131231000;
        
        public final static int drawablee4 = 2131231052;
        
        public final static int drawablee5 = 2131231104;
        
        public final static int drawablee6 = 2131231156;
        
        public final static int drawablee7 = 2131231208;
        
        public final static int drawablee8 = 2131231260;
        
        public final static int drawablee9 = 2131231312;
        
        public final static int drawableea = 2131231364;
        
        public final static int drawableeb = 2131231416;
        
        public final static int drawableec = 2131231468;
        
        public final static int drawableed = 2131231520;
        
        public final static int drawablef = 2131230793;
        
        public final static int drawablef0 = 2131230845;
        
        public final static int drawablef1 = 2131230897;
        
        public final static int drawablef2 = 2131230949;
        
        public final static int drawablef3 = 2131231001;
        
        public final static int drawablef4 = 2131231053;
        
        public final static int drawablef5 = 2131231105;
        
        public final static int drawablef6 = 2131231157;
        
        public final static int drawablef7 = 2131231209;
        
        public final static int drawablef8 = 2131231261;
        
        public final static int drawablef9 = 2131231313;
        
        public final static int drawablefa = 2131231365;
        
        public final static int drawablefb = 2131231417;
        
        public final static int drawablefc = 2131231469;
        
        public final static int drawablefd = 2131231521;
        
        public final static int drawableg = 2131230794;
        
        public final static int drawableg0 = 2131230846;
        
        public final static int drawableg1 = 2131230898;
        
        public final static int drawableg2 = 2131230950;
        
        public final static int drawableg3 = 2131231002;
        
        public final static int drawableg4 = 2131231054;
        
        public final static int drawableg5 = 2131231106;
        
        public final static int drawableg6 = 2131231158;
        
        public final static int drawableg7 = 2131231210;
        
        public final static int drawableg8 = 2131231262;
        
        public final static int drawableg9 = 2131231314;
        
        public final static int drawablega = 2131231366;
        
        public final static int drawablegb = 2131231418;
        
        public final static int drawablegc = 2131231470;
        
        public final static int drawablegd = 2131231522;
        
        public final static int drawableh = 2131230795;
        
        public final static int drawableh0 = 2131230847;
        
        public final static int drawableh1 = 2131230899;
        
        public final static int drawableh2 = 2131230951;
        
        public final static int drawableh3 = 2131231003;
        
        public final static int drawableh4 = 2131231055;
        
        public final static int drawableh5 = 2131231107;
        
        public final static int drawableh6 = 2131231159;
        
        public final static int drawableh7 = 2131231211;
        
        public final static int drawableh8 = 2131231263;
        
        public final static int drawableh9 = 2131231315;
        
        public final static int drawableha = 2131231367;
        
        public final static int drawablehb = 2131231419;
        
        public final static int drawablehc = 2131231471;
        
        public final static int drawablehd = 2131231523;
        
        public final static int drawablei = 2131230796;
        
        public final static int drawablei0 = 2131230848;
        
        public final static int drawablei1 = 2131230900;
        
        public final static int drawablei2 = 2131230952;
        
        public final static int drawablei3 = 2131231004;
        
        public final static int drawablei4 = 2131231056;
        
        public final static int drawablei5 = 2131231108;
        
        public final static int drawablei6 = 2131231160;
        
        public final static int drawablei7 = 2131231212;
        
        public final static int drawablei8 = 2131231264;
        
        public final static int drawablei9 = 2131231316;
        
        public final static int drawableia = 2131231368;
        
        public final static int drawableib = 2131231420;
        
        public final static int drawableic = 2131231472;
        
        public final static int drawableid = 2131231524;
        
        public final static int drawablej = 2131230797;
        
        public final static int drawablej0 = 2131230849;
        
        public final static int drawablej1 = 2131230901;
        
        public final static int drawablej2 = 2131230953;
        
        public final static int drawablej3 = 2131231005;
        
        public final static int drawablej4 = 2131231057;
        
        public final static int drawablej5 = 2131231109;
        
        public final static int drawablej6 = 2131231161;
        
        public final static int drawablej7 = 2131231213;
        
        public final static int drawablej8 = 2131231265;
        
        public final static int drawablej9 = 2131231317;
        
        public final static int drawableja = 2131231369;
        
        public final static int drawablejb = 2131231421;
        
        public final static int drawablejc = 2131231473;
        
        public final static int drawablejd = 2131231525;
        
        public final static int drawablek = 2131230798;
        
        public final static int drawablek0 = 2131230850;
        
        public final static int drawablek1 = 2131230902;
        
        public final static int drawablek2 = 2131230954;
        
        public final static int drawablek3 = 2131231006;
        
        public final static int drawablek4 = 2131231058;
        
        public final static int drawablek5 = 2131231110;
        
        public final static int drawablek6 = 2131231162;
        
        public final static int drawablek7 = 2131231214;
        
        public final static int drawablek8 = 2131231266;
        
        public final static int drawablek9 = 2131231318;
        
        public final static int drawableka = 2131231370;
        
        public final static int drawablekb = 2131231422;
        
        public final static int drawablekc = 2131231474;
        
        public final static int drawablekd = 2131231526;
        
        public final static int drawablel = 2131230799;
        
        public final static int drawablel0 = 2131230851;
        
        public final static int drawablel1 = 2131230903;
        
        public final static int drawablel2 = 2131230955;
        
        public final static int drawablel3 = 2131231007;
        
        public final static int drawablel4 = 2131231059;
        
        public final static int drawablel5 = 2131231111;
        
        public final static int drawablel6 = 2131231163;
        
        public final static int drawablel7 = 2131231215;
        
        public final static int drawablel8 = 2131231267;
        
        public final static int drawablel9 = 2131231319;
        
        public final static int drawablela = 2131231371;
        
        public final static int drawablelb = 2131231423;
        
        public final static int drawablelc = 2131231475;
        
        public final static int drawableld = 2131231527;
        
        /**
         * From drawablem onward the lowercase series stops at suffix c. drawablemc = 2131231476 is
         * the last m entry, with no drawablemd.
         */
        public final static int drawablem = 2131230800;
        
        public final static int drawablem0 = 2131230852;
        
        public final static int drawablem1 = 2131230904;
        
        public final static int drawablem2 = 2131230956;
        
        public final static int drawablem3 = 2131231008;
        
        public final static int drawablem4 = 2131231060;
        
        public final static int drawablem5 = 2131231112;
        
        public final static int drawablem6 = 2131231164;
        
        public final static int drawablem7 = 2131231216;
        
        public final static int drawablem8 = 2131231268;
        
        public final static int drawablem9 = 2131231320;
        
        /**
         * drawablema = 2131231372 and drawableMb = 2131231450 are 78 apart and belong to different
         * series. The case of the letter, not just its position, picks the value.
         */
        public final static int drawablema = 2131231372;
        
        public final static int drawablemb = 2131231424;
        
        public final static int drawablemc = 2131231476;
        
        /**
         * drawablen through drawablez follow the same 52 step up to suffix c. For example,
         * drawablenc = 2131230801 + 13 * 52 = 2131231477.
         */
        public final static int drawablen = 2131230801;
        
        public final static int drawablen0 = 2131230853;
        
        public final static int drawablen1 = 2131230905;
        
        public final static int drawablen2 = 2131230957;
        
        public final static int drawablen3 = 2131231009;
        
        public final static int drawablen4 = 2131231061;
        
        public final static int drawablen5 = 2131231113;
        
        public final static int drawablen6 = 2131231165;
        
        public final static int drawablen7 = 2131231217;
        
        public final static int drawablen8 = 2131231269;
        
        public final static int drawablen9 = 2131231321;
        
        public final static int drawablena = 2131231373;
        
        public final static int drawablenb = 2131231425;
        
        public final static int drawablenc = 2131231477;
        
        public final static int drawableo = 2131230802;
        
        public final static int drawableo0 = 2131230854;
        
        public final static int drawableo1 = 2131230906;
        
        public final static int drawableo2 = 2131230958;
        
        public final static int drawableo3 = 2131231010;
        
        public final static int drawableo4 = 2131231062;
        
        public final static int drawableo5 = 2131231114;
        
        public final static int drawableo6 = 2131231166;
        
        public final static int drawableo7 = 2131231218;
        
        public final static int drawableo8 = 2131231270;
        
        public final static int drawableo9 = 2131231322;
        
        public final static int drawableoa = 2131231374;
        
        public final static int drawableob = 2131231426;
        
        public final static int drawableoc = 2131231478;
        
        public final static int drawablep = 2131230803;
        
        public final static int drawablep0 = 2131230855;
        
        public final static int drawablep1 = 2131230907;
        
        public final static int drawablep2 = 2131230959;
        
        public final static int drawablep3 = 2131231011;
        
        public final static int drawablep4 = 2131231063;
        
        public final static int drawablep5 = 2131231115;
        
        public final static int drawablep6 = 2131231167;
        
        public final static int drawablep7 = 2131231219;
        
        public final static int drawablep8 = 2131231271;
        
        public final static int drawablep9 = 2131231323;
        
        public final static int drawablepa = 2131231375;
        
        public final static int drawablepb = 2131231427;
        
        public final static int drawablepc = 2131231479;
        
        public final static int drawableq = 2131230804;
        
        public final static int drawableq0 = 2131230856;
        
        public final static int drawableq1 = 2131230908;
        
        public final static int drawableq2 = 2131230960;
        
        public final static int drawableq3 = 2131231012;
        
        public final static int drawableq4 = 2131231064;
        
        public final static int drawableq5 = 2131231116;
        
        public final static int drawableq6 = 2131231168;
        
        public final static int drawableq7 = 2131231220;
        
        public final static int drawableq8 = 2131231272;
        
        public final static int drawableq9 = 2131231324;
        
        public final static int drawableqa = 2131231376;
        
        public final static int drawableqb = 2131231428;
        
        public final static int drawableqc = 2131231480;
        
        public final static int drawabler = 2131230805;
        
        public final static int drawabler0 = 2131230857;
        
        public final static int drawabler1 = 2131230909;
        
        public final static int drawabler2 = 2131230961;
        
        public final static int drawabler3 = 2131231013;
        
        public final static int drawabler4 = 2131231065;
        
        public final static int drawabler5 = 2131231117;
        
        public final static int drawabler6 = 2131231169;
        
        public final static int drawabler7 = 2131231221;
        
        public final static int drawabler8 = 2131231273;
        
        public final static int drawabler9 = 2131231325;
        
        public final static int drawablera = 2131231377;
        
        public final static int drawablerb = 2131231429;
        
        public final static int drawablerc = 2131231481;
        
        public final static int drawables = 2131230806;
        
        public final static int drawables0 = 2131230858;
        
        public final static int drawables1 = 2131230910;
        
        public final static int drawables2 = 2131230962;
        
        public final static int drawables3 = 2131231014;
        
        public final static int drawables4 = 2131231066;
        
        public final static int drawables5 = 2131231118;
        
        public final static int drawables6 = 2131231170;
        
        public final static int drawables7 = 2131231222;
        
        public final static int drawables8 = 2131231274;
        
        public final static int drawables9 = 2131231326;
        
        public final static int drawablesa = 2131231378;
        
        public final static int drawablesb = 2131231430;
        
        public final static int drawablesc = 2131231482;
        
        public final static int drawablet = 2131230807;
        
        public final static int drawablet0 = 2131230859;
        
        public final static int drawablet1 = 2131230911;
        
        public final static int drawablet2 = 2131230963;
        
        public final static int drawablet3 = 2131231015;
        
        public final static int drawablet4 = 2131231067;
        
        public final static int drawablet5 = 2131231119;
        
        public final static int drawablet6 = 2131231171;
        
        public final static int drawablet7 = 2131231223;
        
        public final static int drawablet8 = 2131231275;
        
        public final static int drawablet9 = 2131231327;
        
        public final static int drawableta = 2131231379;
        
        public final static int drawabletb = 2131231431;
        
        public final static int drawabletc = 2131231483;
        
        public final static int drawableu = 2131230808;
        
        public final static int drawableu0 = 2131230860;
        
        public final static int drawableu1 = 2131230912;
        
        public final static int drawableu2 = 2131230964;
        
        public final static int drawableu3 = 2131231016;
        
        public final static int drawableu4 = 2131231068;
        
        public final static int drawableu5 = 2131231120;
        
        public final static int drawableu6 = 2131231172;
        
        public final static int drawableu7 = 2131231224;
        
        public final static int drawableu8 = 2131231276;
        
        public final static int drawableu9 = 2131231328;
        
        public final static int drawableua = 2131231380;
        
        public final static int drawableub = 2131231432;
        
        public final static int drawableuc = 2131231484;
        
        public final static int drawablev = 2131230809;
        
        public final static int drawablev0 = 2131230861;
        
        public final static int drawablev1 = 2131230913;
        
        public final static int drawablev2 = 2131230965;
        
        public final static int drawablev3 = 2131231017;
        
        public final static int drawablev4 = 2131231069;
        
        public final static int drawablev5 = 2131231121;
        
        public final static int drawablev6 = 2131231173;
        
        public final static int drawablev7 = 2131231225;
        
        public final static int drawablev8 = 2131231277;
        
        public final static int drawablev9 = 2131231329;
        
        public final static int drawableva = 2131231381;
        
        public final static int drawablevb = 2131231433;
        
        public final static int drawablevc = 2131231485;
        
        public final static int drawablew = 2131230810;
        
        public final static int drawablew0 = 2131230862;
        
        public final static int drawablew1 = 2131230914;
        
        public final static int drawablew2 = 2131230966;
        
        public final static int drawablew3 = 2131231018;
        
        public final static int drawablew4 = 2131231070;
        
        public final static int drawablew5 = 2131231122;
        
        public final static int drawablew6 = 2131231174;
        
        public final static int drawablew7 = 2131231226;
        
        public final static int drawablew8 = 2131231278;
        
        public final static int drawablew9 = 2131231330;
        
        public final static int drawablewa = 2131231382;
        
        public final static int drawablewb = 2131231434;
        
        public final static int drawablewc = 2131231486;
        
        public final static int drawablex = 2131230811;
        
        public final static int drawablex0 = 2131230863;
        
        public final static int drawablex1 = 2131230915;
        
        public final static int drawablex2 = 2131230967;
        
        public final static int drawablex3 = 2131231019;
        
        public final static int drawablex4 = 2131231071;
        
        public final static int drawablex5 = 2131231123;
        
        public final static int drawablex6 = 2131231175;
        
        public final static int drawablex7 = 2131231227;
        
        public final static int drawablex8 = 2131231279;
        
        public final static int drawablex9 = 2131231331;
        
        public final static int drawablexa = 2131231383;
        
        public final static int drawablexb = 2131231435;
        
        public final static int drawablexc = 2131231487;
        
        public final static int drawabley = 2131230812;
        
        public final static int drawabley0 = 2131230864;
        
        public final static int drawabley1 = 2131230916;
        
        public final static int drawabley2 = 2131230968;
        
        public final static int drawabley3 = 2131231020;
        
        public final static int drawabley4 = 2131231072;
        
        public final static int drawabley5 = 2131231124;
        
        public final static int drawabley6 = 2131231176;
        
        public final static int drawabley7 = 2131231228;
        
        public final static int drawabley8 = 2131231280;
        
        public final static int drawabley9 = 2131231332;
        
        public final static int drawableya = 2131231384;
        
        public final static int drawableyb = 2131231436;
        
        public final static int drawableyc = 2131231488;
        
        /**
         * drawablez = 2131230813 is the highest lowercase base value. The series ends at
         * drawablezc = 2131231489.
         */
        public final static int drawablez = 2131230813;
        
        public final static int drawablez0 = 2131230865;
        
        public final static int drawablez1 = 2131230917;
        
        public final static int drawablez2 = 2131230969;
        
        public final static int drawablez3 = 2131231021;
        
        public final static int drawablez4 = 2131231073;
        
        public final static int drawablez5 = 2131231125;
        
        public final static int drawablez6 = 2131231177;
        
        public final static int drawablez7 = 2131231229;
        
        public final static int drawablez8 = 2131231281;
        
        public final static int drawablez9 = 2131231333;
        
        public final static int drawableza = 2131231385;
        
        public final static int drawablezb = 2131231437;
        
        public final static int drawablezc = 2131231489;
        

        /**
         * As in IntegerIds, the private constructor keeps this holder from being instantiated;
         * only its static fields are meant to be read.
         */
        private DrawableIds2() {}
    }

    /**
     * Every field below is a compile-time constant, so javac copies its value into each class that
     * reads it. Changing a value here has no effect on already compiled callers until they are
     * rebuilt as well.
     */
    public static final class IdRes {
        /**
         * This is the lowest value in the class. idA, idA0 and onward climb by 52 up to idAl =
         * 2131362962.
         */
        public final static int idA = 2131361818;
        
        public final static int idA0 = 2131361870;
        
        public final static int idA1 = 2131361922;
        
        public final static int idA2 = 2131361974;
        
        public final static int idA3 = 2131362026;
        
        public final static int idA4 = 2131362078;
        
        public final static int idA5 = 2131362130;
        
        public final static int idA6 = 2131362182;
        
        public final static int idA7 = 2131362234;
        
        public final static int idA8 = 2131362286;
        
        public final static int idA9 = 2131362338;
        
        public final static int idAa = 2131362390;
        
        public final static int idAb = 2131362442;
        
        public final static int idAc = 2131362494;
        
        public final static int idAd = 2131362546;
        
        public final static int idAe = 2131362598;
        
        public final static int idAf = 2131362650;
        
        public final static int idAg = 2131362702;
        
        public final static int idAh = 2131362754;
        
        public final static int idAi = 2131362806;
        
        public final static int idAj = 2131362858;
        
        public final static int idAk = 2131362910;
        
        /**
         * This is the top of the idA series. Twenty-two steps of 52 from idA0 give 2131361870 + 22
         * * 52 = 2131363014 - 52 = 2131362962.
         */
        public final static int idAl = 2131362962;
        
        /**
         * This one sits one above idA, not 52 above idAl. The B series therefore interleaves with
         * the A series in value order rather than following it.
         */
        public final static int idB = 2131361819;
        
        public final static int idB0 = 2131361871;
        
        /**
         * idB1 is 2131361923, which is one above idA1 (2131361922). This confirms the
         * one-per-letter offset carries through every suffix.
         */
        public final static int idB1 = 2131361923;
    /**
     * Every field here is a static final int with a constant initializer, so the compiler copies
     * each value into any class that reads it. Changing a value here has no effect on a caller
     * until that caller is recompiled too.
     */
      /**
       * Within one suffix, the one-letter names run in steps of one. For example, idC =
       * 2131361820, idD = 2131361821 and idE = 2131361822.
       */
      public static final int idC = 2131361820;

      /**
       * Each next suffix adds 52 to the value of the same letter. For example, idC0 = 2131361872 =
       * idC + 52, and idC1 = 2131361924 = idC0 + 52. A new constant placed inside this grid would
       * collide with an existing one unless its value lies outside the range already used.
       */
      public static final int idC0 = 2131361872;

      public static final int idC1 = 2131361924;

      public static final int idC2 = 2131361976;

      public static final int idC3 = 2131362028;

      public static final int idC4 = 2131362080;

      public static final int idC5 = 2131362132;

      public static final int idC6 = 2131362184;

      public static final int idC7 = 2131362236;

      public static final int idC8 = 2131362288;

      public static final int idC9 = 2131362340;

      public static final int idCa = 2131362392;

      public static final int idCb = 2131362444;

      public static final int idCc = 2131362496;

      public static final int idCd = 2131362548;

      public static final int idCe = 2131362600;

      public static final int idCf = 2131362652;

      public static final int idCg = 2131362704;

      public static final int idCh = 2131362756;

      public static final int idCi = 2131362808;

      public static final int idCj = 2131362860;

      public static final int idCk = 2131362912;

      public static final int idCl = 2131362964;

      public static final int idD = 2131361821;

      public static final int idD0 = 2131361873;

      public static final int idD1 = 2131361925;

      public static final int idD2 = 2131361977;

      public static final int idD3 = 2131362029;

      public static final int idD4 = 2131362081;

      public static final int idD5 = 2131362133;

      public static final int idD6 = 2131362185;

      public static final int idD7 = 2131362237;

      public static final int idD8 = 2131362289;

      public static final int idD9 = 2131362341;

      public static final int idDa = 2131362393;

      public static final int idDb = 2131362445;

      public static final int idDc = 2131362497;

      public static final int idDd = 2131362549;

      public static final int idDe = 2131362601;

      public static final int idDf = 2131362653;

      public static final int idDg = 2131362705;

      public static final int idDh = 2131362757;

      public static final int idDi = 2131362809;

      public static final int idDj = 2131362861;

      public static final int idDk = 2131362913;

      public static final int idDl = 2131362965;

      public static final int idE = 2131361822;

      public static final int idE0 = 2131361874;

      public static final int idE1 = 2131361926;

      public static final int idE2 = 2131361978;

      public static final int idE3 = 2131362030;

      public static final int idE4 = 2131362082;

      public static final int idE5 = 2131362134;

      public static final int idE6 = 2131362186;

      public static final int idE7 = 2131362238;

      public static final int idE8 = 2131362290;

      public static final int idE9 = 2131362342;

      public static final int idEa = 2131362394;

      public static final int idEb = 2131362446;

      public static final int idEc = 2131362498;

      public static final int idEd = 2131362550;

      public static final int idEe = 2131362602;

      public static final int idEf = 2131362654;

      public static final int idEg = 2131362706;

      public static final int idEh = 2131362758;

      public static final int idEi = 2131362810;

      public static final int idEj = 2131362862;

      public static final int idEk = 2131362914;

      public static final int idEl = 2131362966;

      public static final int idF = 2131361823;

      public static final int idF0 = 2131361875;

      public static final int idF1 = 2131361927;

      public static final int idF2 = 2131361979;

      public static final int idF3 = 2131362031;

      public static final int idF4 = 2131362083;

      public static final int idF5 = 2131362135;

      public static final int idF6 = 2131362187;

      public static final int idF7 = 2131362239;

      public static final int idF8 = 2131362291;

      public static final int idF9 = 2131362343;

      public static final int idFa = 2131362395;

      public static final int idFb = 2131362447;

      public static final int idFc = 2131362499;

      public static final int idFd = 2131362551;

      public static final int idFe = 2131362603;

      public static final int idFf = 2131362655;

      public static final int idFg = 2131362707;

      public static final int idFh = 2131362759;

      public static final int idFi = 2131362811;

      public static final int idFj = 2131362863;

      public static final int idFk = 2131362915;

      public static final int idFl = 2131362967;

      public static final int idG = 2131361824;

      public static final int idG0 = 2131361876;

      public static final int idG1 = 2131361928;

      public static final int idG2 = 2131361980;

      public static final int idG3 = 2131362032;

      public static final int idG4 = 2131362084;

      public static final int idG5 = 2131362136;

      public static final int idG6 = 2131362188;

      public static final int idG7 = 2131362240;

      public static final int idG8 = 2131362292;

      public static final int idG9 = 2131362344;

      public static final int idGa = 2131362396;

      public static final int idGb = 2131362448;

      public static final int idGc = 2131362500;

      public static final int idGd = 2131362552;

      public static final int idGe = 2131362604;

      public static final int idGf = 2131362656;

      public static final int idGg = 2131362708;

      public static final int idGh = 2131362760;

      public static final int idGi = 2131362812;

      public static final int idGj = 2131362864;

      public static final int idGk = 2131362916;

      public static final int idGl = 2131362968;

      public static final int idH = 2131361825;

      public static final int idH0 = 2131361877;

      public static final int idH1 = 2131361929;

      public static final int idH2 = 2131361981;

      public static final int idH3 = 2131362033;

      public static final int idH4 = 2131362085;

      public static final int idH5 = 2131362137;

      public static final int idH6 = 2131362189;

      public static final int idH7 = 2131362241;

      public static final int idH8 = 2131362293;

      public static final int idH9 = 2131362345;

      public static final int idHa = 2131362397;

      public static final int idHb = 2131362449;

      public static final int idHc = 2131362501;

      public static final int idHd = 2131362553;

      public static final int idHe = 2131362605;

      public static final int idHf = 2131362657;

      public static final int idHg = 2131362709;

      public static final int idHh = 2131362761;

      public static final int idHi = 2131362813;

      public static final int idHj = 2131362865;

      public static final int idHk = 2131362917;

      public static final int idHl = 2131362969;

      public static final int idI = 2131361826;

      public static final int idI0 = 2131361878;

      public static final int idI1 = 2131361930;

      public static final int idI2 = 2131361982;

      public static final int idI3 = 2131362034;

      public static final int idI4 = 2131362086;

      public static final int idI5 = 2131362138;

      public static final int idI6 = 2131362190;

      public static final int idI7 = 2131362242;

      public static final int idI8 = 2131362294;

      public static final int idI9 = 2131362346;

      public static final int idIa = 2131362398;

      public static final int idIb = 2131362450;

      public static final int idIc = 2131362502;

      public static final int idId = 2131362554;

      public static final int idIe = 2131362606;

      public static final int idIf = 2131362658;

      public static final int idIg = 2131362710;

      public static final int idIh = 2131362762;

      public static final int idIi = 2131362814;

      public static final int idIj = 2131362866;

      public static final int idIk = 2131362918;

      public static final int idIl = 2131362970;

      public static final int idJ = 2131361827;

      public static final int idJ0 = 2131361879;

      public static final int idJ1 = 2131361931;

      public static final int idJ2 = 2131361983;

      public static final int idJ3 = 2131362035;

      public static final int idJ4 = 2131362087;

      public static final int idJ5 = 2131362139;

      public static final int idJ6 = 2131362191;

      public static final int idJ7 = 2131362243;

      public static final int idJ8 = 2131362295;

      public static final int idJ9 = 2131362347;

      public static final int idJa = 2131362399;

      public static final int idJb = 2131362451;

      public static final int idJc = 2131362503;

      public static final int idJd = 2131362555;

      public static final int idJe = 2131362607;

      public static final int idJf = 2131362659;

      public static final int idJg = 2131362711;

      public static final int idJh = 2131362763;

      public static final int idJi = 2131362815;

      public static final int idJj = 2131362867;

      public static final int idJk = 2131362919;

      public static final int idJl = 2131362971;

      public static final int idK = 2131361828;

      public static final int idK0 = 2131361880;

      public static final int idK1 = 2131361932;

      public static final int idK2 = 2131361984;

      public static final int idK3 = 2131362036;

      public static final int idK4 = 2131362088;

      public static final int idK5 = 2131362140;

      public static final int idK6 = 2131362192;

      public static final int idK7 = 2131362244;

      public static final int idK8 = 2131362296;

      public static final int idK9 = 2131362348;

      public static final int idKa = 2131362400;

      public static final int idKb = 2131362452;

      public static final int idKc = 2131362504;

      public static final int idKd = 2131362556;

      public static final int idKe = 2131362608;

      public static final int idKf = 2131362660;

      public static final int idKg = 2131362712;

      public static final int idKh = 2131362764;

      public static final int idKi = 2131362816;

      public static final int idKj = 2131362868;

      public static final int idKk = 2131362920;

      public static final int idKl = 2131362972;

      public static final int idL = 2131361829;

      public static final int idL0 = 2131361881;

      public static final int idL1 = 2131361933;

      public static final int idL2 = 2131361985;

      public static final int idL3 = 2131362037;

      public static final int idL4 = 2131362089;

      public static final int idL5 = 2131362141;

      public static final int idL6 = 2131362193;

      public static final int idL7 = 2131362245;

      public static final int idL8 = 2131362297;

      public static final int idL9 = 2131362349;

      public static final int idLa = 2131362401;

      public static final int idLb = 2131362453;

      public static final int idLc = 2131362505;

      public static final int idLd = 2131362557;

      public static final int idLe = 2131362609;

      public static final int idLf = 2131362661;

      public static final int idLg = 2131362713;

      public static final int idLh = 2131362765;

      public static final int idLi = 2131362817;

      public static final int idLj = 2131362869;

      public static final int idLk = 2131362921;

      public static final int idLl = 2131362973;

      public static final int idM = 2131361830;

      public static final int idM0 = 2131361882;

      public static final int idM1 = 2131361934;

      public static final int idM2 = 2131361986;

      public static final int idM3 = 2131362038;

      public static final int idM4 = 2131362090;

      public static final int idM5 = 2131362142;

      public static final int idM6 = 2131362194;

      public static final int idM7 = 2131362246;

      public static final int idM8 = 2131362298;

      public static final int idM9 = 2131362350;

      public static final int idMa = 2131362402;

      public static final int idMb = 2131362454;

      public static final int idMc = 2131362506;

      public static final int idMd = 2131362558;

      public static final int idMe = 2131362610;

      public static final int idMf = 2131362662;

      public static final int idMg = 2131362714;

      public static final int idMh = 2131362766;

      public static final int idMi = 2131362818;

      public static final int idMj = 2131362870;

      public static final int idMk = 2131362922;

      public static final int idMl = 2131362974;

      public static final int idN = 2131361831;

      public static final int idN0 = 2131361883;

      public static final int idN1 = 2131361935;

      public static final int idN2 = 2131361987;

      public static final int idN3 = 2131362039;

      public static final int idN4 = 2131362091;

      public static final int idN5 = 2131362143;

      public static final int idN6 = 2131362195;

      public static final int idN7 = 2131362247;

      public static final int idN8 = 2131362299;

      public static final int idN9 = 2131362351;

      public static final int idNa = 2131362403;

      public static final int idNb = 2131362455;

      public static final int idNc = 2131362507;

      public static final int idNd = 2131362559;

      public static final int idNe = 2131362611;

      public static final int idNf = 2131362663;

      public static final int idNg = 2131362715;

      public static final int idNh = 2131362767;

      public static final int idNi = 2131362819;

      public static final int idNj = 2131362871;

      public static final int idNk = 2131362923;

      public static final int idNl = 2131362975;

      public static final int idO = 2131361832;

      public static final int idO0 = 2131361884;

      public static final int idO1 = 2131361936;

      public static final int idO2 = 2131361988;

      public static final int idO3 = 2131362040;

      public static final int idO4 = 2131362092;

      public static final int idO5 = 2131362144;

      public static final int idO6 = 2131362196;

      public static final int idO7 = 2131362248;

      public static final int idO8 = 2131362300;

      public static final int idO9 = 2131362352;

      public static final int idOa = 2131362404;

      public static final int idOb = 2131362456;

      public static final int idOc = 2131362508;

      public static final int idOd = 2131362560;

      public static final int idOe = 2131362612;

      public static final int idOf = 2131362664;

      public static final int idOg = 2131362716;

      public static final int idOh = 2131362768;

      public static final int idOi = 2131362820;

      public static final int idOj = 2131362872;

      public static final int idOk = 2131362924;

      public static final int idOl = 2131362976;

      public static final int idP = 2131361833;

      public static final int idP0 = 2131361885;

      public static final int idP1 = 2131361937;

      public static final int idP2 = 2131361989;

      public static final int idP3 = 2131362041;

      public static final int idP4 = 2131362093;

      public static final int idP5 = 2131362145;

      public static final int idP6 = 2131362197;

      public static final int idP7 = 2131362249;

      public static final int idP8 = 2131362301;

      public static final int idP9 = 2131362353;

      public static final int idPa = 2131362405;

      public static final int idPb = 2131362457;

      public static final int idPc = 2131362509;

      public static final int idPd = 2131362561;

      public static final int idPe = 2131362613;

      public static final int idPf = 2131362665;

      public static final int idPg = 2131362717;

      public static final int idPh = 2131362769;

      public static final int idPi = 2131362821;

      public static final int idPj = 2131362873;

      public static final int idPk = 2131362925;

      public static final int idPl = 2131362977;

      public static final int idQ = 2131361834;

      public static final int idQ0 = 2131361886;

      public static final int idQ1 = 2131361938;

      public static final int idQ2 = 2131361990;

      public static final int idQ3 = 2131362042;

      public static final int idQ4 = 2131362094;

      public static final int idQ5 = 2131362146;

      public static final int idQ6 = 2131362198;

      public static final int idQ7 = 2131362250;

      public static final int idQ8 = 2131362302;

      public static final int idQ9 = 2131362354;

      public static final int idQa = 2131362406;

      public static final int idQb = 2131362458;

      public static final int idQc = 2131362510;

      public static final int idQd = 2131362562;

      public static final int idQe = 2131362614;

      public static final int idQf = 2131362666;

      public static final int idQg = 2131362718;

      public static final int idQh = 2131362770;

      public static final int idQi = 2131362822;

      public static final int idQj = 2131362874;

      public static final int idQk = 2131362926;

      public static final int idQl = 2131362978;

      public static final int idR = 2131361835;

      public static final int idR0 = 2131361887;

      public static final int idR1 = 2131361939;

      public static final int idR2 = 2131361991;

      public static final int idR3 = 2131362043;

      public static final int idR4 = 2131362095;

      public static final int idR5 = 2131362147;

      public static final int idR6 = 2131362199;

      public static final int idR7 = 2131362251;

      public static final int idR8 = 2131362303;

      public static final int idR9 = 2131362355;

      public static final int idRa = 2131362407;

      public static final int idRb = 2131362459;

      public static final int idRc = 2131362511;

      public static final int idRd = 2131362563;

      public static final int idRe = 2131362615;

      public static final int idRf = 2131362667;

      public static final int idRg = 2131362719;

      public static final int idRh = 2131362771;

      public static final int idRi = 2131362823;

      public static final int idRj = 2131362875;

      public static final int idRk = 2131362927;

      public static final int idRl = 2131362979;

      public static final int idS = 2131361836;

      public static final int idS0 = 2131361888;

      public static final int idS1 = 2131361940;

      public static final int idS2 = 2131361992;

      public static final int idS3 = 2131362044;

      public static final int idS4 = 2131362096;

      public static final int idS5 = 2131362148;

      public static final int idS6 = 2131362200;

      public static final int idS7 = 2131362252;

      public static final int idS8 = 2131362304;

      public static final int idS9 = 2131362356;

      public static final int idSa = 2131362408;

      public static final int idSb = 2131362460;

      public static final int idSc = 2131362512;

      public static final int idSd = 2131362564;

      public static final int idSe = 2131362616;

      public static final int idSf = 2131362668;

      public static final int idSg = 2131362720;

      public static final int idSh = 2131362772;

      public static final int idSi = 2131362824;

      public static final int idSj = 2131362876;

      public static final int idSk = 2131362928;

      public static final int idSl = 2131362980;

      public static final int idT = 2131361837;

      public static final int idT0 = 2131361889;

      public static final int idT1 = 2131361941;

      public static final int idT2 = 2131361993;

      public static final int idT3 = 2131362045;

      public static final int idT4 = 2131362097;

      public static final int idT5 = 2131362149;

      public static final int idT6 = 2131362201;

      public static final int idT7 = 2131362253;

      public static final int idT8 = 2131362305;

      public static final int idT9 = 2131362357;

      public static final int idTa = 2131362409;

      public static final int idTb = 2131362461;

      public static final int idTc = 2131362513;

      public static final int idTd = 2131362565;

      public static final int idTe = 2131362617;

      public static final int idTf = 2131362669;

      public static final int idTg = 2131362721;

      public static final int idTh = 2131362773;

      public static final int idTi = 2131362825;

      public static final int idTj = 2131362877;

      public static final int idTk = 2131362929;

      public static final int idTl = 2131362981;

      public static final int idU = 2131361838;

      public static final int idU0 = 2131361890;

      public static final int idU1 = 2131361942;

      public static final int idU2 = 2131361994;

      public static final int idU3 = 2131362046;

      public static final int idU4 = 2131362098;

      public static final int idU5 = 2131362150;

      public static final int idU6 = 2131362202;

      public static final int idU7 = 2131362254;

      public static final int idU8 = 2131362306;

      public static final int idU9 = 2131362358;

      public static final int idUa = 2131362410;

      public static final int idUb = 2131362462;

      public static final int idUc = 2131362514;

      public static final int idUd = 2131362566;

      public static final int idUe = 2131362618;

      public static final int idUf = 2131362670;

      public static final int idUg = 2131362722;

      public static final int idUh = 2131362774;

      public static final int idUi = 2131362826;

      public static final int idUj = 2131362878;

      public static final int idUk = 2131362930;

      public static final int idUl = 2131362982;

      public static final int idV = 2131361839;

      public static final int idV0 = 2131361891;

      public static final int idV1 = 2131361943;

      public static final int idV2 = 2131361995;

      public static final int idV3 = 2131362047;

      public static final int idV4 = 2131362099;

      public static final int idV5 = 2131362151;

      public static final int idV6 = 2131362203;

      public static final int idV7 = 2131362255;

      public static final int idV8 = 2131362307;

      public static final int idV9 = 2131362359;

      public static final int idVa = 2131362411;

      public static final int idVb = 2131362463;

      public static final int idVc = 2131362515;

      public static final int idVd = 2131362567;

      public static final int idVe = 2131362619;

      public static final int idVf = 2131362671;

      public static final int idVg = 2131362723;

      public static final int idVh = 2131362775;

      public static final int idVi = 2131362827;

      public static final int idVj = 2131362879;

      public static final int idVk = 2131362931;

      public static final int idVl = 2131362983;

      public static final int idW = 2131361840;

      public static final int idW0 = 2131361892;

      public static final int idW1 = 2131361944;

      public static final int idW2 = 2131361996;

      public static final int idW3 = 2131362048;

      public static final int idW4 = 2131362100;

      public static final int idW5 = 2131362152;

      public static final int idW6 = 2131362204;

      public static final int idW7 = 2131362256;

      public static final int idW8 = 2131362308;

      public static final int idW9 = 2131362360;

      public static final int idWa = 2131362412;

      public static final int idWb = 2131362464;

      public static final int idWc = 2131362516;

      public static final int idWd = 2131362568;

      public static final int idWe = 2131362620;

      public static final int idWf = 2131362672;

      public static final int idWg = 2131362724;

      public static final int idWh = 2131362776;

      public static final int idWi = 2131362828;

      public static final int idWj = 2131362880;

      public static final int idWk = 2131362932;

      public static final int idWl = 2131362984;

      public static final int idX = 2131361841;

      public static final int idX0 = 2131361893;

      public static final int idX1 = 2131361945;

      public static final int idX2 = 2131361997;

      public static final int idX3 = 2131362049;

      public static final int idX4 = 2131362101;

      public static final int idX5 = 2131362153;

      public static final int idX6 = 2131362205;

      public static final int idX7 = 2131362257;

      public static final int idX8 = 2131362309;

      public static final int idX9 = 2131362361;

      public static final int idXa = 2131362413;

      public static final int idXb = 2131362465;

      public static final int idXc = 2131362517;

      public static final int idXd = 2131362569;

      public static final int idXe = 2131362621;

      public static final int idXf = 2131362673;

      public static final int idXg = 2131362725;

      public static final int idXh = 2131362777;

      public static final int idXi = 2131362829;

      public static final int idXj = 2131362881;

      public static final int idXk = 2131362933;

      public static final int idXl = 2131362985;

      public static final int idY = 2131361842;

      public static final int idY0 = 2131361894;

      public static final int idY1 = 2131361946;

      public static final int idY2 = 2131361998;

      public static final int idY3 = 2131362050;

      public static final int idY4 = 2131362102;

      public static final int idY5 = 2131362154;

      public static final int idY6 = 2131362206;

      public static final int idY7 = 2131362258;

      public static final int idY8 = 2131362310;

      public static final int idY9 = 2131362362;

      public static final int idYa = 2131362414;

      public static final int idYb = 2131362466;

      public static final int idYc = 2131362518;

      public static final int idYd = 2131362570;

      public static final int idYe = 2131362622;

      public static final int idYf = 2131362674;

      public static final int idYg = 2131362726;

      public static final int idYh = 2131362778;

      public static final int idYi = 2131362830;

      public static final int idYj = 2131362882;

      public static final int idYk = 2131362934;

      public static final int idYl = 2131362986;

      public static final int idZ = 2131361843;

      public static final int idZ0 = 2131361895;

      public static final int idZ1 = 2131361947;

      public static final int idZ2 = 2131361999;

      public static final int idZ3 = 2131362051;

      public static final int idZ4 = 2131362103;

      public static final int idZ5 = 2131362155;

      public static final int idZ6 = 2131362207;

      public static final int idZ7 = 2131362259;

      public static final int idZ8 = 2131362311;

      public static final int idZ9 = 2131362363;

      public static final int idZa = 2131362415;

      public static final int idZb = 2131362467;

      public static final int idZc = 2131362519;

      public static final int idZd = 2131362571;

      public static final int idZe = 2131362623;

      public static final int idZf = 2131362675;

      public static final int idZg = 2131362727;

      public static final int idZh = 2131362779;

      public static final int idZi = 2131362831;

      public static final int idZj = 2131362883;

      public static final int idZk = 2131362935;

      public static final int idZl = 2131362987;

      /**
       * ida = 2131361792 is the smallest value in the class. The lowercase-led names sit below the
       * uppercase ones in each row. For example, ida0 = 2131361844 sits 52 above ida, and idZ =
       * 2131361843 is just below ida0.
       */
      public static final int ida = 2131361792;

      public static final int ida0 = 2131361844;

      public static final int ida1 = 2131361896;

      public static final int ida2 = 2131361948;

      public static final int ida3 = 2131362000;

      public static final int ida4 = 2131362052;

      public static final int ida5 = 2131362104;

      public static final int ida6 = 2131362156;

      public static final int ida7 = 2131362208;

      public static final int ida8 = 2131362260;

      public static final int ida9 = 2131362312;

      public static final int idaa = 2131362364;

      public static final int idab = 2131362416;

      public static final int idac = 2131362468;

      public static final int idad = 2131362520;

      /**
       * The idB series follows the same grid one below idC. For example, idB2 = 2131361975 = idC2
       * - 1, and idBl = 2131362963 = idCl - 1. Any edit to one letter's row has to keep this
       * offset, or it may land on a neighbour's value.
       */
      public static final int idB2 = 2131361975;
	public static final int idB3 = 2131362027;
	public static final int idB4 = 2131362079;
	public static final int idB5 = 2131362131;
	public static final int idB6 = 2131362183;
	public static final int idB7 = 2131362235;
	public static final int idB8 = 2131362287;
	public static final int idB9 = 2131362339;
	public static final int idBa = 2131362391;
	public static final int idBb = 2131362443;
	public static final int idBc = 2131362495;
	public static final int idBd = 2131362547;
	public static final int idBe = 2131362599;
	public static final int idBf = 2131362651;
	public static final int idBg = 2131362703;
	public static final int idBh = 2131362755;
	public static final int idBi = 2131362807;
	public static final int idBj = 2131362859;
	public static final int idBk = 2131362911;
	public static final int idBl = 2131362963;

    }

    /**
     * Unlike the other groups, these values are consecutive integers. integerA through integerD
     * run from 2131296256 up to 2131296259 in steps of 1.
     */
    public static final class IntegerIds {
        public final static int integerA = 2131296256;
        
        public final static int integerB = 2131296257;
        
        public final static int integerC = 2131296258;
        
        public final static int integerD = 2131296259;
        

        /**
         * The private constructor blocks instantiation, so the class serves only as a namespace
         * for its static constants.
         */
        private IntegerIds() {}    }

    /**
     * Holds the view id constants. Every value is a compile-time constant, so Java copies it into
     * each class that reads it. After changing a number here, recompile every caller, or those
     * callers keep the old value.
     */
    public static final class IdRes2 {
        /**
         * A private constructor so this group is used only through its static fields and is never
         * instantiated.
         */
        private IdRes2() {}
        /**
         * The A series starts at suffix 10 and runs to idA18, one step further than every other
         * letter, which stops at 17. idA10 sits exactly one below idB10, as 2131362573 - 1 =
         * 2131362572. Any new A entry must keep that one-below spacing, or it will land on the
         * number of another letter.
         */
        public static final int idA10 = 2131362572;
        public static final int idA11 = 2131362624;
        public static final int idA12 = 2131362676;
        public static final int idA13 = 2131362728;
        public static final int idA14 = 2131362780;
        public static final int idA15 = 2131362832;
        public static final int idA16 = 2131362884;
        public static final int idA17 = 2131362936;
        public static final int idA18 = 2131362988;
        /**
         * The bare-letter ids run without gaps from idB = 2131361793 to idZ = 2131361817, one per
         * letter. Within any one suffix, the letters B to Z always take consecutive numbers. For
         * example, idB0 = 2131361845 and idC0 = 2131361846.
         */
        public static final int idB = 2131361793;
        /**
         * Each suffix step adds 52 to the value for the same letter. For example, idB =
         * 2131361793, idB0 = 2131361845 (+52) and idB1 = 2131361897 (+52). The order is bare, then
         * 0 to 9, then a to d, then 10 to 17. Only 25 letters share each band of 52, so the bands
         * never overlap. A new entry that breaks this spacing can collide with an existing id.
         */
        public static final int idB0 = 2131361845;
        public static final int idB1 = 2131361897;
        /**
         * Suffix 10 continues the same +52 spacing after the d suffix. For example, idBd =
         * 2131362521 and idB10 = 2131362573 (+52). Suffix 10 is not placed after suffix 1 in
         * numeric order.
         */
        public static final int idB10 = 2131362573;
        public static final int idB11 = 2131362625;
        public static final int idB12 = 2131362677;
        public static final int idB13 = 2131362729;
        public static final int idB14 = 2131362781;
        public static final int idB15 = 2131362833;
        public static final int idB16 = 2131362885;
        public static final int idB17 = 2131362937;
        public static final int idB2 = 2131361949;
        public static final int idB3 = 2131362001;
        public static final int idB4 = 2131362053;
        public static final int idB5 = 2131362105;
        public static final int idB6 = 2131362157;
        public static final int idB7 = 2131362209;
        public static final int idB8 = 2131362261;
        public static final int idB9 = 2131362313;
        /**
         * The letter suffixes a to d follow 9 in numeric order. For example, idB9 = 2131362313 and
         * idBa = 2131362365 (+52). They are not a separate range.
         */
        public static final int idBa = 2131362365;
        public static final int idBb = 2131362417;
        public static final int idBc = 2131362469;
        public static final int idBd = 2131362521;
        /**
         * The C series mirrors B one number higher at every suffix. For example, idC12 = idB12 + 1
         * = 2131362678. Every later letter keeps the same +1 offset from the letter before it.
         */
        public static final int idC = 2131361794;
        public static final int idC0 = 2131361846;
        public static final int idC1 = 2131361898;
        public static final int idC10 = 2131362574;
        public static final int idC11 = 2131362626;
        public static final int idC12 = 2131362678;
        public static final int idC13 = 2131362730;
        public static final int idC14 = 2131362782;
        public static final int idC15 = 2131362834;
        public static final int idC16 = 2131362886;
        public static final int idC17 = 2131362938;
        public static final int idC2 = 2131361950;
        public static final int idC3 = 2131362002;
        public static final int idC4 = 2131362054;
        public static final int idC5 = 2131362106;
        public static final int idC6 = 2131362158;
        public static final int idC7 = 2131362210;
        public static final int idC8 = 2131362262;
        public static final int idC9 = 2131362314;
        public static final int idCa = 2131362366;
        public static final int idCb = 2131362418;
        public static final int idCc = 2131362470;
        public static final int idCd = 2131362522;
        public static final int idD = 2131361795;
        public static final int idD0 = 2131361847;
        public static final int idD1 = 2131361899;
        public static final int idD10 = 2131362575;
        public static final int idD11 = 2131362627;
        public static final int idD12 = 2131362679;
        public static final int idD13 = 2131362731;
        public static final int idD14 = 2131362783;
        public static final int idD15 = 2131362835;
        public static final int idD16 = 2131362887;
        public static final int idD17 = 2131362939;
        public static final int idD2 = 2131361951;
        public static final int idD3 = 2131362003;
        public static final int idD4 = 2131362055;
        public static final int idD5 = 2131362107;
        public static final int idD6 = 2131362159;
        public static final int idD7 = 2131362211;
        public static final int idD8 = 2131362263;
        public static final int idD9 = 2131362315;
        public static final int idDa = 2131362367;
        public static final int idDb = 2131362419;
        public static final int idDc = 2131362471;
        public static final int idDd = 2131362523;
        public static final int idE = 2131361796;
        public static final int idE0 = 2131361848;
        public static final int idE1 = 2131361900;
        public static final int idE10 = 2131362576;
        public static final int idE11 = 2131362628;
        public static final int idE12 = 2131362680;
        public static final int idE13 = 2131362732;
        public static final int idE14 = 2131362784;
        public static final int idE15 = 2131362836;
        public static final int idE16 = 2131362888;
        public static final int idE17 = 2131362940;
        public static final int idE2 = 2131361952;
        public static final int idE3 = 2131362004;
        public static final int idE4 = 2131362056;
        public static final int idE5 = 2131362108;
        public static final int idE6 = 2131362160;
        public static final int idE7 = 2131362212;
        public static final int idE8 = 2131362264;
        public static final int idE9 = 2131362316;
        public static final int idEa = 2131362368;
        public static final int idEb = 2131362420;
        public static final int idEc = 2131362472;
        public static final int idEd = 2131362524;
        public static final int idF = 2131361797;
        public static final int idF0 = 2131361849;
        public static final int idF1 = 2131361901;
        public static final int idF10 = 2131362577;
        public static final int idF11 = 2131362629;
        public static final int idF12 = 2131362681;
        public static final int idF13 = 2131362733;
        public static final int idF14 = 2131362785;
        public static final int idF15 = 2131362837;
        public static final int idF16 = 2131362889;
        public static final int idF17 = 2131362941;
        public static final int idF2 = 2131361953;
        public static final int idF3 = 2131362005;
        public static final int idF4 = 2131362057;
        public static final int idF5 = 2131362109;
        public static final int idF6 = 2131362161;
        public static final int idF7 = 2131362213;
        public static final int idF8 = 2131362265;
        public static final int idF9 = 2131362317;
        public static final int idFa = 2131362369;
        public static final int idFb = 2131362421;
        public static final int idFc = 2131362473;
        public static final int idFd = 2131362525;
        public static final int idG = 2131361798;
        public static final int idG0 = 2131361850;
        public static final int idG1 = 2131361902;
        public static final int idG10 = 2131362578;
        public static final int idG11 = 2131362630;
        public static final int idG12 = 2131362682;
        public static final int idG13 = 2131362734;
        public static final int idG14 = 2131362786;
        public static final int idG15 = 2131362838;
        public static final int idG16 = 2131362890;
        public static final int idG17 = 2131362942;
        public static final int idG2 = 2131361954;
        public static final int idG3 = 2131362006;
        public static final int idG4 = 2131362058;
        public static final int idG5 = 2131362110;
        public static final int idG6 = 2131362162;
        public static final int idG7 = 2131362214;
        public static final int idG8 = 2131362266;
        public static final int idG9 = 2131362318;
        public static final int idGa = 2131362370;
        public static final int idGb = 2131362422;
        public static final int idGc = 2131362474;
        public static final int idGd = 2131362526;
        public static final int idH = 2131361799;
        public static final int idH0 = 2131361851;
        public static final int idH1 = 2131361903;
        public static final int idH10 = 2131362579;
        public static final int idH11 = 2131362631;
        public static final int idH12 = 2131362683;
        public static final int idH13 = 2131362735;
        public static final int idH14 = 2131362787;
        public static final int idH15 = 2131362839;
        public static final int idH16 = 2131362891;
        public static final int idH17 = 2131362943;
        public static final int idH2 = 2131361955;
        public static final int idH3 = 2131362007;
        public static final int idH4 = 2131362059;
        public static final int idH5 = 2131362111;
        public static final int idH6 = 2131362163;
        public static final int idH7 = 2131362215;
        public static final int idH8 = 2131362267;
        public static final int idH9 = 2131362319;
        public static final int idHa = 2131362371;
        public static final int idHb = 2131362423;
        public static final int idHc = 2131362475;
        public static final int idHd = 2131362527;
        public static final int idI = 2131361800;
        public static final int idI0 = 2131361852;
        public static final int idI1 = 2131361904;
        public static final int idI10 = 2131362580;
        public static final int idI11 = 2131362632;
        public static final int idI12 = 2131362684;
        public static final int idI13 = 2131362736;
        public static final int idI14 = 2131362788;
        public static final int idI15 = 2131362840;
        public static final int idI16 = 2131362892;
        public static final int idI17 = 2131362944;
        public static final int idI2 = 2131361956;
        public static final int idI3 = 2131362008;
        public static final int idI4 = 2131362060;
        public static final int idI5 = 2131362112;
        public static final int idI6 = 2131362164;
        public static final int idI7 = 2131362216;
        public static final int idI8 = 2131362268;
        public static final int idI9 = 2131362320;
        public static final int idIa = 2131362372;
        public static final int idIb = 2131362424;
        public static final int idIc = 2131362476;
        public static final int idId = 2131362528;
        public static final int idJ = 2131361801;
        public static final int idJ0 = 2131361853;
        public static final int idJ1 = 2131361905;
        public static final int idJ10 = 2131362581;
        public static final int idJ11 = 2131362633;
        public static final int idJ12 = 2131362685;
        public static final int idJ13 = 2131362737;
        public static final int idJ14 = 2131362789;
        public static final int idJ15 = 2131362841;
        public static final int idJ16 = 2131362893;
        public static final int idJ17 = 2131362945;
        public static final int idJ2 = 2131361957;
        public static final int idJ3 = 2131362009;
        public static final int idJ4 = 2131362061;
        public static final int idJ5 = 2131362113;
        public static final int idJ6 = 2131362165;
        public static final int idJ7 = 2131362217;
        public static final int idJ8 = 2131362269;
        public static final int idJ9 = 2131362321;
        public static final int idJa = 2131362373;
        public static final int idJb = 2131362425;
        public static final int idJc = 2131362477;
        public static final int idJd = 2131362529;
        public static final int idK = 2131361802;
        public static final int idK0 = 2131361854;
        public static final int idK1 = 2131361906;
        public static final int idK10 = 2131362582;
        public static final int idK11 = 2131362634;
        public static final int idK12 = 2131362686;
        public static final int idK13 = 2131362738;
        public static final int idK14 = 2131362790;
        public static final int idK15 = 2131362842;
        public static final int idK16 = 2131362894;
        public static final int idK17 = 2131362946;
        public static final int idK2 = 2131361958;
        public static final int idK3 = 2131362010;
        public static final int idK4 = 2131362062;
        public static final int idK5 = 2131362114;
        public static final int idK6 = 2131362166;
        public static final int idK7 = 2131362218;
        public static final int idK8 = 2131362270;
        public static final int idK9 = 2131362322;
        public static final int idKa = 2131362374;
        public static final int idKb = 2131362426;
        public static final int idKc = 2131362478;
        public static final int idKd = 2131362530;
        public static final int idL = 2131361803;
        public static final int idL0 = 2131361855;
        public static final int idL1 = 2131361907;
        public static final int idL10 = 2131362583;
        public static final int idL11 = 2131362635;
        public static final int idL12 = 2131362687;
        public static final int idL13 = 2131362739;
        public static final int idL14 = 2131362791;
        public static final int idL15 = 2131362843;
        public static final int idL16 = 2131362895;
        public static final int idL17 = 2131362947;
        public static final int idL2 = 2131361959;
        public static final int idL3 = 2131362011;
        public static final int idL4 = 2131362063;
        public static final int idL5 = 2131362115;
        public static final int idL6 = 2131362167;
        public static final int idL7 = 2131362219;
        public static final int idL8 = 2131362271;
        public static final int idL9 = 2131362323;
        public static final int idLa = 2131362375;
        public static final int idLb = 2131362427;
        public static final int idLc = 2131362479;
        public static final int idLd = 2131362531;
        public static final int idM = 2131361804;
        public static final int idM0 = 2131361856;
        public static final int idM1 = 2131361908;
        public static final int idM10 = 2131362584;
        public static final int idM11 = 2131362636;
        public static final int idM12 = 2131362688;
        public static final int idM13 = 2131362740;
        public static final int idM14 = 2131362792;
        public static final int idM15 = 2131362844;
        public static final int idM16 = 2131362896;
        public static final int idM17 = 2131362948;
        public static final int idM2 = 2131361960;
        public static final int idM3 = 2131362012;
        public static final int idM4 = 2131362064;
        public static final int idM5 = 2131362116;
        public static final int idM6 = 2131362168;
        public static final int idM7 = 2131362220;
        public static final int idM8 = 2131362272;
        public static final int idM9 = 2131362324;
        public static final int idMa = 2131362376;
        public static final int idMb = 2131362428;
        public static final int idMc = 2131362480;
        public static final int idMd = 2131362532;
        public static final int idN = 2131361805;
        public static final int idN0 = 2131361857;
        public static final int idN1 = 2131361909;
        public static final int idN10 = 2131362585;
        public static final int idN11 = 2131362637;
        public static final int idN12 = 2131362689;
        public static final int idN13 = 2131362741;
        public static final int idN14 = 2131362793;
        public static final int idN15 = 2131362845;
        public static final int idN16 = 2131362897;
        public static final int idN17 = 2131362949;
        public static final int idN2 = 2131361961;
        public static final int idN3 = 2131362013;
        public static final int idN4 = 2131362065;
        public static final int idN5 = 2131362117;
        public static final int idN6 = 2131362169;
        public static final int idN7 = 2131362221;
        public static final int idN8 = 2131362273;
        public static final int idN9 = 2131362325;
        public static final int idNa = 2131362377;
        public static final int idNb = 2131362429;
        public static final int idNc = 2131362481;
        public static final int idNd = 2131362533;
        public static final int idO = 2131361806;
        public static final int idO0 = 2131361858;
        public static final int idO1 = 2131361910;
        public static final int idO10 = 2131362586;
        public static final int idO11 = 2131362638;
        public static final int idO12 = 2131362690;
        public static final int idO13 = 2131362742;
        public static final int idO14 = 2131362794;
        public static final int idO15 = 2131362846;
        public static final int idO16 = 2131362898;
        public static final int idO17 = 2131362950;
        public static final int idO2 = 2131361962;
        public static final int idO3 = 2131362014;
        public static final int idO4 = 2131362066;
        public static final int idO5 = 2131362118;
        public static final int idO6 = 2131362170;
        public static final int idO7 = 2131362222;
        public static final int idO8 = 2131362274;
        public static final int idO9 = 2131362326;
        public static final int idOa = 2131362378;
        public static final int idOb = 2131362430;
        public static final int idOc = 2131362482;
        public static final int idOd = 2131362534;
        public static final int idP = 2131361807;
        public static final int idP0 = 2131361859;
        public static final int idP1 = 2131361911;
        public static final int idP10 = 2131362587;
        public static final int idP11 = 2131362639;
        public static final int idP12 = 2131362691;
        public static final int idP13 = 2131362743;
        public static final int idP14 = 2131362795;
        public static final int idP15 = 2131362847;
        public static final int idP16 = 2131362899;
        public static final int idP17 = 2131362951;
        public static final int idP2 = 2131361963;
        public static final int idP3 = 2131362015;
        public static final int idP4 = 2131362067;
        public static final int idP5 = 2131362119;
        public static final int idP6 = 2131362171;
        public static final int idP7 = 2131362223;
        public static final int idP8 = 2131362275;
        public static final int idP9 = 2131362327;
        public static final int idPa = 2131362379;
        public static final int idPb = 2131362431;
        public static final int idPc = 2131362483;
        public static final int idPd = 2131362535;
        public static final int idQ = 2131361808;
        public static final int idQ0 = 2131361860;
        public static final int idQ1 = 2131361912;
        public static final int idQ10 = 2131362588;
        public static final int idQ11 = 2131362640;
        public static final int idQ12 = 2131362692;
        public static final int idQ13 = 2131362744;
        public static final int idQ14 = 2131362796;
        public static final int idQ15 = 2131362848;
        public static final int idQ16 = 2131362900;
        public static final int idQ17 = 2131362952;
        public static final int idQ2 = 2131361964;
        public static final int idQ3 = 2131362016;
        public static final int idQ4 = 2131362068;
        public static final int idQ5 = 2131362120;
        public static final int idQ6 = 2131362172;
        public static final int idQ7 = 2131362224;
        public static final int idQ8 = 2131362276;
        public static final int idQ9 = 2131362328;
        public static final int idQa = 2131362380;
        public static final int idQb = 2131362432;
        public static final int idQc = 2131362484;
        public static final int idQd = 2131362536;
        public static final int idR = 2131361809;
        public static final int idR0 = 2131361861;
        public static final int idR1 = 2131361913;
        public static final int idR10 = 2131362589;
        public static final int idR11 = 2131362641;
        public static final int idR12 = 2131362693;
        public static final int idR13 = 2131362745;
        public static final int idR14 = 2131362797;
        public static final int idR15 = 2131362849;
        public static final int idR16 = 2131362901;
        public static final int idR17 = 2131362953;
        public static final int idR2 = 2131361965;
        public static final int idR3 = 2131362017;
        public static final int idR4 = 2131362069;
        public static final int idR5 = 2131362121;
        public static final int idR6 = 2131362173;
        public static final int idR7 = 2131362225;
        public static final int idR8 = 2131362277;
        public static final int idR9 = 2131362329;
        public static final int idRa = 2131362381;
        public static final int idRb = 2131362433;
        public static final int idRc = 2131362485;
        public static final int idRd = 2131362537;
        public static final int idS = 2131361810;
        public static final int idS0 = 2131361862;
        public static final int idS1 = 2131361914;
        public static final int idS10 = 2131362590;
        public static final int idS11 = 2131362642;
        public static final int idS12 = 2131362694;
        public static final int idS13 = 2131362746;
        public static final int idS14 = 2131362798;
        public static final int idS15 = 2131362850;
        public static final int idS16 = 2131362902;
        public static final int idS17 = 2131362954;
        public static final int idS2 = 2131361966;
        public static final int idS3 = 2131362018;
        public static final int idS4 = 2131362070;
        public static final int idS5 = 2131362122;
        public static final int idS6 = 2131362174;
        public static final int idS7 = 2131362226;
        public static final int idS8 = 2131362278;
        public static final int idS9 = 2131362330;
        public static final int idSa = 2131362382;
        public static final int idSb = 2131362434;
        public static final int idSc = 2131362486;
        public static final int idSd = 2131362538;
        public static final int idT = 2131361811;
        public static final int idT0 = 2131361863;
        public static final int idT1 = 2131361915;
        public static final int idT10 = 2131362591;
        public static final int idT11 = 2131362643;
        public static final int idT12 = 2131362695;
        public static final int idT13 = 2131362747;
        public static final int idT14 = 2131362799;
        public static final int idT15 = 2131362851;
        public static final int idT16 = 2131362903;
        public static final int idT17 = 2131362955;
        public static final int idT2 = 2131361967;
        public static final int idT3 = 2131362019;
        public static final int idT4 = 2131362071;
        public static final int idT5 = 2131362123;
        public static final int idT6 = 2131362175;
        public static final int idT7 = 2131362227;
        public static final int idT8 = 2131362279;
        public static final int idT9 = 2131362331;
        public static final int idTa = 2131362383;
        public static final int idTb = 2131362435;
        public static final int idTc = 2131362487;
        public static final int idTd = 2131362539;
        public static final int idU = 2131361812;
        public static final int idU0 = 2131361864;
        public static final int idU1 = 2131361916;
        public static final int idU10 = 2131362592;
        public static final int idU11 = 2131362644;
        public static final int idU12 = 2131362696;
        public static final int idU13 = 2131362748;
        public static final int idU14 = 2131362800;
        public static final int idU15 = 2131362852;
        public static final int idU16 = 2131362904;
        public static final int idU17 = 2131362956;
        public static final int idU2 = 2131361968;
        public static final int idU3 = 2131362020;
        public static final int idU4 = 2131362072;
        public static final int idU5 = 2131362124;
        public static final int idU6 = 2131362176;
        public static final int idU7 = 2131362228;
        public static final int idU8 = 2131362280;
        public static final int idU9 = 2131362332;
        public static final int idUa = 2131362384;
        public static final int idUb = 2131362436;
        public static final int idUc = 2131362488;
        public static final int idUd = 2131362540;
        public static final int idV = 2131361813;
        public static final int idV0 = 2131361865;
        public static final int idV1 = 2131361917;
        public static final int idV10 = 2131362593;
        public static final int idV11 = 2131362645;
        public static final int idV12 = 2131362697;
        public static final int idV13 = 2131362749;
        public static final int idV14 = 2131362801;
        public static final int idV15 = 2131362853;
        public static final int idV16 = 2131362905;
        public static final int idV17 = 2131362957;
        public static final int idV2 = 2131361969;
        public static final int idV3 = 2131362021;
        public static final int idV4 = 2131362073;
        public static final int idV5 = 2131362125;
        public static final int idV6 = 2131362177;
        public static final int idV7 = 2131362229;
        public static final int idV8 = 2131362281;
        public static final int idV9 = 2131362333;
        public static final int idVa = 2131362385;
        public static final int idVb = 2131362437;
        public static final int idVc = 2131362489;
        public static final int idVd = 2131362541;
        public static final int idW = 2131361814;
        public static final int idW0 = 2131361866;
        public static final int idW1 = 2131361918;
        public static final int idW10 = 2131362594;
        public static final int idW11 = 2131362646;
        public static final int idW12 = 2131362698;
        public static final int idW13 = 2131362750;
        public static final int idW14 = 2131362802;
        public static final int idW15 = 2131362854;
        public static final int idW16 = 2131362906;
        public static final int idW17 = 2131362958;
        public static final int idW2 = 2131361970;
        public static final int idW3 = 2131362022;
        public static final int idW4 = 2131362074;
        public static final int idW5 = 2131362126;
        public static final int idW6 = 2131362178;
        public static final int idW7 = 2131362230;
        public static final int idW8 = 2131362282;
        public static final int idW9 = 2131362334;
        public static final int idWa = 2131362386;
        public static final int idWb = 2131362438;
        public static final int idWc = 2131362490;
        public static final int idWd = 2131362542;
        public static final int idX = 2131361815;
        public static final int idX0 = 2131361867;
        public static final int idX1 = 2131361919;
        public static final int idX10 = 2131362595;
        public static final int idX11 = 2131362647;
        public static final int idX12 = 2131362699;
        public static final int idX13 = 2131362751;
        public static final int idX14 = 2131362803;
        public static final int idX15 = 2131362855;
        public static final int idX16 = 2131362907;
        public static final int idX17 = 2131362959;
        public static final int idX2 = 2131361971;
        public static final int idX3 = 2131362023;
        public static final int idX4 = 2131362075;
        public static final int idX5 = 2131362127;
        public static final int idX6 = 2131362179;
        public static final int idX7 = 2131362231;
        public static final int idX8 = 2131362283;
        public static final int idX9 = 2131362335;
        public static final int idXa = 2131362387;
        public static final int idXb = 2131362439;
        public static final int idXc = 2131362491;
        public static final int idXd = 2131362543;
        public static final int idY = 2131361816;
        public static final int idY0 = 2131361868;
        public static final int idY1 = 2131361920;
        public static final int idY10 = 2131362596;
        public static final int idY11 = 2131362648;
        public static final int idY12 = 2131362700;
        public static final int idY13 = 2131362752;
        public static final int idY14 = 2131362804;
        public static final int idY15 = 2131362856;
        public static final int idY16 = 2131362908;
        public static final int idY17 = 2131362960;
        public static final int idY2 = 2131361972;
        public static final int idY3 = 2131362024;
        public static final int idY4 = 2131362076;
        public static final int idY5 = 2131362128;
        public static final int idY6 = 2131362180;
        public static final int idY7 = 2131362232;
        public static final int idY8 = 2131362284;
        public static final int idY9 = 2131362336;
        public static final int idYa = 2131362388;
        public static final int idYb = 2131362440;
        public static final int idYc = 2131362492;
        public static final int idYd = 2131362544;
        /**
         * idZ is the highest letter. Its values are the last of each band before the next suffix
         * starts. For example, idZ = 2131361817 and idB0 = 2131361845, which leaves a gap of 28
         * numbers. The gap stays unused, and a new letter after Z could fit into it.
         */
        public static final int idZ = 2131361817;
        public static final int idZ0 = 2131361869;
        public static final int idZ1 = 2131361921;
        public static final int idZ10 = 2131362597;
        public static final int idZ11 = 2131362649;
        public static final int idZ12 = 2131362701;
        public static final int idZ13 = 2131362753;
        public static final int idZ14 = 2131362805;
        public static final int idZ15 = 2131362857;
        public static final int idZ16 = 2131362909;
        public static final int idZ17 = 2131362961;
        public static final int idZ2 = 2131361973;
        public static final int idZ3 = 2131362025;
        public static final int idZ4 = 2131362077;
        public static final int idZ5 = 2131362129;
        public static final int idZ6 = 2131362181;
        public static final int idZ7 = 2131362233;
        public static final int idZ8 = 2131362285;
        public static final int idZ9 = 2131362337;
        public static final int idZa = 2131362389;
        public static final int idZb = 2131362441;
        public static final int idZc = 2131362493;
        /**
         * idZd = 2131362545 is the last value before suffix 10 starts at idA10 = 2131362572. The
         * largest id in this group is idA18 = 2131362988.
         */
        public static final int idZd = 2131362545;
    }

    /**
     * Holds the layout constants. Like the ids, these are inlined into callers at compile time, so
     * changing a number needs a rebuild of every user.
     */
    public static final class LayoutRes {
        /**
         * A private constructor so the layout group is never instantiated.
         */
        private LayoutRes() {}
        /**
         * The layouts are numbered consecutively from 2131427328, one per letter. layoutW, the
         * last, is 2131427328 + 22 = 2131427350. The whole range lies far above the largest view
         * id, 2131362988, so a layout number never equals a view id. Add new layouts at the next
         * free number, 2131427351, to keep the sequence free of gaps and duplicates.
         */
        public static final int layoutA = 2131427328;
        public static final int layoutB = 2131427329;
        public static final int layoutC = 2131427330;
        public static final int layoutD = 2131427331;
        public static final int layoutE = 2131427332;
        public static final int layoutF = 2131427333;
        public static final int layoutG = 2131427334;
        public static final int layoutH = 2131427335;
        public static final int layoutI = 2131427336;
        public static final int layoutJ = 2131427337;
        public static final int layoutK = 2131427338;
        public static final int layoutL = 2131427339;
        public static final int layoutM = 2131427340;
        public static final int layoutN = 2131427341;
        public static final int layoutO = 2131427342;
        public static final int layoutP = 2131427343;
        public static final int layoutQ = 2131427344;
        public static final int layoutR = 2131427345;
        public static final int layoutS = 2131427346;
        public static final int layoutT = 2131427347;
        public static final int layoutU = 2131427348;
        public static final int layoutV = 2131427349;
        public static final int layoutW = 2131427350;
    }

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
    public static final class ColorIds2 {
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

        private ColorIds2() {}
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

  /**
   * Within this block the numbers follow a fixed stride of 52. A name with a digit suffix is 52
   * more per step than the one before it. For example, ida is 2131886080, ida0 is 2131886132 (+52)
   * and ida1 is 2131886184 (+104). The trailing-letter form such as idaa continues the run after
   * the 9 suffix (2131886652 = ida9 + 52).
   */
  public static final class IdBlockA {

    /**
     * The uppercase W, X, Y and Z runs continue the stride of the lowercase runs. For example, idX
     * is 2131886129, just below ida0 at 2131886132. A new or edited value here must not collide
     * with any other constant in the block.
     */
    public static final int idW3    = 2131886336;
    public static final int idW4    = 2131886388;
    public static final int idW5    = 2131886440;
    public static final int idW6    = 2131886492;
    public static final int idW7    = 2131886544;
    public static final int idW8    = 2131886596;
    public static final int idW9    = 2131886648;
    public static final int idWa    = 2131886700;
    /**
     * The bare idX, idY and idZ sit one apart (2131886129, 2131886130, 2131886131), and idZ is
     * directly below ida0. Reordering or renumbering these breaks the contiguous run that the
     * stride pattern relies on.
     */
    public static final int idX     = 2131886129;
    public static final int idX0    = 2131886181;
    public static final int idX1    = 2131886233;
    public static final int idX2    = 2131886285;
    public static final int idX3    = 2131886337;
    public static final int idX4    = 2131886389;
    public static final int idX5    = 2131886441;
    public static final int idX6    = 2131886493;
    public static final int idX7    = 2131886545;
    public static final int idX8    = 2131886597;
    public static final int idX9    = 2131886649;
    public static final int idY     = 2131886130;
    public static final int idY0    = 2131886182;
    public static final int idY1    = 2131886234;
    public static final int idY2    = 2131886286;
    public static final int idY3    = 2131886338;
    public static final int idY4    = 2131886390;
    public static final int idY5    = 2131886442;
    public static final int idY6    = 2131886494;
    public static final int idY7    = 2131886546;
    public static final int idY8    = 2131886598;
    public static final int idY9    = 2131886650;
    public static final int idZ     = 2131886131;
    public static final int idZ0    = 2131886183;
    public static final int idZ1    = 2131886235;
    public static final int idZ2    = 2131886287;
    public static final int idZ3    = 2131886339;
    public static final int idZ4    = 2131886391;
    public static final int idZ5    = 2131886443;
    public static final int idZ6    = 2131886495;
    public static final int idZ7    = 2131886547;
    public static final int idZ8    = 2131886599;
    public static final int idZ9    = 2131886651;
    /**
     * ida is the smallest value in this block (2131886080). The bare single-letter names a through
     * z run from here up to idz at 2131886105, one apart in alphabetical order.
     */
    public static final int ida     = 2131886080;
    public static final int ida0    = 2131886132;
    public static final int ida1    = 2131886184;
    public static final int ida2    = 2131886236;
    public static final int ida3    = 2131886288;
    public static final int ida4    = 2131886340;
    public static final int ida5    = 2131886392;
    public static final int ida6    = 2131886444;
    public static final int ida7    = 2131886496;
    public static final int ida8    = 2131886548;
    public static final int ida9    = 2131886600;
    /**
     * Names ending in a second letter are always the ninth-digit value plus 52. For example, idaa
     * = 2131886600 + 52 = 2131886652.
     */
    public static final int idaa    = 2131886652;
    public static final int idb     = 2131886081;
    public static final int idb0    = 2131886133;
    public static final int idb1    = 2131886185;
    public static final int idb2    = 2131886237;
    public static final int idb3    = 2131886289;
    public static final int idb4    = 2131886341;
    public static final int idb5    = 2131886393;
    public static final int idb6    = 2131886445;
    public static final int idb7    = 2131886497;
    public static final int idb8    = 2131886549;
    public static final int idb9    = 2131886601;
    public static final int idba    = 2131886653;
    public static final int idc     = 2131886082;
    public static final int idc0    = 2131886134;
    public static final int idc1    = 2131886186;
    public static final int idc2    = 2131886238;
    public static final int idc3    = 2131886290;
    public static final int idc4    = 2131886342;
    public static final int idc5    = 2131886394;
    public static final int idc6    = 2131886446;
    public static final int idc7    = 2131886498;
    public static final int idc8    = 2131886550;
    public static final int idc9    = 2131886602;
    public static final int idca    = 2131886654;
    public static final int idd     = 2131886083;
    public static final int idd0    = 2131886135;
    public static final int idd1    = 2131886187;
    public static final int idd2    = 2131886239;
    public static final int idd3    = 2131886291;
    public static final int idd4    = 2131886343;
    public static final int idd5    = 2131886395;
    public static final int idd6    = 2131886447;
    public static final int idd7    = 2131886499;
    public static final int idd8    = 2131886551;
    public static final int idd9    = 2131886603;
    public static final int idda    = 2131886655;
    public static final int ide     = 2131886084;
    public static final int ide0    = 2131886136;
    public static final int ide1    = 2131886188;
    public static final int ide2    = 2131886240;
    public static final int ide3    = 2131886292;
    public static final int ide4    = 2131886344;
    public static final int ide5    = 2131886396;
    public static final int ide6    = 2131886448;
    public static final int ide7    = 2131886500;
    public static final int ide8    = 2131886552;
    public static final int ide9    = 2131886604;
    public static final int idea    = 2131886656;
    public static final int idf     = 2131886085;
    public static final int idf0    = 2131886137;
    public static final int idf1    = 2131886189;
    public static final int idf2    = 2131886241;
    public static final int idf3    = 2131886293;
    public static final int idf4    = 2131886345;
    public static final int idf5    = 2131886397;
    public static final int idf6    = 2131886449;
    public static final int idf7    = 2131886501;
    public static final int idf8    = 2131886553;
    public static final int idf9    = 2131886605;
    public static final int idfa    = 2131886657;
    public static final int idg     = 2131886086;
    public static final int idg0    = 2131886138;
    public static final int idg1    = 2131886190;
    public static final int idg2    = 2131886242;
    public static final int idg3    = 2131886294;
    public static final int idg4    = 2131886346;
    public static final int idg5    = 2131886398;
    public static final int idg6    = 2131886450;
    public static final int idg7    = 2131886502;
    public static final int idg8    = 2131886554;
    public static final int idg9    = 2131886606;
    public static final int idga    = 2131886658;
    public static final int idh     = 2131886087;
    public static final int idh0    = 2131886139;
    public static final int idh1    = 2131886191;
    public static final int idh2    = 2131886243;
    public static final int idh3    = 2131886295;
    public static final int idh4    = 2131886347;
    public static final int idh5    = 2131886399;
    public static final int idh6    = 2131886451;
    public static final int idh7    = 2131886503;
    public static final int idh8    = 2131886555;
    public static final int idh9    = 2131886607;
    public static final int idha    = 2131886659;
    public static final int idi     = 2131886088;
    public static final int idi0    = 2131886140;
    public static final int idi1    = 2131886192;
    public static final int idi2    = 2131886244;
    public static final int idi3    = 2131886296;
    public static final int idi4    = 2131886348;
    public static final int idi5    = 2131886400;
    public static final int idi6    = 2131886452;
    public static final int idi7    = 2131886504;
    public static final int idi8    = 2131886556;
    public static final int idi9    = 2131886608;
    public static final int idia    = 2131886660;
    public static final int idj     = 2131886089;
    public static final int idj0    = 2131886141;
    public static final int idj1    = 2131886193;
    public static final int idj2    = 2131886245;
    public static final int idj3    = 2131886297;
    public static final int idj4    = 2131886349;
    public static final int idj5    = 2131886401;
    public static final int idj6    = 2131886453;
    public static final int idj7    = 2131886505;
    public static final int idj8    = 2131886557;
    public static final int idj9    = 2131886609;
    public static final int idja    = 2131886661;
    public static final int idk     = 2131886090;
    public static final int idk0    = 2131886142;
    public static final int idk1    = 2131886194;
    public static final int idk2    = 2131886246;
    public static final int idk3    = 2131886298;
    public static final int idk4    = 2131886350;
    public static final int idk5    = 2131886402;
    public static final int idk6    = 2131886454;
    public static final int idk7    = 2131886506;
    public static final int idk8    = 2131886558;
    public static final int idk9    = 2131886610;
    public static final int idka    = 2131886662;
    public static final int idl     = 2131886091;
    public static final int idl0    = 2131886143;
    public static final int idl1    = 2131886195;
    public static final int idl2    = 2131886247;
    public static final int idl3    = 2131886299;
    public static final int idl4    = 2131886351;
    public static final int idl5    = 2131886403;
    public static final int idl6    = 2131886455;
    public static final int idl7    = 2131886507;
    public static final int idl8    = 2131886559;
    public static final int idl9    = 2131886611;
    public static final int idla    = 2131886663;
    public static final int idm     = 2131886092;
    public static final int idm0    = 2131886144;
    public static final int idm1    = 2131886196;
    public static final int idm2    = 2131886248;
    public static final int idm3    = 2131886300;
    public static final int idm4    = 2131886352;
    public static final int idm5    = 2131886404;
    public static final int idm6    = 2131886456;
    public static final int idm7    = 2131886508;
    public static final int idm8    = 2131886560;
    public static final int idm9    = 2131886612;
    public static final int idma    = 2131886664;
    public static final int idn     = 2131886093;
    public static final int idn0    = 2131886145;
    public static final int idn1    = 2131886197;
    public static final int idn2    = 2131886249;
    public static final int idn3    = 2131886301;
    public static final int idn4    = 2131886353;
    public static final int idn5    = 2131886405;
    public static final int idn6    = 2131886457;
    public static final int idn7    = 2131886509;
    public static final int idn8    = 2131886561;
    public static final int idn9    = 2131886613;
    public static final int idna    = 2131886665;
    public static final int ido     = 2131886094;
    public static final int ido0    = 2131886146;
    public static final int ido1    = 2131886198;
    public static final int ido2    = 2131886250;
    public static final int ido3    = 2131886302;
    public static final int ido4    = 2131886354;
    public static final int ido5    = 2131886406;
    public static final int ido6    = 2131886458;
    public static final int ido7    = 2131886510;
    public static final int ido8    = 2131886562;
    public static final int ido9    = 2131886614;
    public static final int idoa    = 2131886666;
    public static final int idp     = 2131886095;
    public static final int idp0    = 2131886147;
    public static final int idp1    = 2131886199;
    public static final int idp2    = 2131886251;
    public static final int idp3    = 2131886303;
    public static final int idp4    = 2131886355;
    public static final int idp5    = 2131886407;
    public static final int idp6    = 2131886459;
    public static final int idp7    = 2131886511;
    public static final int idp8    = 2131886563;
    public static final int idp9    = 2131886615;
    public static final int idpa    = 2131886667;
    public static final int idq     = 2131886096;
    public static final int idq0    = 2131886148;
    public static final int idq1    = 2131886200;
    public static final int idq2    = 2131886252;
    public static final int idq3    = 2131886304;
    public static final int idq4    = 2131886356;
    public static final int idq5    = 2131886408;
    public static final int idq6    = 2131886460;
    public static final int idq7    = 2131886512;
    public static final int idq8    = 2131886564;
    public static final int idq9    = 2131886616;
    public static final int idqa    = 2131886668;
    public static final int idr     = 2131886097;
    public static final int idr0    = 2131886149;
    public static final int idr1    = 2131886201;
    public static final int idr2    = 2131886253;
    public static final int idr3    = 2131886305;
    public static final int idr4    = 2131886357;
    public static final int idr5    = 2131886409;
    public static final int idr6    = 2131886461;
    public static final int idr7    = 2131886513;
    public static final int idr8    = 2131886565;
    public static final int idr9    = 2131886617;
    public static final int idra    = 2131886669;
    public static final int ids     = 2131886098;
    public static final int ids0    = 2131886150;
    public static final int ids1    = 2131886202;
    public static final int ids2    = 2131886254;
    public static final int ids3    = 2131886306;
    public static final int ids4    = 2131886358;
    public static final int ids5    = 2131886410;
    public static final int ids6    = 2131886462;
    public static final int ids7    = 2131886514;
    public static final int ids8    = 2131886566;
    public static final int ids9    = 2131886618;
    public static final int idsa    = 2131886670;
    public static final int idt     = 2131886099;
    public static final int idt0    = 2131886151;
    public static final int idt1    = 2131886203;
    public static final int idt2    = 2131886255;
    public static final int idt3    = 2131886307;
    public static final int idt4    = 2131886359;
    public static final int idt5    = 2131886411;
    public static final int idt6    = 2131886463;
    public static final int idt7    = 2131886515;
    public static final int idt8    = 2131886567;
    public static final int idt9    = 2131886619;
    public static final int idta    = 2131886671;
    public static final int idu     = 2131886100;
    public static final int idu0    = 2131886152;
    public static final int idu1    = 2131886204;
    public static final int idu2    = 2131886256;
    public static final int idu3    = 2131886308;
    public static final int idu4    = 2131886360;
    public static final int idu5    = 2131886412;
    public static final int idu6    = 2131886464;
    public static final int idu7    = 2131886516;
    public static final int idu8    = 2131886568;
    public static final int idu9    = 2131886620;
    public static final int idua    = 2131886672;
    public static final int idv     = 2131886101;
    public static final int idv0    = 2131886153;
    public static final int idv1    = 2131886205;
    public static final int idv2    = 2131886257;
    public static final int idv3    = 2131886309;
    public static final int idv4    = 2131886361;
    public static final int idv5    = 2131886413;
    public static final int idv6    = 2131886465;
    public static final int idv7    = 2131886517;
    public static final int idv8    = 2131886569;
    public static final int idv9    = 2131886621;
    public static final int idva    = 2131886673;
    public static final int idw     = 2131886102;
    public static final int idw0    = 2131886154;
    public static final int idw1    = 2131886206;
    public static final int idw2    = 2131886258;
    public static final int idw3    = 2131886310;
    public static final int idw4    = 2131886362;
    public static final int idw5    = 2131886414;
    public static final int idw6    = 2131886466;
    public static final int idw7    = 2131886518;
    public static final int idw8    = 2131886570;
    public static final int idw9    = 2131886622;
    public static final int idwa    = 2131886674;
    /**
     * The lowercase idx here and the uppercase idX above are different fields with different
     * values (2131886103 and 2131886129). Java names are case-sensitive, so do not merge them.
     */
    public static final int idx     = 2131886103;
    public static final int idx0    = 2131886155;
    public static final int idx1    = 2131886207;
    public static final int idx2    = 2131886259;
    public static final int idx3    = 2131886311;
    public static final int idx4    = 2131886363;
    public static final int idx5    = 2131886415;
    public static final int idx6    = 2131886467;
    public static final int idx7    = 2131886519;
    public static final int idx8    = 2131886571;
    public static final int idx9    = 2131886623;
    public static final int idxa    = 2131886675;
    public static final int idy     = 2131886104;
    public static final int idy0    = 2131886156;
    public static final int idy1    = 2131886208;
    public static final int idy2    = 2131886260;
    public static final int idy3    = 2131886312;
    public static final int idy4    = 2131886364;
    public static final int idy5    = 2131886416;
    public static final int idy6    = 2131886468;
    public static final int idy7    = 2131886520;
    public static final int idy8    = 2131886572;
    public static final int idy9    = 2131886624;
    public static final int idya    = 2131886676;
    public static final int idz     = 2131886105;
    public static final int idz0    = 2131886157;
    public static final int idz1    = 2131886209;
    public static final int idz2    = 2131886261;
    public static final int idz3    = 2131886313;
    public static final int idz4    = 2131886365;
    public static final int idz5    = 2131886417;
    public static final int idz6    = 2131886469;
    public static final int idz7    = 2131886521;
    public static final int idz8    = 2131886573;
    public static final int idz9    = 2131886625;
    /**
     * idza, at 2131886677, is the largest value in this block.
     */
    public static final int idza    = 2131886677;

    /**
     * The private constructor stops the block from being instantiated. It only serves as a
     * namespace for its constants.
     */
    private IdBlockA() {}
  }

  /**
   * Unlike the first block, these values follow no single stride, and the order of the suffixes
   * does not match the numeric order. For example, idA7 is 2131952134 while idA8 is 2131952061,
   * which is lower. Check each value on its own when editing, and do not derive one value from a
   * neighbour.
   */
  public static final class IdBlockB {

    /**
     * The bare uppercase names run one apart, from idA at 2131951642 to idQ at 2131951658.
     */
    public static final int idA     = 2131951642;
    public static final int idA0    = 2131951727;
    public static final int idA1    = 2131951754;
    public static final int idA2    = 2131951798;
    public static final int idA3    = 2131951850;
    public static final int idA4    = 2131951901;
    public static final int idA5    = 2131951954;
    public static final int idA6    = 2131952006;
    public static final int idA7    = 2131952134;
    /**
     * Suffix 8 is numerically below suffix 7 across the whole block. For example, idB8 is
     * 2131952062 and idB7 is 2131952135.
     */
    public static final int idA8    = 2131952061;
    /**
     * idA9 (2131952113) departs from the run the other 9 suffixes follow. Those start at idB9 =
     * 2131952163.
     */
    public static final int idA9    = 2131952113;
    public static final int idAa    = 2131952214;
    public static final int idAb    = 2131952266;
    public static final int idAc    = 2131952318;
    public static final int idB     = 2131951643;
    public static final int idB0    = 2131951728;
    /**
     * The suffix-1 values start lower at B. idB1 is 2131951746, below idA1 at 2131951754.
     */
    public static final int idB1    = 2131951746;
    public static final int idB2    = 2131951799;
    public static final int idB3    = 2131951851;
    public static final int idB4    = 2131951902;
    public static final int idB5    = 2131951955;
    public static final int idB6    = 2131952007;
    public static final int idB7    = 2131952135;
    public static final int idB8    = 2131952062;
    public static final int idB9    = 2131952163;
    public static final int idBa    = 2131952215;
    public static final int idBb    = 2131952267;
    public static final int idBc    = 2131952319;
    public static final int idC     = 2131951644;
    public static final int idC0    = 2131951729;
    public static final int idC1    = 2131951747;
    public static final int idC2    = 2131951800;
    public static final int idC3    = 2131951852;
    public static final int idC4    = 2131951903;
    public static final int idC5    = 2131951956;
    public static final int idC6    = 2131952008;
    public static final int idC7    = 2131952136;
    public static final int idC8    = 2131952063;
    public static final int idC9    = 2131952164;
    public static final int idCa    = 2131952216;
    public static final int idCb    = 2131952268;
    public static final int idCc    = 2131952320;
    public static final int idD     = 2131951645;
    public static final int idD0    = 2131951730;
    public static final int idD1    = 2131951748;
    public static final int idD2    = 2131951801;
    public static final int idD3    = 2131951853;
    /**
     * idD4 skips one value after idC4 (2131951903 to 2131951905). Gaps like this are why values
     * cannot be filled in by counting.
     */
    public static final int idD4    = 2131951905;
    public static final int idD5    = 2131951957;
    public static final int idD6    = 2131952009;
    public static final int idD7    = 2131952137;
    public static final int idD8    = 2131952064;
    public static final int idD9    = 2131952165;
    public static final int idDa    = 2131952217;
    public static final int idDb    = 2131952269;
    public static final int idDc    = 2131952321;
    public static final int idE     = 2131951646;
    public static final int idE0    = 2131951731;
    public static final int idE1    = 2131951749;
    public static final int idE2    = 2131951802;
    public static final int idE3    = 2131951854;
    public static final int idE4    = 2131951906;
    public static final int idE5    = 2131951958;
    public static final int idE6    = 2131952010;
    public static final int idE7    = 2131952138;
    public static final int idE8    = 2131952065;
    public static final int idE9    = 2131952166;
    public static final int idEa    = 2131952218;
    public static final int idEb    = 2131952270;
    public static final int idEc    = 2131952322;
    public static final int idF     = 2131951647;
    public static final int idF0    = 2131951732;
    public static final int idF1    = 2131951750;
    public static final int idF2    = 2131951803;
    public static final int idF3    = 2131951855;
    public static final int idF4    = 2131951913;
    public static final int idF5    = 2131951959;
    public static final int idF6    = 2131952011;
    public static final int idF7    = 2131952139;
    public static final int idF8    = 2131952066;
    public static final int idF9    = 2131952167;
    public static final int idFa    = 2131952219;
    public static final int idFb    = 2131952271;
    public static final int idFc    = 2131952323;
    public static final int idG     = 2131951648;
    public static final int idG0    = 2131951733;
    public static final int idG1    = 2131951751;
    public static final int idG2    = 2131951804;
    public static final int idG3    = 2131951856;
    public static final int idG4    = 2131951914;
    public static final int idG5    = 2131951960;
    public static final int idG6    = 2131952012;
    public static final int idG7    = 2131952140;
    public static final int idG8    = 2131952067;
    public static final int idG9    = 2131952168;
    public static final int idGa    = 2131952220;
    public static final int idGb    = 2131952272;
    public static final int idGc    = 2131952324;
    public static final int idH     = 2131951649;
    /**
     * The suffix-0 run drops from idG0 at 2131951733 to idH0 at 2131951689 and continues from
     * there. idK0 (2131951695) and idL0 (2131951692) are also out of sequence with their
     * neighbours.
     */
    public static final int idH0    = 2131951689;
    public static final int idH1    = 2131951752;
    public static final int idH2    = 2131951805;
    public static final int idH3    = 2131951857;
    public static final int idH4    = 2131951915;
    public static final int idH5    = 2131951961;
    public static final int idH6    = 2131952013;
    public static final int idH7    = 2131952141;
    public static final int idH8    = 2131952068;
    public static final int idH9    = 2131952169;
    public static final int idHa    = 2131952221;
    public static final int idHb    = 2131952273;
    public static final int idHc    = 2131952325;
    public static final int idI     = 2131951650;
    public static final int idI0    = 2131951690;
    public static final int idI1    = 2131951753;
    public static final int idI2    = 2131951806;
    public static final int idI3    = 2131951858;
    public static final int idI4    = 2131951916;
    public static final int idI5    = 2131951962;
    public static final int idI6    = 2131952014;
    public static final int idI7    = 2131952142;
    public static final int idI8    = 2131952069;
    public static final int idI9    = 2131952170;
    public static final int idIa    = 2131952222;
    public static final int idIb    = 2131952274;
    public static final int idIc    = 2131952326;
    public static final int idJ     = 2131951651;
    public static final int idJ0    = 2131951691;
    public static final int idJ1    = 2131951755;
    public static final int idJ2    = 2131951807;
    public static final int idJ3    = 2131951865;
    public static final int idJ4    = 2131951917;
    public static final int idJ5    = 2131951963;
    public static final int idJ6    = 2131952015;
    public static final int idJ7    = 2131952143;
    public static final int idJ8    = 2131952070;
    public static final int idJ9    = 2131952171;
    public static final int idJa    = 2131952223;
    public static final int idJb    = 2131952275;
    public static final int idJc    = 2131952327;
    public static final int idK     = 2131951652;
    public static final int idK0    = 2131951695;
    public static final int idK1    = 2131951756;
    public static final int idK2    = 2131951808;
    public static final int idK3    = 2131951866;
    public static final int idK4    = 2131951918;
    public static final int idK5    = 2131951964;
    public static final int idK6    = 2131952016;
    public static final int idK7    = 2131952144;
    public static final int idK8    = 2131952071;
    public static final int idK9    = 2131952172;
    public static final int idKa    = 2131952224;
    public static final int idKb    = 2131952276;
    public static final int idKc    = 2131952328;
    public static final int idL     = 2131951653;
    public static final int idL0    = 2131951692;
    public static final int idL1    = 2131951757;
    public static final int idL2    = 2131951809;
    public static final int idL3    = 2131951867;
    public static final int idL4    = 2131951919;
    public static final int idL5    = 2131951965;
    public static final int idL6    = 2131952017;
    public static final int idL7    = 2131952145;
    public static final int idL8    = 2131952072;
    public static final int idL9    = 2131952173;
    public static final int idLa    = 2131952225;
    public static final int idLb    = 2131952277;
    public static final int idLc    = 2131952329;
    public static final int idM     = 2131951654;
    public static final int idM0    = 2131951693;
    public static final int idM1    = 2131951758;
    public static final int idM2    = 2131951810;
    public static final int idM3    = 2131951868;
    public static final int idM4    = 2131951920;
    public static final int idM5    = 2131951966;
    public static final int idM6    = 2131952018;
    public static final int idM7    = 2131952146;
    public static final int idM8    = 2131952073;
    public static final int idM9    = 2131952174;
    public static final int idMa    = 2131952226;
    public static final int idMb    = 2131952278;
    public static final int idMc    = 2131952330;
    public static final int idN     = 2131951655;
    public static final int idN0    = 2131951694;
    public static final int idN1    = 2131951759;
    public static final int idN2    = 2131951811;
    public static final int idN3    = 2131951869;
    public static final int idN4    = 2131951921;
    public static final int idN5    = 2131951967;
    public static final int idN6    = 2131952019;
    public static final int idN7    = 2131952147;
    public static final int idN8    = 2131952074;
    public static final int idN9    = 2131952175;
    public static final int idNa    = 2131952227;
    public static final int idNb    = 2131952279;
    public static final int idNc    = 2131952331;
    public static final int idO     = 2131951656;
    public static final int idO0    = 2131951696;
    public static final int idO1    = 2131951760;
    public static final int idO2    = 2131951812;
    public static final int idO3    = 2131951870;
    public static final int idO4    = 2131951922;
    public static final int idO5    = 2131951968;
    public static final int idO6    = 2131952020;
    public static final int idO7    = 2131952148;
    /**
     * idO8 (2131952082) and idO9 (2131952181) break the step-by-one pattern of their columns. idP9
     * then continues from 2131952182.
     */
    public static final int idO8    = 2131952082;
    public static final int idO9    = 2131952181;
    public static final int idOa    = 2131952228;
    public static final int idOb    = 2131952280;
    public static final int idOc    = 2131952332;
    public static final int idP     = 2131951657;
    public static final int idP0    = 2131951697;
    public static final int idP1    = 2131951761;
    public static final int idP2    = 2131951813;
    public static final int idP3    = 2131951871;
    public static final int idP4    = 2131951923;
    public static final int idP5    = 2131951969;
    public static final int idP6    = 2131952021;
    public static final int idP7    = 2131952149;
    public static final int idP8    = 2131952075;
    public static final int idP9    = 2131952182;
    public static final int idPa    = 2131952229;
    public static final int idPb    = 2131952281;
    public static final int idPc    = 2131952333;
    public static final int idQ     = 2131951658;
    public static final int idQ0    = 2131951698;
    public static final int idQ1    = 2131951762;
    public static final int idQ2    = 2131951814;
    public static final int idQ3    = 2131951859;
    public static final int idQ4    = 2131951924;
    public static final int idQ5    = 2131951970;
    public static final int idQ6    = 2131952022;
    public static final int idQ7    = 2131952150;
    /**
     * This block has no private constructor, so nothing stops it from being instantiated.
     */
    public static final int idQ8    = 2131952076;
  }

  /**
   * Small non-negative integers, 0 through 110. They are not unique, so they cannot be used to
   * tell two fields apart or serve as keys in a map.
   */
  public static final class AttrIds3 {
    /**
     * Each value carries its hex form in a trailing comment. The decimal literal is the one the
     * compiler uses, so if a value changes, the hex comment must be updated to match.
     */
    public static final int attrA=25/*0x19*/;

    /**
     * Shares the value 3 with attrAp, attrAw, attrCh and attrCr. A switch over these fields would
     * not compile, because duplicate case labels are rejected.
     */
    public static final int attrA0=3/*0x3*/;

    public static final int attrA1=14/*0xe*/;

    public static final int attrA2=43/*0x2b*/;

    public static final int attrA3=95/*0x5f*/;

    public static final int attrA4=7/*0x7*/;

    public static final int attrA5=10/*0xa*/;

    public static final int attrA6=32/*0x20*/;

    /**
     * Same value as attrA0. Code that compares against one of these names also matches the other.
     */
    public static final int attrA7=3/*0x3*/;

    public static final int attrA8=50/*0x32*/;

    public static final int attrA9=102/*0x66*/;

    public static final int attrAA=5/*0x5*/;

    /**
     * Some literals are written with spaces around them. This is only formatting and has no effect
     * on the value.
     */
    public static final int attrAB= 57 /*0x39*/;

    /**
     * Zero is a real value in this table, also held by attrAj, attrAu, attrBq, attrC0, attrC7 and
     * attrCk. It cannot serve as a "not set" marker for these fields.
     */
    public static final int attrAC=0/*0x0*/;

    public static final int attrAD=1/*0x1*/;

    public static final int attrAa=29/*0x1d*/;

    public static final int attrAb= 81 /*0x51*/;

    public static final int attrAc=9/*0x9*/;

    public static final int attrAd= 61 /*0x3d*/;

    public static final int attrAe=4/*0x4*/;

    public static final int attrAf= 56 /*0x38*/;

    public static final int attrAg= 108 /*0x6c*/;

    /**
     * attrAh, attrAi, attrAr, attrAt, attrAv, attrAy, attrBj, attrBC, attrCq and attrAD all equal
     * 1. Matching on any one of them matches the rest.
     */
    public static final int attrAh=1/*0x1*/;

    public static final int attrAi=1/*0x1*/;

    public static final int attrAj=0/*0x0*/;

    public static final int attrAk=2/*0x2*/;

    public static final int attrAl=5/*0x5*/;

    public static final int attrAm=8/*0x8*/;

    public static final int attrAn= 60 /*0x3c*/;

    public static final int attrAo=6/*0x6*/;

    public static final int attrAp=3/*0x3*/;

    public static final int attrAr=1/*0x1*/;

    public static final int attrAs=4/*0x4*/;

    public static final int attrAt=1/*0x1*/;

    public static final int attrAu=0/*0x0*/;

    public static final int attrAv=1/*0x1*/;

    public static final int attrAw=3/*0x3*/;

    public static final int attrAx=9/*0x9*/;

    public static final int attrAy=1/*0x1*/;

    public static final int attrAz=16/*0x10*/;

    /**
     * Value sequences run side by side across the letter groups: attrA is 25, attrB is 26 and
     * attrC is 27. attrA1, attrB1 and attrC1 step the same way, 14, 15 and 16.
     */
    public static final int attrB=26/*0x1a*/;

    public static final int attrB1=15/*0xf*/;

    public static final int attrB2=44/*0x2c*/;

    public static final int attrB3=96/*0x60*/;

    public static final int attrB4=8/*0x8*/;

    public static final int attrB5=11/*0xb*/;

    public static final int attrB6=33/*0x21*/;

    /**
     * No attrB7 exists. Code that builds names by letter and digit cannot assume every combination
     * is present.
     */
    public static final int attrB8=51/*0x33*/;

    public static final int attrB9=103/*0x67*/;

    public static final int attrBA=6/*0x6*/;

    public static final int attrBB= 58 /*0x3a*/;

    public static final int attrBC=1/*0x1*/;

    public static final int attrBD=2/*0x2*/;

    public static final int attrBa=30/*0x1e*/;

    public static final int attrBb= 82 /*0x52*/;

    public static final int attrBc=10/*0xa*/;

    public static final int attrBd= 62 /*0x3e*/;

    public static final int attrBe=5/*0x5*/;

    public static final int attrBf= 57 /*0x39*/;

    public static final int attrBg= 109 /*0x6d*/;

    public static final int attrBh=2/*0x2*/;

    public static final int attrBi=2/*0x2*/;

    public static final int attrBj=1/*0x1*/;

    public static final int attrBl=6/*0x6*/;

    public static final int attrBm=9/*0x9*/;

    public static final int attrBn= 61 /*0x3d*/;

    public static final int attrBo=7/*0x7*/;

    public static final int attrBp=4/*0x4*/;

    public static final int attrBq=0/*0x0*/;

    public static final int attrBr=2/*0x2*/;

    public static final int attrBs=5/*0x5*/;

    public static final int attrBt=2/*0x2*/;

    public static final int attrBv=2/*0x2*/;

    public static final int attrBx=10/*0xa*/;

    public static final int attrBz=17/*0x11*/;

    public static final int attrC=27/*0x1b*/;

    public static final int attrC0=0/*0x0*/;

    public static final int attrC1=16/*0x10*/;

    public static final int attrC2=45/*0x2d*/;

    public static final int attrC3=97/*0x61*/;

    public static final int attrC4=9/*0x9*/;

    public static final int attrC5=12/*0xc*/;

    public static final int attrC6=34/*0x22*/;

    public static final int attrC7=0/*0x0*/;

    public static final int attrC8=52/*0x34*/;

    public static final int attrC9=104/*0x68*/;

    public static final int attrCA=7/*0x7*/;

    public static final int attrCB= 59 /*0x3b*/;

    public static final int attrCC=2/*0x2*/;

    public static final int attrCa=31/*0x1f*/;

    public static final int attrCb= 83 /*0x53*/;

    public static final int attrCc=11/*0xb*/;

    public static final int attrCd= 63 /*0x3f*/;

    public static final int attrCe=6/*0x6*/;

    public static final int attrCf= 58 /*0x3a*/;

    public static final int attrCg= 110 /*0x6e*/;

    public static final int attrCh=3/*0x3*/;

    public static final int attrCi=3/*0x3*/;

    public static final int attrCj=2/*0x2*/;

    public static final int attrCk=0/*0x0*/;

    public static final int attrCl=7/*0x7*/;

    public static final int attrCm=10/*0xa*/;

    public static final int attrCn= 62 /*0x3e*/;

    public static final int attrCo=8/*0x8*/;

    public static final int attrCp=5/*0x5*/;

    public static final int attrCq=1/*0x1*/;

    public static final int attrCr=3/*0x3*/;
  }

  /**
   * Every value has the same upper 16 bits, 0x7f13. Only the lower 16 bits differ between entries.
   * For example, stringQ9 is 0x7f130230 = 2131952176, whose low half 0x0230 is entry 560.
   */
  public static final class StringIds {
    /**
     * Field order follows the names, not the values. Sorted by value, the first entry is stringa
     * at 0x7f130000 and the last is stringkd at 0x7f1302e2.
     */
    public static final int stringQ9=2131952176/*0x7f130230*/;

    public static final int stringQa=2131952230/*0x7f130266*/;

    public static final int stringQb=2131952282/*0x7f13029a*/;

    public static final int stringQc=2131952334/*0x7f1302ce*/;

    /**
     * Ids are not sorted here. stringR (0x7f13002b) comes before stringR0 (0x7f130056), but
     * stringR7 (0x7f130217) is larger than stringR8 (0x7f1301cd).
     */
    public static final int stringR=2131951659/*0x7f13002b*/;

    public static final int stringR0=2131951702/*0x7f130056*/;

    public static final int stringR1=2131951763/*0x7f130093*/;

    public static final int stringR2=2131951815/*0x7f1300c7*/;

    public static final int stringR3=2131951860/*0x7f1300f4*/;

    public static final int stringR4=2131951925/*0x7f130135*/;

    public static final int stringR5=2131951971/*0x7f130163*/;

    public static final int stringR6=2131952023/*0x7f130197*/;

    /**
     * stringR7 and stringR8 are out of step with their neighbours: the 7 entry is higher than the
     * 8 entry. Do not infer one id from another by name.
     */
    public static final int stringR7=2131952151/*0x7f130217*/;

    public static final int stringR8=2131952077/*0x7f1301cd*/;

    public static final int stringR9=2131952177/*0x7f130231*/;

    public static final int stringRa=2131952231/*0x7f130267*/;

    public static final int stringRb=2131952283/*0x7f13029b*/;

    public static final int stringRc=2131952335/*0x7f1302cf*/;

    public static final int stringS=2131951660/*0x7f13002c*/;

    public static final int stringS0=2131951699/*0x7f130053*/;

    public static final int stringS1=2131951768/*0x7f130098*/;

    public static final int stringS2=2131951816/*0x7f1300c8*/;

    public static final int stringS3=2131951861/*0x7f1300f5*/;

    public static final int stringS4=2131951926/*0x7f130136*/;

    public static final int stringS5=2131951972/*0x7f130164*/;

    public static final int stringS6=2131952024/*0x7f130198*/;

    public static final int stringS7=2131952152/*0x7f130218*/;

    public static final int stringS8=2131952078/*0x7f1301ce*/;

    public static final int stringS9=2131952178/*0x7f130232*/;

    public static final int stringSa=2131952232/*0x7f130268*/;

    public static final int stringSb=2131952288/*0x7f1302a0*/;

    public static final int stringSc=2131952336/*0x7f1302d0*/;

    public static final int stringT=2131951661/*0x7f13002d*/;

    public static final int stringT0=2131951700/*0x7f130054*/;

    public static final int stringT1=2131951764/*0x7f130094*/;

    public static final int stringT2=2131951817/*0x7f1300c9*/;

    public static final int stringT3=2131951862/*0x7f1300f6*/;

    public static final int stringT4=2131951927/*0x7f130137*/;

    public static final int stringT5=2131951973/*0x7f130165*/;

    public static final int stringT6=2131952025/*0x7f130199*/;

    public static final int stringT7=2131952153/*0x7f130219*/;

    public static final int stringT8=2131952079/*0x7f1301cf*/;

    public static final int stringT9=2131952179/*0x7f130233*/;

    public static final int stringTa=2131952233/*0x7f130269*/;

    public static final int stringTb=2131952284/*0x7f13029c*/;

    public static final int stringTc=2131952337/*0x7f1302d1*/;

    public static final int stringU=2131951662/*0x7f13002e*/;

    public static final int stringU0=2131951701/*0x7f130055*/;

    public static final int stringU1=2131951765/*0x7f130095*/;

    public static final int stringU2=2131951818/*0x7f1300ca*/;

    public static final int stringU3=2131951863/*0x7f1300f7*/;

    public static final int stringU4=2131951907/*0x7f130123*/;

    public static final int stringU5=2131951974/*0x7f130166*/;

    public static final int stringU6=2131952026/*0x7f13019a*/;

    public static final int stringU7=2131952154/*0x7f13021a*/;

    public static final int stringU8=2131952080/*0x7f1301d0*/;

    public static final int stringU9=2131952180/*0x7f130234*/;

    public static final int stringUa=2131952234/*0x7f13026a*/;

    public static final int stringUb=2131952285/*0x7f13029d*/;

    public static final int stringUc=2131952338/*0x7f1302d2*/;

    public static final int stringV=2131951663/*0x7f13002f*/;

    public static final int stringV0=2131951703/*0x7f130057*/;

    public static final int stringV1=2131951766/*0x7f130096*/;

    public static final int stringV2=2131951819/*0x7f1300cb*/;

    public static final int stringV3=2131951864/*0x7f1300f8*/;

    public static final int stringV4=2131951908/*0x7f130124*/;

    public static final int stringV5=2131951975/*0x7f130167*/;

    public static final int stringV6=2131952027/*0x7f13019b*/;

    public static final int stringV7=2131952155/*0x7f13021b*/;

    public static final int stringV8=2131952081/*0x7f1301d1*/;

    public static final int stringV9=2131952183/*0x7f130237*/;

    public static final int stringVa=2131952235/*0x7f13026b*/;

    public static final int stringVb=2131952286/*0x7f13029e*/;

    public static final int stringVc=2131952339/*0x7f1302d3*/;

    public static final int stringW=2131951664/*0x7f130030*/;

    public static final int stringW0=2131951704/*0x7f130058*/;

    public static final int stringW1=2131951767/*0x7f130097*/;

    public static final int stringW2=2131951820/*0x7f1300cc*/;

    public static final int stringW3=2131951872/*0x7f130100*/;

    public static final int stringW4=2131951909/*0x7f130125*/;

    public static final int stringW5=2131951976/*0x7f130168*/;

    public static final int stringW6=2131952028/*0x7f13019c*/;

    public static final int stringW7=2131952156/*0x7f13021c*/;

    public static final int stringW8=2131952083/*0x7f1301d3*/;

    public static final int stringW9=2131952184/*0x7f130238*/;

    public static final int stringWa=2131952236/*0x7f13026c*/;

    public static final int stringWb=2131952287/*0x7f13029f*/;

    public static final int stringWc=2131952340/*0x7f1302d4*/;

    public static final int stringX=2131951665/*0x7f130031*/;

    public static final int stringX0=2131951705/*0x7f130059*/;

    public static final int stringX1=2131951769/*0x7f130099*/;

    public static final int stringX2=2131951821/*0x7f1300cd*/;

    public static final int stringX3=2131951873/*0x7f130101*/;

    public static final int stringX4=2131951910/*0x7f130126*/;

    public static final int stringX5=2131951977/*0x7f130169*/;

    public static final int stringX6=2131952029/*0x7f13019d*/;

    public static final int stringX7=2131952157/*0x7f13021d*/;

    public static final int stringX8=2131952084/*0x7f1301d4*/;

    public static final int stringX9=2131952185/*0x7f130239*/;

    public static final int stringXa=2131952237/*0x7f13026d*/;

    public static final int stringXb=2131952289/*0x7f1302a1*/;

    public static final int stringXc=2131952341/*0x7f1302d5*/;

    public static final int stringY=2131951666/*0x7f130032*/;

    public static final int stringY0=2131951706/*0x7f13005a*/;

    public static final int stringY1=2131951770/*0x7f13009a*/;

    public static final int stringY2=2131951822/*0x7f1300ce*/;

    public static final int stringY3=2131951874/*0x7f130102*/;

    public static final int stringY4=2131951911/*0x7f130127*/;

    public static final int stringY5=2131951978/*0x7f13016a*/;

    public static final int stringY6=2131952030/*0x7f13019e*/;

    public static final int stringY7=2131952158/*0x7f13021e*/;

    public static final int stringY8=2131952085/*0x7f1301d5*/;

    public static final int stringY9=2131952186/*0x7f13023a*/;

    public static final int stringYa=2131952238/*0x7f13026e*/;

    public static final int stringYb=2131952290/*0x7f1302a2*/;

    public static final int stringYc=2131952342/*0x7f1302d6*/;

    public static final int stringZ=2131951667/*0x7f130033*/;

    public static final int stringZ0=2131951711/*0x7f13005f*/;

    public static final int stringZ1=2131951771/*0x7f13009b*/;

    public static final int stringZ2=2131951823/*0x7f1300cf*/;

    public static final int stringZ3=2131951875/*0x7f130103*/;

    public static final int stringZ4=2131951912/*0x7f130128*/;

    public static final int stringZ5=2131951979/*0x7f13016b*/;

    public static final int stringZ6=2131952031/*0x7f13019f*/;

    public static final int stringZ7=2131952159/*0x7f13021f*/;

    public static final int stringZ8=2131952093/*0x7f1301dd*/;

    public static final int stringZ9=2131952187/*0x7f13023b*/;

    public static final int stringZa=2131952239/*0x7f13026f*/;

    public static final int stringZb=2131952291/*0x7f1302a3*/;

    public static final int stringZc=2131952343/*0x7f1302d7*/;

    /**
     * Lowest id in the table, with low half 0x0000. stringa through stringz fill entries 0x00 to
     * 0x19, with one swap at stringq and stringr.
     */
    public static final int stringa=2131951616/*0x7f130000*/;

    public static final int stringa0=2131951668/*0x7f130034*/;

    public static final int stringa1=2131951707/*0x7f13005b*/;

    public static final int stringa2=2131951772/*0x7f13009c*/;

    public static final int stringa3=2131951824/*0x7f1300d0*/;

    public static final int stringa4=2131951876/*0x7f130104*/;

    public static final int stringa5=2131951928/*0x7f130138*/;

    public static final int stringa6=2131951980/*0x7f13016c*/;

    public static final int stringa7=2131952032/*0x7f1301a0*/;

    public static final int stringa8=2131952160/*0x7f130220*/;

    public static final int stringa9=2131952086/*0x7f1301d6*/;

    public static final int stringaa=2131952188/*0x7f13023c*/;

    public static final int stringab=2131952240/*0x7f130270*/;

    public static final int stringac=2131952292/*0x7f1302a4*/;

    public static final int stringad=2131952344/*0x7f1302d8*/;

    public static final int stringb=2131951617/*0x7f130001*/;

    public static final int stringb0=2131951669/*0x7f130035*/;

    public static final int stringb1=2131951708/*0x7f13005c*/;

    public static final int stringb2=2131951773/*0x7f13009d*/;

    public static final int stringb3=2131951825/*0x7f1300d1*/;

    public static final int stringb4=2131951877/*0x7f130105*/;

    public static final int stringb5=2131951929/*0x7f130139*/;

    public static final int stringb6=2131951981/*0x7f13016d*/;

    public static final int stringb7=2131952033/*0x7f1301a1*/;

    public static final int stringb8=2131952162/*0x7f130222*/;

    public static final int stringb9=2131952087/*0x7f1301d7*/;

    public static final int stringba=2131952189/*0x7f13023d*/;

    public static final int stringbb=2131952241/*0x7f130271*/;

    public static final int stringbc=2131952293/*0x7f1302a5*/;

    public static final int stringbd=2131952345/*0x7f1302d9*/;

    public static final int stringc=2131951618/*0x7f130002*/;

    public static final int stringc0=2131951670/*0x7f130036*/;

    public static final int stringc1=2131951709/*0x7f13005d*/;

    public static final int stringc2=2131951774/*0x7f13009e*/;

    public static final int stringc3=2131951826/*0x7f1300d2*/;

    public static final int stringc4=2131951878/*0x7f130106*/;

    public static final int stringc5=2131951930/*0x7f13013a*/;

    public static final int stringc6=2131951982/*0x7f13016e*/;

    public static final int stringc7=2131952034/*0x7f1301a2*/;

    /**
     * stringc8 is 0x7f1301a5, three above stringc7 at 0x7f1301a2. The entries between them belong
     * to stringd7 and stringe7.
     */
    public static final int stringc8=2131952037/*0x7f1301a5*/;

    public static final int stringc9=2131952088/*0x7f1301d8*/;

    public static final int stringca=2131952190/*0x7f13023e*/;

    public static final int stringcb=2131952242/*0x7f130272*/;

    public static final int stringcc=2131952294/*0x7f1302a6*/;

    public static final int stringcd=2131952346/*0x7f1302da*/;

    public static final int stringd=2131951619/*0x7f130003*/;

    public static final int stringd0=2131951671/*0x7f130037*/;

    public static final int stringd1=2131951710/*0x7f13005e*/;

    public static final int stringd2=2131951775/*0x7f13009f*/;

    public static final int stringd3=2131951827/*0x7f1300d3*/;

    public static final int stringd4=2131951879/*0x7f130107*/;

    public static final int stringd5=2131951931/*0x7f13013b*/;

    public static final int stringd6=2131951983/*0x7f13016f*/;

    public static final int stringd7=2131952035/*0x7f1301a3*/;

    public static final int stringd8=2131952038/*0x7f1301a6*/;

    public static final int stringd9=2131952089/*0x7f1301d9*/;

    public static final int stringda=2131952191/*0x7f13023f*/;

    public static final int stringdb=2131952243/*0x7f130273*/;

    public static final int stringdc=2131952295/*0x7f1302a7*/;

    public static final int stringdd=2131952347/*0x7f1302db*/;

    public static final int stringe=2131951620/*0x7f130004*/;

    public static final int stringe0=2131951672/*0x7f130038*/;

    public static final int stringe1=2131951712/*0x7f130060*/;

    public static final int stringe2=2131951776/*0x7f1300a0*/;

    public static final int stringe3=2131951828/*0x7f1300d4*/;

    public static final int stringe4=2131951880/*0x7f130108*/;

    public static final int stringe5=2131951932/*0x7f13013c*/;

    public static final int stringe6=2131951984/*0x7f130170*/;

    public static final int stringe7=2131952036/*0x7f1301a4*/;

    public static final int stringe8=2131952039/*0x7f1301a7*/;

    public static final int stringe9=2131952090/*0x7f1301da*/;

    public static final int stringea=2131952192/*0x7f130240*/;

    public static final int stringeb=2131952244/*0x7f130274*/;

    public static final int stringec=2131952296/*0x7f1302a8*/;

    public static final int stringed=2131952348/*0x7f1302dc*/;

    public static final int stringf=2131951621/*0x7f130005*/;

    public static final int stringf0=2131951673/*0x7f130039*/;

    public static final int stringf1=2131951713/*0x7f130061*/;

    public static final int stringf2=2131951777/*0x7f1300a1*/;

    public static final int stringf3=2131951829/*0x7f1300d5*/;

    public static final int stringf4=2131951881/*0x7f130109*/;

    public static final int stringf5=2131951933/*0x7f13013d*/;

    public static final int stringf6=2131951985/*0x7f130171*/;

    public static final int stringf7=2131952161/*0x7f130221*/;

    public static final int stringf8=2131952040/*0x7f1301a8*/;

    public static final int stringf9=2131952091/*0x7f1301db*/;

    public static final int stringfa=2131952193/*0x7f130241*/;

    public static final int stringfb=2131952245/*0x7f130275*/;

    public static final int stringfc=2131952297/*0x7f1302a9*/;

    public static final int stringfd=2131952349/*0x7f1302dd*/;

    public static final int stringg=2131951622/*0x7f130006*/;

    public static final int stringg0=2131951674/*0x7f13003a*/;

    public static final int stringg1=2131951714/*0x7f130062*/;

    public static final int stringg2=2131951778/*0x7f1300a2*/;

    public static final int stringg3=2131951830/*0x7f1300d6*/;

    public static final int stringg4=2131951882/*0x7f13010a*/;

    public static final int stringg5=2131951934/*0x7f13013e*/;

    public static final int stringg6=2131951986/*0x7f130172*/;

    public static final int stringg7=2131952114/*0x7f1301f2*/;

    public static final int stringg8=2131952041/*0x7f1301a9*/;

    public static final int stringg9=2131952092/*0x7f1301dc*/;

    public static final int stringga=2131952194/*0x7f130242*/;

    public static final int stringgb=2131952246/*0x7f130276*/;

    public static final int stringgc=2131952298/*0x7f1302aa*/;

    public static final int stringgd=2131952350/*0x7f1302de*/;

    public static final int stringh=2131951623/*0x7f130007*/;

    public static final int stringh0=2131951675/*0x7f13003b*/;

    public static final int stringh1=2131951715/*0x7f130063*/;

    public static final int stringh2=2131951779/*0x7f1300a3*/;

    public static final int stringh3=2131951831/*0x7f1300d7*/;

    public static final int stringh4=2131951883/*0x7f13010b*/;

    public static final int stringh5=2131951935/*0x7f13013f*/;

    public static final int stringh6=2131951987/*0x7f130173*/;

    public static final int stringh7=2131952115/*0x7f1301f3*/;

    public static final int stringh8=2131952044/*0x7f1301ac*/;

    public static final int stringh9=2131952094/*0x7f1301de*/;

    public static final int stringha=2131952195/*0x7f130243*/;

    public static final int stringhb=2131952247/*0x7f130277*/;

    public static final int stringhc=2131952302/*0x7f1302ae*/;

    public static final int stringhd=2131952351/*0x7f1302df*/;

    public static final int stringi=2131951624/*0x7f130008*/;

    public static final int stringi0=2131951676/*0x7f13003c*/;

    public static final int stringi1=2131951716/*0x7f130064*/;

    public static final int stringi2=2131951780/*0x7f1300a4*/;

    public static final int stringi3=2131951832/*0x7f1300d8*/;

    public static final int stringi4=2131951884/*0x7f13010c*/;

    public static final int stringi5=2131951936/*0x7f130140*/;

    public static final int stringi6=2131951988/*0x7f130174*/;

    public static final int stringi7=2131952116/*0x7f1301f4*/;

    public static final int stringi8=2131952042/*0x7f1301aa*/;

    public static final int stringi9=2131952095/*0x7f1301df*/;

    public static final int stringia=2131952196/*0x7f130244*/;

    public static final int stringib=2131952248/*0x7f130278*/;

    public static final int stringic=2131952299/*0x7f1302ab*/;

    public static final int stringid=2131952352/*0x7f1302e0*/;

    public static final int stringj=2131951625/*0x7f130009*/;

    public static final int stringj0=2131951677/*0x7f13003d*/;

    public static final int stringj1=2131951721/*0x7f130069*/;

    public static final int stringj2=2131951781/*0x7f1300a5*/;

    public static final int stringj3=2131951833/*0x7f1300d9*/;

    public static final int stringj4=2131951885/*0x7f13010d*/;

    public static final int stringj5=2131951937/*0x7f130141*/;

    public static final int stringj6=2131951989/*0x7f130175*/;

    public static final int stringj7=2131952117/*0x7f1301f5*/;

    public static final int stringj8=2131952043/*0x7f1301ab*/;

    public static final int stringj9=2131952096/*0x7f1301e0*/;

    public static final int stringja=2131952197/*0x7f130245*/;

    public static final int stringjb=2131952249/*0x7f130279*/;

    public static final int stringjc=2131952300/*0x7f1302ac*/;

    public static final int stringjd=2131952353/*0x7f1302e1*/;

    public static final int stringk=2131951626/*0x7f13000a*/;

    public static final int stringk0=2131951678/*0x7f13003e*/;

    public static final int stringk1=2131951717/*0x7f130065*/;

    public static final int stringk2=2131951782/*0x7f1300a6*/;

    public static final int stringk3=2131951834/*0x7f1300da*/;

    public static final int stringk4=2131951886/*0x7f13010e*/;

    public static final int stringk5=2131951943/*0x7f130147*/;

    public static final int stringk6=2131951990/*0x7f130176*/;

    public static final int stringk7=2131952118/*0x7f1301f6*/;

    public static final int stringk8=2131952045/*0x7f1301ad*/;

    public static final int stringk9=2131952097/*0x7f1301e1*/;

    public static final int stringka=2131952198/*0x7f130246*/;

    public static final int stringkb=2131952250/*0x7f13027a*/;

    public static final int stringkc=2131952301/*0x7f1302ad*/;

    public static final int stringkd=2131952354/*0x7f1302e2*/;

    public static final int stringl=2131951627/*0x7f13000b*/;

    public static final int stringl0=2131951679/*0x7f13003f*/;

    public static final int stringl1=2131951718/*0x7f130066*/;

    public static final int stringl2=2131951783/*0x7f1300a7*/;

    public static final int stringl3=2131951835/*0x7f1300db*/;

    public static final int stringl4=2131951887/*0x7f13010f*/;

    public static final int stringl5=2131951944/*0x7f130148*/;

    public static final int stringl6=2131951991/*0x7f130177*/;

    public static final int stringl7=2131952119/*0x7f1301f7*/;

    public static final int stringl8=2131952046/*0x7f1301ae*/;

    public static final int stringl9=2131952098/*0x7f1301e2*/;

    public static final int stringla=2131952199/*0x7f130247*/;

    public static final int stringlb=2131952251/*0x7f13027b*/;

    public static final int stringlc=2131952303/*0x7f1302af*/;

    public static final int stringld=2131952355/*0x7f1302e3*/;

    public static final int stringm=2131951628/*0x7f13000c*/;

    public static final int stringm0=2131951680/*0x7f130040*/;

    public static final int stringm1=2131951719/*0x7f130067*/;

    public static final int stringm2=2131951789/*0x7f1300ad*/;

    public static final int stringm3=2131951836/*0x7f1300dc*/;

    public static final int stringm4=2131951888/*0x7f130110*/;

    public static final int stringm5=2131951945/*0x7f130149*/;

    public static final int stringm6=2131951992/*0x7f130178*/;

    public static final int stringm7=2131952120/*0x7f1301f8*/;

    public static final int stringm8=2131952049/*0x7f1301b1*/;

    public static final int stringm9=2131952099/*0x7f1301e3*/;

    public static final int stringma=2131952200/*0x7f130248*/;

    public static final int stringmb=2131952252/*0x7f13027c*/;

    public static final int stringmc=2131952304/*0x7f1302b0*/;

    public static final int stringn=2131951629/*0x7f13000d*/;

    public static final int stringn0=2131951681/*0x7f130041*/;

    public static final int stringn1=2131951720/*0x7f130068*/;

    public static final int stringn2=2131951790/*0x7f1300ae*/;

    public static final int stringn3=2131951837/*0x7f1300dd*/;

    public static final int stringn4=2131951889/*0x7f130111*/;

    public static final int stringn5=2131951946/*0x7f13014a*/;

    public static final int stringn6=2131951993/*0x7f130179*/;

    public static final int stringn7=2131952121/*0x7f1301f9*/;

    public static final int stringn8=2131952047/*0x7f1301af*/;

    public static final int stringn9=2131952100/*0x7f1301e4*/;

    public static final int stringna=2131952201/*0x7f130249*/;

    public static final int stringnb=2131952253/*0x7f13027d*/;

    public static final int stringnc=2131952305/*0x7f1302b1*/;

    public static final int stringo=2131951630/*0x7f13000e*/;

    public static final int stringo0=2131951682/*0x7f130042*/;

    public static final int stringo1=2131951743/*0x7f13007f*/;

    public static final int stringo2=2131951784/*0x7f1300a8*/;

    public static final int stringo3=2131951838/*0x7f1300de*/;

    public static final int stringo4=2131951890/*0x7f130112*/;

    public static final int stringo5=2131951947/*0x7f13014b*/;

    public static final int stringo6=2131951994/*0x7f13017a*/;

    public static final int stringo7=2131952122/*0x7f1301fa*/;

    public static final int stringo8=2131952048/*0x7f1301b0*/;

    public static final int stringo9=2131952108/*0x7f1301ec*/;

    public static final int stringoa=2131952202/*0x7f13024a*/;

    public static final int stringob=2131952254/*0x7f13027e*/;

    public static final int stringoc=2131952306/*0x7f1302b2*/;

    public static final int stringp=2131951631/*0x7f13000f*/;

    public static final int stringp0=2131951683/*0x7f130043*/;

    public static final int stringp1=2131951744/*0x7f130080*/;

    public static final int stringp2=2131951785/*0x7f1300a9*/;

    public static final int stringp3=2131951839/*0x7f1300df*/;

    public static final int stringp4=2131951891/*0x7f130113*/;

    public static final int stringp5=2131951948/*0x7f13014c*/;

    public static final int stringp6=2131951995/*0x7f13017b*/;

    public static final int stringp7=2131952123/*0x7f1301fb*/;

    public static final int stringp8=2131952050/*0x7f1301b2*/;

    public static final int stringp9=2131952101/*0x7f1301e5*/;

    public static final int stringpa=2131952203/*0x7f13024b*/;

    public static final int stringpb=2131952255/*0x7f13027f*/;

    public static final int stringpc=2131952307/*0x7f1302b3*/;

    /**
     * stringq is 0x7f130011 and stringr is 0x7f130010. Alphabetical order and numeric order
     * disagree at this point.
     */
    public static final int stringq=2131951633/*0x7f130011*/;

    public static final int stringq0=2131951684/*0x7f130044*/;

    public static final int stringq1=2131951745/*0x7f130081*/;

    public static final int stringq2=2131951786/*0x7f1300aa*/;

    public static final int stringq3=2131951840/*0x7f1300e0*/;

    public static final int stringq4=2131951892/*0x7f130114*/;

    public static final int stringq5=2131951938/*0x7f130142*/;

    public static final int stringq6=2131951996/*0x7f13017c*/;

    public static final int stringq7=2131952124/*0x7f1301fc*/;

    public static final int stringq8=2131952051/*0x7f1301b3*/;

    public static final int stringq9=2131952102/*0x7f1301e6*/;

    public static final int stringqa=2131952204/*0x7f13024c*/;

    public static final int stringqb=2131952256/*0x7f130280*/;

    public static final int stringqc=2131952308/*0x7f1302b4*/;

    public static final int stringr=2131951632/*0x7f130010*/;

    public static final int stringr0=2131951685/*0x7f130045*/;

    public static final int stringr1=2131951734/*0x7f130076*/;

    public static final int stringr2=2131951787/*0x7f1300ab*/;

    public static final int stringr3=2131951841/*0x7f1300e1*/;

    public static final int stringr4=2131951893/*0x7f130115*/;

    public static final int stringr5=2131951939/*0x7f130143*/;

    public static final int stringr6=2131951997/*0x7f13017d*/;

    public static final int stringr7=2131952125/*0x7f1301fd*/;

    public static final int stringr8=2131952052/*0x7f1301b4*/;

    public static final int stringr9=2131952103/*0x7f1301e7*/;

    public static final int stringra=2131952205/*0x7f13024d*/;

    public static final int stringrb=2131952257/*0x7f130281*/;

    public static final int stringrc=2131952309/*0x7f1302b5*/;

    public static final int strings=2131951634/*0x7f130012*/;

    public static final int strings0=2131951686/*0x7f130046*/;

    public static final int strings1=2131951735/*0x7f130077*/;

    public static final int strings2=2131951788/*0x7f1300ac*/;

    public static final int strings3=2131951842/*0x7f1300e2*/;

    public static final int strings4=2131951894/*0x7f130116*/;

    public static final int strings5=2131951940/*0x7f130144*/;

    public static final int strings6=2131951998/*0x7f13017e*/;

    public static final int strings7=2131952126/*0x7f1301fe*/;

    public static final int strings8=2131952053/*0x7f1301b5*/;

    public static final int strings9=2131952104/*0x7f1301e8*/;

    public static final int stringsa=2131952206/*0x7f13024e*/;

    public static final int stringsb=2131952258/*0x7f130282*/;

    public static final int stringsc=2131952310/*0x7f1302b6*/;

    public static final int stringt=2131951635/*0x7f130013*/;

    public static final int stringt0=2131951687/*0x7f130047*/;

    public static final int stringt1=2131951736/*0x7f130078*/;

    public static final int stringt2=2131951791/*0x7f1300af*/;

    public static final int stringt3=2131951843/*0x7f1300e3*/;

    public static final int stringt4=2131951895/*0x7f130117*/;

    public static final int stringt5=2131951941/*0x7f130145*/;

    public static final int stringt6=2131951999/*0x7f13017f*/;

    public static final int stringt7=2131952127/*0x7f1301ff*/;

    public static final int stringt8=2131952056/*0x7f1301b8*/;

    public static final int stringt9=2131952105/*0x7f1301e9*/;

    public static final int stringta=2131952207/*0x7f13024f*/;

    public static final int stringtb=2131952259/*0x7f130283*/;

    public static final int stringtc=2131952311/*0x7f1302b7*/;

    public static final int stringu=2131951636/*0x7f130014*/;

    public static final int stringu0=2131951688/*0x7f130048*/;

    public static final int stringu1=2131951737/*0x7f130079*/;

    public static final int stringu2=2131951792/*0x7f1300b0*/;

    public static final int stringu3=2131951844/*0x7f1300e4*/;

    public static final int stringu4=2131951896/*0x7f130118*/;

    public static final int stringu5=2131951942/*0x7f130146*/;

    public static final int stringu6=2131952000/*0x7f130180*/;

    /**
     * stringu7 at 0x7f130200 crosses into the next 0x100 block. Only the low half changes, so the
     * 0x7f13 prefix still holds.
     */
    public static final int stringu7=2131952128/*0x7f130200*/;

    public static final int stringu8=2131952054/*0x7f1301b6*/;

    public static final int stringu9=2131952106/*0x7f1301ea*/;

    public static final int stringua=2131952208/*0x7f130250*/;

    public static final int stringub=2131952260/*0x7f130284*/;

    public static final int stringuc=2131952312/*0x7f1302b8*/;

    public static final int stringv=2131951637/*0x7f130015*/;

    public static final int stringv0=2131951722/*0x7f13006a*/;

    public static final int stringv1=2131951738/*0x7f13007a*/;

    public static final int stringv2=2131951793/*0x7f1300b1*/;

    public static final int stringv3=2131951845/*0x7f1300e5*/;

    public static final int stringv4=2131951897/*0x7f130119*/;

    public static final int stringv5=2131951949/*0x7f13014d*/;

    public static final int stringv6=2131952001/*0x7f130181*/;

    public static final int stringv7=2131952129/*0x7f130201*/;

    public static final int stringv8=2131952055/*0x7f1301b7*/;

    public static final int stringv9=2131952107/*0x7f1301eb*/;

    public static final int stringva=2131952209/*0x7f130251*/;

    public static final int stringvb=2131952261/*0x7f130285*/;

    public static final int stringvc=2131952313/*0x7f1302b9*/;

    public static final int stringw=2131951638/*0x7f130016*/;

    public static final int stringw0=2131951723/*0x7f13006b*/;

    public static final int stringw1=2131951739/*0x7f13007b*/;

    public static final int stringw2=2131951794/*0x7f1300b2*/;

    public static final int stringw3=2131951846/*0x7f1300e6*/;

    public static final int stringw4=2131951898/*0x7f13011a*/;

    public static final int stringw5=2131951950/*0x7f13014e*/;

    public static final int stringw6=2131952002/*0x7f130182*/;

    public static final int stringw7=2131952130/*0x7f130202*/;

    public static final int stringw8=2131952057/*0x7f1301b9*/;

    public static final int stringw9=2131952109/*0x7f1301ed*/;

    public static final int stringwa=2131952210/*0x7f130252*/;

    public static final int stringwb=2131952262/*0x7f130286*/;

    public static final int stringwc=2131952314/*0x7f1302ba*/;

    public static final int stringx=2131951639/*0x7f130017*/;

    public static final int stringx0=2131951724/*0x7f13006c*/;

    public static final int stringx1=2131951740/*0x7f13007c*/;

    public static final int stringx2=2131951795/*0x7f1300b3*/;

    public static final int stringx3=2131951847/*0x7f1300e7*/;

    public static final int stringx4=2131951904/*0x7f130120*/;

    public static final int stringx5=2131951951/*0x7f13014f*/;

    public static final int stringx6=2131952003/*0x7f130183*/;

    public static final int stringx7=2131952131/*0x7f130203*/;

    public static final int stringx8=2131952058/*0x7f1301ba*/;

    public static final int stringx9=2131952110/*0x7f1301ee*/;

    public static final int stringxa=2131952211/*0x7f130253*/;

    public static final int stringxb=2131952263/*0x7f130287*/;

    public static final int stringxc=2131952315/*0x7f1302bb*/;

    public static final int stringy=2131951640/*0x7f130018*/;

    public static final int stringy0=2131951725/*0x7f13006d*/;

    public static final int stringy1=2131951741/*0x7f13007d*/;

    public static final int stringy2=2131951796/*0x7f1300b4*/;

    public static final int stringy3=2131951848/*0x7f1300e8*/;

    public static final int stringy4=2131951899/*0x7f13011b*/;

    public static final int stringy5=2131951952/*0x7f130150*/;

    public static final int stringy6=2131952004/*0x7f130184*/;

    public static final int stringy7=2131952132/*0x7f130204*/;

    public static final int stringy8=2131952059/*0x7f1301bb*/;

    public static final int stringy9=2131952111/*0x7f1301ef*/;

    public static final int stringya=2131952212/*0x7f130254*/;

    public static final int stringyb=2131952264/*0x7f130288*/;

    public static final int stringyc=2131952316/*0x7f1302bc*/;

    public static final int stringz=2131951641/*0x7f130019*/;

    public static final int stringz0=2131951726/*0x7f13006e*/;

    public static final int stringz1=2131951742/*0x7f13007e*/;

    public static final int stringz2=2131951797/*0x7f1300b5*/;

    public static final int stringz3=2131951849/*0x7f1300e9*/;

    public static final int stringz4=2131951900/*0x7f13011c*/;

    public static final int stringz5=2131951953/*0x7f130151*/;

    public static final int stringz6=2131952005/*0x7f130185*/;

    public static final int stringz7=2131952133/*0x7f130205*/;

    public static final int stringz8=2131952060/*0x7f1301bc*/;

    public static final int stringz9=2131952112/*0x7f1301f0*/;

    public static final int stringza=2131952213/*0x7f130255*/;

    public static final int stringzb=2131952265/*0x7f130289*/;

    public static final int stringzc=2131952317/*0x7f1302bd*/;

    /**
     * A private constructor blocks instances. The class exists only to hold its static fields.
     */
    private StringIds() {}
  }

    /**
     * Each attrSet array lists attribute IDs to be read together, for example in one
     * obtainStyledAttributes call. A value's position in the returned TypedArray is its index in
     * that array. Inserting, removing or reordering an entry shifts every later index, so any code
     * that reads by position must change with it.
     */
    public static final class OptionSection {
        private OptionSection() {}

        /**
         * Entries are in ascending numeric order. All framework IDs (0x01...) come before app IDs
         * (0x7F...), and each group rises within itself. Keep this order when adding IDs, because
         * index-based reads depend on each ID keeping its place.
         */
        public static final int[] attrSet1 = new int[] { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7F040034, 0x7F040035, 0x7F040054, 0x7F040055, 0x7F040056, 0x7F040097, 0x7F0400F4, 0x7F0400F8, 0x7F0400F9, 0x7F040133, 0x7F040143, 0x7F040187, 0x7F040188, 0x7F040189, 0x7F04018A, 0x7F04018B, 0x7F04018C, 0x7F04018D, 0x7F04018E, 0x7F04018F, 0x7F040190, 0x7F040191, 0x7F040192, 0x7F040193, 0x7F040195, 0x7F040196, 0x7F040197, 0x7F040198, 0x7F040199, 0x7F0401AB, 0x7F040201, 0x7F040202, 0x7F040203, 0x7F040204, 0x7F040205, 0x7F040206, 0x7F040207, 0x7F040208, 0x7F040209, 0x7F04020A, 0x7F04020B, 0x7F04020C, 0x7F04020D, 0x7F04020E, 0x7F04020F, 0x7F040210, 0x7F040211, 0x7F040212, 0x7F040214, 0x7F040215, 0x7F040216, 0x7F040217, 0x7F040218, 0x7F040219, 0x7F04021A, 0x7F04021B, 0x7F04021C, 0x7F04021D, 0x7F04021E, 0x7F04021F, 0x7F040220, 0x7F040221, 0x7F040222, 0x7F040223, 0x7F040224, 0x7F040225, 0x7F040226, 0x7F040227, 0x7F040228, 0x7F040229, 0x7F04022B, 0x7F04022C, 0x7F04022D, 0x7F04022E, 0x7F040230, 0x7F040231, 0x7F040235, 0x7F040236, 0x7F040237, 0x7F040238, 0x7F040239, 0x7F04023A, 0x7F04023B, 0x7F04023E, 0x7F04024B, 0x7F0402A7, 0x7F0402A8, 0x7F0402D0, 0x7F0402D7, 0x7F0402E0, 0x7F040365, 0x7F040454, 0x7F040456 };
        /**
         * Two app attributes, so their values are at index 0 (0x7F0401F1) and index 1
         * (0x7F0403C4).
         */
        public static final int[] attrSet2 = new int[] { 0x7F0401F1, 0x7F0403C4 };
        /**
         * Mixes one framework attribute at index 0 with six app attributes at indices 1 to 6. The
         * framework ID sorts first because its package byte 0x01 is smaller than 0x7F.
         */
        public static final int[] attrSet3 = new int[] { 0x010100b3, 0x7F0401FC, 0x7F0401FD, 0x7F0401FE, 0x7F04022F, 0x7F04023C, 0x7F04023D };
        public static final int[] attrSet4 = new int[] { 0x7F0402FC, 0x7F040314 };
        public static final int[] attrSet5 = new int[] { 0x7F04003C, 0x7F040120, 0x7F040121, 0x7F040122, 0x7F040123, 0x7F040124, 0x7F040125, 0x7F040127, 0x7F040128, 0x7F040129, 0x7F040292 };
        /**
         * A set with one entry gives a TypedArray with a single slot at index 0.
         */
        public static final int[] attrSet6 = new int[] { 0x7F0402F2 };
        public static final int[] attrSet7 = new int[] { 0x7F040308 };
        public static final int[] attrSet8 = new int[] { 0x7F040307 };
        public static final int[] attrSet9 = new int[] { 0x7F0402FF, 0x7F040321, 0x7F040347 };
        public static final int[] attrSet10 = new int[] { 0x7F0402FF, 0x7F04031E, 0x7F040344, 0x7F040347 };
        public static final int[] attrSet11 = new int[] { 0x7F04003A, 0x7F04003B, 0x7F040053, 0x7F0400CE, 0x7F040148, 0x7F0401A8, 0x7F0403A9, 0x7F040427 };
        /**
         * Contains only 0x7F040057, which is also the first entry of attrSet16. The two arrays are
         * separate objects, so changing one does not change the other.
         */
        public static final int[] attrSet12 = new int[] { 0x7F040155 };
        public static final int[] attrSet13 = new int[] { 0x7F0402F4, 0x7F0402F5, 0x7F0402F6, 0x7F040309, 0x7F040335, 0x7F04034B, 0x7F040355, 0x7F040356, 0x7F040357, 0x7F040359, 0x7F04035D };
        public static final int[] attrSet14 = new int[] { 0x7F040169 };
        public static final int[] attrSet15 = new int[] { 0x7F040155, 0x7F040173, 0x7F0401B4, 0x7F04039B, 0x7F04039F };
        public static final int[] attrSet16 = new int[] { 0x7F040057, 0x7F040058 };
        public static final int[] attrSet17 = new int[] { 0x7F04002D, 0x7F04002E, 0x7F04013A, 0x7F04013B, 0x7F04013C, 0x7F040184, 0x7F040185, 0x7F0401EF, 0x7F04028C, 0x7F040397, 0x7F040398, 0x7F040399 };
        public static final int[] attrSet18 = new int[] { 0x7F0401FB, 0x7F040232, 0x7F040233, 0x7F040234, 0x7F04023F, 0x7F040240, 0x7F040241, 0x7F040242, 0x7F040244, 0x7F04024A };
        /**
         * Starts with framework ID 0x0101000e, the same first entry as attrSet65, attrSet66 and
         * attrSet145. Its index depends on its place in each array, not on the ID itself, so it is
         * 0 in attrSet27, attrSet65 and attrSet145 but 1 in attrSet66.
         */
        public static final int[] attrSet19 = new int[] { 0x0101000e, 0x7F04004E, 0x7F04004F, 0x7F040065, 0x7F040155, 0x7F040161, 0x7F04017A, 0x7F04017B, 0x7F0401B4, 0x7F0401BE, 0x7F04028B, 0x7F0402E9, 0x7F040379, 0x7F040390, 0x7F040393, 0x7F04039B, 0x7F04045E };
        public static final int[] attrSet20 = new int[] { 0x7F040057 };
        public static final int[] attrSet21 = new int[] { 0x7F0401E8, 0x7F040250 };
        public static final int[] attrSet22 = new int[] { 0x7F04019C, 0x7F04019D, 0x7F04019E, 0x7F04019F, 0x7F0401A0, 0x7F0401A1, 0x7F0401A2 };
        public static final int[] attrSet23 = new int[] { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7F04019A, 0x7F0401A3, 0x7F0401A4, 0x7F0401A5, 0x7F04045B };
        public static final int[] attrSet24 = new int[] { 0x01010109, 0x01010200, 0x7F0401A6 };
        /**
         * Contains 0x010100d0 at index 1 and 0x010100d1 at index 2. attrSet34 keeps 0x010100d1 but
         * drops 0x010100d0, so there the same attribute sits at index 1. Index values cannot be
         * shared between the two sets.
         */
        public static final int[] attrSet25 = new int[] { 0x01010003, 0x010100d0, 0x010100d1 };
        public static final int[] attrSet26 = new int[] { 0x01010003, 0x010100d1 };
        public static final int[] attrSet27 = new int[] { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
        public static final int[] attrSet28 = new int[] { 0x010101a5, 0x01010514 };
        public static final int[] attrSet29 = new int[] { 0x7F0402F3, 0x7F040312, 0x7F040328 };
        public static final int[] attrSet30 = new int[] { 0x7F040032, 0x7F040062, 0x7F040076, 0x7F040109, 0x7F04011D, 0x7F0401CD, 0x7F0401CE, 0x7F0401CF, 0x7F0401D0, 0x7F0402BF, 0x7F04037B, 0x7F04037F, 0x7F040380, 0x7F04046A };
        public static final int[] attrSet31 = new int[] { 0x7F040350, 0x7F040351, 0x7F040352 };
        public static final int[] attrSet32 = new int[] { 0x7F0402C1, 0x7F0402C3, 0x7F0402C4 };
        /**
         * Shares its leading run of framework IDs with attrSet42, attrSet39 and attrSet150
         * (0x0101031f through 0x01010328, then 0x010103fa and 0x01010440). Each set keeps its own
         * indices because some of them skip entries of that run.
         */
        public static final int[] attrSet33 = new int[] { 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7F04011F, 0x7F0401A7, 0x7F0402A7, 0x7F0402A9, 0x7F040452, 0x7F040454, 0x7F040456 };
        /**
         * Has the same layout as attrSet39 from index 0 to 15, but index 16 onward differs: this
         * set starts at 0x7F04046C and ends with 0x7F040470, while attrSet39 starts at 0x7F04046B
         * and ends with 0x7F04046F. Reads past index 15 are therefore not interchangeable.
         */
        public static final int[] attrSet34 = new int[] { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7F04011F, 0x7F0401A7, 0x7F0402A7, 0x7F0402A9, 0x7F040454, 0x7F040456, 0x7F04046C, 0x7F04046D, 0x7F04046E, 0x7F04046F, 0x7F040470 };
        /**
         * An empty array, as are attrSet36 and attrSet37. Reading styled attributes with it yields
         * a TypedArray of length 0, so any index-based read would go out of bounds.
         */
        public static final int[] attrSet35 = new int[] { };
        public static final int[] attrSet36 = new int[] { };
        public static final int[] attrSet37 = new int[] { };
        public static final int[] attrSet38 = new int[] { 0x7F04011F, 0x7F040143, 0x7F0401A7, 0x7F0401F0, 0x7F0402A9, 0x7F0402D0, 0x7F0402D2, 0x7F0402D3, 0x7F0402D4, 0x7F0402D5, 0x7F0403A3, 0x7F040454 };
        public static final int[] attrSet39 = new int[] { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7F04011F, 0x7F0401A7, 0x7F0402A7, 0x7F0402A9, 0x7F040454, 0x7F040456, 0x7F04046B, 0x7F04046C, 0x7F04046D, 0x7F04046E, 0x7F04046F };
        public static final int[] attrSet40 = new int[] { 0x7F0401A7, 0x7F0402A9, 0x7F0402AA, 0x7F0402AB, 0x7F0402B6, 0x7F0402B8, 0x7F0402B9, 0x7F040458, 0x7F040459, 0x7F04045A, 0x7F040465, 0x7F040466, 0x7F040467 };
        /**
         * A superset of attrSet1's app range 0x7F040201 to 0x7F04022E, but it also holds
         * 0x7F040213 and 0x7F04022A, which attrSet1 skips. The same attribute can therefore have a
         * different index in the two sets.
         */
        public static final int[] attrSet41 = new int[] { 0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7F040054, 0x7F040055, 0x7F040056, 0x7F040097, 0x7F0400F8, 0x7F0400F9, 0x7F0401AB, 0x7F040201, 0x7F040202, 0x7F040203, 0x7F040204, 0x7F040205, 0x7F040206, 0x7F040207, 0x7F040208, 0x7F040209, 0x7F04020A, 0x7F04020B, 0x7F04020C, 0x7F04020D, 0x7F04020E, 0x7F04020F, 0x7F040210, 0x7F040211, 0x7F040212, 0x7F040213, 0x7F040214, 0x7F040215, 0x7F040216, 0x7F040217, 0x7F040218, 0x7F040219, 0x7F04021A, 0x7F04021B, 0x7F04021C, 0x7F04021D, 0x7F04021E, 0x7F04021F, 0x7F040220, 0x7F040221, 0x7F040222, 0x7F040224, 0x7F040225, 0x7F040226, 0x7F040227, 0x7F040228, 0x7F040229, 0x7F04022A, 0x7F04022B, 0x7F04022C, 0x7F04022D, 0x7F04022E, 0x7F040230, 0x7F040231, 0x7F040235, 0x7F040236, 0x7F040237, 0x7F040238, 0x7F040239, 0x7F04023A, 0x7F04023B, 0x7F04023E, 0x7F04024B, 0x7F04028A, 0x7F04028F, 0x7F040293, 0x7F040295 };
        public static final int[] attrSet42 = new int[] { 0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7F040139, 0x7F04013E, 0x7F040290, 0x7F04039A };
        public static final int[] attrSet43 = new int[] { 0x010100b3, 0x010100f4, 0x010100f5, 0x01010181 };
        public static final int[] attrSet44 = new int[] { 0x010102ac, 0x010102ad };
        public static final int[] attrSet45 = new int[] { 0x7F0402FC };
        public static final int[] attrSet46 = new int[] { 0x7F0400B7, 0x7F0401CA, 0x7F0401CB };
        public static final int[] attrSet47 = new int[] { 0x7F040323, 0x7F040324, 0x7F040325, 0x7F040326 };
        public static final int[] attrSet48 = new int[] { 0x7F040262, 0x7F040263, 0x7F040264, 0x7F040265, 0x7F040266, 0x7F040267, 0x7F040268, 0x7F040269, 0x7F04026A, 0x7F04026B, 0x7F04026C, 0x7F04026D, 0x7F04026E, 0x7F04026F, 0x7F040270 };
        public static final int[] attrSet49 = new int[] { 0x7F040047, 0x7F040048, 0x7F040049, 0x7F04004A };
        public static final int[] attrSet50 = new int[] { 0x7F040272, 0x7F040273, 0x7F040274, 0x7F040275, 0x7F040276 };
        public static final int[] attrSet51 = new int[] { 0x01010220 };
        public static final int[] attrSet52 = new int[] { 0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7F04004E, 0x7F04004F, 0x7F040111, 0x7F040155, 0x7F0401BF, 0x7F0401C1, 0x7F0401C2, 0x7F0401C3, 0x7F0401C5, 0x7F0401C6, 0x7F040379, 0x7F040390, 0x7F040393, 0x7F0403C7, 0x7F0403C8 };
        public static final int[] attrSet53 = new int[] { 0x7F04009C, 0x7F04038E, 0x7F0403A2 };
        public static final int[] attrSet54 = new int[] { 0x0101020d, 0x7F04012A, 0x7F04012B, 0x7F04012C, 0x7F04012D, 0x7F04036B, 0x7F040463, 0x7F040464, 0x7F040465 };
        public static final int[] attrSet55 = new int[] { 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7F0401D8, 0x7F0401E1, 0x7F0401E2, 0x7F0401E9, 0x7F0401EA, 0x7F0401EE };
        public static final int[] attrSet56 = new int[] { 0x010101e5, 0x7F040088, 0x7F04009E, 0x7F0400A0, 0x7F040379, 0x7F040390, 0x7F040393, 0x7F0403C1, 0x7F0403C7, 0x7F0403C8 };
        /**
         * Holds the same two IDs in the same order as attrSet58. Each array is its own object, so
         * editing one has no effect on the other.
         */
        public static final int[] attrSet57 = new int[] { 0x7F040083, 0x7F04045F };
        public static final int[] attrSet58 = new int[] { 0x7F040083, 0x7F04045F };
        public static final int[] attrSet59 = new int[] { 0x7F040390, 0x7F040393 };
        public static final int[] attrSet60 = new int[] { 0x0101057f, 0x7F04024F };
        public static final int[] attrSet61 = new int[] { 0x01010034, 0x0101057f, 0x7F04024F };
        public static final int[] attrSet62 = new int[] { 0x7F04028A };
        public static final int[] attrSet63 = new int[] { 0x7F04031F, 0x7F040321 };
        public static final int[] attrSet64 = new int[] { 0x7F040320, 0x7F04035E };
        public static final int[] attrSet65 = new int[] { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };
        public static final int[] attrSet66 = new int[] { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7F04000F, 0x7F040023, 0x7F040025, 0x7F040031, 0x7F0400FC, 0x7F0401C5, 0x7F0401C6, 0x7F0402B5, 0x7F040396, 0x7F040447 };
        public static final int[] attrSet67 = new int[] { 0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7F0402E8, 0x7F0403CA };
        public static final int[] attrSet68 = new int[] { 0x7F040296, 0x7F040297, 0x7F040298, 0x7F040299, 0x7F04029A, 0x7F04029B };
        public static final int[] attrSet69 = new int[] { 0x7F040332 };
        public static final int[] attrSet70 = new int[] { 0x7F040034, 0x7F040035, 0x7F040143, 0x7F0402A6, 0x7F0402A8, 0x7F0402D0, 0x7F040363, 0x7F040364, 0x7F040365, 0x7F040454 };
        public static final int[] attrSet71 = new int[] { 0x7F04029D, 0x7F04029E, 0x7F04029F, 0x7F0402A0, 0x7F0402A1, 0x7F0402A2, 0x7F0402A3, 0x7F0402A4 };
        public static final int[] attrSet72 = new int[] { 0x7F0402B7, 0x7F0402BA };
        public static final int[] attrSet73 = new int[] { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x010100af, 0x0101014f, 0x01010164, 0x010103ac, 0x01010535, 0x7F040063, 0x7F040064, 0x7F040381, 0x7F040410, 0x7F040411, 0x7F040412, 0x7F040413, 0x7F040414, 0x7F04041C, 0x7F04041D, 0x7F04041E, 0x7F04041F, 0x7F040421, 0x7F040422, 0x7F040423, 0x7F040424 };
        public static final int[] attrSet74 = new int[] { 0x7F040038, 0x7F04011E, 0x7F0401F8, 0x7F04029C, 0x7F0402A7, 0x7F04039C };
        public static final int[] attrSet75 = new int[] { 0x7F04012E, 0x7F0401F9 };
        public static final int[] attrSet76 = new int[] { 0x7F0403F5, 0x7F0403F6, 0x7F0403F7 };
        public static final int[] attrSet77 = new int[] { 0x7F04032B };
        public static final int[] attrSet78 = new int[] { 0x010100d4, 0x010100dd, 0x0101011f, 0x7F040155, 0x7F0401AE, 0x7F0401D7, 0x7F0401D9, 0x7F0401DB, 0x7F0401DC, 0x7F0401DD, 0x7F0401DE, 0x7F0401E1, 0x7F0401E2, 0x7F0401E3, 0x7F0401E4, 0x7F0401E5, 0x7F0401E6, 0x7F0401E7, 0x7F0401EB, 0x7F0401EE, 0x7F040291 };
        public static final int[] attrSet79 = new int[] { 0x7F040316, 0x7F040339 };
        public static final int[] attrSet80 = new int[] { 0x7F040310, 0x7F04032C, 0x7F04032D };
        public static final int[] attrSet81 = new int[] { 0x7F04032E };
        public static final int[] attrSet82 = new int[] { 0x7F04032F, 0x7F040330, 0x7F040358 };
        public static final int[] attrSet83 = new int[] { 0x7F0400C0, 0x7F0403F4 };
        public static final int[] attrSet84 = new int[] { 0x7F04003D, 0x7F040140, 0x7F040141, 0x7F040142, 0x7F04024E, 0x7F040286, 0x7F04028E, 0x7F0402AC, 0x7F0402B2, 0x7F0402BC, 0x7F04037A, 0x7F0403B1, 0x7F0403B2, 0x7F0403B3, 0x7F0403B4, 0x7F0403B5, 0x7F040448, 0x7F040449, 0x7F04044A };
        public static final int[] attrSet85 = new int[] { 0x7F040354 };
        public static final int[] attrSet86 = new int[] { 0x7F040333, 0x7F040346 };
        public static final int[] attrSet87 = new int[] { 0x7F0402F7, 0x7F0402F8, 0x7F0402F9, 0x7F0402FA, 0x7F04033E, 0x7F04033F, 0x7F04034D };
        public static final int[] attrSet88 = new int[] { 0x7F040316, 0x7F040339 };
        public static final int[] attrSet89 = new int[] { 0x7F040317, 0x7F04033A };
        public static final int[] attrSet90 = new int[] { 0x7F040334 };
        public static final int[] attrSet91 = new int[] { 0x7F040336, 0x7F040337, 0x7F040338 };
        public static final int[] attrSet92 = new int[] { 0x7F040245, 0x7F040246, 0x7F040247 };
        /**
         * Has the same content as attrSet102. The same pattern appears in other pairs: attrSet88
         * and attrSet79, attrSet95 and attrSet89, attrSet119 and attrSet8, and attrSet123 and
         * attrSet122.
         */
        public static final int[] attrSet93 = new int[] { 0x01010176, 0x010102c9, 0x7F0402BE };
        public static final int[] attrSet94 = new int[] { 0x7F0403BE };
        public static final int[] attrSet95 = new int[] { 0x7F040317, 0x7F04033A };
        public static final int[] attrSet96 = new int[] { 0x7F0402EE, 0x7F040311, 0x7F040313, 0x7F040319, 0x7F04033C };
        public static final int[] attrSet97 = new int[] { 0x7F0402F0 };
        public static final int[] attrSet98 = new int[] { 0x010100dc, 0x0101031f, 0x7F040223, 0x7F0402A7, 0x7F040468 };
        public static final int[] attrSet99 = new int[] { 0x7F040138, 0x7F0401D6, 0x7F0402BD, 0x7F040362, 0x7F0403F3, 0x7F040460 };
        public static final int[] attrSet100 = new int[] { 0x7F040461 };
        public static final int[] attrSet101 = new int[] { 0x7F0402EB, 0x7F0402EC };
        public static final int[] attrSet102 = new int[] { 0x7F0402EB, 0x7F0402EC };
        public static final int[] attrSet103 = new int[] { 0x7F040300, 0x7F040301, 0x7F040302, 0x7F040303, 0x7F040304, 0x7F04030A, 0x7F04030B, 0x7F04030C, 0x7F04030D, 0x7F04030E };
        public static final int[] attrSet104 = new int[] { 0x7F040305, 0x7F04030F };
        public static final int[] attrSet105 = new int[] { 0x7F0402C0, 0x7F0402C6 };
        public static final int[] attrSet106 = new int[] { 0x010100c4, 0x010100eb, 0x010100f1, 0x7F04017C, 0x7F04017D, 0x7F04017E, 0x7F04017F, 0x7F040180, 0x7F0401FA, 0x7F040378, 0x7F0403A8, 0x7F0403B7 };
        public static final int[] attrSet107 = new int[] { 0x7F0400CD };
        public static final int[] attrSet108 = new int[] { 0x7F04031B, 0x7F040342, 0x7F040343, 0x7F040349, 0x7F04035C };
        public static final int[] attrSet109 = new int[] { 0x7F04036A, 0x7F04037C, 0x7F04037D, 0x7F04037E };
        public static final int[] attrSet110 = new int[] { 0x7F0401D3 };
        public static final int[] attrSet111 = new int[] { 0x7F04005E };
        public static final int[] attrSet112 = new int[] { 0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7F0400C1, 0x7F0400F3, 0x7F04012F, 0x7F0401AA, 0x7F0401C7, 0x7F0401F7, 0x7F040366, 0x7F040367, 0x7F040386, 0x7F040387, 0x7F0403CB, 0x7F0403D3, 0x7F040469 };
        public static final int[] attrSet113 = new int[] { 0x7F0402ED };
        public static final int[] attrSet114 = new int[] { 0x7F0402FD, 0x7F0402FE, 0x7F040309, 0x7F04034B };
        public static final int[] attrSet115 = new int[] { 0x7F040306, 0x7F04031C };
        public static final int[] attrSet116 = new int[] { 0x7F0402EE, 0x7F0402EF, 0x7F040311, 0x7F040313, 0x7F040319, 0x7F04033C };
        public static final int[] attrSet117 = new int[] { 0x7F04010C, 0x7F04010D, 0x7F04010E, 0x7F04010F, 0x7F040110, 0x7F040112, 0x7F040113, 0x7F040114, 0x7F040115, 0x7F040116 };
        public static final int[] attrSet118 = new int[] { 0x7F040390, 0x7F040393, 0x7F0403C7, 0x7F0403C8 };
        public static final int[] attrSet119 = new int[] { 0x7F040307 };
        public static final int[] attrSet120 = new int[] { 0x7F0402DD, 0x7F0402DE, 0x7F0402DF, 0x7F0403F8 };
        public static final int[] attrSet121 = new int[] { 0x7F040080, 0x7F0400E0, 0x7F040382 };
        public static final int[] attrSet122 = new int[] { 0x7F040341 };
        public static final int[] attrSet123 = new int[] { 0x7F040341 };
        public static final int[] attrSet124 = new int[] { 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7F0401AC, 0x7F0401AD, 0x7F0401F3, 0x7F0401F4, 0x7F040428, 0x7F040429, 0x7F04042A, 0x7F04042E, 0x7F04042F, 0x7F040430, 0x7F04044C, 0x7F04044D, 0x7F04044E, 0x7F04044F };
        public static final int[] attrSet125 = new int[] { 0x7F0403A5, 0x7F0403A6, 0x7F0403A7 };
        public static final int[] attrSet126 = new int[] { 0x0101011f, 0x7F040024, 0x7F040036, 0x7F04004B, 0x7F04004E, 0x7F04004F, 0x7F040155, 0x7F040287 };
        public static final int[] attrSet127 = new int[] { 0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7F0402E3 };
        public static final int[] attrSet128 = new int[] { 0x7F0402EA, 0x7F040389, 0x7F04038A };
        public static final int[] attrSet129 = new int[] { 0x7F0400BE, 0x7F040181, 0x7F040182, 0x7F0403AC, 0x7F0403AD, 0x7F0403AE, 0x7F0403AF };
        public static final int[] attrSet130 = new int[] { 0x7F0402D8, 0x7F0403AC, 0x7F0403AD, 0x7F0403AE, 0x7F0403AF };
        public static final int[] attrSet131 = new int[] { 0x010100d0, 0x7F0400FA };
        public static final int[] attrSet132 = new int[] { 0x7F040322, 0x7F04034C };
        public static final int[] attrSet133 = new int[] { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };
        public static final int[] attrSet134 = new int[] { 0x01010199 };
        public static final int[] attrSet135 = new int[] { 0x7F040130 };
        public static final int[] attrSet136 = new int[] { 0x7F0403D4 };
        public static final int[] attrSet137 = new int[] { 0x01010124, 0x01010125, 0x01010142, 0x7F04039D, 0x7F0403B0, 0x7F0403D5, 0x7F0403D6, 0x7F0403D8, 0x7F04042B, 0x7F04042C, 0x7F04042D, 0x7F04044B, 0x7F040450, 0x7F040451 };
        public static final int[] attrSet138 = new int[] { 0x7F04045F };
        public static final int[] attrSet139 = new int[] { 0x01010002, 0x010100f2, 0x0101014f };
        public static final int[] attrSet140 = new int[] { 0x7F0403D9, 0x7F0403DA, 0x7F0403DB, 0x7F0403DC, 0x7F0403DD, 0x7F0403DE, 0x7F0403DF, 0x7F0403E0, 0x7F0403E1, 0x7F0403E2, 0x7F0403E3, 0x7F0403E4, 0x7F0403E5, 0x7F0403E6, 0x7F0403E7, 0x7F0403E8, 0x7F0403E9, 0x7F0403EA, 0x7F0403EB, 0x7F0403EC, 0x7F0403ED, 0x7F0403EE, 0x7F0403F0, 0x7F0403F1, 0x7F0403F2 };
        public static final int[] attrSet141 = new int[] { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7F04019B, 0x7F0401A4, 0x7F0403F9, 0x7F04041B };
        public static final int[] attrSet142 = new int[] { 0x7F04034F, 0x7F040353 };
        public static final int[] attrSet143 = new int[] { 0x01010095, 0x01010096, 0x01010097, 0x0101014f, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x7F040063, 0x7F040064, 0x7F040418, 0x7F04041C, 0x7F04041D };
        public static final int[] attrSet144 = new int[] { 0x7F040419 };
        /**
         * The largest set, with 62 IDs. Valid indices run from 0 (0x0101000e) to 61 (0x7F0403D2);
         * its three framework IDs take indices 0 to 2.
         */
        public static final int[] attrSet145 = new int[] { 0x0101000e, 0x0101009a, 0x01010150, 0x7F04006B, 0x7F04006C, 0x7F04006D, 0x7F04006E, 0x7F04006F, 0x7F040070, 0x7F040071, 0x7F040072, 0x7F040073, 0x7F040074, 0x7F040075, 0x7F040117, 0x7F040118, 0x7F040119, 0x7F04011A, 0x7F04011B, 0x7F04011C, 0x7F040159, 0x7F04015A, 0x7F04015B, 0x7F04015C, 0x7F04015D, 0x7F04015E, 0x7F040162, 0x7F040163, 0x7F040164, 0x7F040165, 0x7F040166, 0x7F040167, 0x7F040168, 0x7F0401B0, 0x7F0401B1, 0x7F0401B2, 0x7F0401B3, 0x7F0401B7, 0x7F0401B8, 0x7F0401B9, 0x7F0401BA, 0x7F0402CB, 0x7F0402CC, 0x7F0402CD, 0x7F0402CE, 0x7F0402CF, 0x7F0402D9, 0x7F0402DA, 0x7F0402DB, 0x7F0402E5, 0x7F0402E6, 0x7F0402E7, 0x7F040390, 0x7F040393, 0x7F0403B9, 0x7F0403BA, 0x7F0403BB, 0x7F0403BC, 0x7F0403BD, 0x7F0403D0, 0x7F0403D1, 0x7F0403D2 };
        public static final int[] attrSet146 = new int[] { 0x01010034, 0x7F04015F, 0x7F040160 };
        public static final int[] attrSet147 = new int[] { 0x7F0402FB, 0x7F040321 };
        public static final int[] attrSet148 = new int[] { 0x010100af, 0x01010140, 0x7F04007D, 0x7F0400C9, 0x7F0400CA, 0x7F0400FD, 0x7F0400FE, 0x7F0400FF, 0x7F040100, 0x7F040101, 0x7F040102, 0x7F040260, 0x7F040261, 0x7F040288, 0x7F040291, 0x7F0402AE, 0x7F0402AF, 0x7F0402E3, 0x7F0403CC, 0x7F0403CD, 0x7F0403CE, 0x7F040436, 0x7F040438, 0x7F040439, 0x7F04043A, 0x7F04043B, 0x7F04043C, 0x7F04043D, 0x7F04043E, 0x7F04043F };
        public static final int[] attrSet149 = new int[] { 0x01010034, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7F04004E };
        public static final int[] attrSet150 = new int[] { 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7F040452 };
        public static final int[] attrSet151 = new int[] { 0x010100d0, 0x7F040044, 0x7F0400F6, 0x7F0400F7, 0x7F040151, 0x7F0401F9, 0x7F0402A5, 0x7F0402D0, 0x7F0403B8, 0x7F040453, 0x7F040455 };
        public static final int[] attrSet152 = new int[] { 0x7F040271, 0x7F0402C7, 0x7F0403C9, 0x7F04045C };
        public static final int[] attrSet153 = new int[] { 0x7F0400FA, 0x7F040374, 0x7F040375, 0x7F040376, 0x7F040377 };
        public static final int[] attrSet154 = new int[] { 0x7F04031A, 0x7F04033D };
        /**
         * attrSet163, attrSet164 and attrSet165 together list the IDs from 0x7F0400E5 to
         * 0x7F0400F2 with none repeated. attrSet166 adds 0x7F0400F5, so a value read from one set
         * cannot be looked up by its index in another.
         */
        public static final int[] attrSet155 = new int[] { 0x7F04032A, 0x7F040340, 0x7F040345, 0x7F040348, 0x7F04034E };
        public static final int[] attrSet156 = new int[] { 0x01010000, 0x010100da, 0x7F0402C2, 0x7F0402C5, 0x7F040425 };
        public static final int[] attrSet157 = new int[] { 0x010100d4, 0x7F04004E, 0x7F04004F };
        public static final int[] attrSet158 = new int[] { 0x010100c4 };
        public static final int[] attrSet159 = new int[] { 0x010100d0, 0x010100f2, 0x010100f3 };
        public static final int[] attrSet160 = new int[] { 0x010100d0, 0x7F040000, 0x7F040001, 0x7F0400BF, 0x7F040151, 0x7F0401C8, 0x7F0401C9, 0x7F0402A5, 0x7F0402A9, 0x7F0402BB, 0x7F0402D0, 0x7F04038F, 0x7F040453, 0x7F04045D, 0x7F040464 };
        public static final int[] attrSet161 = new int[] { 0x7F040329, 0x7F04035F };
        public static final int[] attrSet162 = new int[] { 0x7F040315, 0x7F040327 };
        public static final int[] attrSet163 = new int[] { 0x7F0400E5, 0x7F0400E7, 0x7F0400E8, 0x7F0400EE, 0x7F0400EF, 0x7F0400F1 };
        public static final int[] attrSet164 = new int[] { 0x7F0400E6, 0x7F0400EA, 0x7F0400EB, 0x7F0400EC, 0x7F0400ED, 0x7F0400F2 };
        public static final int[] attrSet165 = new int[] { 0x7F0400E9, 0x7F0400F0 };
        public static final int[] attrSet166 = new int[] { 0x7F0400F5 };
    }

    /**
     * IDs of a single resource type (type byte 0x15). The entries are consecutive, from 0x7F150000
     * to 0x7F150007.
     */
    public static final class IncludedBarBinding {
        private IncludedBarBinding() {}

        /**
         * Entry 0x0000, the first of the eight. resourceIdN equals 0x7F150000 + (N - 1); for
         * example, resourceId8 is 0x7F150000 + 7 = 0x7F150007.
         */
        public static final int resourceId1 = 0x7F150000;
        public static final int resourceId2 = 0x7F150001;
        public static final int resourceId3 = 0x7F150002;
        public static final int resourceId4 = 0x7F150003;
        public static final int resourceId5 = 0x7F150004;
        public static final int resourceId6 = 0x7F150005;
        public static final int resourceId7 = 0x7F150006;
        /**
         * Last ID in this block. A ninth constant following the same pattern would be 0x7F150008,
         * but only if that entry exists in the resource table.
         */
        public static final int resourceId8 = 0x7F150007;
    }
}
