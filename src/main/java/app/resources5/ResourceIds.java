/*
 * Groups integer resource ids into nested constant holders, plus StyleableIds, which holds
 * attribute arrays and the index constants used to read them. Nothing here runs: every member is a
 * static final constant and every class has a private constructor, so none can be instantiated.
 * Java inlines such int constants into the classes that read them, so changing a value here
 * reaches other classes only after they are recompiled. The StyleableIds arrays repeat every value
 * declared in AttrIds, tying the two holders together.
 */
package app.resources5;

public final class ResourceIds {
    /**
     * Private, so ResourceIds serves only as a namespace for its nested classes.
     */
    private ResourceIds() {
    }

    /**
     * Twelve ascending values, and each also appears in a StyleableIds array: res_7f040030 in
     * attrSet5, res_7f04019c through res_7f0401a1 in attrSet7, and res_7f04019a, res_7f0401a3
     * through res_7f0401a5 and res_7f04045b in attrSet10, so a value changed here must change in
     * the matching array as well.
     */
    public static final class AttrIds {
        public static final int res_7f040030 = 2130968624;
        public static final int res_7f04019a = 2130968986;
        public static final int res_7f04019c = 2130968988;
        public static final int res_7f04019d = 2130968989;
        public static final int res_7f04019e = 2130968990;
        public static final int res_7f04019f = 2130968991;
        public static final int res_7f0401a0 = 2130968992;
        public static final int res_7f0401a1 = 2130968993;
        public static final int res_7f0401a3 = 2130968995;
        public static final int res_7f0401a4 = 2130968996;
        public static final int res_7f0401a5 = 2130968997;
        /**
         * The highest value here, 2130969691, is also the last entry of attrSet10, read through
         * attrSet10_9.
         */
        public static final int res_7f04045b = 2130969691;

        private AttrIds() {
        }
    }

    /**
     * Four values: the consecutive pair 2131099898 and 2131099899, then 2131099933 and 2131099935.
     */
    public static final class IntegerIds {
        public static final int res_7f0600fa = 2131099898;
        public static final int res_7f0600fb = 2131099899;
        public static final int res_7f06011d = 2131099933;
        public static final int res_7f06011f = 2131099935;

        private IntegerIds() {
        }
    }

    /**
     * Twenty-two values in two consecutive runs: seven from 2131165288 to 2131165294 and fifteen
     * from 2131165531 to 2131165545.
     */
    public static final class ColorIds {
        public static final int res_7f070068 = 2131165288;
        public static final int res_7f070069 = 2131165289;
        public static final int res_7f07006a = 2131165290;
        public static final int res_7f07006b = 2131165291;
        public static final int res_7f07006c = 2131165292;
        public static final int res_7f07006d = 2131165293;
        public static final int res_7f07006e = 2131165294;
        public static final int res_7f07015b = 2131165531;
        public static final int res_7f07015c = 2131165532;
        public static final int res_7f07015d = 2131165533;
        public static final int res_7f07015e = 2131165534;
        public static final int res_7f07015f = 2131165535;
        public static final int res_7f070160 = 2131165536;
        public static final int res_7f070161 = 2131165537;
        public static final int res_7f070162 = 2131165538;
        public static final int res_7f070163 = 2131165539;
        public static final int res_7f070164 = 2131165540;
        public static final int res_7f070165 = 2131165541;
        public static final int res_7f070166 = 2131165542;
        public static final int res_7f070167 = 2131165543;
        public static final int res_7f070168 = 2131165544;
        public static final int res_7f070169 = 2131165545;

        private ColorIds() {
        }
    }

    /**
     * Twelve consecutive values, 2131231145 through 2131231156, in declaration order.
     */
    public static final class DrawableIds {
        public static final int res_7f0801a9 = 2131231145;
        public static final int res_7f0801aa = 2131231146;
        public static final int res_7f0801ab = 2131231147;
        public static final int res_7f0801ac = 2131231148;
        public static final int res_7f0801ad = 2131231149;
        public static final int res_7f0801ae = 2131231150;
        public static final int res_7f0801af = 2131231151;
        public static final int res_7f0801b0 = 2131231152;
        public static final int res_7f0801b1 = 2131231153;
        public static final int res_7f0801b2 = 2131231154;
        public static final int res_7f0801b3 = 2131231155;
        public static final int res_7f0801b4 = 2131231156;

