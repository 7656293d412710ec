/*
 * Groups integer constants into ten nested holder classes, none of which can be instantiated
 * because every constructor is private. Within each of the first nine holders the values rise with
 * the name order a to z, then A to Z, then a0 onward, where those names exist. The last holder,
 * j_2, pairs sorted int arrays, whose elements include many values from a_2, with runs of small
 * ints that count from zero up to one less than an array's length. All scalar fields are
 * compile-time constants, so Java copies their values into the code that reads them, and a changed
 * value reaches that code only when it is recompiled.
 */
package com.dorsalin.fluttersecurestorage;

/**
 * Serves only as a namespace; the private constructor blocks instances, and the nested classes
 * carry all the data.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * Holds 30 values that share the upper digits 0x7f04; many reappear as elements of the j_2
     * arrays, so a value changed here and not there leaves the two disagreeing.
     */
    public static final class a_2 {
        /**
         * A, B and C follow z (0x7f0403ac) as three consecutive values, and all four appear
         * together, in this order, at the end of j_2.b0 and j_2.j0.
         */
        public static final int A = 0x7f0403ad;

        public static final int B = 0x7f0403ae;

        public static final int C = 0x7f0403af;

        /**
         * D is the largest value in this holder and the last element of j_2.w.
         */
        public static final int D = 0x7f04045b;

        /**
         * a and b are the two elements of j_2.a, in the same order.
         */
        public static final int a = 0x7f040026;

        public static final int b = 0x7f040028;

        public static final int c = 0x7f040030;

        public static final int d = 0x7f040033;

        public static final int e = 0x7f0400be;

        public static final int f = 0x7f040181;

        public static final int g = 0x7f040182;

        /**
         * h starts the group that j_2.w takes from here, together with p, q, r and D.
         */
        public static final int h = 0x7f04019a;

        /**
         * i through o are seven consecutive values, 0x7f04019c to 0x7f0401a2, which j_2.o lists
         * whole and in order.
         */
        public static final int i = 0x7f04019c;

        public static final int j = 0x7f04019d;

        public static final int k = 0x7f04019e;

        public static final int l = 0x7f04019f;

        public static final int m = 0x7f0401a0;

        public static final int n = 0x7f0401a1;

        public static final int o = 0x7f0401a2;

        public static final int p = 0x7f0401a3;

        public static final int q = 0x7f0401a4;

        public static final int r = 0x7f0401a5;

        public static final int s = 0x7f0402b3;

        public static final int t = 0x7f0402d8;

        public static final int u = 0x7f0402ea;

        public static final int v = 0x7f040368;

        public static final int w = 0x7f040389;

        public static final int x = 0x7f04038a;

        public static final int y = 0x7f040395;

        public static final int z = 0x7f0403ac;

        /**
         * Private, so the holder is never instantiated and its fields are reached statically.
         */
        private a_2() {
        }
    }

    /**
     * Six values under 0x7f06 in three close pairs: a and b differ by one, c and d by one, and e
     * and f by two; none appears in the j_2 arrays.
     */
    public static final class b_2 {
        public static final int a = 0x7f06001b;

        public static final int b = 0x7f06001c;

        public static final int c = 0x7f0600fa;

        public static final int d = 0x7f0600fb;

        public static final int e = 0x7f06011d;

        public static final int f = 0x7f06011f;

        private b_2() {
        }
    }

    /**
     * Twenty-two values under 0x7f07 in two gap-free runs: a to g cover 0x7f070068 to 0x7f07006e,
     * and h to v cover 0x7f07015b to 0x7f070169.
     */
    public static final class c_3 {
        public static final int a = 0x7f070068;

        public static final int b = 0x7f070069;

        public static final int c = 0x7f07006a;

        public static final int d = 0x7f07006b;

        public static final int e = 0x7f07006c;

        public static final int f = 0x7f07006d;

        public static final int g = 0x7f07006e;

        public static final int h = 0x7f07015b;

        public static final int i = 0x7f07015c;

        public static final int j = 0x7f07015d;

        public static final int k = 0x7f07015e;

        public static final int l = 0x7f07015f;

        public static final int m = 0x7f070160;

        public static final int n = 0x7f070161;

        public static final int o = 0x7f070162;

        public static final int p = 0x7f070163;

        public static final int q = 0x7f070164;

        public static final int r = 0x7f070165;

        public static final int s = 0x7f070166;

        public static final int t = 0x7f070167;

        public static final int u = 0x7f070168;

        public static final int v = 0x7f070169;

        private c_3() {
        }
    }

    /**
     * Twelve values with no gaps, from a at 0x7f0801a9 to l at 0x7f0801b4, so each value is a's
     * value plus the letter's position counting a as zero; for example, e is 0x7f0801a9 + 4 =
     * 0x7f0801ad.
     */
    public static final class d_2 {
        public static final int a = 0x7f0801a9;

        public static final int b = 0x7f0801aa;

        public static final int c = 0x7f0801ab;

        public static final int d = 0x7f0801ac;

        public static final int e = 0x7f0801ad;

        public static final int f = 0x7f0801ae;

        public static final int g = 0x7f0801af;

        public static final int h = 0x7f0801b0;

        public static final int i = 0x7f0801b1;

        public static final int j = 0x7f0801b2;

        public static final int k = 0x7f0801b3;

        public static final int l = 0x7f0801b4;

        private d_2() {
        }
    }

    /**
     * Seventy-six values under 0x7f0a, named a to z, A to Z, then a0 to x0 in rising order; a
     * through G form one gap-free run of 33 values from 0x7f0a000f to 0x7f0a002f, and h0 through
     * t0 form another of 13, from 0x7f0a036a to 0x7f0a0376.
     */
    public static final class e_2 {
        public static final int A = 0x7f0a0029;

        public static final int B = 0x7f0a002a;

        public static final int C = 0x7f0a002b;

        public static final int D = 0x7f0a002c;

        public static final int E = 0x7f0a002d;

        public static final int F = 0x7f0a002e;

        public static final int G = 0x7f0a002f;

        public static final int H = 0x7f0a003c;

        public static final int I = 0x7f0a003e;

        public static final int J = 0x7f0a0041;

        public static final int K = 0x7f0a0049;

        public static final int L = 0x7f0a004a;

        public static final int M = 0x7f0a0061;

        public static final int N = 0x7f0a0067;

        public static final int O = 0x7f0a007c;

        public static final int P = 0x7f0a00a7;

        public static final int Q = 0x7f0a00e2;

        public static final int R = 0x7f0a0120;

        public static final int S = 0x7f0a0149;

        public static final int T = 0x7f0a014a;

        public static final int U = 0x7f0a0154;

        public static final int V = 0x7f0a015a;

        public static final int W = 0x7f0a0238;

        public static final int X = 0x7f0a0239;

        public static final int Y = 0x7f0a0246;

        public static final int Z = 0x7f0a024a;

        public static final int a = 0x7f0a000f;

        public static final int b = 0x7f0a0010;

        public static final int c = 0x7f0a0011;

        public static final int d = 0x7f0a0012;

        public static final int e = 0x7f0a0013;

        public static final int f = 0x7f0a0014;

        public static final int g = 0x7f0a0015;

        public static final int h = 0x7f0a0016;

        public static final int i = 0x7f0a0017;

        public static final int j = 0x7f0a0018;

        public static final int k = 0x7f0a0019;

        public static final int l = 0x7f0a001a;

        public static final int m = 0x7f0a001b;

        public static final int n = 0x7f0a001c;

        public static final int o = 0x7f0a001d;

        public static final int p = 0x7f0a001e;

        public static final int q = 0x7f0a001f;

        public static final int r = 0x7f0a0020;

        public static final int s = 0x7f0a0021;

        public static final int t = 0x7f0a0022;

        public static final int u = 0x7f0a0023;

        public static final int v = 0x7f0a0024;

        public static final int w = 0x7f0a0025;

        public static final int x = 0x7f0a0026;

        public static final int y = 0x7f0a0027;

        public static final int z = 0x7f0a0028;

        public static final int a0 = 0x7f0a0284;

        public static final int b0 = 0x7f0a0286;

        public static final int c0 = 0x7f0a0287;

        public static final int d0 = 0x7f0a0288;

        public static final int e0 = 0x7f0a02ec;

        public static final int f0 = 0x7f0a02ed;

        public static final int g0 = 0x7f0a02f2;

        public static final int h0 = 0x7f0a036a;

        public static final int i0 = 0x7f0a036b;

        public static final int j0 = 0x7f0a036c;

        public static final int k0 = 0x7f0a036d;

        public static final int l0 = 0x7f0a036e;

        public static final int m0 = 0x7f0a036f;

        public static final int n0 = 0x7f0a0370;

        public static final int o0 = 0x7f0a0371;

        public static final int p0 = 0x7f0a0372;

        public static final int q0 = 0x7f0a0373;

        public static final int r0 = 0x7f0a0374;

        public static final int s0 = 0x7f0a0375;

        public static final int t0 = 0x7f0a0376;

        public static final int u0 = 0x7f0a037b;

        public static final int v0 = 0x7f0a037c;

        public static final int w0 = 0x7f0a038c;

        public static final int x0 = 0x7f0a038e;

        private e_2() {
        }
    }

    /**
     * Holds a single value under 0x7f0b.
     */
    public static final class f_2 {
        public static final int a = 0x7f0b0016;

        private f_2() {
        }
    }

    /**
     * Seven values under 0x7f0d; b and c, d and e, and f and g are adjacent pairs, while a stands
     * apart.
     */
    public static final class g_2 {
        public static final int a = 0x7f0d002a;

        public static final int b = 0x7f0d00d5;

        public static final int c = 0x7f0d00d6;

        public static final int d = 0x7f0d00dd;

        public static final int e = 0x7f0d00de;

        public static final int f = 0x7f0d00e2;

        public static final int g = 0x7f0d00e3;

        private g_2() {
        }
    }

    /**
     * Holds a single value under 0x7f12.
     */
    public static final class h_2 {
        public static final int a = 0x7f12026b;

        private h_2() {
        }
    }

    /**
     * Seven values under 0x7f13 in rising order, with f and g set apart from the cluster a to e.
     */
    public static final class i_2 {
        public static final int a = 0x7f13017d;

        public static final int b = 0x7f13017e;

        public static final int c = 0x7f130180;

        public static final int d = 0x7f130183;

        public static final int e = 0x7f130185;

        public static final int f = 0x7f13026d;

        public static final int g = 0x7f13026e;

        private i_2() {
        }
    }

    /**
     * Mixes eleven int arrays, each sorted in ascending order, with runs of small ints; each run
     * starts at zero beside the array whose name comes just before it and ends at that array's
     * length minus one, so its members stay inside that array. For example, o has seven elements
     * and p to v run 0 to 6, so o[s] is o[3], 0x7f04019f, the same value as a_2.l.
     */
    public static final class j_2 {
        /**
         * A to G continue the run begun by x, y and z, covering positions 3 to 9 of the ten in w.
         */
        public static final int A = 0x3;

        public static final int B = 0x4;

        public static final int C = 0x5;

        public static final int D = 0x6;

        public static final int E = 0x7;

        public static final int F = 0x8;

        public static final int G = 0x9;

        /**
         * Because every run restarts at zero, many names share a value: b, e, g, j, p, x, I, V, Y,
         * c0 and k0 are all 0. No two of them can label cases in one switch, and a value alone
         * does not tell which array it belongs to.
         */
        public static final int I = 0x0;

        public static final int J = 0x1;

        public static final int K = 0x2;

        public static final int L = 0x3;

        public static final int M = 0x4;

        public static final int N = 0x5;

        public static final int O = 0x6;

        public static final int P = 0x7;

        public static final int Q = 0x8;

        public static final int R = 0x9;

        public static final int S = 0xa;

        public static final int T = 0xb;

        public static final int V = 0x0;

        public static final int W = 0x1;

        public static final int Y = 0x0;

        public static final int Z = 0x1;

        public static final int a0 = 0x2;

        public static final int b = 0x0;

        public static final int c = 0x1;

        public static final int c0 = 0x0;

        public static final int d0 = 0x1;

        public static final int e = 0x0;

        public static final int e0 = 0x2;

        public static final int f0 = 0x3;

        public static final int g = 0x0;

        public static final int g0 = 0x4;

        public static final int h = 0x1;

        public static final int h0 = 0x5;

        public static final int i0 = 0x6;

        public static final int j = 0x0;

        public static final int k = 0x1;

        public static final int k0 = 0x0;

        public static final int l = 0x2;

        public static final int l0 = 0x1;

        public static final int m = 0x3;

        public static final int m0 = 0x2;

        public static final int n = 0x4;

        public static final int n0 = 0x3;

        public static final int o0 = 0x4;

        public static final int p = 0x0;

        public static final int q = 0x1;

        public static final int r = 0x2;

        public static final int s = 0x3;

        public static final int t = 0x4;

        public static final int u = 0x5;

        public static final int v = 0x6;

        public static final int x = 0x0;

        public static final int y = 0x1;

        public static final int z = 0x2;

        /**
         * Holds a_2.a and a_2.b, matched by b (0) and c (1).
         */
        public static final int[] a = {0x7f040026, 0x7f040028};

        /**
         * Holds only a_2.d, matched by e (0).
         */
        public static final int[] d = {0x7f040033};

        /**
         * Holds a_2.v and a_2.y, matched by g (0) and h (1).
         */
        public static final int[] f = {0x7f040368, 0x7f040395};

        /**
         * Only the fourth element, a_2.c, comes from a_2; the other four appear in no holder here,
         * and the first also begins U. Positions run j (0) to n (4).
         */
        public static final int[] i = {0x10101a5, 0x101031f, 0x1010647, 0x7f040030, 0x7f0401f2};

        public static final int[] o = {0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f, 0x7f0401a0, 0x7f0401a1, 0x7f0401a2};

        /**
         * The five values below 0x7f000000 come first because the array is sorted, followed by
         * a_2.h, p, q, r and D; positions run x (0) to G (9).
         */
        public static final int[] w = {0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f04019a, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f04045b};

        /**
         * No element here comes from a_2; I (0) to T (11) cover all twelve positions.
         */
        public static final int[] H = {0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513};

        public static final int[] U = {0x10101a5, 0x1010514};

        /**
         * Holds a_2.u, w and x, matched by Y, Z and a0.
         */
        public static final int[] X = {0x7f0402ea, 0x7f040389, 0x7f04038a};

        /**
         * b0 and j0 share their last four elements, a_2.z, A, B and C, and are matched by c0 to i0
         * (0 to 6) and k0 to o0 (0 to 4).
         */
        public static final int[] b0 = {0x7f0400be, 0x7f040181, 0x7f040182, 0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af};

        public static final int[] j0 = {0x7f0402d8, 0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af};

        private j_2() {
        }
    }
}
