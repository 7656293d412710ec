package com.talralin.flutterlocalnotifications;

public final class R {
  private R() {}

  public static final class AttrRes {
    private AttrRes() {}

    public static final int attrA = 2130969517;

    public static final int attrB = 2130969518;

    public static final int attrC = 2130969519;

    public static final int attrD = 2130969691;

    public static final int attrSmallA = 2130968614;

    public static final int attrSmallB = 2130968616;

    public static final int attrSmallC = 2130968624;

    public static final int attrSmallD = 2130968627;

    public static final int attrSmallE = 2130968766;

    public static final int attrSmallF = 2130968961;

    public static final int attrSmallG = 2130968962;

    public static final int attrSmallH = 2130968986;

    public static final int attrSmallI = 2130968988;

    public static final int attrSmallJ = 2130968989;

    public static final int attrSmallK = 2130968990;

    public static final int attrSmallL = 2130968991;

    public static final int attrSmallM = 2130968992;

    public static final int attrSmallN = 2130968993;

    public static final int attrSmallO = 2130968994;

    public static final int attrSmallP = 2130968995;

    public static final int attrSmallQ = 2130968996;

    public static final int attrSmallR = 2130968997;

    public static final int attrSmallS = 2130969267;

    public static final int attrSmallT = 2130969304;

    public static final int attrSmallU = 2130969322;

    public static final int attrSmallV = 2130969448;

    public static final int attrSmallW = 2130969481;

    public static final int attrSmallX = 2130969482;

    public static final int attrSmallY = 2130969493;

    public static final int attrSmallZ = 2130969516;
  }

  public static final class ColorRes {
    private ColorRes() {}

    public static final int colorA = 2131099675;

    public static final int colorB = 2131099676;

    public static final int colorC = 2131099898;

    public static final int colorD = 2131099899;

    public static final int colorE = 2131099900;

    public static final int colorF = 2131099905;

    public static final int colorG = 2131099933;

    public static final int colorH = 2131099934;

    public static final int colorI = 2131099935;
  }

  public static final class DimenRes {
    private DimenRes() {}

    public static final int dimenA = 2131165288;

    public static final int dimenB = 2131165289;

    public static final int dimenC = 2131165290;

    public static final int dimenD = 2131165291;

    public static final int dimenE = 2131165292;

    public static final int dimenF = 2131165293;

    public static final int dimenG = 2131165294;

    public static final int dimenH = 2131165531;

    public static final int dimenI = 2131165532;

    public static final int dimenJ = 2131165533;

    public static final int dimenK = 2131165534;

    public static final int dimenL = 2131165535;

    public static final int dimenM = 2131165536;

    public static final int dimenN = 2131165537;

    public static final int dimenO = 2131165538;

    public static final int dimenP = 2131165539;

    public static final int dimenQ = 2131165540;

    public static final int dimenR = 2131165541;

    public static final int dimenS = 2131165542;

    public static final int dimenT = 2131165543;

    public static final int dimenU = 2131165544;

    public static final int dimenV = 2131165545;
  }

  public static final class DrawableRes {
    private DrawableRes() {}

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

  public static final class IdRes {
    private IdRes() {}

    public static final int idA = 2131361833;

    public static final int idA0 = 2131362684;

    public static final int idB = 2131361834;

    public static final int idB0 = 2131362700;

    public static final int idC = 2131361835;

    public static final int idC0 = 2131362702;

    public static final int idD = 2131361836;

    public static final int idE = 2131361837;

    public static final int idF = 2131361838;

    public static final int idG = 2131361839;

    public static final int idH = 2131361840;

    public static final int idI = 2131361852;

    public static final int idJ = 2131361854;

    public static final int idK = 2131361857;

    public static final int idL = 2131361865;

    public static final int idM = 2131361866;

    public static final int idN = 2131361889;

    public static final int idO = 2131361895;

    public static final int idP = 2131361916;

    public static final int idQ = 2131361938;

    public static final int idR = 2131361959;

