/*
 * Groups integer resource identifiers into nested holder classes by kind: attributes, colors,
 * dimensions, layouts, view ids, animations, strings, raw files, styles and styleables. None of
 * these classes can be instantiated, so code reads the fields statically. The int fields are
 * compile-time constants, so callers get them inlined and must be recompiled when a value changes.
 * Styleables ties the parts together: each int array lists attribute values, most equal to
 * constants in Attrs, and the index constants declared after it are positions inside that array.
 */
package app.meta2;

/**
 * Its private constructor, like the constructor of every nested class, blocks instances, so all
 * access goes through static fields.
 */
public final class Resources2 {
    private Resources2() {
    }

    /**
     * Attribute identifiers rise in value from attr1 to attr30. Most reappear as entries of the
     * Styleables arrays; for example, attr9 to attr15 make up styleable5 exactly.
     */
    public static final class Attrs {
        public static final int attr1 = 2130968614;

        public static final int attr2 = 2130968616;

        public static final int attr3 = 2130968624;

        public static final int attr4 = 2130968627;

        public static final int attr5 = 2130968766;

        public static final int attr6 = 2130968961;

        public static final int attr7 = 2130968962;

        public static final int attr8 = 2130968986;

        public static final int attr9 = 2130968988;

        public static final int attr10 = 2130968989;

        public static final int attr11 = 2130968990;

        public static final int attr12 = 2130968991;

        public static final int attr13 = 2130968992;

        public static final int attr14 = 2130968993;

        public static final int attr15 = 2130968994;

        public static final int attr16 = 2130968995;

        public static final int attr17 = 2130968996;

        public static final int attr18 = 2130968997;

        /**
         * This is the only Attrs value that appears in none of the Styleables arrays here.
         */
        public static final int attr19 = 2130969267;

        public static final int attr20 = 2130969304;

        public static final int attr21 = 2130969322;

        public static final int attr22 = 2130969448;

        public static final int attr23 = 2130969481;

        public static final int attr24 = 2130969482;

        public static final int attr25 = 2130969493;

        public static final int attr26 = 2130969516;

        public static final int attr27 = 2130969517;

        public static final int attr28 = 2130969518;

        public static final int attr29 = 2130969519;

        public static final int attr30 = 2130969691;

        private Attrs() {
        }
    }

    /**
     * color3 to color6 carry the same values as color1 to color4 of
     * app.resources.full.ResourceIds.
     */
    public static final class Colors {
        public static final int color1 = 2131099675;

        public static final int color2 = 2131099676;

        public static final int color3 = 2131099898;

        public static final int color4 = 2131099899;

        public static final int color5 = 2131099933;

        public static final int color6 = 2131099935;

        private Colors() {
        }
    }

    /**
     * The values form two runs of consecutive numbers, dimen1 to dimen7 and dimen8 to dimen22, and
     * app.resources.full.ResourceIds.Dimens repeats them name for name.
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
     * The twelve values rise by exactly one from layout1 to layout12.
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
     * View identifiers are not in value order. From id1 to id26 they rise; from id27 on they
     * alternate between a low run starting at 2131361807 and a high run starting at 2131362436.
     * The low run ends with id75 and id76 at 2131361832, just below id1. Code that assumes sorted
     * values here would break.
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

        public static final int id13 = 2131361889;

        public static final int id14 = 2131361895;

        public static final int id15 = 2131361916;

        public static final int id16 = 2131361959;

        public static final int id17 = 2131362018;

        public static final int id18 = 2131362080;

        public static final int id19 = 2131362121;

        public static final int id20 = 2131362122;

        public static final int id21 = 2131362132;

        public static final int id22 = 2131362138;

        public static final int id23 = 2131362360;

        public static final int id24 = 2131362361;

        public static final int id25 = 2131362374;

        public static final int id26 = 2131362378;

        public static final int id27 = 2131361807;

        public static final int id28 = 2131362436;

        public static final int id29 = 2131361808;

        public static final int id30 = 2131362438;

        public static final int id31 = 2131361809;

        public static final int id32 = 2131362439;

        public static final int id33 = 2131361810;

        public static final int id34 = 2131362440;

        public static final int id35 = 2131361811;

        public static final int id36 = 2131362540;

        public static final int id37 = 2131361812;

        public static final int id38 = 2131362541;

        public static final int id39 = 2131361813;

        public static final int id40 = 2131362546;

        public static final int id41 = 2131361814;

        public static final int id42 = 2131362666;

        public static final int id43 = 2131361815;

        public static final int id44 = 2131362667;

        public static final int id45 = 2131361816;

        public static final int id46 = 2131362668;

        public static final int id47 = 2131361817;

        public static final int id48 = 2131362669;

        public static final int id49 = 2131361818;

        public static final int id50 = 2131362670;

        public static final int id51 = 2131361819;

        public static final int id52 = 2131362671;

        public static final int id53 = 2131361820;

        public static final int id54 = 2131362672;

        public static final int id55 = 2131361821;

        public static final int id56 = 2131362673;

        public static final int id57 = 2131361822;

        public static final int id58 = 2131362674;

        public static final int id59 = 2131361823;

        public static final int id60 = 2131362675;

        public static final int id61 = 2131361824;

        public static final int id62 = 2131362676;

        public static final int id63 = 2131361825;

        public static final int id64 = 2131362677;

        public static final int id65 = 2131361826;

        public static final int id66 = 2131362678;

        public static final int id67 = 2131361827;

        public static final int id68 = 2131362683;

        public static final int id69 = 2131361828;

        public static final int id70 = 2131362684;

        public static final int id71 = 2131361829;

        public static final int id72 = 2131362700;

        public static final int id73 = 2131361830;

        public static final int id74 = 2131362702;

        public static final int id75 = 2131361831;

        public static final int id76 = 2131361832;

        private Ids() {
        }
    }

    public static final class Animations {
        public static final int animation1 = 2131427350;

        private Animations() {
        }
    }

    /**
     * These are the same seven values, under the same names, as Strings in
     * app.resources.full.ResourceIds, and Styles below matches that class the same way.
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
     * Each int array is in ascending order, and the index constants after it are positions within
     * that array. Their values restart at 0 for every array, even though the index names keep
     * counting across the class. A lookup therefore pairs an array with an index declared directly
     * after it. Inserting or reordering an entry shifts every later index of that array.
     */
    public static final class Styleables {
        /**
         * Holds the values of attr1 and attr2, so index1 reaches attr1 and index2 reaches attr2.
         */
        public static final int[] styleable1 = new int[] { 2130968614, 2130968616 };

