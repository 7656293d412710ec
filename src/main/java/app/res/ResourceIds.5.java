package app.res;

// Nested static classes for ResourceIds
public final class ResourceIds {

    
    /**
     * Every field below is a compile-time constant, so javac copies its value into each class that
     * reads it. Changing a value here has no effect on already compiled callers until they are
     * rebuilt as well.
     */
    public static final class IdRes {
        /**
         * This is the lowest value in the class. idA, idA0 and onward climb by 52 up to idAl =
         * 2131362962.
         */
        public final static int idA = 2131361818;
        
        public final static int idA0 = 2131361870;
        
        public final static int idA1 = 2131361922;
        
        public final static int idA2 = 2131361974;
        
        public final static int idA3 = 2131362026;
        
        public final static int idA4 = 2131362078;
        
        public final static int idA5 = 2131362130;
        
        public final static int idA6 = 2131362182;
        
        public final static int idA7 = 2131362234;
        
        public final static int idA8 = 2131362286;
        
        public final static int idA9 = 2131362338;
        
        public final static int idAa = 2131362390;
        
        public final static int idAb = 2131362442;
        
        public final static int idAc = 2131362494;
        
        public final static int idAd = 2131362546;
        
        public final static int idAe = 2131362598;
        
        public final static int idAf = 2131362650;
        
        public final static int idAg = 2131362702;
        
        public final static int idAh = 2131362754;
        
        public final static int idAi = 2131362806;
        
        public final static int idAj = 2131362858;
        
        public final static int idAk = 2131362910;
        
        /**
         * This is the top of the idA series. Twenty-two steps of 52 from idA0 give 2131361870 + 22
         * * 52 = 2131363014 - 52 = 2131362962.
         */
        public final static int idAl = 2131362962;
        
        /**
         * This one sits one above idA, not 52 above idAl. The B series therefore interleaves with
         * the A series in value order rather than following it.
         */
        public final static int idB = 2131361819;
        
        public final static int idB0 = 2131361871;
        
        /**
         * idB1 is 2131361923, which is one above idA1 (2131361922). This confirms the
         * one-per-letter offset carries through every suffix.
         */
        public final static int idB1 = 2131361923;
    }

    
    /**
     * Unlike the other groups, these values are consecutive integers. integerA through integerD
     * run from 2131296256 up to 2131296259 in steps of 1.
     */
    public static final class IntegerIds {
        public final static int integerA = 2131296256;
        
        public final static int integerB = 2131296257;
        
        public final static int integerC = 2131296258;
        
        public final static int integerD = 2131296259;
        

        /**
         * The private constructor blocks instantiation, so the class serves only as a namespace
         * for its static constants.
         */
        private IntegerIds() {}    }

    
    /**
     * The fields are not declared in value order. drawableMb = 2131231450 is listed before
     * drawableN = 2131230827, which is 623 lower. Never rely on declaration order to find a
     * neighbouring value.
     */
    public static final class DrawableIds2 {
        /**
         * drawableMb and drawableMc are the only M entries in this class. Their values, 2131231450
         * and 2131231502, are 52 apart and fit the same grid, one below drawableNb and drawableNc.
         */
        public final static int drawableMb = 2131231450;
        
        public final static int drawableMc = 2131231502;
        
        public final static int drawableN = 2131230827;
        
        public final static int drawableN0 = 2131230879;
        
        public final static int drawableN1 = 2131230931;
        
        public final static int drawableN2 = 2131230983;
        
        public final static int drawableN3 = 2131231035;
        
        public final static int drawableN4 = 2131231087;
        
        public final static int drawableN5 = 2131231139;
        
        public final static int drawableN6 = 2131231191;
        
        public final static int drawableN7 = 2131231243;
        
        public final static int drawableN8 = 2131231295;
        
        public final static int drawableN9 = 2131231347;
        
        public final static int drawableNa = 2131231399;
        
        /**
         * drawableNb = 2131231451 is exactly one above drawableMb = 2131231450. This matches the
         * one-per-letter offset at the same suffix.
         */
        public final static int drawableNb = 2131231451;
        
        public final static int drawableNc = 2131231503;
        
        public final static int drawableO = 2131230828;
        
        public final static int drawableO0 = 2131230880;
        