    public static final int idS = 2131362018;

    public static final int idSmallA = 2131361807;

    public static final int idSmallA0 = 2131362361;

    public static final int idSmallB = 2131361808;

    public static final int idSmallB0 = 2131362374;

    public static final int idSmallC = 2131361809;

    public static final int idSmallC0 = 2131362378;

    public static final int idSmallD = 2131361810;

    public static final int idSmallD0 = 2131362382;

    public static final int idSmallE = 2131361811;

    public static final int idSmallE0 = 2131362436;

    public static final int idSmallF = 2131361812;

    public static final int idSmallF0 = 2131362438;

    public static final int idSmallG = 2131361813;

    public static final int idSmallG0 = 2131362439;

    public static final int idSmallH = 2131361814;

    public static final int idSmallH0 = 2131362440;

    public static final int idSmallI = 2131361815;

    public static final int idSmallI0 = 2131362540;

    public static final int idSmallJ = 2131361816;

    public static final int idSmallJ0 = 2131362541;

    public static final int idSmallK = 2131361817;

    public static final int idSmallK0 = 2131362546;

    public static final int idSmallL = 2131361818;

    public static final int idSmallL0 = 2131362657;

    public static final int idSmallM = 2131361819;

    public static final int idSmallM0 = 2131362666;

    public static final int idSmallN = 2131361820;

    public static final int idSmallN0 = 2131362667;

    public static final int idSmallO = 2131361821;

    public static final int idSmallO0 = 2131362668;

    public static final int idSmallP = 2131361822;

    public static final int idSmallP0 = 2131362669;

    public static final int idSmallQ = 2131361823;

    public static final int idSmallQ0 = 2131362670;

    public static final int idSmallR = 2131361824;

    public static final int idSmallR0 = 2131362671;

    public static final int idSmallS = 2131361825;

    public static final int idSmallS0 = 2131362672;

    public static final int idSmallT = 2131361826;

    public static final int idSmallT0 = 2131362673;

    public static final int idSmallU = 2131361827;

    public static final int idSmallU0 = 2131362674;

    public static final int idSmallV = 2131361828;

    public static final int idSmallV0 = 2131362675;

    public static final int idSmallW = 2131361829;

    public static final int idSmallW0 = 2131362676;

    public static final int idSmallX = 2131361830;

    public static final int idSmallX0 = 2131362677;

    public static final int idSmallY = 2131361831;

    public static final int idSmallY0 = 2131362678;

    public static final int idSmallZ = 2131361832;

    public static final int idSmallZ0 = 2131362683;

    public static final int idT = 2131362048;

    public static final int idU = 2131362080;

    public static final int idV = 2131362121;

    public static final int idW = 2131362122;

    public static final int idX = 2131362132;

    public static final int idY = 2131362138;

    public static final int idZ = 2131362360;
  }

  public static final class LayoutRes {
    private LayoutRes() {}

    public static final int layoutA = 2131427332;

    public static final int layoutB = 2131427350;
  }

  public static final class MipmapRes {
    private MipmapRes() {}

    public static final int mipmapA = 2131558442;

    public static final int mipmapB = 2131558613;

    public static final int mipmapC = 2131558614;

    public static final int mipmapD = 2131558615;

    public static final int mipmapE = 2131558616;

    public static final int mipmapF = 2131558617;

    public static final int mipmapG = 2131558618;

    public static final int mipmapH = 2131558619;

    public static final int mipmapI = 2131558620;

    public static final int mipmapJ = 2131558621;

    public static final int mipmapK = 2131558622;

    public static final int mipmapL = 2131558623;

    public static final int mipmapM = 2131558624;

    public static final int mipmapN = 2131558625;

    public static final int mipmapO = 2131558626;

    public static final int mipmapP = 2131558627;
  }

  public static final class StringRes {
    private StringRes() {}

    public static final int stringA = 2131886699;
  }

  public static final class StyleRes {
    private StyleRes() {}

    public static final int styleA = 2131951997;

