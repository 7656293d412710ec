/*
 * Holds fixed int constants in non-instantiable nested groups, each read only as static fields.
 * Most groups are flat lists of distinct numbers. Styleable ties the groups together: it holds int
 * arrays whose entries repeat values from Attr, plus small index constants that give positions
 * within those arrays. Every int field is a compile-time constant, so code that reads one gets the
 * number inlined when it is compiled, and changing a value here needs that code recompiled.
 */
package app.badge;

public final class AppResources {
    /**
     * Private and empty, so AppResources itself never has instances and only serves as a namespace
     * for the nested groups.
     */
    private AppResources() {
    }

    /**
     * Thirty values, declared with A to D before a to z, so declaration order is not numeric
     * order: D is the largest and a the smallest. Many of these numbers reappear inside the
     * Styleable arrays, so changing one here breaks its match with those entries.
     */
    public static final class Attr {
        public static final int A = 2130969517;
        public static final int B = 2130969518;
        public static final int C = 2130969519;
        public static final int D = 2130969691;
        public static final int a = 2130968614;
        public static final int b = 2130968616;
        public static final int c = 2130968624;
        public static final int d = 2130968627;
        public static final int e = 2130968766;
        public static final int f = 2130968961;
        public static final int g = 2130968962;
        public static final int h = 2130968986;
        /**
         * i through o are the seven consecutive values 2130968988 to 2130968994, the same seven
         * entries, in the same order, as Styleable.o.
         */
        public static final int i = 2130968988;
        public static final int j = 2130968989;
        public static final int k = 2130968990;
        public static final int l = 2130968991;
        public static final int m = 2130968992;
        public static final int n = 2130968993;
        public static final int o = 2130968994;
        public static final int p = 2130968995;
        public static final int q = 2130968996;
        public static final int r = 2130968997;
        public static final int s = 2130969267;
        public static final int t = 2130969304;
        public static final int u = 2130969322;
        public static final int v = 2130969448;
        public static final int w = 2130969481;
        public static final int x = 2130969482;
        public static final int y = 2130969493;
        public static final int z = 2130969516;

        private Attr() {
        }
    }

    /**
     * Six values, none of which appears in any Styleable array.
     */
    public static final class Color2 {
        public static final int a = 2131099675;
        public static final int b = 2131099676;
        public static final int c = 2131099898;
        public static final int d = 2131099899;
        public static final int e = 2131099933;
        public static final int f = 2131099935;

        private Color2() {
        }
    }

    /**
     * Twenty-two values in two consecutive runs: a to g cover 2131165288 to 2131165294, and h to v
     * cover 2131165531 to 2131165545.
     */
    public static final class Dimen {
        public static final int a = 2131165288;
        public static final int b = 2131165289;
        public static final int c = 2131165290;
        public static final int d = 2131165291;
        public static final int e = 2131165292;
        public static final int f = 2131165293;
        public static final int g = 2131165294;
        public static final int h = 2131165531;
        public static final int i = 2131165532;
        public static final int j = 2131165533;
        public static final int k = 2131165534;
        public static final int l = 2131165535;
        public static final int m = 2131165536;
        public static final int n = 2131165537;
        public static final int o = 2131165538;
        public static final int p = 2131165539;
        public static final int q = 2131165540;
        public static final int r = 2131165541;
        public static final int s = 2131165542;
        public static final int t = 2131165543;
        public static final int u = 2131165544;
        public static final int v = 2131165545;

        private Dimen() {
        }
    }

    /**
     * Twelve values, a to l, each one greater than the last, from 2131231145 to 2131231156.
     */
    public static final class Drawable2 {
        public static final int a = 2131231145;
        public static final int b = 2131231146;
        public static final int c = 2131231147;
        public static final int d = 2131231148;
        public static final int e = 2131231149;
        public static final int f = 2131231150;
        public static final int g = 2131231151;
        public static final int h = 2131231152;
        public static final int i = 2131231153;
        public static final int j = 2131231154;
        public static final int k = 2131231155;
        public static final int l = 2131231156;

        private Drawable2() {
        }
    }

