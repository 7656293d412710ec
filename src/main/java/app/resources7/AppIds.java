/*
 * Integer handles for the app's Android resources, grouped by resource type into nested holders
 * that nothing can instantiate. The app looks up attributes, colors, drawables, layouts, strings,
 * styles and view ids through the framework by passing these numbers. The int fields are
 * compile-time constants, so the Java compiler copies their values into every class that reads
 * them, and those classes must be rebuilt after a value changes. StyleableIds pairs attribute
 * arrays with index constants.
 */
package app.resources7;

public final class AppIds {
  private AppIds() {}

  /**
   * Attribute ids, all with the 0x7f04 prefix; several of them also appear as elements of the
   * StyleableIds arrays, such as 2130968624 at index 3 of attrs_7f0401f2.
   */
  public static final class AttrIds {
    private AttrIds() {}

    /**
     * A field's name spells its value in hexadecimal in Android's package-type-entry id layout:
     * 0x7f040030 is 2130968624, with 0x7f for the app's own package, 0x04 for the type and 0x0030
     * for the entry.
     */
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

    public static final int res_7f04045b = 2130969691;
  }

  /**
   * Boolean resource ids, type byte 0x06; Resources.getBoolean turns one into the true or false
   * chosen for the current configuration.
   */
  public static final class BoolIds {
    private BoolIds() {}

    public static final int res_7f0600fa = 2131099898;

    public static final int res_7f0600fb = 2131099899;

    public static final int res_7f06011d = 2131099933;

    public static final int res_7f06011f = 2131099935;
  }

  /**
   * Color ids, type byte 0x07, in two consecutive runs: seven entries from 0x7f070068 to
   * 0x7f07006e and fifteen from 0x7f07015b to 0x7f070169.
   */
  public static final class ColorIds {
    private ColorIds() {}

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
  }

  /**
   * Drawable ids, type byte 0x08, covering twelve consecutive entries from 0x7f0801a9 (2131231145)
   * to 0x7f0801b4 (2131231156).
   */
  public static final class DrawableIds {
    private DrawableIds() {}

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
  }

  public static final class IntegerIds {
    private IntegerIds() {}

    public static final int res_7f0b0016 = 2131427350;
  }

  /**
   * Layout resource ids, type byte 0x0d, in three adjacent pairs: 0xd5 and 0xd6, 0xdd and 0xde,
   * 0xe2 and 0xe3.
   */
  public static final class LayoutIds {
    private LayoutIds() {}

    public static final int res_7f0d00d5 = 2131558613;

    public static final int res_7f0d00d6 = 2131558614;

    public static final int res_7f0d00dd = 2131558621;

    public static final int res_7f0d00de = 2131558622;

    public static final int res_7f0d00e2 = 2131558626;

    public static final int res_7f0d00e3 = 2131558627;
  }

  /**
   * One string id, type byte 0x12; Context.getString resolves it to the text for the current
   * locale.
   */
  public static final class StringIds {
    private StringIds() {}

    public static final int res_7f12026b = 2131886699;
  }

  /** Attribute arrays; each index field is the position of one attribute within its array. */
  public static final class StyleableIds {
    private StyleableIds() {}

    /**
     * A TypedArray obtained with this array holds one value per element in the same order, so the
     * index constants below are the positions its getters take. The elements run in ascending
     * numeric order, with the framework attributes that carry the 0x0101 prefix ahead of the app's
     * 0x7f ones.
     */
    public static final int[] attrs_7f0401f2 = {
      16843173,
      16843551,
      16844359,
      2130968624,
      2130969074,
    };

    /**
     * An index name ends in the hex id of the attribute it locates: element 0 is 16843173, which
     * is 0x010101a5.
     */
    public static final int attrs_7f0401f2_010101a5 = 0;

    public static final int attrs_7f0401f2_0101031f = 1;

    public static final int attrs_7f0401f2_01010647 = 2;

    public static final int attrs_7f0401f2_7f040030 = 3;

    public static final int attrs_7f0401f2_7f0401f2 = 4;

    /**
     * Seven consecutive app attributes, 0x7f04019c through 0x7f0401a2, so an index equals the
     * entry minus 0x19c: 0x7f0401a0 sits at 4.
     */
    public static final int[] attrs_7f0401a2 = {
      2130968988,
      2130968989,
      2130968990,
      2130968991,
      2130968992,
      2130968993,
      2130968994,
    };

