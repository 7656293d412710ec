/*
 * Holds fixed int identifiers laid out like an Android R class: one non-instantiable nested holder
 * per kind, each a set of public compile-time constants, plus Styleable, which adds int arrays and
 * small index constants. Because the ints are constant expressions, the compiler copies them into
 * code that reads them, so a changed value takes effect there only after that code is recompiled.
 * Nothing here computes anything; the only links are numeric, such as array entries that equal
 * Attr constants.
 */
package app.resources6;

public final class Resources2 {
    private Resources2() {
        // This class is non-instantiable.
    }

    /**
     * Every value shares the 0x7f04 prefix and they rise in name order, from attrA 0x7f040030 to
     * attrU 0x7f04045b; all but attrB reappear inside the Styleable arrays.
     */
    public static final class Attr {
        public static final int attrA = 0x7f040030;
        public static final int attrB = 0x7f04010b;
        public static final int attrC = 0x7f04019a;
        public static final int attrD = 0x7f04019c;
        public static final int attrE = 0x7f04019d;
        public static final int attrF = 0x7f04019e;
        public static final int attrG = 0x7f04019f;
        public static final int attrH = 0x7f0401a0;
        public static final int attrI = 0x7f0401a1;
        public static final int attrJ = 0x7f0401a3;
        public static final int attrK = 0x7f0401a4;
        public static final int attrL = 0x7f0401a5;
        public static final int attrM = 0x7f0401f1;
        public static final int attrN = 0x7f0401fc;
        public static final int attrO = 0x7f0401fd;
        public static final int attrP = 0x7f0401fe;
        public static final int attrQ = 0x7f04022f;
        public static final int attrR = 0x7f04023c;
        public static final int attrS = 0x7f04023d;
        public static final int attrT = 0x7f0403c4;
        public static final int attrU = 0x7f04045b;

        private Attr() {
            // This class is non-instantiable.
        }
    }

    /**
     * Four ascending values under 0x7f06, none of them used by the Styleable arrays.
     */
    public static final class Color2 {
        public static final int colorA = 0x7f0600fa;
        public static final int colorB = 0x7f0600fb;
        public static final int colorC = 0x7f06011d;
        public static final int colorD = 0x7f06011f;

        private Color2() {
            // This class is non-instantiable.
        }
    }

    /**
     * Two runs of consecutive values: dimenA to dimenG cover 0x7f070068 to 0x7f07006e (7 ids), and
     * dimenH to dimenV cover 0x7f07015b to 0x7f070169 (15 ids).
     */
    public static final class Dimen {
        public static final int dimenA = 0x7f070068;
        public static final int dimenB = 0x7f070069;
        public static final int dimenC = 0x7f07006a;
        public static final int dimenD = 0x7f07006b;
        public static final int dimenE = 0x7f07006c;
        public static final int dimenF = 0x7f07006d;
        public static final int dimenG = 0x7f07006e;
        public static final int dimenH = 0x7f07015b;
        public static final int dimenI = 0x7f07015c;
        public static final int dimenJ = 0x7f07015d;
        public static final int dimenK = 0x7f07015e;
        public static final int dimenL = 0x7f07015f;
        public static final int dimenM = 0x7f070160;
        public static final int dimenN = 0x7f070161;
        public static final int dimenO = 0x7f070162;
        public static final int dimenP = 0x7f070163;
        public static final int dimenQ = 0x7f070164;
        public static final int dimenR = 0x7f070165;
        public static final int dimenS = 0x7f070166;
        public static final int dimenT = 0x7f070167;
        public static final int dimenU = 0x7f070168;
        public static final int dimenV = 0x7f070169;

        private Dimen() {
            // This class is non-instantiable.
        }
    }

    /**
     * One unbroken run: drawableA 0x7f0801a9 through drawableL 0x7f0801b4, twelve values, each one
     * above the last.
     */
    public static final class Drawable2 {
        public static final int drawableA = 0x7f0801a9;
        public static final int drawableB = 0x7f0801aa;
        public static final int drawableC = 0x7f0801ab;
        public static final int drawableD = 0x7f0801ac;
        public static final int drawableE = 0x7f0801ad;
        public static final int drawableF = 0x7f0801ae;
        public static final int drawableG = 0x7f0801af;
        public static final int drawableH = 0x7f0801b0;
        public static final int drawableI = 0x7f0801b1;
        public static final int drawableJ = 0x7f0801b2;
        public static final int drawableK = 0x7f0801b3;
        public static final int drawableL = 0x7f0801b4;