    /**
     * Seventy-six values declared interleaved by name (a, a0, b, b0 and so on) rather than by
     * value. Lowercase a to z run consecutively from 2131361807 to 2131361832, and A to G continue
     * that run to 2131361839. After that, H to Z and then a0 to x0 rise with gaps.
     */
    public static final class Id {
        public static final int A = 2131361833;
        public static final int B = 2131361834;
        public static final int C = 2131361835;
        public static final int D = 2131361836;
        public static final int E = 2131361837;
        public static final int F = 2131361838;
        public static final int G = 2131361839;
        public static final int H = 2131361852;
        public static final int I = 2131361854;
        public static final int J = 2131361857;
        public static final int K = 2131361865;
        public static final int L = 2131361866;
        public static final int M = 2131361889;
        public static final int N = 2131361895;
        public static final int O = 2131361916;
        public static final int P = 2131361959;
        public static final int Q = 2131362018;
        public static final int R = 2131362080;
        public static final int S = 2131362121;
        public static final int T = 2131362122;
        public static final int U = 2131362132;
        public static final int V = 2131362138;
        public static final int W = 2131362360;
        public static final int X = 2131362361;
        public static final int Y = 2131362374;
        public static final int Z = 2131362378;
        public static final int a = 2131361807;
        public static final int a0 = 2131362436;
        public static final int b = 2131361808;
        public static final int b0 = 2131362438;
        public static final int c = 2131361809;
        public static final int c0 = 2131362439;
        public static final int d = 2131361810;
        public static final int d0 = 2131362440;
        public static final int e = 2131361811;
        public static final int e0 = 2131362540;
        public static final int f = 2131361812;
        public static final int f0 = 2131362541;
        public static final int g = 2131361813;
        public static final int g0 = 2131362546;
        public static final int h = 2131361814;
        public static final int h0 = 2131362666;
        public static final int i = 2131361815;
        public static final int i0 = 2131362667;
        public static final int j = 2131361816;
        public static final int j0 = 2131362668;
        public static final int k = 2131361817;
        public static final int k0 = 2131362669;
        public static final int l = 2131361818;
        public static final int l0 = 2131362670;
        public static final int m = 2131361819;
        public static final int m0 = 2131362671;
        public static final int n = 2131361820;
        public static final int n0 = 2131362672;
        public static final int o = 2131361821;
        public static final int o0 = 2131362673;
        public static final int p = 2131361822;
        public static final int p0 = 2131362674;
        public static final int q = 2131361823;
        public static final int q0 = 2131362675;
        public static final int r = 2131361824;
        public static final int r0 = 2131362676;
        public static final int s = 2131361825;
        public static final int s0 = 2131362677;
        public static final int t = 2131361826;
        public static final int t0 = 2131362678;
        public static final int u = 2131361827;
        public static final int u0 = 2131362683;
        public static final int v = 2131361828;
        public static final int v0 = 2131362684;
        public static final int w = 2131361829;
        public static final int w0 = 2131362700;
        public static final int x = 2131361830;
        public static final int x0 = 2131362702;
        public static final int y = 2131361831;
        public static final int z = 2131361832;

        private Id() {
        }
    }

    /**
     * A single value that nothing else in this file refers to.
     */
    public static final class Layout2 {
        public static final int a = 2131427350;

        private Layout2() {
        }
    }

    /**
     * Seven values. a stands apart, while b to g form three pairs of consecutive numbers.
     */
    public static final class Raw {
        public static final int a = 2131558442;
        public static final int b = 2131558613;
        public static final int c = 2131558614;
        public static final int d = 2131558621;
        public static final int e = 2131558622;
        public static final int f = 2131558626;
        public static final int g = 2131558627;

        private Raw() {
        }
    }

    /**
     * One value, used by no Styleable array.
     */
    public static final class Style {
        public static final int a = 2131886699;

        private Style() {
        }
    }

    /**
     * Seven values. a and b are consecutive, as are f and g, while c, d and e are spaced apart.
     */
    public static final class Strings {
        public static final int a = 2131951997;
        public static final int b = 2131951998;
        public static final int c = 2131952000;
        public static final int d = 2131952003;
        public static final int e = 2131952005;
        public static final int f = 2131952237;
        public static final int g = 2131952238;

