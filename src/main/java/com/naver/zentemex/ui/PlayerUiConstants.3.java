package com.naver.zentemex.ui;

/**
 * Holds only nested classes of int constants and has no members of its own. Each nested class
 * groups the values under one name prefix (id, menu, layout, drawable, dimen) and cannot be
 * instantiated.
 */
public final class PlayerUiConstants {
  /**
   * This class mixes two kinds of field. A field with a literal in its declaration is a
   * compile-time constant. Java copies its value into every class that reads it, so changing the
   * number here takes effect elsewhere only after those classes are recompiled. A field declared
   * without a value is assigned in the static block below. Such a field is not a constant
   * expression, so callers read it at run time, and it cannot be a switch case label or an
   * annotation element value.
   */
  public static final class IdResources {
    public static final int idA = 2131361828;

    public static final int idA0 = 2131361899;

    public static final int idA1 = 2131362036;

    public static final int idA2 = 2131362263;

    public static final int idA3 = 2131362460;

    /**
     * Declared without a value, so it must be assigned exactly once in the static block. If the
     * assignment is left out or written twice, the class does not compile.
     */
    public static final int idA4;

    public static final int idA5 = 2131362614;

    public static final int idA6 = 2131362701;

    public static final int idB = 2131361829;

    public static final int idB0 = 2131361900;

    public static final int idB1 = 2131362037;

    public static final int idB2 = 2131362264;

    public static final int idB3 = 2131362461;

    public static final int idB4;

    public static final int idB5 = 2131362615;

    public static final int idB6 = 2131362702;

    public static final int idC = 2131361830;

    public static final int idC0 = 2131361901;

    public static final int idC1 = 2131362039;

    public static final int idC2 = 2131362354;

    public static final int idC3 = 2131362463;

    public static final int idC4 = 2131362522;

    public static final int idC5 = 2131362618;

    public static final int idC6 = 2131362703;

    public static final int idD = 2131361831;

    public static final int idD0 = 2131361902;

    public static final int idD1 = 2131362041;

    public static final int idD2;

    public static final int idD3 = 2131362464;

    public static final int idD4 = 2131362529;

    public static final int idD5 = 2131362635;

    public static final int idD6 = 2131362704;

    public static final int idE = 2131361832;

    public static final int idE0 = 2131361903;

    public static final int idE1 = 2131362042;

    public static final int idE2;

    public static final int idE3 = 2131362468;

    public static final int idE4 = 2131362530;

    public static final int idE5;

    public static final int idE6 = 2131362706;

    public static final int idF = 2131361833;

    public static final int idF0;

    public static final int idF1 = 2131362043;

    public static final int idF2;

    public static final int idF3 = 2131362469;

    public static final int idF4 = 2131362531;

    public static final int idF5;

    public static final int idF6 = 2131362707;

    public static final int idG = 2131361834;

    public static final int idG0 = 2131361910;

    public static final int idG1 = 2131362044;

    public static final int idG2 = 2131362360;

    public static final int idG3 = 2131362470;

    public static final int idG4 = 2131362532;

    public static final int idG5 = 2131362639;

    public static final int idG6 = 2131362708;

    public static final int idH = 2131361835;

    public static final int idH0;

    public static final int idH1 = 2131362046;

    public static final int idH2 = 2131362361;

    public static final int idH3 = 2131362471;

    public static final int idH4 = 2131362533;

    public static final int idH5 = 2131362640;

    public static final int idH6 = 2131362711;

    public static final int idI = 2131361836;

    public static final int idI0 = 2131361915;

    public static final int idI1 = 2131362047;

    public static final int idI2 = 2131362362;

    public static final int idI3 = 2131362472;

    public static final int idI4 = 2131362534;

    public static final int idI5 = 2131362641;

    public static final int idI6 = 2131362712;

    public static final int idJ = 2131361837;

    public static final int idJ0 = 2131361916;

    public static final int idJ1 = 2131362048;

    public static final int idJ2 = 2131362363;

    public static final int idJ3 = 2131362473;

    public static final int idJ4 = 2131362535;

    public static final int idJ5 = 2131362642;

    public static final int idJ6 = 2131362713;

    public static final int idK = 2131361838;

    public static final int idK0 = 2131361918;