        public final static int drawableO1 = 2131230932;
        
        public final static int drawableO2 = 2131230984;
        
        public final static int drawableO3 = 2131231036;
        
        public final static int drawableO4 = 2131231088;
        
        public final static int drawableO5 = 2131231140;
        
        public final static int drawableO6 = 2131231192;
        
        public final static int drawableO7 = 2131231244;
        
        public final static int drawableO8 = 2131231296;
        
        public final static int drawableO9 = 2131231348;
        
        public final static int drawableOa = 2131231400;
        
        public final static int drawableOb = 2131231452;
        
        public final static int drawableOc = 2131231504;
        
        public final static int drawableP = 2131230829;
        
        public final static int drawableP0 = 2131230881;
        
        public final static int drawableP1 = 2131230933;
        
        public final static int drawableP2 = 2131230985;
        
        public final static int drawableP3 = 2131231037;
        
        public final static int drawableP4 = 2131231089;
        
        public final static int drawableP5 = 2131231141;
        
        public final static int drawableP6 = 2131231193;
        
        public final static int drawableP7 = 2131231245;
        
        public final static int drawableP8 = 2131231297;
        
        public final static int drawableP9 = 2131231349;
        
        public final static int drawablePa = 2131231401;
        
        /**
         * Each uppercase letter from N to Z runs through suffix c only. Its highest value is 13
         * steps of 52 above its base letter: for drawableP, 2131230829 + 13 * 52 = 2131231505 =
         * drawablePc.
         */
        public final static int drawablePb = 2131231453;
        
        public final static int drawablePc = 2131231505;
        
        public final static int drawableQ = 2131230830;
        
        public final static int drawableQ0 = 2131230882;
        
        public final static int drawableQ1 = 2131230934;
        
        public final static int drawableQ2 = 2131230986;
        
        public final static int drawableQ3 = 2131231038;
        
        public final static int drawableQ4 = 2131231090;
        
        public final static int drawableQ5 = 2131231142;
        
        public final static int drawableQ6 = 2131231194;
        
        public final static int drawableQ7 = 2131231246;
        
        public final static int drawableQ8 = 2131231298;
        
        public final static int drawableQ9 = 2131231350;
        
        public final static int drawableQa = 2131231402;
        
        public final static int drawableQb = 2131231454;
        
        public final static int drawableQc = 2131231506;
        
        public final static int drawableR = 2131230831;
        
        public final static int drawableR0 = 2131230883;
        
        public final static int drawableR1 = 2131230935;
        
        public final static int drawableR2 = 2131230987;
        
        public final static int drawableR3 = 2131231039;
        
        public final static int drawableR4 = 2131231091;
        
        public final static int drawableR5 = 2131231143;
        
        public final static int drawableR6 = 2131231195;
        
        public final static int drawableR7 = 2131231247;
        
        public final static int drawableR8 = 2131231299;
        
        public final static int drawableR9 = 2131231351;
        
        public final static int drawableRa = 2131231403;
        
        public final static int drawableRb = 2131231455;
        
        public final static int drawableRc = 2131231507;
        
        public final static int drawableS = 2131230832;
        
        public final static int drawableS0 = 2131230884;
        
        public final static int drawableS1 = 2131230936;
        
        public final static int drawableS2 = 2131230988;
        
        public final static int drawableS3 = 2131231040;
        
        public final static int drawableS4 = 2131231092;
        
        public final static int drawableS5 = 2131231144;
        
        public final static int drawableS6 = 2131231196;
        
        public final static int drawableS7 = 2131231248;
        
        public final static int drawableS8 = 2131231300;
        
        public final static int drawableS9 = 2131231352;
        
        public final static int drawableSa = 2131231404;
        
        public final static int drawableSb = 2131231456;
        
        public final static int drawableSc = 2131231508;
        
        public final static int drawableT = 2131230833;
        
        public final static int drawableT0 = 2131230885;
        
        public final static int drawableT1 = 2131230937;
        
        public final static int drawableT2 = 2131230989;
        
        public final static int drawableT3 = 2131231041;
        
        public final static int drawableT4 = 2131231093;
        
        public final static int drawableT5 = 2131231145;
        
        public final static int drawableT6 = 2131231197;
        
        public final static int drawableT7 = 2131231249;
        