        private Strings() {
        }
    }

    /**
     * Pairs int arrays with index constants that name positions in them. Each array is in
     * ascending numeric order, so an index constant depends on where its value sits, and inserting
     * or removing an entry shifts every index after it. Entries starting with 2130 match Attr
     * fields, except 2130969074 in i. The smaller numbers, such as 16843173, have no field here.
     */
    public static final class Styleable {
        public static final int I = 0;
        public static final int J = 1;
        public static final int K = 2;
        public static final int L = 3;
        public static final int M = 4;
        public static final int N = 5;
        public static final int O = 6;
        public static final int P = 7;
        public static final int Q = 8;
        public static final int R = 9;
        public static final int S = 10;
        public static final int T = 11;
        /**
         * a holds Attr.a and Attr.b, and b and c are their positions 0 and 1.
         */
        public static final int[] a = {2130968614, 2130968616};
        public static final int b = 0;
        public static final int c = 1;
        /**
         * d holds only Attr.d, so e is 0.
         */
        public static final int[] d = {2130968627};
        public static final int e = 0;
        /**
         * f holds Attr.v and Attr.y, at g = 0 and h = 1.
         */
        public static final int[] f = {2130969448, 2130969493};
        public static final int g = 0;
        public static final int h = 1;
        /**
         * i has five entries, read through j to n as 0 to 4. The fourth entry is Attr.c, and the
         * fifth matches no Attr field.
         */
        public static final int[] i = {16843173, 16843551, 16844359, 2130968624, 2130969074};
        public static final int j = 0;
        public static final int k = 1;
        public static final int l = 2;
        public static final int m = 3;
        public static final int n = 4;
        /**
         * o repeats Attr.i to Attr.o in order, so p to v map 0 to 6 onto those seven values.
         */
        public static final int[] o = {2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994};
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        /**
         * w starts with five numbers that have no Attr field, then Attr.h, Attr.p, Attr.q, Attr.r
         * and Attr.D. x to G give 0 to 9, so Attr.h sits at C = 5.
         */
        public static final int[] w = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996, 2130968997, 2130969691};
        public static final int x = 0;
        public static final int y = 1;
        public static final int z = 2;
        public static final int A = 3;
        public static final int B = 4;
        public static final int C = 5;
        public static final int D = 6;
        public static final int E = 7;
        public static final int F = 8;
        public static final int G = 9;
        /**
         * H has twelve entries, none of them an Attr value.
         */
        public static final int[] H = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * U's first entry is also the first entry of i. V and W are its positions 0 and 1.
         */
        public static final int[] U = {16843173, 16844052};
        public static final int V = 0;
        public static final int W = 1;
        /**
         * X holds Attr.u, Attr.w and Attr.x, at Y = 0, Z = 1 and a0 = 2.
         */
        public static final int[] X = {2130969322, 2130969481, 2130969482};
        public static final int Y = 0;
        public static final int Z = 1;
        public static final int a0 = 2;
        /**
         * b0 holds Attr.e, f, g, z, A, B and C. c0 to h0 index its first six entries as 0 to 5,
         * and i0 indexes the seventh as 6.
         */
        public static final int[] b0 = {2130968766, 2130968961, 2130968962, 2130969516, 2130969517, 2130969518, 2130969519};
        public static final int c0 = 0;
        public static final int d0 = 1;
        public static final int e0 = 2;
        public static final int f0 = 3;
        public static final int g0 = 4;
        public static final int h0 = 5;
        /**
         * j0 shares its last four entries with the last four of b0 but adds Attr.t first. The same
         * value therefore has index 1 to 4 here and 3 to 6 in b0.
         */
        public static final int[] j0 = {2130969304, 2130969516, 2130969517, 2130969518, 2130969519};
        /**
         * i0 = 6 is declared among the j0 indices but continues the c0 to h0 run for b0's seventh
         * entry. j0 has only five entries, indexed 0 to 4 by k0 to o0.
         */
        public static final int i0 = 6;
        public static final int k0 = 0;
        public static final int l0 = 1;
        public static final int m0 = 2;
        public static final int n0 = 3;
        public static final int o0 = 4;

        private Styleable() {
        }
    }
}