    public static final int idK1 = 2131362052;

    public static final int idK2 = 2131362364;

    public static final int idK3 = 2131362474;

    public static final int idK4 = 2131362536;

    public static final int idK5 = 2131362644;

    public static final int idK6 = 2131362714;

    public static final int idL = 2131361839;

    public static final int idL0 = 2131361919;

    public static final int idL1 = 2131362053;

    public static final int idL2 = 2131362365;

    public static final int idL3 = 2131362475;

    public static final int idL4;

    public static final int idL5 = 2131362645;

    public static final int idL6 = 2131362715;

    public static final int idM = 2131361840;

    public static final int idM0 = 2131361920;

    public static final int idM1 = 2131362054;

    public static final int idM2;

    public static final int idM3 = 2131362476;

    public static final int idM4;

    public static final int idM5 = 2131362646;

    public static final int idM6 = 2131362716;

    public static final int idN = 2131361844;

    public static final int idN0 = 2131361932;

    public static final int idN1 = 2131362063;

    public static final int idN2 = 2131362376;

    public static final int idN3 = 2131362477;

    public static final int idN4 = 2131362540;

    public static final int idN5 = 2131362647;

    public static final int idN6 = 2131362871;

    public static final int idO = 2131361845;

    public static final int idO0 = 2131361934;

    public static final int idO1 = 2131362064;

    public static final int idO2 = 2131362379;

    public static final int idO3 = 2131362478;

    public static final int idO4 = 2131362541;

    public static final int idO5 = 2131362648;

    public static final int idO6 = 2131362872;

    public static final int idP = 2131361846;

    public static final int idP0;

    public static final int idP1 = 2131362065;

    public static final int idP2 = 2131362382;

    public static final int idP3 = 2131362479;

    public static final int idP4 = 2131362553;

    public static final int idP5 = 2131362649;

    public static final int idP6 = 2131362874;

    public static final int idQ = 2131361847;

    public static final int idQ0 = 2131361938;

    public static final int idQ1 = 2131362066;

    public static final int idQ2 = 2131362383;

    public static final int idQ3 = 2131362480;

    public static final int idQ4 = 2131362555;

    public static final int idQ5;

    public static final int idQ6 = 2131362875;

    public static final int idR = 2131361848;

    public static final int idR0;

    public static final int idR1 = 2131362069;

    public static final int idR2 = 2131362385;

    public static final int idR3 = 2131362481;

    public static final int idR4 = 2131362556;

    public static final int idR5 = 2131362651;

    public static final int idR6 = 2131362879;

    public static final int idS = 2131361849;

    public static final int idS0;

    public static final int idS1;

    public static final int idS2 = 2131362387;

    public static final int idS3 = 2131362482;

    public static final int idS4;

    public static final int idS5;

    public static final int idS6 = 2131362880;

    public static final int idT = 2131361850;

    public static final int idT0 = 2131361945;

    public static final int idT1;

    public static final int idT2 = 2131362388;

    public static final int idT3 = 2131362483;

    public static final int idT4;

    public static final int idT5 = 2131362653;

    public static final int idT6 = 2131362922;

    public static final int idU = 2131361852;

    public static final int idU0 = 2131361946;

    public static final int idU1 = 2131362074;

    public static final int idU2 = 2131362396;

    public static final int idU3 = 2131362484;

    public static final int idU4 = 2131362559;

    public static final int idU5 = 2131362655;

    public static final int idU6 = 2131362963;

    public static final int idV = 2131361853;

    public static final int idV0 = 2131361949;

    public static final int idV1 = 2131362078;

    public static final int idV2;

    public static final int idV3 = 2131362485;

    public static final int idV4 = 2131362561;

    public static final int idV5 = 2131362656;

    public static final int idV6 = 2131362973;

    public static final int idW = 2131361854;

    public static final int idW0 = 2131361952;

    public static final int idW1 = 2131362080;

    public static final int idW2 = 2131362398;

    public static final int idW3 = 2131362486;

    public static final int idW4 = 2131362562;

    public static final int idW5 = 2131362657;

    public static final int idW6 = 2131362981;

    public static final int idX = 2131361857;

    public static final int idX0 = 2131361953;