        public final static int drawableT8 = 2131231301;
        
        public final static int drawableT9 = 2131231353;
        
        public final static int drawableTa = 2131231405;
        
        public final static int drawableTb = 2131231457;
        
        public final static int drawableTc = 2131231509;
        
        public final static int drawableU = 2131230834;
        
        public final static int drawableU0 = 2131230886;
        
        public final static int drawableU1 = 2131230938;
        
        public final static int drawableU2 = 2131230990;
        
        public final static int drawableU3 = 2131231042;
        
        public final static int drawableU4 = 2131231094;
        
        public final static int drawableU5 = 2131231146;
        
        public final static int drawableU6 = 2131231198;
        
        public final static int drawableU7 = 2131231250;
        
        public final static int drawableU8 = 2131231302;
        
        public final static int drawableU9 = 2131231354;
        
        public final static int drawableUa = 2131231406;
        
        public final static int drawableUb = 2131231458;
        
        public final static int drawableUc = 2131231510;
        
        public final static int drawableV = 2131230835;
        
        public final static int drawableV0 = 2131230887;
        
        public final static int drawableV1 = 2131230939;
        
        public final static int drawableV2 = 2131230991;
        
        public final static int drawableV3 = 2131231043;
        
        public final static int drawableV4 = 2131231095;
        
        public final static int drawableV5 = 2131231147;
        
        public final static int drawableV6 = 2131231199;
        
        public final static int drawableV7 = 2131231251;
        
        public final static int drawableV8 = 2131231303;
        
        public final static int drawableV9 = 2131231355;
        
        public final static int drawableVa = 2131231407;
        
        public final static int drawableVb = 2131231459;
        
        public final static int drawableVc = 2131231511;
        
        public final static int drawableW = 2131230836;
        
        public final static int drawableW0 = 2131230888;
        
        public final static int drawableW1 = 2131230940;
        
        public final static int drawableW2 = 2131230992;
        
        public final static int drawableW3 = 2131231044;
        
        public final static int drawableW4 = 2131231096;
        
        public final static int drawableW5 = 2131231148;
        
        public final static int drawableW6 = 2131231200;
        
        public final static int drawableW7 = 2131231252;
        
        public final static int drawableW8 = 2131231304;
        
        public final static int drawableW9 = 2131231356;
        
        public final static int drawableWa = 2131231408;
        
        public final static int drawableWb = 2131231460;
        
        public final static int drawableWc = 2131231512;
        
        public final static int drawableX = 2131230837;
        
        public final static int drawableX0 = 2131230889;
        
        public final static int drawableX1 = 2131230941;
        
        public final static int drawableX2 = 2131230993;
        
        public final static int drawableX3 = 2131231045;
        
        public final static int drawableX4 = 2131231097;
        
        public final static int drawableX5 = 2131231149;
        
        public final static int drawableX6 = 2131231201;
        
        public final static int drawableX7 = 2131231253;
        
        public final static int drawableX8 = 2131231305;
        
        public final static int drawableX9 = 2131231357;
        
        public final static int drawableXa = 2131231409;
        
        public final static int drawableXb = 2131231461;
        
        public final static int drawableXc = 2131231513;
        
        public final static int drawableY = 2131230838;
        
        public final static int drawableY0 = 2131230890;
        
        public final static int drawableY1 = 2131230942;
        
        public final static int drawableY2 = 2131230994;
        
        public final static int drawableY3 = 2131231046;
        
        public final static int drawableY4 = 2131231098;
        
        public final static int drawableY5 = 2131231150;
        
        public final static int drawableY6 = 2131231202;
        
        public final static int drawableY7 = 2131231254;
        
        public final static int drawableY8 = 2131231306;
        
        public final static int drawableY9 = 2131231358;
        
        public final static int drawableYa = 2131231410;
        
        public final static int drawableYb = 2131231462;
        
        public final static int drawableYc = 2131231514;
        
        /**
         * drawableZ = 2131230839 is the highest uppercase base value. The Z series ends at
         * drawableZc = 2131231515, the last uppercase entry.
         */
        public final static int drawableZ = 2131230839;
        
        public final static int drawableZ0 = 2131230891;
        
        public final static int drawableZ1 = 2131230943;
        