        private DrawableIds() {
        }
    }

    /**
     * Sixty-seven constants, each value distinct; thirty-three of them form the unbroken run
     * 2131361807 to 2131361839, though declared out of numeric order, and the rest are scattered
     * higher values.
     */
    public static final class IdIds {
        public static final int res_7f0a0029 = 2131361833;
        public static final int res_7f0a002a = 2131361834;
        public static final int res_7f0a002b = 2131361835;
        public static final int res_7f0a002c = 2131361836;
        public static final int res_7f0a002d = 2131361837;
        public static final int res_7f0a002e = 2131361838;
        public static final int res_7f0a002f = 2131361839;
        public static final int res_7f0a003c = 2131361852;
        public static final int res_7f0a003e = 2131361854;
        public static final int res_7f0a0041 = 2131361857;
        public static final int res_7f0a0049 = 2131361865;
        public static final int res_7f0a004a = 2131361866;
        public static final int res_7f0a0067 = 2131361895;
        public static final int res_7f0a007c = 2131361916;
        public static final int res_7f0a00a7 = 2131361959;
        public static final int res_7f0a00e2 = 2131362018;
        public static final int res_7f0a0120 = 2131362080;
        public static final int res_7f0a0149 = 2131362121;
        public static final int res_7f0a014a = 2131362122;
        public static final int res_7f0a0154 = 2131362132;
        public static final int res_7f0a015a = 2131362138;
        public static final int res_7f0a0238 = 2131362360;
        public static final int res_7f0a0239 = 2131362361;
        public static final int res_7f0a0284 = 2131362436;
        public static final int res_7f0a0286 = 2131362438;
        public static final int res_7f0a0287 = 2131362439;
        /**
         * From here to res_7f0a001d, constants of the low run alternate with higher ones; the
         * order has no effect because every constant is read by name.
         */
        public static final int res_7f0a000f = 2131361807;
        public static final int res_7f0a0288 = 2131362440;
        public static final int res_7f0a0010 = 2131361808;
        public static final int res_7f0a02ec = 2131362540;
        public static final int res_7f0a0011 = 2131361809;
        public static final int res_7f0a02ed = 2131362541;
        public static final int res_7f0a0012 = 2131361810;
        public static final int res_7f0a036a = 2131362666;
        public static final int res_7f0a0013 = 2131361811;
        public static final int res_7f0a036b = 2131362667;
        public static final int res_7f0a0014 = 2131361812;
        public static final int res_7f0a036c = 2131362668;
        public static final int res_7f0a0015 = 2131361813;
        public static final int res_7f0a036d = 2131362669;
        public static final int res_7f0a0016 = 2131361814;
        public static final int res_7f0a0371 = 2131362673;
        public static final int res_7f0a0017 = 2131361815;
        public static final int res_7f0a0373 = 2131362675;
        public static final int res_7f0a0018 = 2131361816;
        public static final int res_7f0a0374 = 2131362676;
        public static final int res_7f0a0019 = 2131361817;
        public static final int res_7f0a0375 = 2131362677;
        public static final int res_7f0a001a = 2131361818;
        public static final int res_7f0a037b = 2131362683;
        public static final int res_7f0a001b = 2131361819;
        public static final int res_7f0a037c = 2131362684;
        public static final int res_7f0a001c = 2131361820;
        public static final int res_7f0a038c = 2131362700;
        public static final int res_7f0a001d = 2131361821;
        public static final int res_7f0a038e = 2131362702;
        public static final int res_7f0a001e = 2131361822;
        public static final int res_7f0a001f = 2131361823;
        public static final int res_7f0a0020 = 2131361824;
        public static final int res_7f0a0021 = 2131361825;
        public static final int res_7f0a0022 = 2131361826;
        public static final int res_7f0a0023 = 2131361827;
        public static final int res_7f0a0024 = 2131361828;
        public static final int res_7f0a0025 = 2131361829;
        public static final int res_7f0a0026 = 2131361830;
        public static final int res_7f0a0027 = 2131361831;
        public static final int res_7f0a0028 = 2131361832;

        private IdIds() {
        }
    }

    /**
     * Holds a single constant; like the other holders it exists only as a named namespace.
     */
    public static final class LayoutIds {
        public static final int res_7f0b0016 = 2131427350;

        private LayoutIds() {
        }
    }