    public static final int idX1 = 2131362084;

    public static final int idX2 = 2131362408;

    public static final int idX3 = 2131362487;

    public static final int idX4 = 2131362563;

    public static final int idX5 = 2131362658;

    public static final int idX6 = 2131362982;

    public static final int idY = 2131361858;

    public static final int idY0 = 2131361959;

    public static final int idY1 = 2131362085;

    public static final int idY2 = 2131362409;

    public static final int idY3 = 2131362488;

    public static final int idY4 = 2131362565;

    public static final int idY5 = 2131362660;

    public static final int idZ = 2131361859;

    public static final int idZ0 = 2131361990;

    public static final int idZ1 = 2131362087;

    public static final int idZ2 = 2131362420;

    public static final int idZ3 = 2131362489;

    public static final int idZ4 = 2131362567;

    public static final int idZ5 = 2131362661;

    public static final int idLowerA = 2131361798;

    public static final int idLowerA0 = 2131361860;

    public static final int idLowerA1 = 2131361991;

    public static final int idLowerA2 = 2131362088;

    public static final int idLowerA3 = 2131362421;

    public static final int idLowerA4 = 2131362490;

    public static final int idLowerA5 = 2131362568;

    public static final int idLowerA6 = 2131362662;

    public static final int idLowerB = 2131361800;

    public static final int idLowerB0 = 2131361861;

    public static final int idLowerB1 = 2131361992;

    public static final int idLowerB2 = 2131362092;

    public static final int idLowerB3 = 2131362426;

    public static final int idLowerB4 = 2131362491;

    public static final int idLowerB5 = 2131362569;

    public static final int idLowerB6 = 2131362664;

    public static final int idLowerC = 2131361801;

    public static final int idLowerC0 = 2131361862;

    public static final int idLowerC1 = 2131361994;

    public static final int idLowerC2 = 2131362096;

    public static final int idLowerC3 = 2131362427;

    public static final int idLowerC4 = 2131362492;

    public static final int idLowerC5 = 2131362570;

    public static final int idLowerC6 = 2131362666;

    public static final int idLowerD = 2131361802;

    public static final int idLowerD0 = 2131361865;

    public static final int idLowerD1 = 2131361995;

    public static final int idLowerD2 = 2131362098;

    public static final int idLowerD3 = 2131362428;

    public static final int idLowerD4 = 2131362493;

    public static final int idLowerD5 = 2131362571;

    public static final int idLowerD6 = 2131362667;

    public static final int idLowerE = 2131361806;

    public static final int idLowerE0 = 2131361866;

    public static final int idLowerE1 = 2131361996;

    public static final int idLowerE2 = 2131362112;

    public static final int idLowerE3 = 2131362429;

    public static final int idLowerE4 = 2131362494;

    public static final int idLowerE5 = 2131362572;

    public static final int idLowerE6 = 2131362668;

    public static final int idLowerF = 2131361807;

    public static final int idLowerF0 = 2131361867;

    public static final int idLowerF1 = 2131361998;

    public static final int idLowerF2 = 2131362114;

    public static final int idLowerF3 = 2131362430;

    public static final int idLowerF4 = 2131362495;

    public static final int idLowerF5 = 2131362573;

    public static final int idLowerF6 = 2131362669;

    public static final int idLowerG = 2131361808;

    public static final int idLowerG0 = 2131361868;

    public static final int idLowerG1 = 2131361999;

    public static final int idLowerG2 = 2131362116;

    public static final int idLowerG3 = 2131362431;

    public static final int idLowerG4 = 2131362496;

    public static final int idLowerG5 = 2131362574;

    public static final int idLowerG6 = 2131362670;

    public static final int idLowerH = 2131361809;

    public static final int idLowerH0 = 2131361869;

    public static final int idLowerH1 = 2131362006;

    public static final int idLowerH2 = 2131362119;

    public static final int idLowerH3 = 2131362432;

    public static final int idLowerH4 = 2131362497;

    public static final int idLowerH5 = 2131362575;

    public static final int idLowerH6 = 2131362671;

    public static final int idLowerI = 2131361810;

    public static final int idLowerI0;

    public static final int idLowerI1 = 2131362007;

    public static final int idLowerI2 = 2131362121;