    public static final int attrs_7f0401a2_7f04019c = 0;

    public static final int attrs_7f0401a2_7f04019d = 1;

    public static final int attrs_7f0401a2_7f04019e = 2;

    public static final int attrs_7f0401a2_7f04019f = 3;

    public static final int attrs_7f0401a2_7f0401a0 = 4;

    public static final int attrs_7f0401a2_7f0401a1 = 5;

    public static final int attrs_7f0401a2_7f0401a2 = 6;

    /**
     * Five framework attributes followed by five app attributes; the split falls between indices 4
     * and 5, where the 0x0101 prefix gives way to 0x7f04.
     */
    public static final int[] attrs_7f04045b = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130968986,
      2130968995,
      2130968996,
      2130968997,
      2130969691,
    };

    public static final int attrs_7f04045b_01010532 = 0;

    public static final int attrs_7f04045b_01010533 = 1;

    public static final int attrs_7f04045b_0101053f = 2;

    public static final int attrs_7f04045b_0101056f = 3;

    public static final int attrs_7f04045b_01010570 = 4;

    public static final int attrs_7f04045b_7f04019a = 5;

    public static final int attrs_7f04045b_7f0401a3 = 6;

    public static final int attrs_7f04045b_7f0401a4 = 7;

    public static final int attrs_7f04045b_7f0401a5 = 8;

    public static final int attrs_7f04045b_7f04045b = 9;

    /**
     * All twelve elements carry the 0x0101 framework prefix; index 0 holds 0x0101019d, which is
     * 16843165.
     */
    public static final int[] attrs_01010513 = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051,
    };

    public static final int attrs_01010513_0101019d = 0;

    public static final int attrs_01010513_0101019e = 1;

    public static final int attrs_01010513_010101a1 = 2;

    public static final int attrs_01010513_010101a2 = 3;

    public static final int attrs_01010513_010101a3 = 4;

    public static final int attrs_01010513_010101a4 = 5;

    public static final int attrs_01010513_01010201 = 6;

    public static final int attrs_01010513_0101020b = 7;

    public static final int attrs_01010513_01010510 = 8;

    public static final int attrs_01010513_01010511 = 9;

    public static final int attrs_01010513_01010512 = 10;

    public static final int attrs_01010513_01010513 = 11;

    /**
     * 16843173 (0x010101a5) at index 0 is the same id held at index 0 of attrs_7f0401f2, so the
     * two arrays read one attribute at equal positions.
     */
    public static final int[] attrs_01010514 = {
      16843173,
      16844052,
    };

    public static final int attrs_01010514_010101a5 = 0;

    public static final int attrs_01010514_01010514 = 1;
  }

  /**
   * Style ids, type byte 0x13, for places that expect a style or theme resource.
   */
  public static final class StyleIds {
    private StyleIds() {}

    public static final int res_7f13017d = 2131951997;

    public static final int res_7f13017e = 2131951998;

    public static final int res_7f130180 = 2131952000;

    public static final int res_7f130183 = 2131952003;

    public static final int res_7f130185 = 2131952005;

    public static final int res_7f13026d = 2131952237;

    public static final int res_7f13026e = 2131952238;
  }

  /**
   * View ids, type byte 0x0a; findViewById given one of them returns the first view in the
   * searched hierarchy that carries it, or null.
   */
  public static final class ViewIds {
    private ViewIds() {}

    public static final int res_7f0a003c = 2131361852;

    public static final int res_7f0a003e = 2131361854;

    public static final int res_7f0a0041 = 2131361857;

    public static final int res_7f0a0049 = 2131361865;

    public static final int res_7f0a004a = 2131361866;

    public static final int res_7f0a0067 = 2131361895;

    public static final int res_7f0a007c = 2131361916;

    public static final int res_7f0a00a7 = 2131361959;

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

    public static final int res_7f0a0288 = 2131362440;

    public static final int res_7f0a02ec = 2131362540;

    public static final int res_7f0a02ed = 2131362541;

    public static final int res_7f0a0373 = 2131362675;

    public static final int res_7f0a0374 = 2131362676;

    public static final int res_7f0a0375 = 2131362677;

    public static final int res_7f0a037b = 2131362683;

    public static final int res_7f0a037c = 2131362684;

    public static final int res_7f0a038c = 2131362700;

    public static final int res_7f0a038e = 2131362702;
  }
}
