package app.res;

// Resource identifier constants.
public final class ResourceIds {

    /**
     * Every field here is a static final int with a constant initializer, so the compiler copies
     * each value into any class that reads it. Changing a value here has no effect on a caller
     * until that caller is recompiled too.
     */
    public static final class IdRes {
      /**
       * Within one suffix, the one-letter names run in steps of one. For example, idC =
       * 2131361820, idD = 2131361821 and idE = 2131361822.
       */
      public static final int idC = 2131361820;

      /**
       * Each next suffix adds 52 to the value of the same letter. For example, idC0 = 2131361872 =
       * idC + 52, and idC1 = 2131361924 = idC0 + 52. A new constant placed inside this grid would
       * collide with an existing one unless its value lies outside the range already used.
       */
      public static final int idC0 = 2131361872;

      public static final int idC1 = 2131361924;

      public static final int idC2 = 2131361976;

      public static final int idC3 = 2131362028;

      public static final int idC4 = 2131362080;

      public static final int idC5 = 2131362132;

      public static final int idC6 = 2131362184;

      public static final int idC7 = 2131362236;

      public static final int idC8 = 2131362288;

      public static final int idC9 = 2131362340;

      public static final int idCa = 2131362392;

      public static final int idCb = 2131362444;

      public static final int idCc = 2131362496;

      public static final int idCd = 2131362548;

      public static final int idCe = 2131362600;

      public static final int idCf = 2131362652;

      public static final int idCg = 2131362704;

      public static final int idCh = 2131362756;

      public static final int idCi = 2131362808;

      public static final int idCj = 2131362860;

      public static final int idCk = 2131362912;

      public static final int idCl = 2131362964;

      public static final int idD = 2131361821;

      public static final int idD0 = 2131361873;

      public static final int idD1 = 2131361925;

      public static final int idD2 = 2131361977;

      public static final int idD3 = 2131362029;

      public static final int idD4 = 2131362081;

      public static final int idD5 = 2131362133;

      public static final int idD6 = 2131362185;

      public static final int idD7 = 2131362237;

      public static final int idD8 = 2131362289;

      public static final int idD9 = 2131362341;

      public static final int idDa = 2131362393;

      public static final int idDb = 2131362445;

      public static final int idDc = 2131362497;

      public static final int idDd = 2131362549;

      public static final int idDe = 2131362601;

      public static final int idDf = 2131362653;

      public static final int idDg = 2131362705;

      public static final int idDh = 2131362757;

      public static final int idDi = 2131362809;

      public static final int idDj = 2131362861;

      public static final int idDk = 2131362913;

      public static final int idDl = 2131362965;

      public static final int idE = 2131361822;

      public static final int idE0 = 2131361874;

      public static final int idE1 = 2131361926;

      public static final int idE2 = 2131361978;

      public static final int idE3 = 2131362030;

      public static final int idE4 = 2131362082;

      public static final int idE5 = 2131362134;

      public static final int idE6 = 2131362186;

      public static final int idE7 = 2131362238;

      public static final int idE8 = 2131362290;

      public static final int idE9 = 2131362342;

      public static final int idEa = 2131362394;

      public static final int idEb = 2131362446;

      public static final int idEc = 2131362498;

      public static final int idEd = 2131362550;

      public static final int idEe = 2131362602;

      public static final int idEf = 2131362654;

      public static final int idEg = 2131362706;

      public static final int idEh = 2131362758;

      public static final int idEi = 2131362810;

      public static final int idEj = 2131362862;

      public static final int idEk = 2131362914;

      public static final int idEl = 2131362966;

      public static final int idF = 2131361823;

      public static final int idF0 = 2131361875;

      public static final int idF1 = 2131361927;

      public static final int idF2 = 2131361979;

      public static final int idF3 = 2131362031;

      public static final int idF4 = 2131362083;

      public static final int idF5 = 2131362135;

      public static final int idF6 = 2131362187;

      public static final int idF7 = 2131362239;

      public static final int idF8 = 2131362291;

      public static final int idF9 = 2131362343;

      public static final int idFa = 2131362395;

      public static final int idFb = 2131362447;

      public static final int idFc = 2131362499;

      public static final int idFd = 2131362551;

      public static final int idFe = 2131362603;