    public static final int idLowerI3 = 2131362435;

    public static final int idLowerI4 = 2131362498;

    public static final int idLowerI5 = 2131362576;

    public static final int idLowerI6 = 2131362672;

    public static final int idLowerJ = 2131361811;

    public static final int idLowerJ0;

    public static final int idLowerJ1 = 2131362008;

    public static final int idLowerJ2 = 2131362122;

    public static final int idLowerJ3 = 2131362436;

    public static final int idLowerJ4 = 2131362499;

    public static final int idLowerJ5;

    public static final int idLowerJ6 = 2131362673;

    public static final int idLowerK = 2131361812;

    public static final int idLowerK0;

    public static final int idLowerK1 = 2131362009;

    public static final int idLowerK2 = 2131362126;

    public static final int idLowerK3 = 2131362438;

    public static final int idLowerK4 = 2131362500;

    public static final int idLowerK5 = 2131362578;

    public static final int idLowerK6 = 2131362674;

    public static final int idLowerL = 2131361813;

    public static final int idLowerL0;

    public static final int idLowerL1 = 2131362010;

    public static final int idLowerL2 = 2131362127;

    public static final int idLowerL3 = 2131362439;

    public static final int idLowerL4 = 2131362501;

    public static final int idLowerL5 = 2131362579;

    public static final int idLowerL6 = 2131362675;

    public static final int idLowerM = 2131361814;

    public static final int idLowerM0;

    public static final int idLowerM1;

    public static final int idLowerM2 = 2131362128;

    public static final int idLowerM3 = 2131362440;

    public static final int idLowerM4 = 2131362502;

    public static final int idLowerM5 = 2131362583;

    public static final int idLowerM6 = 2131362676;

    public static final int idLowerN = 2131361815;

    public static final int idLowerN0;

    public static final int idLowerN1 = 2131362013;

    public static final int idLowerN2 = 2131362132;

    public static final int idLowerN3 = 2131362443;

    public static final int idLowerN4 = 2131362503;

    public static final int idLowerN5 = 2131362584;

    public static final int idLowerN6 = 2131362677;

    public static final int idLowerO = 2131361816;

    public static final int idLowerO0;

    public static final int idLowerO1 = 2131362014;

    public static final int idLowerO2 = 2131362133;

    public static final int idLowerO3 = 2131362444;

    public static final int idLowerO4 = 2131362504;

    public static final int idLowerO5 = 2131362586;

    public static final int idLowerO6 = 2131362678;

    public static final int idLowerP = 2131361817;

    public static final int idLowerP0;

    public static final int idLowerP1 = 2131362015;

    public static final int idLowerP2 = 2131362134;

    public static final int idLowerP3 = 2131362447;

    public static final int idLowerP4 = 2131362505;

    public static final int idLowerP5 = 2131362587;

    public static final int idLowerP6 = 2131362683;

    public static final int idLowerQ = 2131361818;

    public static final int idLowerQ0;

    public static final int idLowerQ1 = 2131362016;

    public static final int idLowerQ2 = 2131362137;

    public static final int idLowerQ3;

    public static final int idLowerQ4 = 2131362506;

    public static final int idLowerQ5;

    public static final int idLowerQ6 = 2131362684;

    public static final int idLowerR = 2131361819;

    public static final int idLowerR0;

    public static final int idLowerR1 = 2131362017;

    public static final int idLowerR2 = 2131362138;

    public static final int idLowerR3;

    public static final int idLowerR4 = 2131362507;

    public static final int idLowerR5 = 2131362599;

    public static final int idLowerR6;

    public static final int idLowerS = 2131361820;

    public static final int idLowerS0;

    public static final int idLowerS1 = 2131362018;

    public static final int idLowerS2 = 2131362139;

    public static final int idLowerS3;

    public static final int idLowerS4 = 2131362509;

    public static final int idLowerS5 = 2131362603;

    public static final int idLowerS6;

    public static final int idLowerT = 2131361821;

    public static final int idLowerT0 = 2131361881;

    public static final int idLowerT1 = 2131362021;

    public static final int idLowerT2 = 2131362256;

    public static final int idLowerT3 = 2131362451;

    public static final int idLowerT4 = 2131362510;