        public final static int drawableZ2 = 2131230995;
        
        public final static int drawableZ3 = 2131231047;
        
        public final static int drawableZ4 = 2131231099;
        
        public final static int drawableZ5 = 2131231151;
        
        public final static int drawableZ6 = 2131231203;
        
        public final static int drawableZ7 = 2131231255;
        
        public final static int drawableZ8 = 2131231307;
        
        public final static int drawableZ9 = 2131231359;
        
        public final static int drawableZa = 2131231411;
        
        public final static int drawableZb = 2131231463;
        
        public final static int drawableZc = 2131231515;
        
        /**
         * The lowercase series starts lower than the uppercase one. drawablea = 2131230788 is 39
         * below drawableN = 2131230827, so lowercase and uppercase values share the same numeric
         * range and interleave.
         */
        public final static int drawablea = 2131230788;
        
        public final static int drawablea0 = 2131230840;
        
        public final static int drawablea1 = 2131230892;
        
        public final static int drawablea2 = 2131230944;
        
        public final static int drawablea3 = 2131230996;
        
        public final static int drawablea4 = 2131231048;
        
        public final static int drawablea5 = 2131231100;
        
        public final static int drawablea6 = 2131231152;
        
        public final static int drawablea7 = 2131231204;
        
        public final static int drawablea8 = 2131231256;
        
        public final static int drawablea9 = 2131231308;
        
        public final static int drawableaa = 2131231360;
        
        public final static int drawableab = 2131231412;
        
        public final static int drawableac = 2131231464;
        
        /**
         * Lowercase letters a through m carry a fourteenth entry with suffix d. For example,
         * drawablead = 2131230788 + 14 * 52 = 2131231516.
         */
        public final static int drawablead = 2131231516;
        
        public final static int drawableb = 2131230789;
        
        public final static int drawableb0 = 2131230841;
        
        public final static int drawableb1 = 2131230893;
        
        public final static int drawableb2 = 2131230945;
        
        public final static int drawableb3 = 2131230997;
        
        public final static int drawableb4 = 2131231049;
        
        public final static int drawableb5 = 2131231101;
        
        public final static int drawableb6 = 2131231153;
        
        public final static int drawableb7 = 2131231205;
        
        public final static int drawableb8 = 2131231257;
        
        public final static int drawableb9 = 2131231309;
        
        public final static int drawableba = 2131231361;
        
        public final static int drawablebb = 2131231413;
        
        public final static int drawablebc = 2131231465;
        
        public final static int drawablebd = 2131231517;
        
        public final static int drawablec = 2131230790;
        
        public final static int drawablec0 = 2131230842;
        
        public final static int drawablec1 = 2131230894;
        
        public final static int drawablec2 = 2131230946;
        
        public final static int drawablec3 = 2131230998;
        
        public final static int drawablec4 = 2131231050;
        
        public final static int drawablec5 = 2131231102;
        
        public final static int drawablec6 = 2131231154;
        
        public final static int drawablec7 = 2131231206;
        
        public final static int drawablec8 = 2131231258;
        
        public final static int drawablec9 = 2131231310;
        
        public final static int drawableca = 2131231362;
        
        public final static int drawablecb = 2131231414;
        
        public final static int drawablecc = 2131231466;
        
        public final static int drawablecd = 2131231518;
        
        public final static int drawabled = 2131230791;
        
        public final static int drawabled0 = 2131230843;
        
        public final static int drawabled1 = 2131230895;
        
        public final static int drawabled2 = 2131230947;
        
        public final static int drawabled3 = 2131230999;
        
        public final static int drawabled4 = 2131231051;
        
        public final static int drawabled5 = 2131231103;
        
        public final static int drawabled6 = 2131231155;
        
        public final static int drawabled7 = 2131231207;
        
        public final static int drawabled8 = 2131231259;
        
        public final static int drawabled9 = 2131231311;
        
        public final static int drawableda = 2131231363;
        
        public final static int drawabledb = 2131231415;
        
        public final static int drawabledc = 2131231467;
        
        public final static int drawabledd = 2131231519;
        
        public final static int drawablee = 2131230792;
        
        public final static int drawablee0 = 2131230844;
        
        public final static int drawablee1 = 2131230896;
        
