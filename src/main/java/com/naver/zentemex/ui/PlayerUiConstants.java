package com.naver.zentemex.ui;

/**
 * 플레이어 UI에 관련된 상수들
 *
 */
public final class PlayerUiConstants {
	/**
	 * The annotation silences the warning for this constructor, which nothing calls. Its only job
	 * is to stop instantiation, and because the class is final it cannot be subclassed either.
	 */
	@SuppressWarnings("unused")
	private PlayerUiConstants() {
		// prevent constructing
	}

	/**
	 * Holds 28 constants with consecutive values from 0x7f010000 to 0x7f01001b, each exactly one
	 * above the previous. The second byte differs per holder class: 0x01 here, 0x02 in
	 * DrawableIds, 0x03 in LayoutIds and 0x04 in AttributeIds. So a value from one holder never
	 * equals a value from another.
	 */
	public static final class ScalarIds {
		/**
		 * Private so the holder is never instantiated; every member is static.
		 */
		private ScalarIds() {
		}

		/**
		 * Each constant here has a literal initializer, which makes it a compile-time constant.
		 * javac copies the value into every class that reads it, so changing a number here does
		 * not reach already compiled callers until they are recompiled as well.
		 */
		public static final int scalarA = 0x7f010000;
		public static final int scalarB = 0x7f010001;
		public static final int scalarC = 0x7f010002;
		public static final int scalarD = 0x7f010003;
		public static final int scalarE = 0x7f010004;
		public static final int scalarF = 0x7f010005;
		public static final int scalarG = 0x7f010006;
		public static final int scalarH = 0x7f010007;
		public static final int scalarI = 0x7f010008;
		public static final int scalarJ = 0x7f010009;
		public static final int scalarK = 0x7f01000a;
		public static final int scalarL = 0x7f01000b;
		public static final int scalarM = 0x7f01000c;
		public static final int scalarN = 0x7f01000d;
		public static final int scalarO = 0x7f01000e;
		public static final int scalarP = 0x7f01000f;
		public static final int scalarQ = 0x7f010010;
		public static final int scalarR = 0x7f010011;
		public static final int scalarS = 0x7f010012;
		public static final int scalarT = 0x7f010013;
		public static final int scalarU = 0x7f010014;
		public static final int scalarV = 0x7f010015;
		public static final int scalarW = 0x7f010016;
		public static final int scalarX = 0x7f010017;
		public static final int scalarY = 0x7f010018;
		public static final int scalarZ = 0x7f010019;
		/**
		 * After scalarZ the names go on with an Upper prefix instead of wrapping. scalarUpperA is
		 * 0x7f01001a, which is 26 above scalarA and matches its place as the 27th entry.
		 */
		public static final int scalarUpperA = 0x7f01001a;
		public static final int scalarUpperB = 0x7f01001b;
	}

	/**
	 * Unlike ScalarIds, the low part here has gaps: 0x0000, 0x0001, 0x0002, then 0x0009, 0x000a,
	 * 0x000c, then 0x0011 to 0x0014. One id cannot be derived from another by adding an offset.
	 */
	public static final class DrawableIds {
		private DrawableIds() {
		}

		public static final int drawableA = 0x7f020000;
		public static final int drawableB = 0x7f020001;
		public static final int drawableC = 0x7f020002;
		/**
		 * Jumps from 0x7f020002 straight to 0x7f020009; no constant in this class holds the values
		 * in between.
		 */
		public static final int drawableD = 0x7f020009;
		public static final int drawableE = 0x7f02000a;
		public static final int drawableF = 0x7f02000c;
		public static final int drawableG = 0x7f020011;
		public static final int drawableH = 0x7f020012;
		public static final int drawableI = 0x7f020013;
		public static final int drawableJ = 0x7f020014;
	}

	public static final class LayoutIds {
		private LayoutIds() {
		}

		/**
		 * Declared blank final and assigned in the static block below, so unlike the other
		 * constants it is not a compile-time constant. Callers read it at run time, the first read
		 * triggers initialization of LayoutIds, and it cannot be used as a case label in a switch.
		 */
		public static final int layoutA;

		static {
			// The single assignment of the blank final. It must be assigned exactly once before
			// the static initializer completes, or the class does not compile.
			layoutA = 0x7f030000;
		}
	}

	public static final class AttributeIds {
		private AttributeIds() {
		}