    public static final int idLowerT5 = 2131362604;

    public static final int idLowerT6 = 2131362688;

    public static final int idLowerU = 2131361822;

    public static final int idLowerU0 = 2131361884;

    public static final int idLowerU1 = 2131362028;

    public static final int idLowerU2 = 2131362257;

    public static final int idLowerU3 = 2131362452;

    public static final int idLowerU4 = 2131362511;

    public static final int idLowerU5 = 2131362605;

    public static final int idLowerU6 = 2131362689;

    public static final int idLowerV = 2131361823;

    public static final int idLowerV0 = 2131361885;

    public static final int idLowerV1 = 2131362029;

    public static final int idLowerV2;

    public static final int idLowerV3 = 2131362453;

    public static final int idLowerV4 = 2131362512;

    public static final int idLowerV5 = 2131362606;

    public static final int idLowerV6 = 2131362693;

    public static final int idLowerW = 2131361824;

    public static final int idLowerW0 = 2131361890;

    public static final int idLowerW1 = 2131362032;

    public static final int idLowerW2;

    public static final int idLowerW3 = 2131362455;

    public static final int idLowerW4 = 2131362513;

    public static final int idLowerW5 = 2131362607;

    public static final int idLowerW6 = 2131362694;

    public static final int idLowerX = 2131361825;

    public static final int idLowerX0 = 2131361891;

    public static final int idLowerX1 = 2131362033;

    public static final int idLowerX2;

    public static final int idLowerX3 = 2131362457;

    public static final int idLowerX4;

    public static final int idLowerX5 = 2131362608;

    public static final int idLowerX6 = 2131362695;

    public static final int idLowerY = 2131361826;

    public static final int idLowerY0 = 2131361894;

    public static final int idLowerY1 = 2131362034;

    public static final int idLowerY2 = 2131362261;

    public static final int idLowerY3 = 2131362458;

    public static final int idLowerY4 = 2131362517;

    public static final int idLowerY5 = 2131362612;

    public static final int idLowerY6;

    public static final int idLowerZ = 2131361827;

    public static final int idLowerZ0 = 2131361895;

    public static final int idLowerZ1 = 2131362035;

    public static final int idLowerZ2 = 2131362262;

    public static final int idLowerZ3 = 2131362459;

    public static final int idLowerZ4 = 2131362518;

    public static final int idLowerZ5 = 2131362613;

    public static final int idLowerZ6 = 2131362700;

    static {
      // Each blank final declared above gets exactly one assignment here. Every assignment is a
      // plain literal and none reads another field, so the order inside this block does not
      // matter. Reading any field assigned here triggers initialization of IdResources, which
      // reading a declaration-initialized constant does not. Code that reads these fields during
      // that initialization, before its assignment has run, sees 0. Moving a value into its
      // declaration turns the field into a compile-time constant, and its value is then copied
      // into callers when they are compiled.
      idA4 = 2131362520;
      idB4 = 2131362521;
      idD2 = 2131362355;
      idE2 = 2131362356;
      idE5 = 2131362637;
      idF0 = 2131361904;
      idF2 = 2131362358;
      idF5 = 2131362638;
      idH0 = 2131361911;
      idL4 = 2131362537;
      idM2 = 2131362366;
      idM4 = 2131362538;
      idP0 = 2131361937;
      idQ5 = 2131362650;
      idR0 = 2131361943;
      idS0 = 2131361944;
      idS1 = 2131362071;
      idS4 = 2131362557;
      idS5 = 2131362652;
      idT1 = 2131362072;
      idT4 = 2131362558;
      idV2 = 2131362397;
      idLowerI0 = 2131361870;
      idLowerJ0 = 2131361871;
      idLowerJ5 = 2131362577;
      idLowerK0 = 2131361872;
      idLowerL0 = 2131361873;
      idLowerM0 = 2131361874;
      idLowerM1 = 2131362012;
      idLowerN0 = 2131361875;
      idLowerO0 = 2131361876;
      idLowerP0 = 2131361877;
      idLowerQ0 = 2131361878;
      idLowerQ3 = 2131362448;
      idLowerQ5 = 2131362588;
      idLowerR0 = 2131361879;
      idLowerR3 = 2131362449;
      idLowerR6 = 2131362686;
      idLowerS0 = 2131361880;
      idLowerS3 = 2131362450;
      idLowerS6 = 2131362687;
      idLowerV2 = 2131362258;
      idLowerW2 = 2131362259;
      idLowerX2 = 2131362260;
      idLowerX4 = 2131362514;
      idLowerY6 = 2131362699;
    }

