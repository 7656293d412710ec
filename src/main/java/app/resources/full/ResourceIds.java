/*
 * Holds resource identifiers as compile-time constants in nested holder classes that cannot be
 * instantiated, and most values match constants in app.meta2.Resources2 under other names. Attrs,
 * Colors and Ids are smaller sets, while Dimens, Layouts, Animations, Strings, Raws and Styles
 * repeat those values unchanged. The five Styleables arrays equal styleable4 to styleable8 of
 * Resources2, with index names renumbered from index1. Code moving between the two classes must
 * map names by value: attr1 here is attr3 there.
 */
package app.resources.full;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Twelve attribute ids in ascending value. 2130968994, entry 6 of styleable2 below, has no
     * constant here, so index12 reaches a value with no name in this class.
     */
    public static final class Attrs {
        public static final int attr1 = 2130968624;

        public static final int attr2 = 2130968986;

        public static final int attr3 = 2130968988;

        public static final int attr4 = 2130968989;

        public static final int attr5 = 2130968990;

        public static final int attr6 = 2130968991;

        public static final int attr7 = 2130968992;

        public static final int attr8 = 2130968993;

        public static final int attr9 = 2130968995;

        public static final int attr10 = 2130968996;

        public static final int attr11 = 2130968997;

        public static final int attr12 = 2130969691;

        private Attrs() {
        }
    }

    /**
     * These four color ids carry the values of color3 to color6 in Resources2.
     */
    public static final class Colors {
        public static final int color1 = 2131099898;

        public static final int color2 = 2131099899;

        public static final int color3 = 2131099933;

        public static final int color4 = 2131099935;

        private Colors() {
        }
    }

    /**
     * Two runs of consecutive values, dimen1 to dimen7 and dimen8 to dimen22, identical name for
     * name with Resources2.Dimens.
     */
    public static final class Dimens {
        public static final int dimen1 = 2131165288;

        public static final int dimen2 = 2131165289;

        public static final int dimen3 = 2131165290;

        public static final int dimen4 = 2131165291;

        public static final int dimen5 = 2131165292;

        public static final int dimen6 = 2131165293;

        public static final int dimen7 = 2131165294;

        public static final int dimen8 = 2131165531;

        public static final int dimen9 = 2131165532;

        public static final int dimen10 = 2131165533;

        public static final int dimen11 = 2131165534;

        public static final int dimen12 = 2131165535;

        public static final int dimen13 = 2131165536;

        public static final int dimen14 = 2131165537;

        public static final int dimen15 = 2131165538;

        public static final int dimen16 = 2131165539;

        public static final int dimen17 = 2131165540;

        public static final int dimen18 = 2131165541;

        public static final int dimen19 = 2131165542;

        public static final int dimen20 = 2131165543;

        public static final int dimen21 = 2131165544;

        public static final int dimen22 = 2131165545;

        private Dimens() {
        }
    }

    /**
     * Same names and values as Resources2.Layouts: twelve ids that rise by one each.
     */
    public static final class Layouts {
        public static final int layout1 = 2131231145;

        public static final int layout2 = 2131231146;

        public static final int layout3 = 2131231147;

        public static final int layout4 = 2131231148;

        public static final int layout5 = 2131231149;

        public static final int layout6 = 2131231150;

        public static final int layout7 = 2131231151;

        public static final int layout8 = 2131231152;

        public static final int layout9 = 2131231153;

        public static final int layout10 = 2131231154;

        public static final int layout11 = 2131231155;

        public static final int layout12 = 2131231156;

        private Layouts() {
        }
    }

    /**
     * A subset of Resources2.Ids. The values of its id13, id25 and id26 are absent, as are several
     * values of its high run such as 2131362546 and 2131362670, so names shift: id13 here equals
     * id14 there. After id56 only the low run remains, and it ends at id67, just below id1.
     */
    public static final class Ids {
        public static final int id1 = 2131361833;

        public static final int id2 = 2131361834;

        public static final int id3 = 2131361835;

        public static final int id4 = 2131361836;

        public static final int id5 = 2131361837;

        public static final int id6 = 2131361838;

        public static final int id7 = 2131361839;

        public static final int id8 = 2131361852;

        public static final int id9 = 2131361854;

        public static final int id10 = 2131361857;

        public static final int id11 = 2131361865;

        public static final int id12 = 2131361866;

        public static final int id13 = 2131361895;

        public static final int id14 = 2131361916;

        public static final int id15 = 2131361959;

        public static final int id16 = 2131362018;

        public static final int id17 = 2131362080;

        public static final int id18 = 2131362121;

        public static final int id19 = 2131362122;

        public static final int id20 = 2131362132;

        public static final int id21 = 2131362138;

        public static final int id22 = 2131362360;

        public static final int id23 = 2131362361;

        public static final int id24 = 2131362436;

        public static final int id25 = 2131362438;

        public static final int id26 = 2131362439;

        public static final int id27 = 2131361807;

        public static final int id28 = 2131362440;

        public static final int id29 = 2131361808;

        public static final int id30 = 2131362540;

        public static final int id31 = 2131361809;

        public static final int id32 = 2131362541;

        public static final int id33 = 2131361810;

        public static final int id34 = 2131362666;

        public static final int id35 = 2131361811;

        public static final int id36 = 2131362667;

        public static final int id37 = 2131361812;

        public static final int id38 = 2131362668;

        public static final int id39 = 2131361813;

        public static final int id40 = 2131362669;

        public static final int id41 = 2131361814;

        public static final int id42 = 2131362673;

        public static final int id43 = 2131361815;

        public static final int id44 = 2131362675;

        public static final int id45 = 2131361816;

        public static final int id46 = 2131362676;

        public static final int id47 = 2131361817;

        public static final int id48 = 2131362677;

        public static final int id49 = 2131361818;

        public static final int id50 = 2131362683;

        public static final int id51 = 2131361819;

        public static final int id52 = 2131362684;

        public static final int id53 = 2131361820;

        public static final int id54 = 2131362700;

        public static final int id55 = 2131361821;

        public static final int id56 = 2131362702;

        public static final int id57 = 2131361822;

        public static final int id58 = 2131361823;

        public static final int id59 = 2131361824;

        public static final int id60 = 2131361825;

        public static final int id61 = 2131361826;

        public static final int id62 = 2131361827;

        public static final int id63 = 2131361828;

        public static final int id64 = 2131361829;

        public static final int id65 = 2131361830;

        public static final int id66 = 2131361831;

        public static final int id67 = 2131361832;

        private Ids() {
        }
    }

    public static final class Animations {
        public static final int animation1 = 2131427350;

        private Animations() {
        }
    }

    /**
     * Same seven values under the same names as Resources2.Strings.
     */
    public static final class Strings {
        public static final int string1 = 2131558442;

        public static final int string2 = 2131558613;

        public static final int string3 = 2131558614;

        public static final int string4 = 2131558621;

        public static final int string5 = 2131558622;

        public static final int string6 = 2131558626;

        public static final int string7 = 2131558627;

        private Strings() {
        }
    }

    public static final class Raws {
        public static final int raw1 = 2131886699;

        private Raws() {
        }
    }

    public static final class Styles {
        public static final int style1 = 2131951997;

        public static final int style2 = 2131951998;

        public static final int style3 = 2131952000;

        public static final int style4 = 2131952003;

        public static final int style5 = 2131952005;

        public static final int style6 = 2131952237;

        public static final int style7 = 2131952238;

        private Styles() {
        }
    }

    /**
     * Index values restart at 0 for each array while their names count across the class. Each
     * array is ascending, so adding an entry shifts every index after it.
     */
    public static final class Styleables {
        /**
         * Only entry 3 is named in Attrs here: index4 (3) reaches attr1, and the other four values
         * have no constant in this class.
         */
        public static final int[] styleable1 = new int[] { 16843173, 16843551, 16844359, 2130968624, 2130969074 };

        public static final int index1 = 0;

        public static final int index2 = 1;

        public static final int index3 = 2;

        public static final int index4 = 3;

        public static final int index5 = 4;

        /**
         * Holds attr3 to attr8, then 2130968994, which has no constant here; index6 (0) gives
         * attr3 and index11 (5) gives attr8.
         */
        public static final int[] styleable2 = new int[] { 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994 };

        public static final int index6 = 0;

        public static final int index7 = 1;

        public static final int index8 = 2;

        public static final int index9 = 3;

        public static final int index10 = 4;

        public static final int index11 = 5;

        public static final int index12 = 6;

        /**
         * Five values without constants come first, then attr2, attr9, attr10, attr11 and attr12.
         * For example, index18 is 5 and selects 2130968986, which is attr2.
         */
        public static final int[] styleable3 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996, 2130968997, 2130969691 };

        public static final int index13 = 0;

        public static final int index14 = 1;

        public static final int index15 = 2;

        public static final int index16 = 3;

        public static final int index17 = 4;

        public static final int index18 = 5;

        public static final int index19 = 6;

        public static final int index20 = 7;

        public static final int index21 = 8;

        public static final int index22 = 9;

        /**
         * Twelve values, none of them named in Attrs; index23 to index34 cover positions 0 to 11
         * in order.
         */
        public static final int[] styleable4 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static final int index23 = 0;

        public static final int index24 = 1;

        public static final int index25 = 2;

        public static final int index26 = 3;

        public static final int index27 = 4;

        public static final int index28 = 5;

        public static final int index29 = 6;

        public static final int index30 = 7;

        public static final int index31 = 8;

        public static final int index32 = 9;

        public static final int index33 = 10;

        public static final int index34 = 11;

        /**
         * Starts with the same value as styleable1. index35 belongs to this array and index1 to
         * styleable1, even though both are 0.
         */
        public static final int[] styleable5 = new int[] { 16843173, 16844052 };

        public static final int index35 = 0;

        public static final int index36 = 1;

        private Styleables() {
        }
    }
}