        public static final int index1 = 0;

        public static final int index2 = 1;

        /**
         * Holds only attr4, so index3 is 0 because the array has a single entry.
         */
        public static final int[] styleable2 = new int[] { 2130968627 };

        public static final int index3 = 0;

        /**
         * Holds attr22 and attr25 but skips attr23 and attr24, so index4 reaches attr22 and index5
         * reaches attr25.
         */
        public static final int[] styleable3 = new int[] { 2130969448, 2130969493 };

        public static final int index4 = 0;

        public static final int index5 = 1;

        /**
         * Only the fourth entry matches an Attrs constant, attr3. The other four values have no
         * named constant in this class, so index9 (3) is the only index here that leads back to
         * Attrs.
         */
        public static final int[] styleable4 = new int[] { 16843173, 16843551, 16844359, 2130968624, 2130969074 };

        public static final int index6 = 0;

        public static final int index7 = 1;

        public static final int index8 = 2;

        public static final int index9 = 3;

        public static final int index10 = 4;

        /**
         * Holds attr9 through attr15 in order, so each index points at the attr numbered two
         * lower: index11 (0) gives attr9 and index17 (6) gives attr15.
         */
        public static final int[] styleable5 = new int[] { 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994 };

        public static final int index11 = 0;

        public static final int index12 = 1;

        public static final int index13 = 2;

        public static final int index14 = 3;

        public static final int index15 = 4;

        public static final int index16 = 5;

        public static final int index17 = 6;

        /**
         * The first five values have no Attrs constant; after them come attr8, attr16, attr17,
         * attr18 and attr30. So index23 (5) selects attr8 and index27 (9) selects attr30.
         */
        public static final int[] styleable6 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996, 2130968997, 2130969691 };

        public static final int index18 = 0;

        public static final int index19 = 1;

        public static final int index20 = 2;

        public static final int index21 = 3;

        public static final int index22 = 4;

        public static final int index23 = 5;

        public static final int index24 = 6;

        public static final int index25 = 7;

        public static final int index26 = 8;

        public static final int index27 = 9;

        /**
         * None of the twelve values appears in Attrs; index28 to index39 cover positions 0 to 11
         * in order.
         */
        public static final int[] styleable7 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static final int index28 = 0;

        public static final int index29 = 1;

        public static final int index30 = 2;

        public static final int index31 = 3;

        public static final int index32 = 4;

        public static final int index33 = 5;

        public static final int index34 = 6;

        public static final int index35 = 7;

        public static final int index36 = 8;

        public static final int index37 = 9;

        public static final int index38 = 10;

        public static final int index39 = 11;

        /**
         * Its first value is also the first entry of styleable4. index40 and index6 are both 0,
         * but each belongs to its own array and must stay with it.
         */
        public static final int[] styleable8 = new int[] { 16843173, 16844052 };

        public static final int index40 = 0;

        public static final int index41 = 1;

        /**
         * Holds attr21, attr23 and attr24 and leaves out attr22, so index42 to index44 do not
         * follow the attr numbering.
         */
        public static final int[] styleable9 = new int[] { 2130969322, 2130969481, 2130969482 };

        public static final int index42 = 0;

        public static final int index43 = 1;

        public static final int index44 = 2;

        /**
         * Holds attr5, attr6 and attr7, then attr26 to attr29, so index48 (3) is the first index
         * that reaches attr26.
         */
        public static final int[] styleable10 = new int[] { 2130968766, 2130968961, 2130968962, 2130969516, 2130969517, 2130969518, 2130969519 };

        public static final int index45 = 0;

        public static final int index46 = 1;

        public static final int index47 = 2;

        public static final int index48 = 3;

        public static final int index49 = 4;

        public static final int index50 = 5;

        public static final int index51 = 6;

        /**
         * Holds attr20 followed by the same attr26 to attr29 as styleable10, but at positions 1 to
         * 4 instead of 3 to 6. So index53 here and index48 there both select attr26, each from its
         * own array.
         */
        public static final int[] styleable11 = new int[] { 2130969304, 2130969516, 2130969517, 2130969518, 2130969519 };

        public static final int index52 = 0;

        public static final int index53 = 1;

        public static final int index54 = 2;

        public static final int index55 = 3;

        public static final int index56 = 4;

        private Styleables() {
        }
    }
}