      public static final int idFf = 2131362655;

      public static final int idFg = 2131362707;

      public static final int idFh = 2131362759;

      public static final int idFi = 2131362811;

      public static final int idFj = 2131362863;

      public static final int idFk = 2131362915;

      public static final int idFl = 2131362967;

      public static final int idG = 2131361824;

      public static final int idG0 = 2131361876;

      public static final int idG1 = 2131361928;

      public static final int idG2 = 2131361980;

      public static final int idG3 = 2131362032;

      public static final int idG4 = 2131362084;

      public static final int idG5 = 2131362136;

      public static final int idG6 = 2131362188;

      public static final int idG7 = 2131362240;

      public static final int idG8 = 2131362292;

      public static final int idG9 = 2131362344;

      public static final int idGa = 2131362396;

      public static final int idGb = 2131362448;

      public static final int idGc = 2131362500;

      public static final int idGd = 2131362552;

      public static final int idGe = 2131362604;

      public static final int idGf = 2131362656;

      public static final int idGg = 2131362708;

      public static final int idGh = 2131362760;

      public static final int idGi = 2131362812;

      public static final int idGj = 2131362864;

      public static final int idGk = 2131362916;

      public static final int idGl = 2131362968;

      public static final int idH = 2131361825;

      public static final int idH0 = 2131361877;

      public static final int idH1 = 2131361929;

      public static final int idH2 = 2131361981;

      public static final int idH3 = 2131362033;

      public static final int idH4 = 2131362085;

      public static final int idH5 = 2131362137;

      public static final int idH6 = 2131362189;

      public static final int idH7 = 2131362241;

      public static final int idH8 = 2131362293;

      public static final int idH9 = 2131362345;

      public static final int idHa = 2131362397;

      public static final int idHb = 2131362449;

      public static final int idHc = 2131362501;

      public static final int idHd = 2131362553;

      public static final int idHe = 2131362605;

      public static final int idHf = 2131362657;

      public static final int idHg = 2131362709;

      public static final int idHh = 2131362761;

      public static final int idHi = 2131362813;

      public static final int idHj = 2131362865;

      public static final int idHk = 2131362917;

      public static final int idHl = 2131362969;

      public static final int idI = 2131361826;

      public static final int idI0 = 2131361878;

      public static final int idI1 = 2131361930;

      public static final int idI2 = 2131361982;

      public static final int idI3 = 2131362034;

      public static final int idI4 = 2131362086;

      public static final int idI5 = 2131362138;

      public static final int idI6 = 2131362190;

      public static final int idI7 = 2131362242;

      public static final int idI8 = 2131362294;

      public static final int idI9 = 2131362346;

      public static final int idIa = 2131362398;

      public static final int idIb = 2131362450;

      public static final int idIc = 2131362502;

      public static final int idId = 2131362554;

      public static final int idIe = 2131362606;

      public static final int idIf = 2131362658;

      public static final int idIg = 2131362710;

      public static final int idIh = 2131362762;

      public static final int idIi = 2131362814;

      public static final int idIj = 2131362866;

      public static final int idIk = 2131362918;

      public static final int idIl = 2131362970;

      public static final int idJ = 2131361827;

      public static final int idJ0 = 2131361879;

      public static final int idJ1 = 2131361931;

      public static final int idJ2 = 2131361983;

      public static final int idJ3 = 2131362035;

      public static final int idJ4 = 2131362087;

      public static final int idJ5 = 2131362139;

      public static final int idJ6 = 2131362191;

      public static final int idJ7 = 2131362243;

      public static final int idJ8 = 2131362295;

      public static final int idJ9 = 2131362347;

      public static final int idJa = 2131362399;

      public static final int idJb = 2131362451;

      public static final int idJc = 2131362503;

      public static final int idJd = 2131362555;

      public static final int idJe = 2131362607;

      public static final int idJf = 2131362659;

      public static final int idJg = 2131362711;

      public static final int idJh = 2131362763;

      public static final int idJi = 2131362815;

      public static final int idJj = 2131362867;

      public static final int idJk = 2131362919;

      public static final int idJl = 2131362971;

      public static final int idK = 2131361828;

      public static final int idK0 = 2131361880;

      public static final int idK1 = 2131361932;

      public static final int idK2 = 2131361984;

