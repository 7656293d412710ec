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
    }
}