        public final static int drawablee2 = 2131230948;
        
        public final static int drawablee3 = 2131231000;
        
        public final static int drawablee4 = 2131231052;
        
        public final static int drawablee5 = 2131231104;
        
        public final static int drawablee6 = 2131231156;
        
        public final static int drawablee7 = 2131231208;
        
        public final static int drawablee8 = 2131231260;
        
        public final static int drawablee9 = 2131231312;
        
        public final static int drawableea = 2131231364;
        
        public final static int drawableeb = 2131231416;
        
        public final static int drawableec = 2131231468;
        
        public final static int drawableed = 2131231520;
        
        public final static int drawablef = 2131230793;
        
        public final static int drawablef0 = 2131230845;
        
        public final static int drawablef1 = 2131230897;
        
        public final static int drawablef2 = 2131230949;
        
        public final static int drawablef3 = 2131231001;
        
        public final static int drawablef4 = 2131231053;
        
        public final static int drawablef5 = 2131231105;
        
        public final static int drawablef6 = 2131231157;
        
        public final static int drawablef7 = 2131231209;
        
        public final static int drawablef8 = 2131231261;
        
        public final static int drawablef9 = 2131231313;
        
        public final static int drawablefa = 2131231365;
        
        public final static int drawablefb = 2131231417;
        
        public final static int drawablefc = 2131231469;
        
        public final static int drawablefd = 2131231521;
        
        public final static int drawableg = 2131230794;
        
        public final static int drawableg0 = 2131230846;
        
        public final static int drawableg1 = 2131230898;
        
        public final static int drawableg2 = 2131230950;
        
        public final static int drawableg3 = 2131231002;
        
        public final static int drawableg4 = 2131231054;
        
        public final static int drawableg5 = 2131231106;
        
        public final static int drawableg6 = 2131231158;
        
        public final static int drawableg7 = 2131231210;
        
        public final static int drawableg8 = 2131231262;
        
        public final static int drawableg9 = 2131231314;
        
        public final static int drawablega = 2131231366;
        
        public final static int drawablegb = 2131231418;
        
        public final static int drawablegc = 2131231470;
        
        public final static int drawablegd = 2131231522;
        
        public final static int drawableh = 2131230795;
        
        public final static int drawableh0 = 2131230847;
        
        public final static int drawableh1 = 2131230899;
        
        public final static int drawableh2 = 2131230951;
        
        public final static int drawableh3 = 2131231003;
        
        public final static int drawableh4 = 2131231055;
        
        public final static int drawableh5 = 2131231107;
        
        public final static int drawableh6 = 2131231159;
        
        public final static int drawableh7 = 2131231211;
        
        public final static int drawableh8 = 2131231263;
        
        public final static int drawableh9 = 2131231315;
        
        public final static int drawableha = 2131231367;
        
        public final static int drawablehb = 2131231419;
        
        public final static int drawablehc = 2131231471;
        
        public final static int drawablehd = 2131231523;
        
        public final static int drawablei = 2131230796;
        
        public final static int drawablei0 = 2131230848;
        
        public final static int drawablei1 = 2131230900;
        
        public final static int drawablei2 = 2131230952;
        
        public final static int drawablei3 = 2131231004;
        
        public final static int drawablei4 = 2131231056;
        
        public final static int drawablei5 = 2131231108;
        
        public final static int drawablei6 = 2131231160;
        
        public final static int drawablei7 = 2131231212;
        
        public final static int drawablei8 = 2131231264;
        
        public final static int drawablei9 = 2131231316;
        
        public final static int drawableia = 2131231368;
        
        public final static int drawableib = 2131231420;
        
        public final static int drawableic = 2131231472;
        
        public final static int drawableid = 2131231524;
        
        public final static int drawablej = 2131230797;
        
        public final static int drawablej0 = 2131230849;
        
        public final static int drawablej1 = 2131230901;
        
        public final static int drawablej2 = 2131230953;
        
        public final static int drawablej3 = 2131231005;
        
        public final static int drawablej4 = 2131231057;
        
        public final static int drawablej5 = 2131231109;
        
        public final static int drawablej6 = 2131231161;
        
        public final static int drawablej7 = 2131231213;
        
        public final static int drawablej8 = 2131231265;
        