      public static final int idK3 = 2131362036;

      public static final int idK4 = 2131362088;

      public static final int idK5 = 2131362140;

      public static final int idK6 = 2131362192;

      public static final int idK7 = 2131362244;

      public static final int idK8 = 2131362296;

      public static final int idK9 = 2131362348;

      public static final int idKa = 2131362400;

      public static final int idKb = 2131362452;

      public static final int idKc = 2131362504;

      public static final int idKd = 2131362556;

      public static final int idKe = 2131362608;

      public static final int idKf = 2131362660;

      public static final int idKg = 2131362712;

      public static final int idKh = 2131362764;

      public static final int idKi = 2131362816;

      public static final int idKj = 2131362868;

      public static final int idKk = 2131362920;

      public static final int idKl = 2131362972;

      public static final int idL = 2131361829;

      public static final int idL0 = 2131361881;

      public static final int idL1 = 2131361933;

      public static final int idL2 = 2131361985;

      public static final int idL3 = 2131362037;

      public static final int idL4 = 2131362089;

      public static final int idL5 = 2131362141;

      public static final int idL6 = 2131362193;

      public static final int idL7 = 2131362245;

      public static final int idL8 = 2131362297;

      public static final int idL9 = 2131362349;

      public static final int idLa = 2131362401;

      public static final int idLb = 2131362453;

      public static final int idLc = 2131362505;

      public static final int idLd = 2131362557;

      public static final int idLe = 2131362609;

      public static final int idLf = 2131362661;

      public static final int idLg = 2131362713;

      public static final int idLh = 2131362765;

      public static final int idLi = 2131362817;

      public static final int idLj = 2131362869;

      public static final int idLk = 2131362921;

      public static final int idLl = 2131362973;

      public static final int idM = 2131361830;

      public static final int idM0 = 2131361882;

      public static final int idM1 = 2131361934;

      public static final int idM2 = 2131361986;

      public static final int idM3 = 2131362038;

      public static final int idM4 = 2131362090;

      public static final int idM5 = 2131362142;

      public static final int idM6 = 2131362194;

      public static final int idM7 = 2131362246;

      public static final int idM8 = 2131362298;

      public static final int idM9 = 2131362350;

      public static final int idMa = 2131362402;

      public static final int idMb = 2131362454;

      public static final int idMc = 2131362506;

      public static final int idMd = 2131362558;

      public static final int idMe = 2131362610;

      public static final int idMf = 2131362662;

      public static final int idMg = 2131362714;

      public static final int idMh = 2131362766;

      public static final int idMi = 2131362818;

      public static final int idMj = 2131362870;

      public static final int idMk = 2131362922;

      public static final int idMl = 2131362974;

      public static final int idN = 2131361831;

      public static final int idN0 = 2131361883;

      public static final int idN1 = 2131361935;

      public static final int idN2 = 2131361987;

      public static final int idN3 = 2131362039;

      public static final int idN4 = 2131362091;

      public static final int idN5 = 2131362143;

      public static final int idN6 = 2131362195;

      public static final int idN7 = 2131362247;

      public static final int idN8 = 2131362299;

      public static final int idN9 = 2131362351;

      public static final int idNa = 2131362403;

      public static final int idNb = 2131362455;

      public static final int idNc = 2131362507;

      public static final int idNd = 2131362559;

      public static final int idNe = 2131362611;

      public static final int idNf = 2131362663;

      public static final int idNg = 2131362715;

      public static final int idNh = 2131362767;

      public static final int idNi = 2131362819;

      public static final int idNj = 2131362871;

      public static final int idNk = 2131362923;

      public static final int idNl = 2131362975;

      public static final int idO = 2131361832;

      public static final int idO0 = 2131361884;

      public static final int idO1 = 2131361936;

      public static final int idO2 = 2131361988;

      public static final int idO3 = 2131362040;

      public static final int idO4 = 2131362092;

      public static final int idO5 = 2131362144;

      public static final int idO6 = 2131362196;

      public static final int idO7 = 2131362248;

      public static final int idO8 = 2131362300;

      public static final int idO9 = 2131362352;

      public static final int idOa = 2131362404;

      public static final int idOb = 2131362456;

      public static final int idOc = 2131362508;

      public static final int idOd = 2131362560;