    public static final int styleB = 2131951998;

    public static final int styleC = 2131951999;

    public static final int styleD = 2131952000;

    public static final int styleE = 2131952001;

    public static final int styleF = 2131952002;

    public static final int styleG = 2131952003;

    public static final int styleH = 2131952004;

    public static final int styleI = 2131952005;

    public static final int styleJ = 2131952006;

    public static final int styleK = 2131952237;

    public static final int styleL = 2131952238;
  }

  public static final class StyleableRes {
    public static final int[] styleableArrayA = {2130968614, 2130968616};

    public static final int[] styleableArrayB0 = {2130968766, 2130968961, 2130968962, 2130969516, 2130969517,
      2130969518, 2130969519};

    public static final int[] styleableArrayD = {2130968627};

    public static final int[] styleableArrayF = {2130969448, 2130969493};

    public static final int[] styleableArrayH = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
      16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] styleableArrayI = {16843173, 16843551, 16844359, 2130968624, 2130969074};

    public static final int[] styleableArrayJ0 = {2130969304, 2130969516, 2130969517, 2130969518, 2130969519};

    public static final int[] styleableArrayO = {2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
      2130968993, 2130968994};

    public static final int[] styleableArrayU = {16843173, 16844052};

    public static final int[] styleableArrayW = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968986,
      2130968995, 2130968996, 2130968997, 2130969691};

    public static final int[] styleableArrayX = {2130969322, 2130969481, 2130969482};

    public static final int styleableValueA = 3;

    public static final int styleableValueA0 = 2;

    public static final int styleableValueB = 4;

    public static final int styleableValueC = 5;

    public static final int styleableValueC0 = 0;

    public static final int styleableValueD = 6;

    public static final int styleableValueD0 = 1;

    public static final int styleableValueE = 7;

    public static final int styleableValueE0 = 2;

    public static final int styleableValueF = 8;

    public static final int styleableValueF0 = 3;

    public static final int styleableValueG = 9;

    public static final int styleableValueG0 = 4;

    public static final int styleableValueH0 = 5;

    public static final int styleableValueI = 0;

    public static final int styleableValueI0 = 6;

    public static final int styleableValueJ = 1;

    public static final int styleableValueK = 2;

    public static final int styleableValueK0 = 0;

    public static final int styleableValueL = 3;

    public static final int styleableValueL0 = 1;

    public static final int styleableValueM = 4;

    public static final int styleableValueM0 = 2;

    public static final int styleableValueN = 5;

    public static final int styleableValueN0 = 3;

    public static final int styleableValueO = 6;

    public static final int styleableValueO0 = 4;

    public static final int styleableValueP = 7;

    public static final int styleableValueQ = 8;

    public static final int styleableValueR = 9;

    public static final int styleableValueS = 10;

    public static final int styleableValueSmallB = 0;

    public static final int styleableValueSmallC = 1;

    public static final int styleableValueSmallE = 0;

    public static final int styleableValueSmallG = 0;

    public static final int styleableValueSmallH = 1;

    public static final int styleableValueSmallJ = 0;

    public static final int styleableValueSmallK = 1;

    public static final int styleableValueSmallL = 2;

    public static final int styleableValueSmallM = 3;

    public static final int styleableValueSmallN = 4;

    public static final int styleableValueSmallP = 0;

    public static final int styleableValueSmallQ = 1;

    public static final int styleableValueSmallR = 2;

    public static final int styleableValueSmallS = 3;

    public static final int styleableValueSmallT = 4;

    public static final int styleableValueSmallU = 5;

    public static final int styleableValueSmallV = 6;

    public static final int styleableValueSmallX = 0;

    public static final int styleableValueSmallY = 1;

    public static final int styleableValueSmallZ = 2;

    public static final int styleableValueT = 11;

    public static final int styleableValueV = 0;

    public static final int styleableValueW = 1;

    public static final int styleableValueY = 0;

    public static final int styleableValueZ = 1;

    private StyleableRes() {}
  }
}