        private Drawable2() {
            // This class is non-instantiable.
        }
    }

    /**
     * Name order does not follow numeric order here: idA to idI lie between 0x7f0a0359 and
     * 0x7f0a0392, above every idLower value, which run from 0x7f0a003c to 0x7f0a02ed. Each group
     * ascends within itself, and all 35 values are distinct.
     */
    public static final class Id {
        public static final int idA = 0x7f0a0359;
        public static final int idB = 0x7f0a0373;
        public static final int idC = 0x7f0a0374;
        public static final int idD = 0x7f0a0375;
        public static final int idE = 0x7f0a037b;
        public static final int idF = 0x7f0a037c;
        public static final int idG = 0x7f0a038c;
        public static final int idH = 0x7f0a038e;
        public static final int idI = 0x7f0a0392;
        public static final int idLowerA = 0x7f0a003c;
        public static final int idLowerB = 0x7f0a003e;
        public static final int idLowerC = 0x7f0a0041;
        public static final int idLowerD = 0x7f0a0049;
        public static final int idLowerE = 0x7f0a004a;
        public static final int idLowerF = 0x7f0a0067;
        public static final int idLowerG = 0x7f0a007c;
        public static final int idLowerH = 0x7f0a007e;
        public static final int idLowerI = 0x7f0a00a7;
        public static final int idLowerJ = 0x7f0a00ff;
        public static final int idLowerK = 0x7f0a0120;
        public static final int idLowerL = 0x7f0a0149;
        public static final int idLowerM = 0x7f0a014a;
        public static final int idLowerN = 0x7f0a0154;
        public static final int idLowerO = 0x7f0a015a;
        public static final int idLowerP = 0x7f0a0232;
        public static final int idLowerQ = 0x7f0a0238;
        public static final int idLowerR = 0x7f0a0239;
        public static final int idLowerS = 0x7f0a0283;
        public static final int idLowerT = 0x7f0a0284;
        public static final int idLowerU = 0x7f0a0286;
        public static final int idLowerV = 0x7f0a0287;
        public static final int idLowerW = 0x7f0a0288;
        public static final int idLowerX = 0x7f0a02e8;
        public static final int idLowerY = 0x7f0a02ec;
        public static final int idLowerZ = 0x7f0a02ed;

        private Id() {
            // This class is non-instantiable.
        }
    }

    public static final class Layout {
        public static final int layoutA = 0x7f0b0016;

        private Layout() {
            // This class is non-instantiable.
        }
    }

    /**
     * Six values in three adjacent pairs under the 0x7f0d00 prefix: d5/d6, dd/de and e2/e3.
     */
    public static final class Mipmap {
        public static final int mipmapA = 0x7f0d00d5;
        public static final int mipmapB = 0x7f0d00d6;
        public static final int mipmapC = 0x7f0d00dd;
        public static final int mipmapD = 0x7f0d00de;
        public static final int mipmapE = 0x7f0d00e2;
        public static final int mipmapF = 0x7f0d00e3;

        private Mipmap() {
            // This class is non-instantiable.
        }
    }

    public static final class Plurals {
        public static final int pluralsA = 0x7f12026b;

        private Plurals() {
            // This class is non-instantiable.
        }
    }

    /**
     * Values ascend with name order; stringsA/stringsB and stringsF/stringsG are adjacent pairs.
     */
    public static final class Strings {
        public static final int stringsA = 0x7f13017d;
        public static final int stringsB = 0x7f13017e;
        public static final int stringsC = 0x7f130180;
        public static final int stringsD = 0x7f130183;
        public static final int stringsE = 0x7f130185;
        public static final int stringsF = 0x7f13026d;
        public static final int stringsG = 0x7f13026e;
        public static final int stringsH = 0x7f1302da;

        private Strings() {
            // This class is non-instantiable.
        }
    }