    /**
     * Seven ascending values: one low value, then three consecutive pairs.
     */
    public static final class AnimIds {
        public static final int res_7f0d002a = 2131558442;
        public static final int res_7f0d00d5 = 2131558613;
        public static final int res_7f0d00d6 = 2131558614;
        public static final int res_7f0d00dd = 2131558621;
        public static final int res_7f0d00de = 2131558622;
        public static final int res_7f0d00e2 = 2131558626;
        public static final int res_7f0d00e3 = 2131558627;

        private AnimIds() {
        }
    }

    /**
     * Like LayoutIds, holds a single constant.
     */
    public static final class RawIds {
        public static final int res_7f12026b = 2131886699;

        private RawIds() {
        }
    }

    /**
     * Seven ascending values; only the first two and the last two are consecutive.
     */
    public static final class StringIds {
        public static final int res_7f13017d = 2131951997;
        public static final int res_7f13017e = 2131951998;
        public static final int res_7f130180 = 2131952000;
        public static final int res_7f130183 = 2131952003;
        public static final int res_7f130185 = 2131952005;
        public static final int res_7f13026d = 2131952237;
        public static final int res_7f13026e = 2131952238;

        private StringIds() {
        }
    }

    // Each attrSetN array is followed by its index constants attrSetN_0 .. attrSetN_(N-1).
    public static final class StyleableIds {
        /**
         * The attrSet12 index constants come before the attrSet12 array they index, which Java
         * allows because they are plain literals that never refer to the array; attrSet12_k
         * selects entry k, so attrSet12_6 picks 16843265.
         */
        public static final int attrSet12_0 = 0;
        public static final int attrSet12_1 = 1;
        public static final int attrSet12_2 = 2;
        public static final int attrSet12_3 = 3;
        public static final int attrSet12_4 = 4;
        public static final int attrSet12_5 = 5;
        public static final int attrSet12_6 = 6;
        public static final int attrSet12_7 = 7;
        public static final int attrSet12_8 = 8;
        public static final int attrSet12_9 = 9;
        public static final int attrSet12_10 = 10;
        public static final int attrSet12_11 = 11;
        /**
         * Each array is in ascending order and its index constants give positions in that order,
         * so inserting a value shifts every later index in the same set, and those constants must
         * move with it.
         */
        public static final int[] attrSet2 = {16843173, 16844052};
        public static final int attrSet2_0 = 0;
        public static final int attrSet2_1 = 1;
        /**
         * attrSet5_3 picks 2130968624, the same value as AttrIds.res_7f040030.
         */
        public static final int[] attrSet5 = {16843173, 16843551, 16844359, 2130968624, 2130969074};
        public static final int attrSet5_0 = 0;
        public static final int attrSet5_1 = 1;
        public static final int attrSet5_2 = 2;
        public static final int attrSet5_3 = 3;
        public static final int attrSet5_4 = 4;
        /**
         * The first six entries equal AttrIds.res_7f04019c through res_7f0401a1, read through
         * attrSet7_0 to attrSet7_5; attrSet7_6 picks 2130968994.
         */
        public static final int[] attrSet7 = {2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994};
        public static final int attrSet7_0 = 0;
        public static final int attrSet7_1 = 1;
        public static final int attrSet7_2 = 2;
        public static final int attrSet7_3 = 3;
        public static final int attrSet7_4 = 4;
        public static final int attrSet7_5 = 5;
        public static final int attrSet7_6 = 6;
        /**
         * Indices attrSet10_5 through attrSet10_9 pick the five values shared with AttrIds
         * (res_7f04019a, res_7f0401a3 to res_7f0401a5, res_7f04045b); indices 0 to 4 pick the
         * other values.
         */
        public static final int[] attrSet10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996, 2130968997, 2130969691};
        public static final int attrSet10_0 = 0;
        public static final int attrSet10_1 = 1;
        public static final int attrSet10_2 = 2;
        public static final int attrSet10_3 = 3;
        public static final int attrSet10_4 = 4;
        public static final int attrSet10_5 = 5;
        public static final int attrSet10_6 = 6;
        public static final int attrSet10_7 = 7;
        public static final int attrSet10_8 = 8;
        public static final int attrSet10_9 = 9;
        /**
         * Twelve entries, matching attrSet12_0 through attrSet12_11 declared earlier.
         */
        public static final int[] attrSet12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        private StyleableIds() {
        }
    }
}