    /**
     * Private so the holder is never instantiated; all members are static.
     */
    private IdResources() {
    }
  }

  /**
   * Every field here is initialized in its declaration, so each one is a compile-time constant.
   * Callers get the values copied in at compile time and may use them as switch case labels. A new
   * field added without an initializer would lose both properties.
   */
  public static final class MenuResources {
    /**
     * Values are not contiguous: some numbers between neighbours are skipped. Nothing in this
     * class derives one value from another, so a field can be changed on its own.
     */
    public static final int menuLowerA = 2131427328;

    public static final int menuLowerB = 2131427329;

    public static final int menuLowerC = 2131427330;

    public static final int menuLowerD = 2131427331;

    public static final int menuLowerE = 2131427332;

    public static final int menuLowerF = 2131427333;

    public static final int menuLowerG = 2131427334;

    public static final int menuLowerH = 2131427335;

    public static final int menuLowerI = 2131427337;

    public static final int menuLowerJ = 2131427340;

    public static final int menuLowerK = 2131427341;

    public static final int menuLowerL = 2131427347;

    public static final int menuLowerM = 2131427348;

    public static final int menuLowerN = 2131427349;

    public static final int menuLowerO = 2131427350;

    /**
     * Private so the holder is never instantiated.
     */
    private MenuResources() {
    }
  }

  /**
   * All fields are compile-time constants, initialized in their declarations. Callers get the
   * values copied in at compile time, so after a change every class that reads them must be
   * recompiled.
   */
  public static final class LayoutResources {
    /**
     * Each value here is one more than the previous field's value. Nothing in this class depends
     * on that, because every field is a separate literal.
     */
    public static final int layoutLowerA = 2131492864;

    public static final int layoutLowerB = 2131492865;

    public static final int layoutLowerC = 2131492866;

    public static final int layoutLowerD = 2131492867;

    public static final int layoutLowerE = 2131492868;

    public static final int layoutLowerF = 2131492869;

    public static final int layoutLowerG = 2131492870;

    public static final int layoutLowerH = 2131492871;

    public static final int layoutLowerI = 2131492872;

    public static final int layoutLowerJ = 2131492873;

    public static final int layoutLowerK = 2131492874;

    /**
     * Private so the holder is never instantiated.
     */
    private LayoutResources() {
    }
  }

  /**
   * Mixes declaration-initialized compile-time constants with blank finals assigned in the static
   * block below. The same rules as in IdResources apply. Only the former can be switch case
   * labels, and reading one of the latter triggers initialization of this class.
   */
  public static final class DrawableResources {
    public static final int drawableA = 2131558426;

    /**
     * Declared without a value; its single assignment is in the static block of this class.
     */
    public static final int drawableA0;

    public static final int drawableB = 2131558427;

    public static final int drawableB0;

    public static final int drawableC = 2131558442;

    public static final int drawableC0 = 2131558652;

    public static final int drawableD = 2131558443;

    public static final int drawableD0 = 2131558653;

    public static final int drawableE = 2131558444;

    public static final int drawableE0 = 2131558654;

    public static final int drawableF = 2131558445;

    public static final int drawableF0 = 2131558657;

    public static final int drawableG = 2131558446;

    public static final int drawableH = 2131558447;

    public static final int drawableI = 2131558448;

    public static final int drawableJ = 2131558449;

    public static final int drawableK = 2131558450;

    public static final int drawableL = 2131558451;

    public static final int drawableM = 2131558452;

    public static final int drawableN = 2131558453;

    public static final int drawableO = 2131558454;

    public static final int drawableP = 2131558455;

    public static final int drawableQ = 2131558601;

    public static final int drawableR = 2131558602;

    public static final int drawableS = 2131558613;

    public static final int drawableT = 2131558614;

    public static final int drawableU = 2131558615;

    public static final int drawableV = 2131558616;