        public final static int drawablej9 = 2131231317;
        
        public final static int drawableja = 2131231369;
        
        public final static int drawablejb = 2131231421;
        
        public final static int drawablejc = 2131231473;
        
        public final static int drawablejd = 2131231525;
        
        public final static int drawablek = 2131230798;
        
        public final static int drawablek0 = 2131230850;
        
        public final static int drawablek1 = 2131230902;
        
        public final static int drawablek2 = 2131230954;
        
        public final static int drawablek3 = 2131231006;
        
        public final static int drawablek4 = 2131231058;
        
        public final static int drawablek5 = 2131231110;
        
        public final static int drawablek6 = 2131231162;
        
        public final static int drawablek7 = 2131231214;
        
        public final static int drawablek8 = 2131231266;
        
        public final static int drawablek9 = 2131231318;
        
        public final static int drawableka = 2131231370;
        
        public final static int drawablekb = 2131231422;
        
        public final static int drawablekc = 2131231474;
        
        public final static int drawablekd = 2131231526;
        
        public final static int drawablel = 2131230799;
        
        public final static int drawablel0 = 2131230851;
        
        public final static int drawablel1 = 2131230903;
        
        public final static int drawablel2 = 2131230955;
        
        public final static int drawablel3 = 2131231007;
        
        public final static int drawablel4 = 2131231059;
        
        public final static int drawablel5 = 2131231111;
        
        public final static int drawablel6 = 2131231163;
        
        public final static int drawablel7 = 2131231215;
        
        public final static int drawablel8 = 2131231267;
        
        public final static int drawablel9 = 2131231319;
        
        public final static int drawablela = 2131231371;
        
        public final static int drawablelb = 2131231423;
        
        public final static int drawablelc = 2131231475;
        
        public final static int drawableld = 2131231527;
        
        /**
         * From drawablem onward the lowercase series stops at suffix c. drawablemc = 2131231476 is
         * the last m entry, with no drawablemd.
         */
        public final static int drawablem = 2131230800;
        
        public final static int drawablem0 = 2131230852;
        
        public final static int drawablem1 = 2131230904;
        
        public final static int drawablem2 = 2131230956;
        
        public final static int drawablem3 = 2131231008;
        
        public final static int drawablem4 = 2131231060;
        
        public final static int drawablem5 = 2131231112;
        
        public final static int drawablem6 = 2131231164;
        
        public final static int drawablem7 = 2131231216;
        
        public final static int drawablem8 = 2131231268;
        
        public final static int drawablem9 = 2131231320;
        
        /**
         * drawablema = 2131231372 and drawableMb = 2131231450 are 78 apart and belong to different
         * series. The case of the letter, not just its position, picks the value.
         */
        public final static int drawablema = 2131231372;
        
        public final static int drawablemb = 2131231424;
        
        public final static int drawablemc = 2131231476;
        
        /**
         * drawablen through drawablez follow the same 52 step up to suffix c. For example,
         * drawablenc = 2131230801 + 13 * 52 = 2131231477.
         */
        public final static int drawablen = 2131230801;
        
        public final static int drawablen0 = 2131230853;
        
        public final static int drawablen1 = 2131230905;
        
        public final static int drawablen2 = 2131230957;
        
        public final static int drawablen3 = 2131231009;
        
        public final static int drawablen4 = 2131231061;
        
        public final static int drawablen5 = 2131231113;
        
        public final static int drawablen6 = 2131231165;
        
        public final static int drawablen7 = 2131231217;
        
        public final static int drawablen8 = 2131231269;
        
        public final static int drawablen9 = 2131231321;
        
        public final static int drawablena = 2131231373;
        
        public final static int drawablenb = 2131231425;
        
        public final static int drawablenc = 2131231477;
        
        public final static int drawableo = 2131230802;
        
        public final static int drawableo0 = 2131230854;
        
        public final static int drawableo1 = 2131230906;
        
        public final static int drawableo2 = 2131230958;
        
        public final static int drawableo3 = 2131231010;
        
        public final static int drawableo4 = 2131231062;
        
        public final static int drawableo5 = 2131231114;
        
        public final static int drawableo6 = 2131231166;
        
        public final static int drawableo7 = 2131231218;
        
        public final static int drawableo8 = 2131231270;
        
