/*
 * Groups integer identifier constants by kind into nested holder classes, none of which can be
 * instantiated. Each int field has a literal initializer, so it is a compile-time constant that
 * Java inlines into code compiled against it and that can serve as a switch case label; changing a
 * value therefore means recompiling every user. StyleableIds ties the groups together: its arrays
 * repeat some AttrIds values as literals, and its small index fields hold values usable as
 * positions in those arrays.
 */
package app.resources4;

public final class ResourceIds {

    /**
     * This private constructor, like the one in each nested class, keeps the type a static-only
     * holder with no instance state.
     */
    private ResourceIds() {

    }

    /**
     * Every constant here except attrB reappears as a literal inside a StyleableIds array; the
     * arrays copy the numbers rather than refer to these fields, so a changed value must be
     * changed in both places.
     */
    public static final class AttrIds {

        private AttrIds() {

        }

        /**
         * Same value as position 3, the fourth entry, of StyleableIds.attrsFirst.
         */
        public static final int attrA = 2130968624;
        /**
         * The only AttrIds value that no StyleableIds array contains.
         */
        public static final int attrB = 2130968910;
        public static final int attrC = 2130968917;
        /**
         * attrD, attrK, attrL, attrM and attrN fill positions 5 to 9 of attrsFourth, in that
         * order.
         */
        public static final int attrD = 2130968986;
        /**
         * attrE through attrJ are six consecutive values that fill positions 0 to 5 of attrsThird.
         */
        public static final int attrE = 2130968988;
        public static final int attrF = 2130968989;
        public static final int attrG = 2130968990;
        public static final int attrH = 2130968991;
        public static final int attrI = 2130968992;
        public static final int attrJ = 2130968993;
        public static final int attrK = 2130968995;
        public static final int attrL = 2130968996;
        public static final int attrM = 2130968997;
        public static final int attrN = 2130969691;
    }

    public static final class BoolIds {

        private BoolIds() {

        }

        /**
         * Two adjacent pairs: boolA and boolB differ by one, as do boolC and boolD.
         */
        public static final int boolA = 2131099675;
        public static final int boolB = 2131099676;
        public static final int boolC = 2131099898;
        public static final int boolD = 2131099899;
    }

    public static final class ColorIds {

        private ColorIds() {

        }

        /**
         * colorA stands alone; colorB/colorC, colorD/colorE and colorF/colorG are adjacent pairs.
         */
        public static final int colorA = 2131558442;
        public static final int colorB = 2131558613;
        public static final int colorC = 2131558614;
        public static final int colorD = 2131558621;
        public static final int colorE = 2131558622;
        public static final int colorF = 2131558626;
        public static final int colorG = 2131558627;
    }

    public static final class DimenIds {

        private DimenIds() {

        }

        /**
         * dimenA through dimenG run consecutively from 2131165288 to 2131165294.
         */
        public static final int dimenA = 2131165288;
        public static final int dimenB = 2131165289;
        public static final int dimenC = 2131165290;
        public static final int dimenD = 2131165291;
        /**
         * Declared between dimenD and dimenE, but its value is one above dimenG's and completes
         * the run 2131165288 to 2131165295, so declaration order does not follow value order.
         */
        public static final int dimenDefault = 2131165295;
        public static final int dimenE = 2131165292;
        public static final int dimenF = 2131165293;
        public static final int dimenG = 2131165294;
        /**
         * dimenI through dimenW are fifteen consecutive values, 2131165531 to 2131165545.
         */
        public static final int dimenI = 2131165531;
        public static final int dimenJ = 2131165532;
        public static final int dimenK = 2131165533;
        public static final int dimenL = 2131165534;
        public static final int dimenM = 2131165535;
        public static final int dimenN = 2131165536;
        public static final int dimenO = 2131165537;
        public static final int dimenP = 2131165538;
        public static final int dimenQ = 2131165539;
        public static final int dimenR = 2131165540;
        public static final int dimenS = 2131165541;
        public static final int dimenT = 2131165542;
        public static final int dimenU = 2131165543;
        public static final int dimenV = 2131165544;
        public static final int dimenW = 2131165545;
    }