    public static final int drawableW = 2131558617;

    public static final int drawableX = 2131558618;

    public static final int drawableY = 2131558619;

    public static final int drawableZ = 2131558620;

    public static final int drawableLowerA = 2131558400;

    public static final int drawableLowerA0 = 2131558621;

    public static final int drawableLowerB = 2131558401;

    public static final int drawableLowerB0 = 2131558622;

    public static final int drawableLowerC = 2131558402;

    public static final int drawableLowerC0 = 2131558623;

    public static final int drawableLowerD = 2131558403;

    public static final int drawableLowerD0 = 2131558624;

    public static final int drawableLowerE = 2131558404;

    public static final int drawableLowerE0 = 2131558625;

    public static final int drawableLowerF = 2131558405;

    public static final int drawableLowerF0 = 2131558626;

    public static final int drawableLowerG = 2131558406;

    public static final int drawableLowerG0 = 2131558627;

    public static final int drawableLowerH = 2131558407;

    public static final int drawableLowerH0;

    public static final int drawableLowerI = 2131558408;

    public static final int drawableLowerI0;

    public static final int drawableLowerJ = 2131558409;

    public static final int drawableLowerJ0;

    public static final int drawableLowerK = 2131558410;

    public static final int drawableLowerK0 = 2131558631;

    public static final int drawableLowerL = 2131558411;

    public static final int drawableLowerL0;

    public static final int drawableLowerM = 2131558412;

    public static final int drawableLowerM0 = 2131558633;

    public static final int drawableLowerN = 2131558413;

    public static final int drawableLowerN0;

    public static final int drawableLowerO = 2131558414;

    public static final int drawableLowerO0;

    public static final int drawableLowerP = 2131558415;

    public static final int drawableLowerP0;

    public static final int drawableLowerQ = 2131558416;

    public static final int drawableLowerQ0;

    public static final int drawableLowerR = 2131558417;

    public static final int drawableLowerR0;

    public static final int drawableLowerS = 2131558418;

    public static final int drawableLowerS0;

    public static final int drawableLowerT = 2131558419;

    public static final int drawableLowerT0;

    public static final int drawableLowerU = 2131558420;

    public static final int drawableLowerU0;

    public static final int drawableLowerV = 2131558421;

    public static final int drawableLowerV0 = 2131558645;

    public static final int drawableLowerW = 2131558422;

    public static final int drawableLowerW0;

    public static final int drawableLowerX = 2131558423;

    public static final int drawableLowerX0;

    public static final int drawableLowerY = 2131558424;

    public static final int drawableLowerY0;

    public static final int drawableLowerZ = 2131558425;

    public static final int drawableLowerZ0;

    static {
      // Each blank final of DrawableResources is assigned exactly once. The assignments are
      // independent literals, so their order can change freely. Removing one, or adding a second
      // assignment to the same field, is a compile error.
      drawableA0 = 2131558650;
      drawableB0 = 2131558651;
      drawableLowerH0 = 2131558628;
      drawableLowerI0 = 2131558629;
      drawableLowerJ0 = 2131558630;
      drawableLowerL0 = 2131558632;
      drawableLowerN0 = 2131558634;
      drawableLowerO0 = 2131558636;
      drawableLowerP0 = 2131558638;
      drawableLowerQ0 = 2131558640;
      drawableLowerR0 = 2131558641;
      drawableLowerS0 = 2131558642;
      drawableLowerT0 = 2131558643;
      drawableLowerU0 = 2131558644;
      drawableLowerW0 = 2131558646;
      drawableLowerX0 = 2131558647;
      drawableLowerY0 = 2131558648;
      drawableLowerZ0 = 2131558649;
    }

    /**
     * Private so the holder is never instantiated.
     */
    private DrawableResources() {
    }
  }

  /**
   * All four fields are compile-time constants, initialized in their declarations, so callers get
   * the values copied in at compile time.
   */
  public static final class DimenResources {
    public static final int dimenLowerA = 2131820545;

    public static final int dimenLowerB = 2131820546;

    public static final int dimenLowerC = 2131820547;

    public static final int dimenLowerD = 2131820548;

    /**
     * Private so the holder is never instantiated.
     */
    private DimenResources() {
    }
  }
}