        public final static int drawableo9 = 2131231322;
        
        public final static int drawableoa = 2131231374;
        
        public final static int drawableob = 2131231426;
        
        public final static int drawableoc = 2131231478;
        
        public final static int drawablep = 2131230803;
        
        public final static int drawablep0 = 2131230855;
        
        public final static int drawablep1 = 2131230907;
        
        public final static int drawablep2 = 2131230959;
        
        public final static int drawablep3 = 2131231011;
        
        public final static int drawablep4 = 2131231063;
        
        public final static int drawablep5 = 2131231115;
        
        public final static int drawablep6 = 2131231167;
        
        public final static int drawablep7 = 2131231219;
        
        public final static int drawablep8 = 2131231271;
        
        public final static int drawablep9 = 2131231323;
        
        public final static int drawablepa = 2131231375;
        
        public final static int drawablepb = 2131231427;
        
        public final static int drawablepc = 2131231479;
        
        public final static int drawableq = 2131230804;
        
        public final static int drawableq0 = 2131230856;
        
        public final static int drawableq1 = 2131230908;
        
        public final static int drawableq2 = 2131230960;
        
        public final static int drawableq3 = 2131231012;
        
        public final static int drawableq4 = 2131231064;
        
        public final static int drawableq5 = 2131231116;
        
        public final static int drawableq6 = 2131231168;
        
        public final static int drawableq7 = 2131231220;
        
        public final static int drawableq8 = 2131231272;
        
        public final static int drawableq9 = 2131231324;
        
        public final static int drawableqa = 2131231376;
        
        public final static int drawableqb = 2131231428;
        
        public final static int drawableqc = 2131231480;
        
        public final static int drawabler = 2131230805;
        
        public final static int drawabler0 = 2131230857;
        
        public final static int drawabler1 = 2131230909;
        
        public final static int drawabler2 = 2131230961;
        
        public final static int drawabler3 = 2131231013;
        
        public final static int drawabler4 = 2131231065;
        
        public final static int drawabler5 = 2131231117;
        
        public final static int drawabler6 = 2131231169;
        
        public final static int drawabler7 = 2131231221;
        
        public final static int drawabler8 = 2131231273;
        
        public final static int drawabler9 = 2131231325;
        
        public final static int drawablera = 2131231377;
        
        public final static int drawablerb = 2131231429;
        
        public final static int drawablerc = 2131231481;
        
        public final static int drawables = 2131230806;
        
        public final static int drawables0 = 2131230858;
        
        public final static int drawables1 = 2131230910;
        
        public final static int drawables2 = 2131230962;
        
        public final static int drawables3 = 2131231014;
        
        public final static int drawables4 = 2131231066;
        
        public final static int drawables5 = 2131231118;
        
        public final static int drawables6 = 2131231170;
        
        public final static int drawables7 = 2131231222;
        
        public final static int drawables8 = 2131231274;
        
        public final static int drawables9 = 2131231326;
        
        public final static int drawablesa = 2131231378;
        
        public final static int drawablesb = 2131231430;
        
        public final static int drawablesc = 2131231482;
        
        public final static int drawablet = 2131230807;
        
        public final static int drawablet0 = 2131230859;
        
        public final static int drawablet1 = 2131230911;
        
        public final static int drawablet2 = 2131230963;
        
        public final static int drawablet3 = 2131231015;
        
        public final static int drawablet4 = 2131231067;
        
        public final static int drawablet5 = 2131231119;
        
        public final static int drawablet6 = 2131231171;
        
        public final static int drawablet7 = 2131231223;
        
        public final static int drawablet8 = 2131231275;
        
        public final static int drawablet9 = 2131231327;
        
        public final static int drawableta = 2131231379;
        
        public final static int drawabletb = 2131231431;
        
        public final static int drawabletc = 2131231483;
        
        public final static int drawableu = 2131230808;
        
        public final static int drawableu0 = 2131230860;
        
        public final static int drawableu1 = 2131230912;
        
        public final static int drawableu2 = 2131230964;
        
        public final static int drawableu3 = 2131231016;
        
        public final static int drawableu4 = 2131231068;
        
        public final static int drawableu5 = 2131231120;
        
        public final static int drawableu6 = 2131231172;
        