      public static final int idOe = 2131362612;

      public static final int idOf = 2131362664;

      public static final int idOg = 2131362716;

      public static final int idOh = 2131362768;

      public static final int idOi = 2131362820;

      public static final int idOj = 2131362872;

      public static final int idOk = 2131362924;

      public static final int idOl = 2131362976;

      public static final int idP = 2131361833;

      public static final int idP0 = 2131361885;

      public static final int idP1 = 2131361937;

      public static final int idP2 = 2131361989;

      public static final int idP3 = 2131362041;

      public static final int idP4 = 2131362093;

      public static final int idP5 = 2131362145;

      public static final int idP6 = 2131362197;

      public static final int idP7 = 2131362249;

      public static final int idP8 = 2131362301;

      public static final int idP9 = 2131362353;

      public static final int idPa = 2131362405;

      public static final int idPb = 2131362457;

      public static final int idPc = 2131362509;

      public static final int idPd = 2131362561;

      public static final int idPe = 2131362613;

      public static final int idPf = 2131362665;

      public static final int idPg = 2131362717;

      public static final int idPh = 2131362769;

      public static final int idPi = 2131362821;

      public static final int idPj = 2131362873;

      public static final int idPk = 2131362925;

      public static final int idPl = 2131362977;

      public static final int idQ = 2131361834;

      public static final int idQ0 = 2131361886;

      public static final int idQ1 = 2131361938;

      public static final int idQ2 = 2131361990;

      public static final int idQ3 = 2131362042;

      public static final int idQ4 = 2131362094;

      public static final int idQ5 = 2131362146;

      public static final int idQ6 = 2131362198;

      public static final int idQ7 = 2131362250;

      public static final int idQ8 = 2131362302;

      public static final int idQ9 = 2131362354;

      public static final int idQa = 2131362406;

      public static final int idQb = 2131362458;

      public static final int idQc = 2131362510;

      public static final int idQd = 2131362562;

      public static final int idQe = 2131362614;

      public static final int idQf = 2131362666;

      public static final int idQg = 2131362718;

      public static final int idQh = 2131362770;

      public static final int idQi = 2131362822;

      public static final int idQj = 2131362874;

      public static final int idQk = 2131362926;

      public static final int idQl = 2131362978;

      public static final int idR = 2131361835;

      public static final int idR0 = 2131361887;

      public static final int idR1 = 2131361939;

      public static final int idR2 = 2131361991;

      public static final int idR3 = 2131362043;

      public static final int idR4 = 2131362095;

      public static final int idR5 = 2131362147;

      public static final int idR6 = 2131362199;

      public static final int idR7 = 2131362251;

      public static final int idR8 = 2131362303;

      public static final int idR9 = 2131362355;

      public static final int idRa = 2131362407;

      public static final int idRb = 2131362459;

      public static final int idRc = 2131362511;

      public static final int idRd = 2131362563;

      public static final int idRe = 2131362615;

      public static final int idRf = 2131362667;

      public static final int idRg = 2131362719;

      public static final int idRh = 2131362771;

      public static final int idRi = 2131362823;

      public static final int idRj = 2131362875;

      public static final int idRk = 2131362927;

      public static final int idRl = 2131362979;

      public static final int idS = 2131361836;

      public static final int idS0 = 2131361888;

      public static final int idS1 = 2131361940;

      public static final int idS2 = 2131361992;

      public static final int idS3 = 2131362044;

      public static final int idS4 = 2131362096;

      public static final int idS5 = 2131362148;

      public static final int idS6 = 2131362200;

      public static final int idS7 = 2131362252;

      public static final int idS8 = 2131362304;

      public static final int idS9 = 2131362356;

      public static final int idSa = 2131362408;

      public static final int idSb = 2131362460;

      public static final int idSc = 2131362512;

      public static final int idSd = 2131362564;

      public static final int idSe = 2131362616;

      public static final int idSf = 2131362668;

      public static final int idSg = 2131362720;

      public static final int idSh = 2131362772;

      public static final int idSi = 2131362824;

      public static final int idSj = 2131362876;

      public static final int idSk = 2131362928;

      public static final int idSl = 2131362980;

      public static final int idT = 2131361837;

      public static final int idT0 = 2131361889;

      public static final int idT1 = 2131361941;