    /**
     * Two kinds of member: int arrays, each in ascending numeric order, and index constants that
     * restart at 0 in runs. The run lengths 10, 12, 2, 5, 2, 7 and 7 are the same numbers as the
     * array lengths 5, 2, 7, 7, 10, 12 and 2, and an index from a run of length n is valid only in
     * an array of at least n entries. Every array entry begins with 0x0101 or 0x7f04, so Attr is
     * the only holder above whose values appear here.
     */
    public static final class Styleable {
        /**
         * Ten indices, 0 to 9; styleableJ = 9 needs ten or more entries, which among the arrays
         * below only styleableArrayZ and styleableArrayK have.
         */
        public static final int styleableA = 0;
        public static final int styleableB = 1;
        public static final int styleableC = 2;
        public static final int styleableD = 3;
        public static final int styleableE = 4;
        public static final int styleableF = 5;
        public static final int styleableG = 6;
        public static final int styleableH = 7;
        public static final int styleableI = 8;
        public static final int styleableJ = 9;
        /**
         * Twelve indices, 0 to 11; only styleableArrayK, with twelve entries, is long enough for
         * styleableW.
         */
        public static final int styleableL = 0;
        public static final int styleableM = 1;
        public static final int styleableN = 2;
        public static final int styleableO = 3;
        public static final int styleableP = 4;
        public static final int styleableQ = 5;
        public static final int styleableR = 6;
        public static final int styleableS = 7;
        public static final int styleableT = 8;
        public static final int styleableU = 9;
        public static final int styleableV = 10;
        public static final int styleableW = 11;
        /**
         * Two-index run, 0 and 1; every array below has at least two entries.
         */
        public static final int styleableY = 0;
        public static final int styleableZ = 1;
        /**
         * Five indices, 0 to 4; styleableLowerF = 4 needs five or more entries, which rules out
         * styleableArrayG and styleableArrayX.
         */
        public static final int styleableLowerB = 0;
        public static final int styleableLowerC = 1;
        public static final int styleableLowerD = 2;
        public static final int styleableLowerE = 3;
        public static final int styleableLowerF = 4;
        public static final int styleableLowerH = 0;
        public static final int styleableLowerI = 1;
        /**
         * Seven indices, 0 to 6; styleableLowerQ = 6 is the last position of seven-entry arrays
         * such as styleableArrayJ and styleableArrayR.
         */
        public static final int styleableLowerK = 0;
        public static final int styleableLowerL = 1;
        public static final int styleableLowerM = 2;
        public static final int styleableLowerN = 3;
        public static final int styleableLowerO = 4;
        public static final int styleableLowerP = 5;
        public static final int styleableLowerQ = 6;
        /**
         * Same 0 to 6 span as the previous run, so the same length limit applies.
         */
        public static final int styleableLowerS = 0;
        public static final int styleableLowerT = 1;
        public static final int styleableLowerU = 2;
        public static final int styleableLowerV = 3;
        public static final int styleableLowerW = 4;
        public static final int styleableLowerX = 5;
        public static final int styleableLowerY = 6;
        /**
         * Five entries: three with the 0x0101 prefix, then attrA's value 0x7f040030, then
         * 0x7f0401f2.
         */
        public static final int[] styleableArrayA = new int[]{
            0x010101a5, 0x0101031f, 0x01010647, 0x7f040030, 0x7f0401f2
        };
        /**
         * Exactly the values of attrM and attrT, in that order.
         */
        public static final int[] styleableArrayG = new int[]{
            0x7f0401f1, 0x7f0403c4
        };
        /**
         * 0x010100b3 followed by the six Attr values attrN through attrS.
         */
        public static final int[] styleableArrayJ = new int[]{
            0x010100b3, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 0x7f04022f, 0x7f04023c, 0x7f04023d
        };
        /**
         * attrD through attrI, then 0x7f0401a2, which lies between attrI and attrJ.
         */
        public static final int[] styleableArrayR = new int[]{
            0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f, 0x7f0401a0, 0x7f0401a1, 0x7f0401a2
        };
        /**
         * Five 0x0101 values, then attrC, attrJ, attrK, attrL and attrU; ten entries in all.
         */
        public static final int[] styleableArrayZ = new int[]{
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04019a,
            0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f04045b
        };
        /**
         * Twelve entries, all with the 0x0101 prefix, so none matches a constant in this file.
         */
        public static final int[] styleableArrayK = new int[]{
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
            0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        /**
         * Two 0x0101 values; it shares 0x010101a5 with styleableArrayA.
         */
        public static final int[] styleableArrayX = new int[]{
            0x010101a5, 0x01010514
        };

        private Styleable() {
            // This class is non-instantiable.
        }
    }
}