		/**
		 * attrA to attrH are consecutive, running from 0x7f040002 to 0x7f040009.
		 */
		public static final int attrA = 0x7f040002;
		public static final int attrB = 0x7f040003;
		public static final int attrC = 0x7f040004;
		public static final int attrD = 0x7f040005;
		public static final int attrE = 0x7f040006;
		public static final int attrF = 0x7f040007;
		public static final int attrG = 0x7f040008;
		public static final int attrH = 0x7f040009;
		/**
		 * From here the attr values skip ahead: attrH ends at low part 0x0009 and attrUpperA
		 * starts at 0x001d. Later gaps include 0x001e to 0x0020 and 0x0032 to 0x0038, so these are
		 * not index-like either.
		 */
		public static final int attrUpperA = 0x7f04001d;
		public static final int attrUpperB = 0x7f04001e;
		public static final int attrUpperC = 0x7f040020;
		public static final int attrUpperD = 0x7f040021;
		public static final int attrUpperE = 0x7f040022;
		public static final int attrUpperF = 0x7f040023;
		public static final int attrUpperG = 0x7f040025;
		public static final int attrUpperH = 0x7f040027;
		public static final int attrUpperI = 0x7f040029;
		public static final int attrUpperJ = 0x7f04002a;
		public static final int attrUpperK = 0x7f04002b;
		public static final int attrUpperL = 0x7f04002c;
		public static final int attrUpperM = 0x7f04002f;
		public static final int attrUpperN = 0x7f040030;
		public static final int attrUpperO = 0x7f040031;
		public static final int attrUpperP = 0x7f040032;
		public static final int attrUpperQ = 0x7f040038;
		public static final int attrUpperR = 0x7f040039;
		public static final int attrUpperS = 0x7f04003a;
		public static final int attrUpperT = 0x7f04003b;
		public static final int attrUpperU = 0x7f04003c;
		public static final int attrUpperV = 0x7f04003e;
		public static final int attrUpperW = 0x7f04003f;
		public static final int attrUpperX = 0x7f040040;
		public static final int attrUpperY = 0x7f040041;
		/**
		 * attrUpperZ = 0x7f040042 is the highest attr value; the viewId constants below start
		 * above it at 0x7f040043 (viewIda0).
		 */
		public static final int attrUpperZ = 0x7f040042;
		/**
		 * Each viewId constant is named by a group letter followed by one trailing character, 0 to
		 * 9 and then a to e. Within a group the value rises with the trailing character: viewIdA0
		 * = 0x7f04006e, viewIdA1 = 0x7f0400b8, up to viewIdAe = 0x7f040470. For the same trailing
		 * character the value rises with the group letter: viewIdA0 = 0x7f04006e, viewIdB0 =
		 * 0x7f04006f, viewIdC0 = 0x7f040070.
		 */
		public static final int viewIdA0 = 0x7f04006e;
		/**
		 * Steps within a group are large and uneven. For example, viewIdA0 to viewIdA1 is 0x4a
		 * apart and viewIdA1 to viewIdA2 is 0x60 apart, so neighbouring constants cannot be
		 * computed from each other.
		 */
		public static final int viewIdA1 = 0x7f0400b8;
		public static final int viewIdA2 = 0x7f040118;
		public static final int viewIdA3 = 0x7f040163;
		public static final int viewIdA4 = 0x7f0401a3;
		public static final int viewIdA5 = 0x7f0401f7;
		public static final int viewIdA6 = 0x7f040230;
		public static final int viewIdA7 = 0x7f040278;
		public static final int viewIdA8 = 0x7f0402cc;
		public static final int viewIdA9 = 0x7f04030d;
		public static final int viewIdAa = 0x7f040341;
		public static final int viewIdAb = 0x7f040385;
		public static final int viewIdAc = 0x7f0403dd;
		public static final int viewIdAd = 0x7f04041b;
		public static final int viewIdAe = 0x7f040470;
		public static final int viewIdB0 = 0x7f04006f;
		public static final int viewIdB1 = 0x7f0400c0;
		public static final int viewIdB2 = 0x7f040119;
		public static final int viewIdB3 = 0x7f040167;
		public static final int viewIdB4 = 0x7f0401a4;
		public static final int viewIdB5 = 0x7f0401f8;
		public static final int viewIdB6 = 0x7f040231;
		public static final int viewIdB7 = 0x7f040284;
		public static final int viewIdB8 = 0x7f0402cd;
		public static final int viewIdB9 = 0x7f04030e;
		public static final int viewIdBa = 0x7f040342;
		public static final int viewIdBb = 0x7f040386;
		public static final int viewIdBc = 0x7f0403de;
		public static final int viewIdBd = 0x7f040420;
		public static final int viewIdBe = 0x7f040471;
		public static final int viewIdC0 = 0x7f040070;
		public static final int viewIdC1 = 0x7f0400c1;
		public static final int viewIdC2 = 0x7f04011b;
		public static final int viewIdC3 = 0x7f04016a;
		public static final int viewIdC4 = 0x7f0401a5;
		public static final int viewIdC5 = 0x7f0401f9;
		public static final int viewIdC6 = 0x7f040236;
		public static final int viewIdC7 = 0x7f040286;
		public static final int viewIdC8 = 0x7f0402ce;
		public static final int viewIdC9 = 0x7f04030f;
		public static final int viewIdCa = 0x7f040343;
		public static final int viewIdCb = 0x7f040387;
		public static final int viewIdCc = 0x7f0403df;
		public static final int viewIdCd = 0x7f040425;
		public static final int viewIdCe = 0x7f040472;
		public static final int viewIdD0 = 0x7f040071;
		public static final int viewIdD1 = 0x7f0400c2;
		public static final int viewIdD2 = 0x7f04011d;
		public static final int viewIdD3 = 0x7f04016b;
		public static final int viewIdD4 = 0x7f0401a6;
		public static final int viewIdD5 = 0x7f0401fa;
		public static final int viewIdD6 = 0x7f040237;
		public static final int viewIdD7 = 0x7f040287;
		public static final int viewIdD8 = 0x7f0402cf;
		public static final int viewIdD9 = 0x7f040310;
		public static final int viewIdDa = 0x7f040344;
		public static final int viewIdDb = 0x7f040388;
		public static final int viewIdDc = 0x7f0403e0;
		public static final int viewIdDd = 0x7f040427;
		public static final int viewIdDe = 0x7f040473;
		public static final int viewIdE0 = 0x7f040072;
		public static final int viewIdE1 = 0x7f0400c3;
		public static final int viewIdE2 = 0x7f04011e;
		public static final int viewIdE3 = 0x7f04016c;
		public static final int viewIdE4 = 0x7f0401a7;
		public static final int viewIdE5 = 0x7f0401fc;
		public static final int viewIdE6 = 0x7f040238;
		public static final int viewIdE7 = 0x7f040288;
		public static final int viewIdE8 = 0x7f0402d0;
		public static final int viewIdE9 = 0x7f040311;
		public static final int viewIdEa = 0x7f040345;
		public static final int viewIdEb = 0x7f04038b;
		public static final int viewIdEc = 0x7f0403e1;
		public static final int viewIdEd = 0x7f04042b;
		public static final int viewIdEe = 0x7f040474;
		/**
		 * Steps between groups at the same trailing character are not always 1. viewIdE0 is
		 * 0x7f040072 but viewIdF0 is 0x7f040074, which leaves 0x7f040073 unused by any constant
		 * here.
		 */
		public static final int viewIdF0 = 0x7f040074;
		public static final int viewIdF1 = 0x7f0400c4;
		public static final int viewIdF2 = 0x7f04011f;
		public static final int viewIdF3 = 0x7f04016d;
		public static final int viewIdF4 = 0x7f0401a8;
		public static final int viewIdF5 = 0x7f0401fd;
		public static final int viewIdF6 = 0x7f040239;
		public static final int viewIdF7 = 0x7f04028a;
		public static final int viewIdF8 = 0x7f0402d1;
		public static final int viewIdF9 = 0x7f040312;
		public static final int viewIdFa = 0x7f040346;
		public static final int viewIdFb = 0x7f04038c;
		public static final int viewIdFc = 0x7f0403e2;
		public static final int viewIdFd = 0x7f04042c;
		public static final int viewIdFe = 0x7f040475;
		public static final int viewIdG0 = 0x7f040076;
		public static final int viewIdG1 = 0x7f0400c5;
		public static final int viewIdG2 = 0x7f040120;
		public static final int viewIdG3 = 0x7f04016e;
		public static final int viewIdG4 = 0x7f0401aa;
		public static final int viewIdG5 = 0x7f0401fe;
		public static final int viewIdG6 = 0x7f04023a;
		public static final int viewIdG7 = 0x7f04028b;
		public static final int viewIdG8 = 0x7f0402d2;
		public static final int viewIdG9 = 0x7f040313;
		public static final int viewIdGa = 0x7f040347;
		public static final int viewIdGb = 0x7f04038d;
		public static final int viewIdGc = 0x7f0403e3;
		public static final int viewIdGd = 0x7f04042d;
		public static final int viewIdGe = 0x7f040476;
		public static final int viewIdH0 = 0x7f040077;
		public static final int viewIdH1 = 0x7f0400c6;
		public static final int viewIdH2 = 0x7f040121;
		public static final int viewIdH3 = 0x7f04016f;
		public static final int viewIdH4 = 0x7f0401ae;
		public static final int viewIdH5 = 0x7f0401ff;
		public static final int viewIdH6 = 0x7f04023b;
		/**
		 * Group gaps can widen at higher trailing characters. viewIdG7 is 0x7f04028b but viewIdH7
		 * is 0x7f04028e, three apart, while viewIdG0 and viewIdH0 are only one apart.
		 */
		public static final int viewIdH7 = 0x7f04028e;
		public static final int viewIdH8 = 0x7f0402d3;
		public static final int viewIdH9 = 0x7f040314;
		public static final int viewIdHa = 0x7f040348;
		public static final int viewIdHb = 0x7f040395;
		public static final int viewIdHc = 0x7f0403e4;
		public static final int viewIdHd = 0x7f040431;
		public static final int viewIdHe = 0x7f040477;
		public static final int viewIdI0 = 0x7f040078;
		public static final int viewIdI1 = 0x7f0400c7;
		public static final int viewIdI2 = 0x7f040122;
		public static final int viewIdI3 = 0x7f040170;
		public static final int viewIdI4 = 0x7f0401af;
		public static final int viewIdI5 = 0x7f040200;
		public static final int viewIdI6 = 0x7f04023c;
		public static final int viewIdI7 = 0x7f04028f;
		public static final int viewIdI8 = 0x7f0402d4;
		public static final int viewIdI9 = 0x7f040315;
		public static final int viewIdIa = 0x7f040349;
		public static final int viewIdIb = 0x7f040396;
		public static final int viewIdIc = 0x7f0403e5;
		public static final int viewIdId = 0x7f040432;
		public static final int viewIdIe = 0x7f040478;
		public static final int viewIdJ0 = 0x7f040079;
		public static final int viewIdJ1 = 0x7f0400c8;
		public static final int viewIdJ2 = 0x7f040123;
		public static final int viewIdJ3 = 0x7f040171;
		public static final int viewIdJ4 = 0x7f0401b0;
		public static final int viewIdJ5 = 0x7f040201;
		public static final int viewIdJ6 = 0x7f04023d;
		public static final int viewIdJ7 = 0x7f040290;
		public static final int viewIdJ8 = 0x7f0402d5;
		public static final int viewIdJ9 = 0x7f040316;
		public static final int viewIdJa = 0x7f04034a;
		public static final int viewIdJb = 0x7f04039a;
		public static final int viewIdJc = 0x7f0403e6;
		public static final int viewIdJd = 0x7f040433;
		public static final int viewIdJe = 0x7f040479;
		public static final int viewIdK0 = 0x7f04007a;
		public static final int viewIdK1 = 0x7f0400c9;
		public static final int viewIdK2 = 0x7f040124;
		public static final int viewIdK3 = 0x7f040172;
		public static final int viewIdK4 = 0x7f0401b1;
		public static final int viewIdK5 = 0x7f040202;
		public static final int viewIdK6 = 0x7f040243;
		public static final int viewIdK7 = 0x7f040291;
		public static final int viewIdK8 = 0x7f0402d6;
		public static final int viewIdK9 = 0x7f040317;
		public static final int viewIdKa = 0x7f04034b;
		public static final int viewIdKb = 0x7f04039b;
		public static final int viewIdKc = 0x7f0403e7;
		public static final int viewIdKd = 0x7f040434;
		public static final int viewIdKe = 0x7f04047a;
		public static final int viewIdL0 = 0x7f04007b;
		public static final int viewIdL1 = 0x7f0400ca;
		public static final int viewIdL2 = 0x7f040125;
		public static final int viewIdL3 = 0x7f040175;
		public static final int viewIdL4 = 0x7f0401b2;
		public static final int viewIdL5 = 0x7f040203;
		public static final int viewIdL6 = 0x7f040245;
		public static final int viewIdL7 = 0x7f040293;
		public static final int viewIdL8 = 0x7f0402d7;
		public static final int viewIdL9 = 0x7f040318;
		public static final int viewIdLa = 0x7f04034c;
		public static final int viewIdLb = 0x7f04039c;
		public static final int viewIdLc = 0x7f0403e8;
		public static final int viewIdLd = 0x7f040435;
		/**
		 * Groups L to Z end at trailing character d, giving 14 constants each instead of the 15 (0
		 * to e) in groups A to K. A constant such as viewIdLe does not exist.
		 */
		public static final int viewIdM0 = 0x7f04007c;
		public static final int viewIdM1 = 0x7f0400cb;
		public static final int viewIdM2 = 0x7f040126;
		public static final int viewIdM3 = 0x7f040177;
		public static final int viewIdM4 = 0x7f0401b4;
		public static final int viewIdM5 = 0x7f040204;
		public static final int viewIdM6 = 0x7f040246;
		public static final int viewIdM7 = 0x7f040295;
		public static final int viewIdM8 = 0x7f0402dc;
		public static final int viewIdM9 = 0x7f040319;
		public static final int viewIdMa = 0x7f04034d;
		public static final int viewIdMb = 0x7f04039d;
		public static final int viewIdMc = 0x7f0403e9;
		public static final int viewIdMd = 0x7f040436;
		public static final int viewIdN0 = 0x7f04007d;
		public static final int viewIdN1 = 0x7f0400cc;
		public static final int viewIdN2 = 0x7f040127;
		public static final int viewIdN3 = 0x7f040178;
		public static final int viewIdN4 = 0x7f0401b5;
		public static final int viewIdN5 = 0x7f040207;
		public static final int viewIdN6 = 0x7f040247;
		public static final int viewIdN7 = 0x7f040296;
		public static final int viewIdN8 = 0x7f0402e2;
		public static final int viewIdN9 = 0x7f04031a;
		public static final int viewIdNa = 0x7f04034e;
		public static final int viewIdNb = 0x7f04039e;
		public static final int viewIdNc = 0x7f0403ea;
		public static final int viewIdNd = 0x7f040437;
		public static final int viewIdO0 = 0x7f04007e;
		public static final int viewIdO1 = 0x7f0400ce;
		public static final int viewIdO2 = 0x7f040129;
		public static final int viewIdO3 = 0x7f040179;
		public static final int viewIdO4 = 0x7f0401b6;
		public static final int viewIdO5 = 0x7f040208;
		public static final int viewIdO6 = 0x7f040248;
		public static final int viewIdO7 = 0x7f040297;
		public static final int viewIdO8 = 0x7f0402e3;
		public static final int viewIdO9 = 0x7f04031b;
		public static final int viewIdOa = 0x7f04034f;
		public static final int viewIdOb = 0x7f0403a0;
		public static final int viewIdOc = 0x7f0403eb;
		public static final int viewIdOd = 0x7f040438;
		public static final int viewIdP0 = 0x7f04007f;
		public static final int viewIdP1 = 0x7f0400cf;
		public static final int viewIdP2 = 0x7f04012e;
		public static final int viewIdP3 = 0x7f04017a;
		public static final int viewIdP4 = 0x7f0401b7;
		public static final int viewIdP5 = 0x7f040209;
		public static final int viewIdP6 = 0x7f040249;
		public static final int viewIdP7 = 0x7f040298;
		public static final int viewIdP8 = 0x7f0402e4;
		public static final int viewIdP9 = 0x7f04031c;
		public static final int viewIdPa = 0x7f040350;
		public static final int viewIdPb = 0x7f0403a1;
		public static final int viewIdPc = 0x7f0403ec;
		public static final int viewIdPd = 0x7f040439;
		public static final int viewIdQ0 = 0x7f040081;
		public static final int viewIdQ1 = 0x7f0400d0;
		public static final int viewIdQ2 = 0x7f04012f;
		public static final int viewIdQ3 = 0x7f04017b;
		public static final int viewIdQ4 = 0x7f0401b8;
		public static final int viewIdQ5 = 0x7f04020a;
		public static final int viewIdQ6 = 0x7f04024c;
		public static final int viewIdQ7 = 0x7f040299;
		public static final int viewIdQ8 = 0x7f0402e8;
		public static final int viewIdQ9 = 0x7f04031d;
		public static final int viewIdQa = 0x7f040351;
		public static final int viewIdQb = 0x7f0403a2;
		public static final int viewIdQc = 0x7f0403ed;
		public static final int viewIdQd = 0x7f04043a;
		public static final int viewIdR0 = 0x7f040082;
		public static final int viewIdR1 = 0x7f0400d1;
		public static final int viewIdR2 = 0x7f040130;
		public static final int viewIdR3 = 0x7f04017c;
		public static final int viewIdR4 = 0x7f0401b9;
		public static final int viewIdR5 = 0x7f04020b;
		public static final int viewIdR6 = 0x7f04024e;
		public static final int viewIdR7 = 0x7f04029a;
		public static final int viewIdR8 = 0x7f0402e9;
		public static final int viewIdR9 = 0x7f04031e;
		public static final int viewIdRa = 0x7f040352;
		public static final int viewIdRb = 0x7f0403a3;
		public static final int viewIdRc = 0x7f0403ee;
		public static final int viewIdRd = 0x7f04043b;
		public static final int viewIdS0 = 0x7f040083;
		public static final int viewIdS1 = 0x7f0400d2;
		public static final int viewIdS2 = 0x7f040131;
		public static final int viewIdS3 = 0x7f04017d;
		public static final int viewIdS4 = 0x7f0401bb;
		public static final int viewIdS5 = 0x7f04020c;
		public static final int viewIdS6 = 0x7f04024f;
		public static final int viewIdS7 = 0x7f04029b;
		public static final int viewIdS8 = 0x7f0402eb;
		public static final int viewIdS9 = 0x7f04031f;
		public static final int viewIdSa = 0x7f040353;
		public static final int viewIdSb = 0x7f0403a5;
		public static final int viewIdSc = 0x7f0403ef;
		public static final int viewIdSd = 0x7f04043c;
		public static final int viewIdT0 = 0x7f040084;
		public static final int viewIdT1 = 0x7f0400d3;
		public static final int viewIdT2 = 0x7f040132;
		public static final int viewIdT3 = 0x7f04017e;
		public static final int viewIdT4 = 0x7f0401bc;
		public static final int viewIdT5 = 0x7f04020d;
		public static final int viewIdT6 = 0x7f040250;
		public static final int viewIdT7 = 0x7f04029c;
		public static final int viewIdT8 = 0x7f0402ec;
		public static final int viewIdT9 = 0x7f040320;
		public static final int viewIdTa = 0x7f040354;
		public static final int viewIdTb = 0x7f0403a6;
		public static final int viewIdTc = 0x7f0403f0;
		public static final int viewIdTd = 0x7f04043d;
		public static final int viewIdU0 = 0x7f040085;
		public static final int viewIdU1 = 0x7f0400d4;
		public static final int viewIdU2 = 0x7f040133;
		public static final int viewIdU3 = 0x7f04017f;
		public static final int viewIdU4 = 0x7f0401be;
		public static final int viewIdU5 = 0x7f04020e;
		public static final int viewIdU6 = 0x7f040251;
		/**
		 * The jump from viewIdT7 = 0x7f04029c to viewIdU7 = 0x7f0402a5 is nine. This is one of the
		 * widest same-column gaps among the uppercase groups.
		 */
		public static final int viewIdU7 = 0x7f0402a5;
		public static final int viewIdU8 = 0x7f0402ed;
		public static final int viewIdU9 = 0x7f040321;
		public static final int viewIdUa = 0x7f040355;
		public static final int viewIdUb = 0x7f0403a8;
		public static final int viewIdUc = 0x7f0403f1;
		public static final int viewIdUd = 0x7f04043e;
		public static final int viewIdV0 = 0x7f040086;
		public static final int viewIdV1 = 0x7f0400d5;
		public static final int viewIdV2 = 0x7f040134;
		public static final int viewIdV3 = 0x7f040180;
		public static final int viewIdV4 = 0x7f0401bf;
		public static final int viewIdV5 = 0x7f04020f;
		public static final int viewIdV6 = 0x7f040252;
		public static final int viewIdV7 = 0x7f0402a6;
		public static final int viewIdV8 = 0x7f0402ee;
		public static final int viewIdV9 = 0x7f040322;
		public static final int viewIdVa = 0x7f040356;
		public static final int viewIdVb = 0x7f0403a9;
		public static final int viewIdVc = 0x7f0403f2;
		public static final int viewIdVd = 0x7f04043f;
		public static final int viewIdW0 = 0x7f040087;
		public static final int viewIdW1 = 0x7f0400dc;
		public static final int viewIdW2 = 0x7f040135;
		public static final int viewIdW3 = 0x7f040183;
		public static final int viewIdW4 = 0x7f0401c0;
		public static final int viewIdW5 = 0x7f040210;
		public static final int viewIdW6 = 0x7f040253;
		public static final int viewIdW7 = 0x7f0402a7;
		public static final int viewIdW8 = 0x7f0402ef;
		public static final int viewIdW9 = 0x7f040323;
		public static final int viewIdWa = 0x7f040357;
		public static final int viewIdWb = 0x7f0403aa;
		public static final int viewIdWc = 0x7f0403f4;
		public static final int viewIdWd = 0x7f040440;
		public static final int viewIdX0 = 0x7f040089;
		public static final int viewIdX1 = 0x7f0400dd;
		public static final int viewIdX2 = 0x7f040136;
		public static final int viewIdX3 = 0x7f040186;
		public static final int viewIdX4 = 0x7f0401c1;
		public static final int viewIdX5 = 0x7f040211;
		public static final int viewIdX6 = 0x7f040254;
		public static final int viewIdX7 = 0x7f0402a8;
		public static final int viewIdX8 = 0x7f0402f0;
		public static final int viewIdX9 = 0x7f040324;
		public static final int viewIdXa = 0x7f040358;
		public static final int viewIdXb = 0x7f0403ab;
		public static final int viewIdXc = 0x7f0403f5;
		public static final int viewIdXd = 0x7f040441;
		public static final int viewIdY0 = 0x7f04008a;
		public static final int viewIdY1 = 0x7f0400e1;
		public static final int viewIdY2 = 0x7f040137;
		public static final int viewIdY3 = 0x7f040187;
		public static final int viewIdY4 = 0x7f0401c2;
		public static final int viewIdY5 = 0x7f040212;
		public static final int viewIdY6 = 0x7f040255;
		public static final int viewIdY7 = 0x7f0402a9;
		public static final int viewIdY8 = 0x7f0402f1;
		public static final int viewIdY9 = 0x7f040325;
		public static final int viewIdYa = 0x7f040359;
		public static final int viewIdYb = 0x7f0403b0;
		public static final int viewIdYc = 0x7f0403f6;
		public static final int viewIdYd = 0x7f040442;
		public static final int viewIdZ0 = 0x7f04008b;
		public static final int viewIdZ1 = 0x7f0400e4;
		public static final int viewIdZ2 = 0x7f040139;
		public static final int viewIdZ3 = 0x7f040188;
		public static final int viewIdZ4 = 0x7f0401c3;
		public static final int viewIdZ5 = 0x7f040214;
		public static final int viewIdZ6 = 0x7f040256;
		public static final int viewIdZ7 = 0x7f0402aa;
		public static final int viewIdZ8 = 0x7f0402f2;
		public static final int viewIdZ9 = 0x7f040326;
		public static final int viewIdZa = 0x7f04035a;
		public static final int viewIdZb = 0x7f0403b6;
		public static final int viewIdZc = 0x7f0403f7;
		public static final int viewIdZd = 0x7f040443;
		/**
		 * The lowercase groups come after the uppercase ones in the listing but carry lower values
		 * at each trailing character. viewIda0 = 0x7f040043 is below viewIdA0 = 0x7f04006e.
		 * viewIda1 = 0x7f04008c sits just above viewIdZ0 = 0x7f04008b, so the lowercase column 1
		 * picks up where the uppercase column 0 ends.
		 */
		public static final int viewIda0 = 0x7f040043;
		public static final int viewIda1 = 0x7f04008c;
		/**
		 * Same pattern at the next column: viewIda2 = 0x7f0400f3 sits above viewIdZ1 = 0x7f0400e4
		 * and below viewIdA2 = 0x7f040118. The lowercase groups therefore interleave with the
		 * uppercase ones when the constants are sorted by value.
		 */
		public static final int viewIda2 = 0x7f0400f3;
		public static final int viewIda3 = 0x7f04013d;
		public static final int viewIda4 = 0x7f040189;
		public static final int viewIda5 = 0x7f0401c4;
		public static final int viewIda6 = 0x7f040215;
		public static final int viewIda7 = 0x7f040257;
		public static final int viewIda8 = 0x7f0402ab;
		public static final int viewIda9 = 0x7f0402f3;
		public static final int viewIdaa = 0x7f040327;
		public static final int viewIdab = 0x7f04035b;
		public static final int viewIdac = 0x7f0403b7;
		public static final int viewIdad = 0x7f0403f9;
		/**
		 * Unlike groups L to Z, the lowercase groups run to trailing character e again, with 15
		 * constants each, from a through g.
		 */
		public static final int viewIdae = 0x7f040444;
		public static final int viewIdb0 = 0x7f040044;
		public static final int viewIdb1 = 0x7f040097;
		public static final int viewIdb2 = 0x7f0400f5;
		public static final int viewIdb3 = 0x7f04013e;
		public static final int viewIdb4 = 0x7f04018a;
		public static final int viewIdb5 = 0x7f0401c5;
		public static final int viewIdb6 = 0x7f040216;
		public static final int viewIdb7 = 0x7f040258;
		public static final int viewIdb8 = 0x7f0402ac;
		public static final int viewIdb9 = 0x7f0402f4;
		public static final int viewIdba = 0x7f040328;
		public static final int viewIdbb = 0x7f04035c;
		public static final int viewIdbc = 0x7f0403b8;
		public static final int viewIdbd = 0x7f0403fa;
		public static final int viewIdbe = 0x7f040445;
		public static final int viewIdc0 = 0x7f040045;
		public static final int viewIdc1 = 0x7f04009b;
		public static final int viewIdc2 = 0x7f0400f6;
		public static final int viewIdc3 = 0x7f04013f;
		public static final int viewIdc4 = 0x7f04018b;
		public static final int viewIdc5 = 0x7f0401c6;
		public static final int viewIdc6 = 0x7f040217;
		public static final int viewIdc7 = 0x7f040259;
		public static final int viewIdc8 = 0x7f0402ad;
		public static final int viewIdc9 = 0x7f0402f5;
		public static final int viewIdca = 0x7f040329;
		public static final int viewIdcb = 0x7f04035d;
		public static final int viewIdcc = 0x7f0403be;
		public static final int viewIdcd = 0x7f0403fb;
		public static final int viewIdce = 0x7f040447;
		public static final int viewIdd0 = 0x7f04004c;
		public static final int viewIdd1 = 0x7f04009d;
		public static final int viewIdd2 = 0x7f0400f7;
		public static final int viewIdd3 = 0x7f040140;
		public static final int viewIdd4 = 0x7f04018c;
		public static final int viewIdd5 = 0x7f0401c7;
		public static final int viewIdd6 = 0x7f040218;
		public static final int viewIdd7 = 0x7f04025a;
		public static final int viewIdd8 = 0x7f0402ae;
		public static final int viewIdd9 = 0x7f0402f6;
		public static final int viewIdda = 0x7f04032a;
		public static final int viewIddb = 0x7f04035e;
		public static final int viewIddc = 0x7f0403bf;
		public static final int viewIddd = 0x7f0403fc;
		public static final int viewIdde = 0x7f040448;
		public static final int viewIde0 = 0x7f04004d;
		public static final int viewIde1 = 0x7f04009e;
		public static final int viewIde2 = 0x7f0400f8;
		public static final int viewIde3 = 0x7f040141;
		public static final int viewIde4 = 0x7f04018d;
		public static final int viewIde5 = 0x7f0401cc;
		public static final int viewIde6 = 0x7f040219;
		public static final int viewIde7 = 0x7f04025b;
		public static final int viewIde8 = 0x7f0402af;
		public static final int viewIde9 = 0x7f0402f7;
		public static final int viewIdea = 0x7f04032b;
		public static final int viewIdeb = 0x7f04035f;
		public static final int viewIdec = 0x7f0403c0;
		public static final int viewIded = 0x7f0403fd;
		public static final int viewIdee = 0x7f040449;
		public static final int viewIdf0 = 0x7f04004e;
		public static final int viewIdf1 = 0x7f04009f;
		public static final int viewIdf2 = 0x7f0400f9;
		public static final int viewIdf3 = 0x7f040142;
		public static final int viewIdf4 = 0x7f04018e;
		public static final int viewIdf5 = 0x7f0401d1;
		public static final int viewIdf6 = 0x7f04021a;
		public static final int viewIdf7 = 0x7f04025c;
		public static final int viewIdf8 = 0x7f0402b0;
		public static final int viewIdf9 = 0x7f0402f8;
		public static final int viewIdfa = 0x7f04032c;
		public static final int viewIdfb = 0x7f040360;
		public static final int viewIdfc = 0x7f0403c2;
		public static final int viewIdfd = 0x7f0403fe;
		public static final int viewIdfe = 0x7f04044a;
		public static final int viewIdg0 = 0x7f04004f;
		public static final int viewIdg1 = 0x7f0400a1;
		public static final int viewIdg2 = 0x7f0400fa;
		public static final int viewIdg3 = 0x7f040143;
		public static final int viewIdg4 = 0x7f04018f;
		public static final int viewIdg5 = 0x7f0401d2;
		public static final int viewIdg6 = 0x7f04021b;
		public static final int viewIdg7 = 0x7f04025d;
		public static final int viewIdg8 = 0x7f0402b1;
		public static final int viewIdg9 = 0x7f0402f9;
		public static final int viewIdga = 0x7f04032d;
		public static final int viewIdgb = 0x7f040361;
		public static final int viewIdgc = 0x7f0403c3;
		public static final int viewIdgd = 0x7f0403ff;
		public static final int viewIdge = 0x7f04044b;
		/**
		 * Group h stops at trailing character 7 (viewIdh7 = 0x7f04025e), so no constant from
		 * viewIdh8 onward exists in this class.
		 */
		public static final int viewIdh0 = 0x7f040053;
		public static final int viewIdh1 = 0x7f0400a2;
		public static final int viewIdh2 = 0x7f0400fb;
		public static final int viewIdh3 = 0x7f040144;
		public static final int viewIdh4 = 0x7f040190;
		public static final int viewIdh5 = 0x7f0401d3;
		public static final int viewIdh6 = 0x7f04021c;
		public static final int viewIdh7 = 0x7f04025e;
	}
}
