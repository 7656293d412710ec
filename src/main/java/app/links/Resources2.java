/*
 * Holds integer constants sorted by kind into nested holder classes, plus int arrays that group
 * several of those constants together; there is no logic, so callers only read fields. The int
 * fields are compile-time constants, so javac copies their values into each class that reads them,
 * and a changed value reaches that class only after it is recompiled. In every nested class except
 * Styleable, values rise as the names run a to z, then A to Z, then a0 onward.
 */
package app.links;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated from
 * outside and serves only as a namespace for the nested holders.
 */
public final class Resources2 {
  private Resources2() {}

  /**
   * Every value here begins with 0x7f04, and many reappear inside the Styleable arrays; for
   * example, Attr.a and Attr.b are exactly the two entries of Styleable.a.
   */
  public static final class Attr {
    public static final int A = 0x7f0403ad;

    public static final int B = 0x7f0403ae;

    public static final int C = 0x7f0403af;

    public static final int D = 0x7f04045b;

    public static final int a = 0x7f040026;

    public static final int b = 0x7f040028;

    public static final int c = 0x7f040030;

    public static final int d = 0x7f040033;

    public static final int e = 0x7f0400be;

    public static final int f = 0x7f040181;

    public static final int g = 0x7f040182;

    public static final int h = 0x7f04019a;

    /**
     * i through r are ten consecutive values, 0x7f04019c to 0x7f0401a5; i to o make up all of
     * Styleable.o, while p to r sit in Styleable.w.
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

    /**
     * z, A, B and C are consecutive (0x7f0403ac to 0x7f0403af), and that run appears at the end of
     * both Styleable.b0 and Styleable.j0.
     */
    public static final int z = 0x7f0403ac;

    /**
     * A private constructor stops this holder from being instantiated outside the class; each
     * nested class below closes the same way.
     */
    private Attr() {}
  }

  /**
   * All six values begin with 0x7f06, and none of them appears in any Styleable array.
   */
  public static final class Color {
    public static final int a = 0x7f06001b;

    public static final int b = 0x7f06001c;

    public static final int c = 0x7f0600fa;

    public static final int d = 0x7f0600fb;

    public static final int e = 0x7f06011d;

    public static final int f = 0x7f06011f;

    private Color() {}
  }

  /**
   * The values form two runs that rise by one per letter: a to g from 0x7f070068, and h to v from
   * 0x7f07015b. For example, v is 0x7f07015b plus 14, which is 0x7f070169.
   */
  public static final class Dimen {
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

    private Dimen() {}
  }

  /**
   * Twelve consecutive values, one apart per letter: a is 0x7f0801a9 and l is 0x7f0801a9 plus 11,
   * which is 0x7f0801b4.
   */
  public static final class Drawable2 {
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

    private Drawable2() {}
  }

  /**
   * Names run a to z, then A to Z, then a0 to x0, in rising value order. a through G alone are 33
   * consecutive values: 0x7f0a000f plus 32 gives G, 0x7f0a002f.
   */
  public static final class Id {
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

    public static final int a0 = 0x7f0a0284;

    public static final int b = 0x7f0a0010;

    public static final int b0 = 0x7f0a0286;

    public static final int c = 0x7f0a0011;

    public static final int c0 = 0x7f0a0287;

    public static final int d = 0x7f0a0012;

    public static final int d0 = 0x7f0a0288;

    public static final int e = 0x7f0a0013;

    public static final int e0 = 0x7f0a02ec;

    public static final int f = 0x7f0a0014;

    public static final int f0 = 0x7f0a02ed;

    public static final int g = 0x7f0a0015;

    public static final int g0 = 0x7f0a02f2;

    public static final int h = 0x7f0a0016;

    /**
     * h0 through t0 are 13 consecutive values, from 0x7f0a036a to 0x7f0a0376.
     */
    public static final int h0 = 0x7f0a036a;

    public static final int i = 0x7f0a0017;

    public static final int i0 = 0x7f0a036b;

    public static final int j = 0x7f0a0018;

    public static final int j0 = 0x7f0a036c;

    public static final int k = 0x7f0a0019;

    public static final int k0 = 0x7f0a036d;

    public static final int l = 0x7f0a001a;

    public static final int l0 = 0x7f0a036e;

    public static final int m = 0x7f0a001b;

    public static final int m0 = 0x7f0a036f;

    public static final int n = 0x7f0a001c;

    public static final int n0 = 0x7f0a0370;

    public static final int o = 0x7f0a001d;

    public static final int o0 = 0x7f0a0371;

    public static final int p = 0x7f0a001e;

    public static final int p0 = 0x7f0a0372;

    public static final int q = 0x7f0a001f;

    public static final int q0 = 0x7f0a0373;

    public static final int r = 0x7f0a0020;

    public static final int r0 = 0x7f0a0374;

    public static final int s = 0x7f0a0021;

    public static final int s0 = 0x7f0a0375;

    public static final int t = 0x7f0a0022;

    public static final int t0 = 0x7f0a0376;

    public static final int u = 0x7f0a0023;

    public static final int u0 = 0x7f0a037b;

    public static final int v = 0x7f0a0024;

    public static final int v0 = 0x7f0a037c;

    public static final int w = 0x7f0a0025;

    public static final int w0 = 0x7f0a038c;