      public static final int idT2 = 2131361993;

      public static final int idT3 = 2131362045;

      public static final int idT4 = 2131362097;

      public static final int idT5 = 2131362149;

      public static final int idT6 = 2131362201;

      public static final int idT7 = 2131362253;

      public static final int idT8 = 2131362305;

      public static final int idT9 = 2131362357;

      public static final int idTa = 2131362409;

      public static final int idTb = 2131362461;

      public static final int idTc = 2131362513;

      public static final int idTd = 2131362565;

      public static final int idTe = 2131362617;

      public static final int idTf = 2131362669;

      public static final int idTg = 2131362721;

      public static final int idTh = 2131362773;

      public static final int idTi = 2131362825;

      public static final int idTj = 2131362877;

      public static final int idTk = 2131362929;

      public static final int idTl = 2131362981;

      public static final int idU = 2131361838;

      public static final int idU0 = 2131361890;

      public static final int idU1 = 2131361942;

      public static final int idU2 = 2131361994;

      public static final int idU3 = 2131362046;

      public static final int idU4 = 2131362098;

      public static final int idU5 = 2131362150;

      public static final int idU6 = 2131362202;

      public static final int idU7 = 2131362254;

      public static final int idU8 = 2131362306;

      public static final int idU9 = 2131362358;

      public static final int idUa = 2131362410;

      public static final int idUb = 2131362462;

      public static final int idUc = 2131362514;

      public static final int idUd = 2131362566;

      public static final int idUe = 2131362618;

      public static final int idUf = 2131362670;

      public static final int idUg = 2131362722;

      public static final int idUh = 2131362774;

      public static final int idUi = 2131362826;

      public static final int idUj = 2131362878;

      public static final int idUk = 2131362930;

      public static final int idUl = 2131362982;

      public static final int idV = 2131361839;

      public static final int idV0 = 2131361891;

      public static final int idV1 = 2131361943;

      public static final int idV2 = 2131361995;

      public static final int idV3 = 2131362047;

      public static final int idV4 = 2131362099;

      public static final int idV5 = 2131362151;

      public static final int idV6 = 2131362203;

      public static final int idV7 = 2131362255;

      public static final int idV8 = 2131362307;

      public static final int idV9 = 2131362359;

      public static final int idVa = 2131362411;

      public static final int idVb = 2131362463;

      public static final int idVc = 2131362515;

      public static final int idVd = 2131362567;

      public static final int idVe = 2131362619;

      public static final int idVf = 2131362671;

      public static final int idVg = 2131362723;

      public static final int idVh = 2131362775;

      public static final int idVi = 2131362827;

      public static final int idVj = 2131362879;

      public static final int idVk = 2131362931;

      public static final int idVl = 2131362983;

      public static final int idW = 2131361840;

      public static final int idW0 = 2131361892;

      public static final int idW1 = 2131361944;

      public static final int idW2 = 2131361996;

      public static final int idW3 = 2131362048;

      public static final int idW4 = 2131362100;

      public static final int idW5 = 2131362152;

      public static final int idW6 = 2131362204;

      public static final int idW7 = 2131362256;

      public static final int idW8 = 2131362308;

      public static final int idW9 = 2131362360;

      public static final int idWa = 2131362412;

      public static final int idWb = 2131362464;

      public static final int idWc = 2131362516;

      public static final int idWd = 2131362568;

      public static final int idWe = 2131362620;

      public static final int idWf = 2131362672;

      public static final int idWg = 2131362724;

      public static final int idWh = 2131362776;

      public static final int idWi = 2131362828;

      public static final int idWj = 2131362880;

      public static final int idWk = 2131362932;

      public static final int idWl = 2131362984;

      public static final int idX = 2131361841;

      public static final int idX0 = 2131361893;

      public static final int idX1 = 2131361945;

      public static final int idX2 = 2131361997;

      public static final int idX3 = 2131362049;

      public static final int idX4 = 2131362101;

      public static final int idX5 = 2131362153;

      public static final int idX6 = 2131362205;

      public static final int idX7 = 2131362257;

      public static final int idX8 = 2131362309;

      public static final int idX9 = 2131362361;

      public static final int idXa = 2131362413;

      public static final int idXb = 2131362465;

      public static final int idXc = 2131362517;