    public static final class DrawableIds {

        private DrawableIds() {

        }

        /**
         * Twelve consecutive values, drawableA at 2131231145 through drawableL at 2131231156, so
         * name order matches value order.
         */
        public static final int drawableA = 2131231145;
        public static final int drawableB = 2131231146;
        public static final int drawableC = 2131231147;
        public static final int drawableD = 2131231148;
        public static final int drawableE = 2131231149;
        public static final int drawableF = 2131231150;
        public static final int drawableG = 2131231151;
        public static final int drawableH = 2131231152;
        public static final int drawableI = 2131231153;
        public static final int drawableJ = 2131231154;
        public static final int drawableK = 2131231155;
        public static final int drawableL = 2131231156;
    }

    public static final class StyleIds {

        private StyleIds() {

        }

        public static final int styleA = 2131886699;
    }

    public static final class StringIds {

        private StringIds() {

        }

        /**
         * stringA/stringB and stringF/stringG are adjacent pairs; stringB, stringC, stringD and
         * stringE are spaced two or three apart.
         */
        public static final int stringA = 2131951997;
        public static final int stringB = 2131951998;
        public static final int stringC = 2131952000;
        public static final int stringD = 2131952003;
        public static final int stringE = 2131952005;
        public static final int stringF = 2131952237;
        public static final int stringG = 2131952238;
    }

    /**
     * The arrays are final references only: their elements can still be assigned, so each keeps
     * its listed contents only while no code writes into it. The index fields come in runs that
     * restart at 0 or 1, so one value often appears under several names.
     */
    public static final class StyleableIds {

        private StyleableIds() {

        }

        /**
         * Five entries, positions 0 to 4; position 3 equals AttrIds.attrA, and position 4 matches
         * no AttrIds constant.
         */
        public static final int[] attrsFirst = {
                16843173, 16843551, 16844359, 2130968624, 2130969074
        };
        public static final int indexDefault = 0;

        /**
         * Twelve entries, positions 0 to 11, making it the only array long enough for the index
         * values 9 to 11.
         */
        public static final int[] attrsFifth = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };
        public static final int indexP = 0;