    public static final int x = 0x7f0a0026;

    public static final int x0 = 0x7f0a038e;

    public static final int y = 0x7f0a0027;

    public static final int z = 0x7f0a0028;

    private Id() {}
  }

  /**
   * Holds a single constant beginning with 0x7f0b; Strings below has the same one-field shape.
   */
  public static final class Integers {
    public static final int a = 0x7f0b0016;

    private Integers() {}
  }

  /**
   * Seven values, all beginning with 0x7f0d, rising with the letter order but not contiguous.
   */
  public static final class Layout {
    public static final int a = 0x7f0d002a;

    public static final int b = 0x7f0d00d5;

    public static final int c = 0x7f0d00d6;

    public static final int d = 0x7f0d00dd;

    public static final int e = 0x7f0d00de;

    public static final int f = 0x7f0d00e2;

    public static final int g = 0x7f0d00e3;

    private Layout() {}
  }

  public static final class Strings {
    public static final int a = 0x7f12026b;

    private Strings() {}
  }

  /**
   * Values rise from a to g with gaps, so unlike Drawable2 they cannot be derived from one
   * another.
   */
  public static final class Style {
    public static final int a = 0x7f13017d;

    public static final int b = 0x7f13017e;

    public static final int c = 0x7f130180;

    public static final int d = 0x7f130183;

    public static final int e = 0x7f130185;

    public static final int f = 0x7f13026d;

    public static final int g = 0x7f13026e;

    private Style() {}
  }

  /**
   * Mixes small int constants with int arrays. Array fields are not compile-time constants, so
   * readers get their contents at run time rather than a copy made when they were compiled.
   */
  public static final class Styleable {
    /**
     * Int values repeat here (A and L are both 3; I, V, Y and several others are 0), so only the
     * name tells fields apart. Every value lies between 0 and 11, below 12, the length of H, the
     * longest array.
     */
    public static final int A = 3;

    public static final int B = 4;

    public static final int C = 5;

    public static final int D = 6;

    public static final int E = 7;

    public static final int F = 8;

    public static final int G = 9;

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

    public static final int V = 0;

    public static final int W = 1;

    public static final int Y = 0;

    public static final int Z = 1;

    public static final int a0 = 2;

    public static final int b = 0;

    public static final int c = 1;

    public static final int c0 = 0;

    public static final int d0 = 1;

    public static final int e = 0;

    public static final int e0 = 2;

    public static final int f0 = 3;

    public static final int g = 0;

    public static final int g0 = 4;

    public static final int h = 1;

    public static final int h0 = 5;

    public static final int i0 = 6;

    public static final int j = 0;

    public static final int k = 1;

    public static final int k0 = 0;

    public static final int l = 2;

    public static final int l0 = 1;

    public static final int m = 3;

    public static final int m0 = 2;

    public static final int n = 4;

    public static final int n0 = 3;

    public static final int o0 = 4;

    public static final int p = 0;

    public static final int q = 1;

    public static final int r = 2;

    public static final int s = 3;

    public static final int t = 4;

    public static final int u = 5;

    public static final int v = 6;

    public static final int x = 0;

    public static final int y = 1;

    public static final int z = 2;

    /**
     * Each array keeps its entries in ascending numeric order, with values beginning 0x0101 placed
     * before those beginning 0x7f; inserting an entry shifts the position of every later one. This
     * array holds Attr.a and Attr.b.
     */
    public static final int[] a = { 0x7f040026, 0x7f040028 };

    /**
     * Holds Attr.d alone.
     */
    public static final int[] d = { 0x7f040033 };

    /**
     * Holds Attr.v and Attr.y, in that order.
     */
    public static final int[] f = { 0x7f040368, 0x7f040395 };

    /**
     * In the last two entries, 0x7f040030 equals Attr.c, while 0x7f0401f2 matches no Attr
     * constant.
     */
    public static final int[] i = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f040030, 0x7f0401f2 };

    /**
     * Exactly Attr.i through Attr.o: seven consecutive values in order.
     */
    public static final int[] o = { 0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f, 0x7f0401a0, 0x7f0401a1, 0x7f0401a2 };

    /**
     * Five values beginning 0x0101, then Attr.h, Attr.p, Attr.q, Attr.r and Attr.D.
     */
    public static final int[] w = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04019a, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f04045b };

    /**
     * Twelve entries, all beginning 0x0101; no Attr constant appears here.
     */
    public static final int[] H = { 0x0101019d, 0x0101019e, 0x010101a0, 0x010101a1, 0x010101a2, 0x010101a3, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

    /**
     * Its first entry, 0x010101a5, is also the first entry of i.
     */
    public static final int[] U = { 0x010101a5, 0x01010514 };

    /**
     * Holds Attr.u, Attr.w and Attr.x.
     */
    public static final int[] X = { 0x7f0402ea, 0x7f040389, 0x7f04038a };

    /**
     * b0 and j0 end with the same four values, Attr.z through Attr.C. They differ in what comes
     * first: Attr.e, Attr.f and Attr.g here, and Attr.t in j0.
     */
    public static final int[] b0 = { 0x7f0400be, 0x7f040181, 0x7f040182, 0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af };

    public static final int[] j0 = { 0x7f0402d8, 0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af };

    private Styleable() {}
  }
}