      public static final int idXd = 2131362569;

      public static final int idXe = 2131362621;

      public static final int idXf = 2131362673;

      public static final int idXg = 2131362725;

      public static final int idXh = 2131362777;

      public static final int idXi = 2131362829;

      public static final int idXj = 2131362881;

      public static final int idXk = 2131362933;

      public static final int idXl = 2131362985;

      public static final int idY = 2131361842;

      public static final int idY0 = 2131361894;

      public static final int idY1 = 2131361946;

      public static final int idY2 = 2131361998;

      public static final int idY3 = 2131362050;

      public static final int idY4 = 2131362102;

      public static final int idY5 = 2131362154;

      public static final int idY6 = 2131362206;

      public static final int idY7 = 2131362258;

      public static final int idY8 = 2131362310;

      public static final int idY9 = 2131362362;

      public static final int idYa = 2131362414;

      public static final int idYb = 2131362466;

      public static final int idYc = 2131362518;

      public static final int idYd = 2131362570;

      public static final int idYe = 2131362622;

      public static final int idYf = 2131362674;

      public static final int idYg = 2131362726;

      public static final int idYh = 2131362778;

      public static final int idYi = 2131362830;

      public static final int idYj = 2131362882;

      public static final int idYk = 2131362934;

      public static final int idYl = 2131362986;

      public static final int idZ = 2131361843;

      public static final int idZ0 = 2131361895;

      public static final int idZ1 = 2131361947;

      public static final int idZ2 = 2131361999;

      public static final int idZ3 = 2131362051;

      public static final int idZ4 = 2131362103;

      public static final int idZ5 = 2131362155;

      public static final int idZ6 = 2131362207;

      public static final int idZ7 = 2131362259;

      public static final int idZ8 = 2131362311;

      public static final int idZ9 = 2131362363;

      public static final int idZa = 2131362415;

      public static final int idZb = 2131362467;

      public static final int idZc = 2131362519;

      public static final int idZd = 2131362571;

      public static final int idZe = 2131362623;

      public static final int idZf = 2131362675;

      public static final int idZg = 2131362727;

      public static final int idZh = 2131362779;

      public static final int idZi = 2131362831;

      public static final int idZj = 2131362883;

      public static final int idZk = 2131362935;

      public static final int idZl = 2131362987;

      /**
       * ida = 2131361792 is the smallest value in the class. The lowercase-led names sit below the
       * uppercase ones in each row. For example, ida0 = 2131361844 sits 52 above ida, and idZ =
       * 2131361843 is just below ida0.
       */
      public static final int ida = 2131361792;

      public static final int ida0 = 2131361844;

      public static final int ida1 = 2131361896;

      public static final int ida2 = 2131361948;

      public static final int ida3 = 2131362000;

      public static final int ida4 = 2131362052;

      public static final int ida5 = 2131362104;

      public static final int ida6 = 2131362156;

      public static final int ida7 = 2131362208;

      public static final int ida8 = 2131362260;

      public static final int ida9 = 2131362312;

      public static final int idaa = 2131362364;

      public static final int idab = 2131362416;

      public static final int idac = 2131362468;

      public static final int idad = 2131362520;

      /**
       * The idB series follows the same grid one below idC. For example, idB2 = 2131361975 = idC2
       * - 1, and idBl = 2131362963 = idCl - 1. Any edit to one letter's row has to keep this
       * offset, or it may land on a neighbour's value.
       */
      public static final int idB2 = 2131361975;
	public static final int idB3 = 2131362027;
	public static final int idB4 = 2131362079;
	public static final int idB5 = 2131362131;
	public static final int idB6 = 2131362183;
	public static final int idB7 = 2131362235;
	public static final int idB8 = 2131362287;
	public static final int idB9 = 2131362339;
	public static final int idBa = 2131362391;
	public static final int idBb = 2131362443;
	public static final int idBc = 2131362495;
	public static final int idBd = 2131362547;
	public static final int idBe = 2131362599;
	public static final int idBf = 2131362651;
	public static final int idBg = 2131362703;
	public static final int idBh = 2131362755;
	public static final int idBi = 2131362807;
	public static final int idBj = 2131362859;
	public static final int idBk = 2131362911;
	public static final int idBl = 2131362963;

    }

}
