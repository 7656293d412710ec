package app.res;

/**
 * Holder for int identifier constants, grouped into nested classes. Every field is a static final
 * int set from a literal, so it is a compile-time constant: Java copies the value into each class
 * that reads it. After changing a value here, recompile every caller, or callers will keep using
 * the old number.
 */
public final class ResourceIds {

  /**
   * Within this block the numbers follow a fixed stride of 52. A name with a digit suffix is 52
   * more per step than the one before it. For example, ida is 2131886080, ida0 is 2131886132 (+52)
   * and ida1 is 2131886184 (+104). The trailing-letter form such as idaa continues the run after
   * the 9 suffix (2131886652 = ida9 + 52).
   */
  public static final class IdBlockA {

    /**
     * The uppercase W, X, Y and Z runs continue the stride of the lowercase runs. For example, idX
     * is 2131886129, just below ida0 at 2131886132. A new or edited value here must not collide
     * with any other constant in the block.
     */
    public static final int idW3    = 2131886336;
    public static final int idW4    = 2131886388;
    public static final int idW5    = 2131886440;
    public static final int idW6    = 2131886492;
    public static final int idW7    = 2131886544;
    public static final int idW8    = 2131886596;
    public static final int idW9    = 2131886648;
    public static final int idWa    = 2131886700;
    /**
     * The bare idX, idY and idZ sit one apart (2131886129, 2131886130, 2131886131), and idZ is
     * directly below ida0. Reordering or renumbering these breaks the contiguous run that the
     * stride pattern relies on.
     */
    public static final int idX     = 2131886129;
    public static final int idX0    = 2131886181;
    public static final int idX1    = 2131886233;
    public static final int idX2    = 2131886285;
    public static final int idX3    = 2131886337;
    public static final int idX4    = 2131886389;
    public static final int idX5    = 2131886441;
    public static final int idX6    = 2131886493;
    public static final int idX7    = 2131886545;
    public static final int idX8    = 2131886597;
    public static final int idX9    = 2131886649;
    public static final int idY     = 2131886130;
    public static final int idY0    = 2131886182;
    public static final int idY1    = 2131886234;
    public static final int idY2    = 2131886286;
    public static final int idY3    = 2131886338;
    public static final int idY4    = 2131886390;
    public static final int idY5    = 2131886442;
    public static final int idY6    = 2131886494;
    public static final int idY7    = 2131886546;
    public static final int idY8    = 2131886598;
    public static final int idY9    = 2131886650;
    public static final int idZ     = 2131886131;
    public static final int idZ0    = 2131886183;
    public static final int idZ1    = 2131886235;
    public static final int idZ2    = 2131886287;
    public static final int idZ3    = 2131886339;
    public static final int idZ4    = 2131886391;
    public static final int idZ5    = 2131886443;
    public static final int idZ6    = 2131886495;
    public static final int idZ7    = 2131886547;
    public static final int idZ8    = 2131886599;
    public static final int idZ9    = 2131886651;
    /**
     * ida is the smallest value in this block (2131886080). The bare single-letter names a through
     * z run from here up to idz at 2131886105, one apart in alphabetical order.
     */
    public static final int ida     = 2131886080;
    public static final int ida0    = 2131886132;
    public static final int ida1    = 2131886184;
    public static final int ida2    = 2131886236;
    public static final int ida3    = 2131886288;
    public static final int ida4    = 2131886340;
    public static final int ida5    = 2131886392;
    public static final int ida6    = 2131886444;
    public static final int ida7    = 2131886496;
    public static final int ida8    = 2131886548;
    public static final int ida9    = 2131886600;
    /**
     * Names ending in a second letter are always the ninth-digit value plus 52. For example, idaa
     * = 2131886600 + 52 = 2131886652.
     */
    public static final int idaa    = 2131886652;
    public static final int idb     = 2131886081;
    public static final int idb0    = 2131886133;
    public static final int idb1    = 2131886185;
    public static final int idb2    = 2131886237;
    public static final int idb3    = 2131886289;
    public static final int idb4    = 2131886341;
    public static final int idb5    = 2131886393;
    public static final int idb6    = 2131886445;
    public static final int idb7    = 2131886497;
    public static final int idb8    = 2131886549;
    public static final int idb9    = 2131886601;
    public static final int idba    = 2131886653;
    public static final int idc     = 2131886082;
    public static final int idc0    = 2131886134;
    public static final int idc1    = 2131886186;
    public static final int idc2    = 2131886238;
    public static final int idc3    = 2131886290;
    public static final int idc4    = 2131886342;
    public static final int idc5    = 2131886394;
    public static final int idc6    = 2131886446;
    public static final int idc7    = 2131886498;
    public static final int idc8    = 2131886550;
    public static final int idc9    = 2131886602;
    public static final int idca    = 2131886654;
    public static final int idd     = 2131886083;
    public static final int idd0    = 2131886135;
    public static final int idd1    = 2131886187;
    public static final int idd2    = 2131886239;
    public static final int idd3    = 2131886291;
    public static final int idd4    = 2131886343;
    public static final int idd5    = 2131886395;
    public static final int idd6    = 2131886447;
    public static final int idd7    = 2131886499;
    public static final int idd8    = 2131886551;
    public static final int idd9    = 2131886603;
    public static final int idda    = 2131886655;
    public static final int ide     = 2131886084;
    public static final int ide0    = 2131886136;
    public static final int ide1    = 2131886188;
    public static final int ide2    = 2131886240;
    public static final int ide3    = 2131886292;
    public static final int ide4    = 2131886344;
    public static final int ide5    = 2131886396;
    public static final int ide6    = 2131886448;
    public static final int ide7    = 2131886500;
    public static final int ide8    = 2131886552;
    public static final int ide9    = 2131886604;
    public static final int idea    = 2131886656;
    public static final int idf     = 2131886085;
    public static final int idf0    = 2131886137;
    public static final int idf1    = 2131886189;
    public static final int idf2    = 2131886241;
    public static final int idf3    = 2131886293;
    public static final int idf4    = 2131886345;
    public static final int idf5    = 2131886397;
    public static final int idf6    = 2131886449;
    public static final int idf7    = 2131886501;
    public static final int idf8    = 2131886553;
    public static final int idf9    = 2131886605;
    public static final int idfa    = 2131886657;
    public static final int idg     = 2131886086;
    public static final int idg0    = 2131886138;
    public static final int idg1    = 2131886190;
    public static final int idg2    = 2131886242;
    public static final int idg3    = 2131886294;
    public static final int idg4    = 2131886346;
    public static final int idg5    = 2131886398;
    public static final int idg6    = 2131886450;
    public static final int idg7    = 2131886502;
    public static final int idg8    = 2131886554;
    public static final int idg9    = 2131886606;
    public static final int idga    = 2131886658;
    public static final int idh     = 2131886087;
    public static final int idh0    = 2131886139;
    public static final int idh1    = 2131886191;
    public static final int idh2    = 2131886243;
    public static final int idh3    = 2131886295;
    public static final int idh4    = 2131886347;
    public static final int idh5    = 2131886399;
    public static final int idh6    = 2131886451;
    public static final int idh7    = 2131886503;
    public static final int idh8    = 2131886555;
    public static final int idh9    = 2131886607;
    public static final int idha    = 2131886659;
    public static final int idi     = 2131886088;
    public static final int idi0    = 2131886140;
    public static final int idi1    = 2131886192;
    public static final int idi2    = 2131886244;
    public static final int idi3    = 2131886296;
    public static final int idi4    = 2131886348;
    public static final int idi5    = 2131886400;
    public static final int idi6    = 2131886452;
    public static final int idi7    = 2131886504;
    public static final int idi8    = 2131886556;
    public static final int idi9    = 2131886608;
    public static final int idia    = 2131886660;
    public static final int idj     = 2131886089;
    public static final int idj0    = 2131886141;
    public static final int idj1    = 2131886193;
    public static final int idj2    = 2131886245;
    public static final int idj3    = 2131886297;
    public static final int idj4    = 2131886349;
    public static final int idj5    = 2131886401;
    public static final int idj6    = 2131886453;
    public static final int idj7    = 2131886505;
    public static final int idj8    = 2131886557;
    public static final int idj9    = 2131886609;
    public static final int idja    = 2131886661;
    public static final int idk     = 2131886090;
    public static final int idk0    = 2131886142;
    public static final int idk1    = 2131886194;
    public static final int idk2    = 2131886246;
    public static final int idk3    = 2131886298;
    public static final int idk4    = 2131886350;
    public static final int idk5    = 2131886402;
    public static final int idk6    = 2131886454;
    public static final int idk7    = 2131886506;
    public static final int idk8    = 2131886558;
    public static final int idk9    = 2131886610;
    public static final int idka    = 2131886662;
    public static final int idl     = 2131886091;
    public static final int idl0    = 2131886143;
    public static final int idl1    = 2131886195;
    public static final int idl2    = 2131886247;
    public static final int idl3    = 2131886299;
    public static final int idl4    = 2131886351;
    public static final int idl5    = 2131886403;
    public static final int idl6    = 2131886455;
    public static final int idl7    = 2131886507;
    public static final int idl8    = 2131886559;
    public static final int idl9    = 2131886611;
    public static final int idla    = 2131886663;
    public static final int idm     = 2131886092;
    public static final int idm0    = 2131886144;
    public static final int idm1    = 2131886196;
    public static final int idm2    = 2131886248;
    public static final int idm3    = 2131886300;
    public static final int idm4    = 2131886352;
    public static final int idm5    = 2131886404;
    public static final int idm6    = 2131886456;
    public static final int idm7    = 2131886508;
    public static final int idm8    = 2131886560;
    public static final int idm9    = 2131886612;
    public static final int idma    = 2131886664;
    public static final int idn     = 2131886093;
    public static final int idn0    = 2131886145;
    public static final int idn1    = 2131886197;
    public static final int idn2    = 2131886249;
    public static final int idn3    = 2131886301;
    public static final int idn4    = 2131886353;
    public static final int idn5    = 2131886405;
    public static final int idn6    = 2131886457;
    public static final int idn7    = 2131886509;
    public static final int idn8    = 2131886561;
    public static final int idn9    = 2131886613;
    public static final int idna    = 2131886665;
    public static final int ido     = 2131886094;
    public static final int ido0    = 2131886146;
    public static final int ido1    = 2131886198;
    public static final int ido2    = 2131886250;
    public static final int ido3    = 2131886302;
    public static final int ido4    = 2131886354;
    public static final int ido5    = 2131886406;
    public static final int ido6    = 2131886458;
    public static final int ido7    = 2131886510;
    public static final int ido8    = 2131886562;
    public static final int ido9    = 2131886614;
    public static final int idoa    = 2131886666;
    public static final int idp     = 2131886095;
    public static final int idp0    = 2131886147;
    public static final int idp1    = 2131886199;
    public static final int idp2    = 2131886251;
    public static final int idp3    = 2131886303;
    public static final int idp4    = 2131886355;
    public static final int idp5    = 2131886407;
    public static final int idp6    = 2131886459;
    public static final int idp7    = 2131886511;
    public static final int idp8    = 2131886563;
    public static final int idp9    = 2131886615;
    public static final int idpa    = 2131886667;
    public static final int idq     = 2131886096;
    public static final int idq0    = 2131886148;
    public static final int idq1    = 2131886200;
    public static final int idq2    = 2131886252;
    public static final int idq3    = 2131886304;
    public static final int idq4    = 2131886356;
    public static final int idq5    = 2131886408;
    public static final int idq6    = 2131886460;
    public static final int idq7    = 2131886512;
    public static final int idq8    = 2131886564;
    public static final int idq9    = 2131886616;
    public static final int idqa    = 2131886668;
    public static final int idr     = 2131886097;
    public static final int idr0    = 2131886149;
    public static final int idr1    = 2131886201;
    public static final int idr2    = 2131886253;
    public static final int idr3    = 2131886305;
    public static final int idr4    = 2131886357;
    public static final int idr5    = 2131886409;
    public static final int idr6    = 2131886461;
    public static final int idr7    = 2131886513;
    public static final int idr8    = 2131886565;
    public static final int idr9    = 2131886617;
    public static final int idra    = 2131886669;
    public static final int ids     = 2131886098;
    public static final int ids0    = 2131886150;
    public static final int ids1    = 2131886202;
    public static final int ids2    = 2131886254;
    public static final int ids3    = 2131886306;
    public static final int ids4    = 2131886358;
    public static final int ids5    = 2131886410;
    public static final int ids6    = 2131886462;
    public static final int ids7    = 2131886514;
    public static final int ids8    = 2131886566;
    public static final int ids9    = 2131886618;
    public static final int idsa    = 2131886670;
    public static final int idt     = 2131886099;
    public static final int idt0    = 2131886151;
    public static final int idt1    = 2131886203;
    public static final int idt2    = 2131886255;
    public static final int idt3    = 2131886307;
    public static final int idt4    = 2131886359;
    public static final int idt5    = 2131886411;
    public static final int idt6    = 2131886463;
    public static final int idt7    = 2131886515;
    public static final int idt8    = 2131886567;
    public static final int idt9    = 2131886619;
    public static final int idta    = 2131886671;
    public static final int idu     = 2131886100;
    public static final int idu0    = 2131886152;
    public static final int idu1    = 2131886204;
    public static final int idu2    = 2131886256;
    public static final int idu3    = 2131886308;
    public static final int idu4    = 2131886360;
    public static final int idu5    = 2131886412;
    public static final int idu6    = 2131886464;
    public static final int idu7    = 2131886516;
    public static final int idu8    = 2131886568;
    public static final int idu9    = 2131886620;
    public static final int idua    = 2131886672;
    public static final int idv     = 2131886101;
    public static final int idv0    = 2131886153;
    public static final int idv1    = 2131886205;
    public static final int idv2    = 2131886257;
    public static final int idv3    = 2131886309;
    public static final int idv4    = 2131886361;
    public static final int idv5    = 2131886413;
    public static final int idv6    = 2131886465;
    public static final int idv7    = 2131886517;
    public static final int idv8    = 2131886569;
    public static final int idv9    = 2131886621;
    public static final int idva    = 2131886673;
    public static final int idw     = 2131886102;
    public static final int idw0    = 2131886154;
    public static final int idw1    = 2131886206;
    public static final int idw2    = 2131886258;
    public static final int idw3    = 2131886310;
    public static final int idw4    = 2131886362;
    public static final int idw5    = 2131886414;
    public static final int idw6    = 2131886466;
    public static final int idw7    = 2131886518;
    public static final int idw8    = 2131886570;
    public static final int idw9    = 2131886622;
    public static final int idwa    = 2131886674;
    /**
     * The lowercase idx here and the uppercase idX above are different fields with different
     * values (2131886103 and 2131886129). Java names are case-sensitive, so do not merge them.
     */
    public static final int idx     = 2131886103;
    public static final int idx0    = 2131886155;
    public static final int idx1    = 2131886207;
    public static final int idx2    = 2131886259;
    public static final int idx3    = 2131886311;
    public static final int idx4    = 2131886363;
    public static final int idx5    = 2131886415;
    public static final int idx6    = 2131886467;
    public static final int idx7    = 2131886519;
    public static final int idx8    = 2131886571;
    public static final int idx9    = 2131886623;
    public static final int idxa    = 2131886675;
    public static final int idy     = 2131886104;
    public static final int idy0    = 2131886156;
    public static final int idy1    = 2131886208;
    public static final int idy2    = 2131886260;
    public static final int idy3    = 2131886312;
    public static final int idy4    = 2131886364;
    public static final int idy5    = 2131886416;
    public static final int idy6    = 2131886468;
    public static final int idy7    = 2131886520;
    public static final int idy8    = 2131886572;
    public static final int idy9    = 2131886624;
    public static final int idya    = 2131886676;
    public static final int idz     = 2131886105;
    public static final int idz0    = 2131886157;
    public static final int idz1    = 2131886209;
    public static final int idz2    = 2131886261;
    public static final int idz3    = 2131886313;
    public static final int idz4    = 2131886365;
    public static final int idz5    = 2131886417;
    public static final int idz6    = 2131886469;
    public static final int idz7    = 2131886521;
    public static final int idz8    = 2131886573;
    public static final int idz9    = 2131886625;
    /**
     * idza, at 2131886677, is the largest value in this block.
     */
    public static final int idza    = 2131886677;

