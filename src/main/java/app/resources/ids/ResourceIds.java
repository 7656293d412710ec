/*
 * Keeps drawable, view, flag and styleable identifiers as static constants in nested classes that
 * cannot be instantiated. Each Styleables array is read with the index constants declared after
 * it, which are positions inside that array.
 */
package app.resources.ids;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Drawables {
        public static final int drawable1 = 2130837507;

        public static final int drawable2 = 2130837508;

        public static final int drawable3 = 2130837509;

        public static final int drawable4 = 2130837510;

        public static final int drawable5 = 2130837511;

        public static final int drawable6 = 2130837512;

        private Drawables() {
        }
    }

    public static final class Views {
        public static final int view1 = 2131362082;

        public static final int view2 = 2131362636;

        public static final int view3 = 2131362974;

        private Views() {
        }
    }

    public static final class Flags {
        public static final int flag1 = 2130771997;

        private Flags() {
        }
    }

    public static final class Styleables {
        public static final int[] styleable1 = new int[] { 16842755, 16842960, 16842961 };

        public static final int index1 = 0;

        public static final int index2 = 1;

        public static final int index3 = 2;

        /**
         * Holds the first and third values of styleable1, so 16842961 sits at index3 (2) there but
         * at index5 (1) here. An index is valid only with its own array.
         */
        public static final int[] styleable2 = new int[] { 16842755, 16842961 };

        public static final int index4 = 0;

        public static final int index5 = 1;

        private Styleables() {
        }
    }
}