        /**
         * Ten entries, positions 0 to 9; positions 5 to 9 hold the attrD, attrK, attrL, attrM and
         * attrN values, so position 5 (indexO's value) reads attrD's identifier and position 6
         * (indexP2's value) reads attrK's.
         */
        public static final int[] attrsFourth = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996,
                2130968997, 2130969691
        };
        public static final int indexJj = 0;
        public static final int indexKk = 1;
        public static final int indexLl = 2;
        public static final int indexMm = 3;
        public static final int indexNn2 = 4;
        public static final int indexO = 5;
        public static final int indexP2 = 6;
        /**
         * Breaks the 0-to-6 run above by returning to 1, the same value as indexKk.
         */
        public static final int indexQ = 1;

        /**
         * One entry, equal to AttrIds.attrC, so 0 is its only valid position.
         */
        public static final int[] attrsSecond = {
                2130968917
        };
        public static final int indexR = 0;

        /**
         * Two entries, so only 0 and 1 are in range; its first entry has the same value as
         * attrsFirst's first entry.
         */
        public static final int[] attrsSixth = {
                16843173, 16844052
        };
        public static final int indexS = 1;

        /**
         * Seven entries: positions 0 to 5 repeat AttrIds.attrE through attrJ, and position 6
         * matches no AttrIds constant.
         */
        public static final int[] attrsThird = {
                2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994
        };
        public static final int indexB = 0;
        public static final int indexCc = 1;
        public static final int indexDd = 2;
        public static final int indexEe = 3;
        public static final int indexFf = 4;
        /**
         * indexT starts a run at 2 that continues through indexZ at 8, overlapping the 0-to-4 run
         * of indexB through indexFf.
         */
        public static final int indexT = 2;
        public static final int indexU = 3;
        public static final int indexV = 4;
        public static final int indexW = 5;

        /**
         * A count, not a position: it equals the nine positions 0 to 8 that indexC through indexK
         * cover.
         */
        public static final int styleableLength = 9;
        public static final int indexX = 6;
        public static final int indexY = 7;
        public static final int indexZ = 8;
        /**
         * With values 9 to 11, indexL to indexN fit only attrsFifth; using them on any shorter
         * array throws ArrayIndexOutOfBoundsException.
         */
        public static final int indexL = 9;
        public static final int indexM = 10;
        public static final int indexN = 11;
        public static final int indexC = 0;
        public static final int indexD = 1;
        public static final int indexE = 2;
        public static final int indexF = 3;
        public static final int indexG = 4;
        public static final int indexH = 5;
        public static final int indexI = 6;
        public static final int indexJ = 7;
        public static final int indexK = 8;
    }

    public static final class LayoutIds {

        private LayoutIds() {

        }

        public static final int layoutA = 2131427350;
    }

    /**
     * viewA through viewAG are 33 consecutive values, 2131361807 to 2131361839.
     */
    public static final class ViewIds {

        private ViewIds() {

        }

        public static final int viewA = 2131361807;
        public static final int viewB = 2131361808;
        public static final int viewC = 2131361809;
        public static final int viewD = 2131361810;
        public static final int viewE = 2131361811;
        public static final int viewF = 2131361812;
        public static final int viewG = 2131361813;
        public static final int viewH = 2131361814;
        public static final int viewI = 2131361815;
        public static final int viewJ = 2131361816;
        public static final int viewK = 2131361817;
        public static final int viewL = 2131361818;
        public static final int viewM = 2131361819;
        public static final int viewN = 2131361820;
        public static final int viewO = 2131361821;
        public static final int viewP = 2131361822;
        public static final int viewQ = 2131361823;
        public static final int viewR = 2131361824;
        public static final int viewS = 2131361825;
        public static final int viewT = 2131361826;
        public static final int viewU = 2131361827;
        public static final int viewV = 2131361828;
        public static final int viewW = 2131361829;
        public static final int viewX = 2131361830;
        public static final int viewY = 2131361831;
        public static final int viewZ = 2131361832;
        public static final int viewAA = 2131361833;
        public static final int viewAB = 2131361834;
        public static final int viewAC = 2131361835;
        public static final int viewAD = 2131361836;
        public static final int viewAE = 2131361837;
        public static final int viewAF = 2131361838;
        public static final int viewAG = 2131361839;
        /**
         * From viewAH on, gaps appear between values, yet each value still rises with name order.
         */
        public static final int viewAH = 2131361852;
        public static final int viewAI = 2131361854;
        public static final int viewAJ = 2131361857;
        public static final int viewAK = 2131361865;
        public static final int viewAL = 2131361866;
        public static final int viewAM = 2131361895;
        public static final int viewAN = 2131361916;
        public static final int viewAO = 2131361959;
        public static final int viewAP = 2131362018;
        public static final int viewAQ = 2131362080;
        public static final int viewAR = 2131362121;
        public static final int viewAS = 2131362122;
        public static final int viewAT = 2131362132;
        public static final int viewAU = 2131362138;
        public static final int viewAV = 2131362360;
        public static final int viewAW = 2131362361;
        public static final int viewAX = 2131362436;
        public static final int viewAY = 2131362438;
        public static final int viewAZ = 2131362439;
        /**
         * After viewAZ the names continue with viewB0 to viewB9 and viewC0 to viewC4, still in
         * ascending value order.
         */
        public static final int viewB0 = 2131362440;
        public static final int viewB1 = 2131362540;
        public static final int viewB2 = 2131362541;
        public static final int viewB3 = 2131362666;
        public static final int viewB4 = 2131362667;
        public static final int viewB5 = 2131362668;
        public static final int viewB6 = 2131362669;
        public static final int viewB7 = 2131362673;
        public static final int viewB8 = 2131362675;
        public static final int viewB9 = 2131362676;
        public static final int viewC0 = 2131362677;
        public static final int viewC1 = 2131362683;
        public static final int viewC2 = 2131362684;
        public static final int viewC3 = 2131362700;
        public static final int viewC4 = 2131362702;
    }
}