    /**
     * The private constructor stops the block from being instantiated. It only serves as a
     * namespace for its constants.
     */
    private IdBlockA() {}
  }

  /**
   * Unlike the first block, these values follow no single stride, and the order of the suffixes
   * does not match the numeric order. For example, idA7 is 2131952134 while idA8 is 2131952061,
   * which is lower. Check each value on its own when editing, and do not derive one value from a
   * neighbour.
   */
  public static final class IdBlockB {

    /**
     * The bare uppercase names run one apart, from idA at 2131951642 to idQ at 2131951658.
     */
    public static final int idA     = 2131951642;
    public static final int idA0    = 2131951727;
    public static final int idA1    = 2131951754;
    public static final int idA2    = 2131951798;
    public static final int idA3    = 2131951850;
    public static final int idA4    = 2131951901;
    public static final int idA5    = 2131951954;
    public static final int idA6    = 2131952006;
    public static final int idA7    = 2131952134;
    /**
     * Suffix 8 is numerically below suffix 7 across the whole block. For example, idB8 is
     * 2131952062 and idB7 is 2131952135.
     */
    public static final int idA8    = 2131952061;
    /**
     * idA9 (2131952113) departs from the run the other 9 suffixes follow. Those start at idB9 =
     * 2131952163.
     */
    public static final int idA9    = 2131952113;
    public static final int idAa    = 2131952214;
    public static final int idAb    = 2131952266;
    public static final int idAc    = 2131952318;
    public static final int idB     = 2131951643;
    public static final int idB0    = 2131951728;
    /**
     * The suffix-1 values start lower at B. idB1 is 2131951746, below idA1 at 2131951754.
     */
    public static final int idB1    = 2131951746;
    public static final int idB2    = 2131951799;
    public static final int idB3    = 2131951851;
    public static final int idB4    = 2131951902;
    public static final int idB5    = 2131951955;
    public static final int idB6    = 2131952007;
    public static final int idB7    = 2131952135;
    public static final int idB8    = 2131952062;
    public static final int idB9    = 2131952163;
    public static final int idBa    = 2131952215;
    public static final int idBb    = 2131952267;
    public static final int idBc    = 2131952319;
    public static final int idC     = 2131951644;
    public static final int idC0    = 2131951729;
    public static final int idC1    = 2131951747;
    public static final int idC2    = 2131951800;
    public static final int idC3    = 2131951852;
    public static final int idC4    = 2131951903;
    public static final int idC5    = 2131951956;
    public static final int idC6    = 2131952008;
    public static final int idC7    = 2131952136;
    public static final int idC8    = 2131952063;
    public static final int idC9    = 2131952164;
    public static final int idCa    = 2131952216;
    public static final int idCb    = 2131952268;
    public static final int idCc    = 2131952320;
    public static final int idD     = 2131951645;
    public static final int idD0    = 2131951730;
    public static final int idD1    = 2131951748;
    public static final int idD2    = 2131951801;
    public static final int idD3    = 2131951853;
    /**
     * idD4 skips one value after idC4 (2131951903 to 2131951905). Gaps like this are why values
     * cannot be filled in by counting.
     */
    public static final int idD4    = 2131951905;
    public static final int idD5    = 2131951957;
    public static final int idD6    = 2131952009;
    public static final int idD7    = 2131952137;
    public static final int idD8    = 2131952064;
    public static final int idD9    = 2131952165;
    public static final int idDa    = 2131952217;
    public static final int idDb    = 2131952269;
    public static final int idDc    = 2131952321;
    public static final int idE     = 2131951646;
    public static final int idE0    = 2131951731;
    public static final int idE1    = 2131951749;
    public static final int idE2    = 2131951802;
    public static final int idE3    = 2131951854;
    public static final int idE4    = 2131951906;
    public static final int idE5    = 2131951958;
    public static final int idE6    = 2131952010;
    public static final int idE7    = 2131952138;
    public static final int idE8    = 2131952065;
    public static final int idE9    = 2131952166;
    public static final int idEa    = 2131952218;
    public static final int idEb    = 2131952270;
    public static final int idEc    = 2131952322;
    public static final int idF     = 2131951647;
    public static final int idF0    = 2131951732;
    public static final int idF1    = 2131951750;
    public static final int idF2    = 2131951803;
    public static final int idF3    = 2131951855;
    public static final int idF4    = 2131951913;
    public static final int idF5    = 2131951959;
    public static final int idF6    = 2131952011;
    public static final int idF7    = 2131952139;
    public static final int idF8    = 2131952066;
    public static final int idF9    = 2131952167;
    public static final int idFa    = 2131952219;
    public static final int idFb    = 2131952271;
    public static final int idFc    = 2131952323;
    public static final int idG     = 2131951648;
    public static final int idG0    = 2131951733;
    public static final int idG1    = 2131951751;
    public static final int idG2    = 2131951804;
    public static final int idG3    = 2131951856;
    public static final int idG4    = 2131951914;
    public static final int idG5    = 2131951960;
    public static final int idG6    = 2131952012;
    public static final int idG7    = 2131952140;
    public static final int idG8    = 2131952067;
    public static final int idG9    = 2131952168;
    public static final int idGa    = 2131952220;
    public static final int idGb    = 2131952272;
    public static final int idGc    = 2131952324;
    public static final int idH     = 2131951649;
    /**
     * The suffix-0 run drops from idG0 at 2131951733 to idH0 at 2131951689 and continues from
     * there. idK0 (2131951695) and idL0 (2131951692) are also out of sequence with their
     * neighbours.
     */
    public static final int idH0    = 2131951689;
    public static final int idH1    = 2131951752;
    public static final int idH2    = 2131951805;
    public static final int idH3    = 2131951857;
    public static final int idH4    = 2131951915;
    public static final int idH5    = 2131951961;
    public static final int idH6    = 2131952013;
    public static final int idH7    = 2131952141;
    public static final int idH8    = 2131952068;
    public static final int idH9    = 2131952169;
    public static final int idHa    = 2131952221;
    public static final int idHb    = 2131952273;
    public static final int idHc    = 2131952325;
    public static final int idI     = 2131951650;
    public static final int idI0    = 2131951690;
    public static final int idI1    = 2131951753;
    public static final int idI2    = 2131951806;
    public static final int idI3    = 2131951858;
    public static final int idI4    = 2131951916;
    public static final int idI5    = 2131951962;
    public static final int idI6    = 2131952014;
    public static final int idI7    = 2131952142;
    public static final int idI8    = 2131952069;
    public static final int idI9    = 2131952170;
    public static final int idIa    = 2131952222;
    public static final int idIb    = 2131952274;
    public static final int idIc    = 2131952326;
    public static final int idJ     = 2131951651;
    public static final int idJ0    = 2131951691;
    public static final int idJ1    = 2131951755;
    public static final int idJ2    = 2131951807;
    public static final int idJ3    = 2131951865;
    public static final int idJ4    = 2131951917;
    public static final int idJ5    = 2131951963;
    public static final int idJ6    = 2131952015;
    public static final int idJ7    = 2131952143;
    public static final int idJ8    = 2131952070;
    public static final int idJ9    = 2131952171;
    public static final int idJa    = 2131952223;
    public static final int idJb    = 2131952275;
    public static final int idJc    = 2131952327;
    public static final int idK     = 2131951652;
    public static final int idK0    = 2131951695;
    public static final int idK1    = 2131951756;
    public static final int idK2    = 2131951808;
    public static final int idK3    = 2131951866;
    public static final int idK4    = 2131951918;
    public static final int idK5    = 2131951964;
    public static final int idK6    = 2131952016;
    public static final int idK7    = 2131952144;
    public static final int idK8    = 2131952071;
    public static final int idK9    = 2131952172;
    public static final int idKa    = 2131952224;
    public static final int idKb    = 2131952276;
    public static final int idKc    = 2131952328;
    public static final int idL     = 2131951653;
    public static final int idL0    = 2131951692;
    public static final int idL1    = 2131951757;
    public static final int idL2    = 2131951809;
    public static final int idL3    = 2131951867;
    public static final int idL4    = 2131951919;
    public static final int idL5    = 2131951965;
    public static final int idL6    = 2131952017;
    public static final int idL7    = 2131952145;
    public static final int idL8    = 2131952072;
    public static final int idL9    = 2131952173;
    public static final int idLa    = 2131952225;
    public static final int idLb    = 2131952277;
    public static final int idLc    = 2131952329;
    public static final int idM     = 2131951654;
    public static final int idM0    = 2131951693;
    public static final int idM1    = 2131951758;
    public static final int idM2    = 2131951810;
    public static final int idM3    = 2131951868;
    public static final int idM4    = 2131951920;
    public static final int idM5    = 2131951966;
    public static final int idM6    = 2131952018;
    public static final int idM7    = 2131952146;
    public static final int idM8    = 2131952073;
    public static final int idM9    = 2131952174;
    public static final int idMa    = 2131952226;
    public static final int idMb    = 2131952278;
    public static final int idMc    = 2131952330;
    public static final int idN     = 2131951655;
    public static final int idN0    = 2131951694;
    public static final int idN1    = 2131951759;
    public static final int idN2    = 2131951811;
    public static final int idN3    = 2131951869;
    public static final int idN4    = 2131951921;
    public static final int idN5    = 2131951967;
    public static final int idN6    = 2131952019;
    public static final int idN7    = 2131952147;
    public static final int idN8    = 2131952074;
    public static final int idN9    = 2131952175;
    public static final int idNa    = 2131952227;
    public static final int idNb    = 2131952279;
    public static final int idNc    = 2131952331;
    public static final int idO     = 2131951656;
    public static final int idO0    = 2131951696;
    public static final int idO1    = 2131951760;
    public static final int idO2    = 2131951812;
    public static final int idO3    = 2131951870;
    public static final int idO4    = 2131951922;
    public static final int idO5    = 2131951968;
    public static final int idO6    = 2131952020;
    public static final int idO7    = 2131952148;
    /**
     * idO8 (2131952082) and idO9 (2131952181) break the step-by-one pattern of their columns. idP9
     * then continues from 2131952182.
     */
    public static final int idO8    = 2131952082;
    public static final int idO9    = 2131952181;
    public static final int idOa    = 2131952228;
    public static final int idOb    = 2131952280;
    public static final int idOc    = 2131952332;
    public static final int idP     = 2131951657;
    public static final int idP0    = 2131951697;
    public static final int idP1    = 2131951761;
    public static final int idP2    = 2131951813;
    public static final int idP3    = 2131951871;
    public static final int idP4    = 2131951923;
    public static final int idP5    = 2131951969;
    public static final int idP6    = 2131952021;
    public static final int idP7    = 2131952149;
    public static final int idP8    = 2131952075;
    public static final int idP9    = 2131952182;
    public static final int idPa    = 2131952229;
    public static final int idPb    = 2131952281;
    public static final int idPc    = 2131952333;
    public static final int idQ     = 2131951658;
    public static final int idQ0    = 2131951698;
    public static final int idQ1    = 2131951762;
    public static final int idQ2    = 2131951814;
    public static final int idQ3    = 2131951859;
    public static final int idQ4    = 2131951924;
    public static final int idQ5    = 2131951970;
    public static final int idQ6    = 2131952022;
    public static final int idQ7    = 2131952150;
    /**
     * This block has no private constructor, so nothing stops it from being instantiated.
     */
    public static final int idQ8    = 2131952076;
  }
}