        public final static int drawableu7 = 2131231224;
        
        public final static int drawableu8 = 2131231276;
        
        public final static int drawableu9 = 2131231328;
        
        public final static int drawableua = 2131231380;
        
        public final static int drawableub = 2131231432;
        
        public final static int drawableuc = 2131231484;
        
        public final static int drawablev = 2131230809;
        
        public final static int drawablev0 = 2131230861;
        
        public final static int drawablev1 = 2131230913;
        
        public final static int drawablev2 = 2131230965;
        
        public final static int drawablev3 = 2131231017;
        
        public final static int drawablev4 = 2131231069;
        
        public final static int drawablev5 = 2131231121;
        
        public final static int drawablev6 = 2131231173;
        
        public final static int drawablev7 = 2131231225;
        
        public final static int drawablev8 = 2131231277;
        
        public final static int drawablev9 = 2131231329;
        
        public final static int drawableva = 2131231381;
        
        public final static int drawablevb = 2131231433;
        
        public final static int drawablevc = 2131231485;
        
        public final static int drawablew = 2131230810;
        
        public final static int drawablew0 = 2131230862;
        
        public final static int drawablew1 = 2131230914;
        
        public final static int drawablew2 = 2131230966;
        
        public final static int drawablew3 = 2131231018;
        
        public final static int drawablew4 = 2131231070;
        
        public final static int drawablew5 = 2131231122;
        
        public final static int drawablew6 = 2131231174;
        
        public final static int drawablew7 = 2131231226;
        
        public final static int drawablew8 = 2131231278;
        
        public final static int drawablew9 = 2131231330;
        
        public final static int drawablewa = 2131231382;
        
        public final static int drawablewb = 2131231434;
        
        public final static int drawablewc = 2131231486;
        
        public final static int drawablex = 2131230811;
        
        public final static int drawablex0 = 2131230863;
        
        public final static int drawablex1 = 2131230915;
        
        public final static int drawablex2 = 2131230967;
        
        public final static int drawablex3 = 2131231019;
        
        public final static int drawablex4 = 2131231071;
        
        public final static int drawablex5 = 2131231123;
        
        public final static int drawablex6 = 2131231175;
        
        public final static int drawablex7 = 2131231227;
        
        public final static int drawablex8 = 2131231279;
        
        public final static int drawablex9 = 2131231331;
        
        public final static int drawablexa = 2131231383;
        
        public final static int drawablexb = 2131231435;
        
        public final static int drawablexc = 2131231487;
        
        public final static int drawabley = 2131230812;
        
        public final static int drawabley0 = 2131230864;
        
        public final static int drawabley1 = 2131230916;
        
        public final static int drawabley2 = 2131230968;
        
        public final static int drawabley3 = 2131231020;
        
        public final static int drawabley4 = 2131231072;
        
        public final static int drawabley5 = 2131231124;
        
        public final static int drawabley6 = 2131231176;
        
        public final static int drawabley7 = 2131231228;
        
        public final static int drawabley8 = 2131231280;
        
        public final static int drawabley9 = 2131231332;
        
        public final static int drawableya = 2131231384;
        
        public final static int drawableyb = 2131231436;
        
        public final static int drawableyc = 2131231488;
        
        /**
         * drawablez = 2131230813 is the highest lowercase base value. The series ends at
         * drawablezc = 2131231489.
         */
        public final static int drawablez = 2131230813;
        
        public final static int drawablez0 = 2131230865;
        
        public final static int drawablez1 = 2131230917;
        
        public final static int drawablez2 = 2131230969;
        
        public final static int drawablez3 = 2131231021;
        
        public final static int drawablez4 = 2131231073;
        
        public final static int drawablez5 = 2131231125;
        
        public final static int drawablez6 = 2131231177;
        
        public final static int drawablez7 = 2131231229;
        
        public final static int drawablez8 = 2131231281;
        
        public final static int drawablez9 = 2131231333;
        
        public final static int drawableza = 2131231385;
        
        public final static int drawablezb = 2131231437;
        
        public final static int drawablezc = 2131231489;
        

        /**
         * As in IntegerIds, the private constructor keeps this holder from being instantiated;
         * only its static fields are meant to be read.
         */
        private DrawableIds2() {}    }

}
