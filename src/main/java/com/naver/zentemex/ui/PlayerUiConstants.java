/*
 * Collects integer values and int arrays that Android UI code looks up by name. They are sorted
 * into nested holder classes by kind: scalar, drawable, layout, attribute, view id, menu,
 * dimension and string values, styleable attribute arrays with their positions, and a large set of
 * small index integers. None of the holders runs any logic; each is a public static nested class
 * whose fields callers read directly, as in PlayerUiConstants.LayoutResources.layoutLowerA. Fields
 * with a literal initializer are compile-time constants that javac copies into callers. Fields
 * copied from R follow R's own definitions, and fields assigned in a static block, like every int
 * array here, are read at run time after their holder initializes. Some public static int fields
 * are not final; they start at zero and any code can reassign them.
 */
package com.naver.zentemex.ui;

/**
 * 플레이어 UI에 관련된 상수들
 *
 */
public final class PlayerUiConstants {
	/**
	 * Keeps the compiler and lint tools from reporting the private constructor below, which
	 * nothing in this class calls. Because it is the only constructor, other classes cannot create
	 * a PlayerUiConstants, so the class serves only as the enclosing name for its nested holders.
	 */
	@SuppressWarnings("unused")
	private PlayerUiConstants() {
		// prevent constructing
	}

	/**
	 * Twenty-eight hex values in one unbroken run: each field is exactly one more than the field
	 * before it, from scalarA at 0x7f010000 to scalarUpperB at 0x7f01001b. Every one is a literal
	 * static final int and so a compile-time constant. Code that reads these fields gets the
	 * number copied in when it is compiled, so a changed value here only reaches callers that are
	 * recompiled.
	 */
	public static final class ScalarIds {
		/**
		 * Private and empty, so other classes cannot create a ScalarIds; the values are reached
		 * only through the class name, as in ScalarIds.scalarC.
		 */
		private ScalarIds() {
		}

		/**
		 * Base of the run. Any later field can be found by counting letters from here: scalarF is
		 * the sixth letter, so it sits five steps on, at 0x7f010000 + 5 = 0x7f010005, which is the
		 * value written for it below.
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
		 * After scalarZ (0x7f010019) the run carries on instead of starting over. scalarUpperA is
		 * therefore 0x7f01001a, the 27th value, and scalarUpperB is 0x7f01001b, the 28th and last
		 * in this holder.
		 */
		public static final int scalarUpperA = 0x7f01001a;
		public static final int scalarUpperB = 0x7f01001b;
	}

	/**
	 * Ten hex values that are not contiguous. drawableA to drawableC take 0x7f020000 to
	 * 0x7f020002, and then the numbers jump, so a value cannot be found by counting from
	 * drawableA. drawableD, the fourth letter, is 0x7f020009 rather than 0x7f020003. Each field is
	 * still a literal static final int and is inlined into callers at compile time.
	 */
	public static final class DrawableIds {
		private DrawableIds() {
		}

		public static final int drawableA = 0x7f020000;
		public static final int drawableB = 0x7f020001;
		public static final int drawableC = 0x7f020002;
		/**
		 * First jump in this holder: the six numbers 0x7f020003 to 0x7f020008 lie between
		 * drawableC and drawableD and belong to no field here. Later steps skip 0x7f02000b, and
		 * then 0x7f02000d to 0x7f020010, while drawableG to drawableJ run contiguously from
		 * 0x7f020011 to 0x7f020014.
		 */
		public static final int drawableD = 0x7f020009;
		public static final int drawableE = 0x7f02000a;
		public static final int drawableF = 0x7f02000c;
		public static final int drawableG = 0x7f020011;
		public static final int drawableH = 0x7f020012;
		public static final int drawableI = 0x7f020013;
		public static final int drawableJ = 0x7f020014;
	}

	/**
	 * Holds one value, layoutA, which gets its value in a static initializer rather than at its
	 * declaration. That makes it behave differently for callers from the literal constants in the
	 * other holders.
	 */
	public static final class LayoutIds {
		private LayoutIds() {
		}

		/**
		 * Declared final with no initializer, so it is a blank final and not a compile-time
		 * constant, even though the static block gives it a literal. Callers read it from the
		 * class at run time instead of having it copied in, and the first such read initializes
		 * LayoutIds. It also cannot be a case label in a switch statement, which needs a constant
		 * expression; there the literal 0x7f030000 would have to be written out.
		 */
		public static final int layoutA;

		static {
			// Runs once, when LayoutIds first initializes. Java requires a blank static final to
			// be definitely assigned exactly once in a static initializer. Deleting this line is a
			// compile error, and so is adding an initializer to the declaration while keeping this
			// line.
			layoutA = 0x7f030000;
		}
	}

	/**
	 * Hex values in two naming families: single-letter attr fields, and viewId fields named by a
	 * row letter plus a one-character column. Every field is a literal static final int, so all of
	 * them are compile-time constants. Values do not follow name order across the class, so
	 * lookups must go by field name rather than by arithmetic on a neighbouring field.
	 */
	public static final class AttributeIds {
		private AttributeIds() {
		}

		/**
		 * attrA to attrH form one contiguous run of eight values, from 0x7f040002 to 0x7f040009,
		 * each one above the last. For example, attrD, the fourth letter, is 0x7f040002 + 3 =
		 * 0x7f040005.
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
		 * The attrUpper run starts at 0x7f04001d and mostly steps by one, but some numbers have no
		 * field. attrUpperB is 0x7f04001e and attrUpperC is 0x7f040020, so 0x7f04001f is skipped.
		 * Further skips follow attrUpperF, attrUpperG, attrUpperH, attrUpperL, attrUpperP
		 * (0x7f040032 jumps to 0x7f040038) and attrUpperU. attrUpperZ ends at 0x7f040042, one
		 * below viewIda0.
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
		public static final int attrUpperZ = 0x7f040042;
		/**
		 * First field of the viewId grid. Rows A to K have columns 0 to 9 and then a to e, fifteen
		 * fields per row. In row A the values rise with the column, from 0x7f04006e at viewIdA0
		 * through 0x7f0400b8 at viewIdA1 to 0x7f040470 at viewIdAe. The gaps between columns are
		 * uneven, so a column's value cannot be computed from another column.
		 */
		public static final int viewIdA0 = 0x7f04006e;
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
		/**
		 * Row B stays close to row A column by column, but not at a fixed offset. viewIdB0 is
		 * viewIdA0 + 1 (0x7f04006f), yet viewIdB1 is 0x7f0400c0, eight above viewIdA1, and
		 * viewIdB7 is 0x7f040284, twelve above viewIdA7. Each value has to be taken from its own
		 * field.
		 */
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
		/**
		 * Rows L to Z end at column d, so each holds fourteen fields instead of fifteen; there is
		 * no viewIdLe, viewIdMe and so on. A loop over the columns of these rows stops at d.
		 */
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
		 * The lowercase rows start below the uppercase ones even though they come later in the
		 * class: viewIda0 is 0x7f040043, while viewIdA0 is 0x7f04006e. Rows a to g run columns 0
		 * to e again, fifteen fields each.
		 */
		public static final int viewIda0 = 0x7f040043;
		public static final int viewIda1 = 0x7f04008c;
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
		 * Row h is the shortest, with columns 0 to 7 only: eight fields from 0x7f040053 to
		 * 0x7f04025e. viewIdh7 is the last field of AttributeIds.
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


    /**
     * Decimal values in two families, idUpper and idLower, each with one unsuffixed field per
     * letter plus numbered variants. The unsuffixed lowercase and uppercase fields together cover
     * 52 consecutive numbers, and the numbered variants continue after them with gaps. All of them
     * are literal compile-time constants.
     */
    public static final class IdConstants {
        private IdConstants() {}

        /**
         * idUpperA comes straight after idLowerZ: 2131165209 + 1 = 2131165210. idUpperA to
         * idUpperZ then count up by one to 2131165235, and idLowerA0, at 2131165236, continues
         * from idUpperZ.
         */
        public static final int idUpperA = 2131165210;
        public static final int idUpperA0 = 2131165269;
        /**
         * idUpperA1 is one past idLowerZ1 (2131165340), the same join as between the unsuffixed
         * runs. The uppercase 1-suffixed run climbs by one to idUpperQ1 (2131165357) and then
         * jumps to idUpperR1 at 2131165379.
         */
        public static final int idUpperA1 = 2131165341;
        public static final int idUpperA2 = 2131165492;
        public static final int idUpperB = 2131165211;
        public static final int idUpperB0 = 2131165270;
        public static final int idUpperB1 = 2131165342;
        public static final int idUpperB2 = 2131165493;
        public static final int idUpperC = 2131165212;
        /**
         * Among the uppercase 0-suffixed fields the run breaks after idUpperC0 (2131165271).
         * idUpperD0 is 2131165288, so the sixteen numbers in between belong to no field here.
         */
        public static final int idUpperC0 = 2131165271;
        public static final int idUpperC1 = 2131165343;
        public static final int idUpperC2 = 2131165511;
        public static final int idUpperD = 2131165213;
        public static final int idUpperD0 = 2131165288;
        public static final int idUpperD1 = 2131165344;
        public static final int idUpperD2 = 2131165513;
        public static final int idUpperE = 2131165214;
        public static final int idUpperE0 = 2131165289;
        public static final int idUpperE1 = 2131165345;
        public static final int idUpperE2 = 2131165515;
        public static final int idUpperF = 2131165215;
        public static final int idUpperF0 = 2131165290;
        public static final int idUpperF1 = 2131165346;
        public static final int idUpperF2 = 2131165516;
        public static final int idUpperG = 2131165216;
        public static final int idUpperG0 = 2131165291;
        public static final int idUpperG1 = 2131165347;
        public static final int idUpperG2 = 2131165517;
        public static final int idUpperH = 2131165217;
        public static final int idUpperH0 = 2131165292;
        public static final int idUpperH1 = 2131165348;
        public static final int idUpperH2 = 2131165518;
        public static final int idUpperI = 2131165218;
        public static final int idUpperI0 = 2131165293;
        public static final int idUpperI1 = 2131165349;
        public static final int idUpperI2 = 2131165519;
        public static final int idUpperJ = 2131165219;
        public static final int idUpperJ0 = 2131165294;
        public static final int idUpperJ1 = 2131165350;
        public static final int idUpperJ2 = 2131165522;
        public static final int idUpperK = 2131165220;
        public static final int idUpperK0 = 2131165297;
        public static final int idUpperK1 = 2131165351;
        public static final int idUpperK2 = 2131165524;
        public static final int idUpperL = 2131165221;
        public static final int idUpperL0 = 2131165298;
        public static final int idUpperL1 = 2131165352;
        public static final int idUpperL2 = 2131165531;
        public static final int idUpperM = 2131165222;
        public static final int idUpperM0 = 2131165299;
        public static final int idUpperM1 = 2131165353;
        public static final int idUpperM2 = 2131165532;
        public static final int idUpperN = 2131165223;
        public static final int idUpperN0 = 2131165300;
        public static final int idUpperN1 = 2131165354;
        public static final int idUpperN2 = 2131165533;
        public static final int idUpperO = 2131165224;
        public static final int idUpperO0 = 2131165301;
        public static final int idUpperO1 = 2131165355;
        public static final int idUpperO2 = 2131165534;
        public static final int idUpperP = 2131165225;
        public static final int idUpperP0 = 2131165302;
        public static final int idUpperP1 = 2131165356;
        public static final int idUpperP2 = 2131165535;
        public static final int idUpperQ = 2131165226;
        public static final int idUpperQ0 = 2131165303;
        public static final int idUpperQ1 = 2131165357;
        public static final int idUpperQ2 = 2131165536;
        public static final int idUpperR = 2131165227;
        public static final int idUpperR0 = 2131165304;
        public static final int idUpperR1 = 2131165379;
        public static final int idUpperR2 = 2131165537;
        public static final int idUpperS = 2131165228;
        public static final int idUpperS0 = 2131165305;
        public static final int idUpperS1 = 2131165381;
        public static final int idUpperS2 = 2131165538;
        public static final int idUpperT = 2131165229;
        public static final int idUpperT0 = 2131165306;
        public static final int idUpperT1 = 2131165382;
        public static final int idUpperT2 = 2131165539;
        public static final int idUpperU = 2131165230;
        public static final int idUpperU0 = 2131165307;
        public static final int idUpperU1 = 2131165383;
        public static final int idUpperU2 = 2131165540;
        public static final int idUpperV = 2131165231;
        public static final int idUpperV0 = 2131165308;
        public static final int idUpperV1 = 2131165384;
        public static final int idUpperV2 = 2131165541;
        public static final int idUpperW = 2131165232;
        public static final int idUpperW0 = 2131165310;
        public static final int idUpperW1 = 2131165385;
        public static final int idUpperW2 = 2131165542;
        public static final int idUpperX = 2131165233;
        public static final int idUpperX0 = 2131165311;
        public static final int idUpperX1 = 2131165386;
        public static final int idUpperX2 = 2131165543;
        public static final int idUpperY = 2131165234;
        public static final int idUpperY0 = 2131165312;
        public static final int idUpperY1 = 2131165387;
        public static final int idUpperY2 = 2131165544;
        public static final int idUpperZ = 2131165235;
        public static final int idUpperZ0 = 2131165313;
        public static final int idUpperZ1 = 2131165388;
        public static final int idUpperZ2 = 2131165545;

        /**
         * The smallest value in IdConstants. The unsuffixed lowercase fields run from idLowerA to
         * idLowerZ, at 2131165184 to 2131165209, with no gaps. For example, idLowerK, the eleventh
         * letter, is 2131165184 + 10 = 2131165194; the uppercase run then takes over.
         */
        public static final int idLowerA = 2131165184;
        public static final int idLowerA0 = 2131165236;
        public static final int idLowerA1 = 2131165314;
        public static final int idLowerA2 = 2131165389;
        /**
         * Only letters A to J have a 3-suffixed lowercase field; from idLowerK on, the letters
         * stop at suffix 2. The 3-series is not contiguous either: idLowerB3 is 2131165547,
         * idLowerC3 jumps to 2131165585, and C3 to J3 then step by one up to 2131165592.
         */
        public static final int idLowerA3 = 2131165546;
        public static final int idLowerB = 2131165185;
        public static final int idLowerB0 = 2131165237;
        public static final int idLowerB1 = 2131165315;
        public static final int idLowerB2 = 2131165390;
        public static final int idLowerB3 = 2131165547;
        public static final int idLowerC = 2131165186;
        public static final int idLowerC0 = 2131165238;
        public static final int idLowerC1 = 2131165316;
        public static final int idLowerC2 = 2131165391;
        public static final int idLowerC3 = 2131165585;
        public static final int idLowerD = 2131165187;
        public static final int idLowerD0 = 2131165239;
        public static final int idLowerD1 = 2131165317;
        public static final int idLowerD2 = 2131165392;
        public static final int idLowerD3 = 2131165586;
        public static final int idLowerE = 2131165188;
        public static final int idLowerE0 = 2131165240;
        public static final int idLowerE1 = 2131165318;
        public static final int idLowerE2 = 2131165393;
        public static final int idLowerE3 = 2131165587;
        public static final int idLowerF = 2131165189;
        public static final int idLowerF0 = 2131165241;
        public static final int idLowerF1 = 2131165319;
        public static final int idLowerF2 = 2131165394;
        public static final int idLowerF3 = 2131165588;
        public static final int idLowerG = 2131165190;
        public static final int idLowerG0 = 2131165242;
        public static final int idLowerG1 = 2131165320;
        public static final int idLowerG2 = 2131165395;
        public static final int idLowerG3 = 2131165589;
        public static final int idLowerH = 2131165191;
        /**
         * First break in the lowercase 0-suffixed run. idLowerG0 is 2131165242 and idLowerH0 is
         * 2131165246, leaving 2131165243 to 2131165245 without a field. From here to idLowerZ0
         * (2131165264) the run steps by one.
         */
        public static final int idLowerH0 = 2131165246;
        public static final int idLowerH1 = 2131165321;
        public static final int idLowerH2 = 2131165396;
        public static final int idLowerH3 = 2131165590;
        public static final int idLowerI = 2131165192;
        public static final int idLowerI0 = 2131165247;
        public static final int idLowerI1 = 2131165322;
        public static final int idLowerI2 = 2131165397;
        public static final int idLowerI3 = 2131165591;
        public static final int idLowerJ = 2131165193;
        public static final int idLowerJ0 = 2131165248;
        public static final int idLowerJ1 = 2131165323;
        public static final int idLowerJ2 = 2131165398;
        public static final int idLowerJ3 = 2131165592;
        public static final int idLowerK = 2131165194;
        public static final int idLowerK0 = 2131165249;
        public static final int idLowerK1 = 2131165324;
        public static final int idLowerK2 = 2131165399;
        public static final int idLowerL = 2131165195;
        public static final int idLowerL0 = 2131165250;
        public static final int idLowerL1 = 2131165325;
        public static final int idLowerL2 = 2131165400;
        public static final int idLowerM = 2131165196;
        public static final int idLowerM0 = 2131165251;
        public static final int idLowerM1 = 2131165326;
        public static final int idLowerM2 = 2131165401;
        public static final int idLowerN = 2131165197;
        public static final int idLowerN0 = 2131165252;
        public static final int idLowerN1 = 2131165327;
        public static final int idLowerN2 = 2131165402;
        public static final int idLowerO = 2131165198;
        public static final int idLowerO0 = 2131165253;
        public static final int idLowerO1 = 2131165329;
        public static final int idLowerO2 = 2131165403;
        public static final int idLowerP = 2131165199;
        public static final int idLowerP0 = 2131165254;
        public static final int idLowerP1 = 2131165330;
        public static final int idLowerP2 = 2131165404;
        public static final int idLowerQ = 2131165200;
        public static final int idLowerQ0 = 2131165255;
        public static final int idLowerQ1 = 2131165331;
        public static final int idLowerQ2 = 2131165405;
        public static final int idLowerR = 2131165201;
        public static final int idLowerR0 = 2131165256;
        public static final int idLowerR1 = 2131165332;
        public static final int idLowerR2 = 2131165406;
        public static final int idLowerS = 2131165202;
        public static final int idLowerS0 = 2131165257;
        public static final int idLowerS1 = 2131165333;
        /**
         * idLowerS2 leaves the 2-suffixed run: idLowerR2 is 2131165406 and idLowerS2 is
         * 2131165452. S2 to V2 then step by one to 2131165455. W2 and X2 jump again, Y2 follows
         * X2, and Z2 lands at 2131165491.
         */
        public static final int idLowerS2 = 2131165452;
        public static final int idLowerT = 2131165203;
        public static final int idLowerT0 = 2131165258;
        public static final int idLowerT1 = 2131165334;
        public static final int idLowerT2 = 2131165453;
        public static final int idLowerU = 2131165204;
        public static final int idLowerU0 = 2131165259;
        public static final int idLowerU1 = 2131165335;
        public static final int idLowerU2 = 2131165454;
        public static final int idLowerV = 2131165205;
        public static final int idLowerV0 = 2131165260;
        public static final int idLowerV1 = 2131165336;
        public static final int idLowerV2 = 2131165455;
        public static final int idLowerW = 2131165206;
        public static final int idLowerW0 = 2131165261;
        public static final int idLowerW1 = 2131165337;
        public static final int idLowerW2 = 2131165477;
        public static final int idLowerX = 2131165207;
        public static final int idLowerX0 = 2131165262;
        public static final int idLowerX1 = 2131165338;
        public static final int idLowerX2 = 2131165479;
        public static final int idLowerY = 2131165208;
        public static final int idLowerY0 = 2131165263;
        public static final int idLowerY1 = 2131165339;
        public static final int idLowerY2 = 2131165480;
        public static final int idLowerZ = 2131165209;
        public static final int idLowerZ0 = 2131165264;
        public static final int idLowerZ1 = 2131165340;
        public static final int idLowerZ2 = 2131165491;
    }

    /**
     * Mixes two sources. The first six fields copy values from the generated R.drawable class, and
     * the rest are decimal literals. The literals follow the layout of IdConstants: an unsuffixed
     * lowercase run, then the uppercase run, then numbered variants. Here, though, most of the
     * numbered variants form one long contiguous block.
     */
    public static final class DrawableConstants {
        /**
         * Set from R.drawable, so the field holds whatever value R has for that drawable and
         * follows resource changes without any edit here. Whether javac also inlines it into
         * callers depends on whether the R field is itself a constant variable.
         */
        public static final int doubleTapLeftBackground = R.drawable.double_tap_left_background;
        public static final int doubleTapRightBackground = R.drawable.double_tap_right_background;
        public static final int ic_pip_play = R.drawable.ic_pip_play;
        public static final int ic_pip_pause = R.drawable.ic_pip_pause;
        public static final int ic_pip_next = R.drawable.ic_pip_next;
        public static final int ic_pip_audio = R.drawable.ic_pip_audio;
        /**
         * Sits between fields but acts like any private constructor: it stops other classes from
         * creating instances. Its position has no effect on static field initialization, which
         * follows the textual order of the field declarations.
         */
        private DrawableConstants() {}

        /**
         * drawableUpperA (2131230814) is one past drawableLowerZ (2131230813). drawableUpperA to
         * drawableUpperZ count up by one to 2131230839, and drawableLowerA0 continues at
         * 2131230840.
         */
        public static final int drawableUpperA = 2131230814;
        public static final int drawableUpperA0 = 2131230877;
        public static final int drawableUpperA1 = 2131231180;
        public static final int drawableUpperA2 = 2131231232;
        public static final int drawableUpperA3 = 2131231284;
        public static final int drawableUpperA4 = 2131231336;
        public static final int drawableUpperB = 2131230815;
        public static final int drawableUpperB0 = 2131230878;
        public static final int drawableUpperB1 = 2131231181;
        public static final int drawableUpperB2 = 2131231233;
        public static final int drawableUpperB3 = 2131231285;
        public static final int drawableUpperB4 = 2131231337;
        public static final int drawableUpperC = 2131230816;
        public static final int drawableUpperC0 = 2131230880;
        public static final int drawableUpperC1 = 2131231182;
        public static final int drawableUpperC2 = 2131231234;
        public static final int drawableUpperC3 = 2131231286;
        public static final int drawableUpperC4 = 2131231338;
        public static final int drawableUpperD = 2131230817;
        public static final int drawableUpperD0 = 2131230881;
        public static final int drawableUpperD1 = 2131231183;
        public static final int drawableUpperD2 = 2131231235;
        public static final int drawableUpperD3 = 2131231287;
        public static final int drawableUpperD4 = 2131231339;
        public static final int drawableUpperE = 2131230818;
        public static final int drawableUpperE0 = 2131230882;
        public static final int drawableUpperE1 = 2131231184;
        public static final int drawableUpperE2 = 2131231236;
        public static final int drawableUpperE3 = 2131231288;
        public static final int drawableUpperE4 = 2131231340;
        public static final int drawableUpperF = 2131230819;
        public static final int drawableUpperF0 = 2131230883;
        public static final int drawableUpperF1 = 2131231185;
        public static final int drawableUpperF2 = 2131231237;
        public static final int drawableUpperF3 = 2131231289;
        public static final int drawableUpperF4 = 2131231341;
        public static final int drawableUpperG = 2131230820;
        public static final int drawableUpperG0 = 2131230931;
        public static final int drawableUpperG1 = 2131231186;
        public static final int drawableUpperG2 = 2131231238;
        public static final int drawableUpperG3 = 2131231290;
        public static final int drawableUpperG4 = 2131231342;
        public static final int drawableUpperH = 2131230821;
        public static final int drawableUpperH0 = 2131230932;
        public static final int drawableUpperH1 = 2131231187;
        public static final int drawableUpperH2 = 2131231239;
        public static final int drawableUpperH3 = 2131231291;
        public static final int drawableUpperH4 = 2131231343;
        public static final int drawableUpperI = 2131230822;
        public static final int drawableUpperI0 = 2131230933;
        public static final int drawableUpperI1 = 2131231188;
        public static final int drawableUpperI2 = 2131231240;
        public static final int drawableUpperI3 = 2131231292;
        public static final int drawableUpperI4 = 2131231344;
        public static final int drawableUpperJ = 2131230823;
        public static final int drawableUpperJ0 = 2131230934;
        public static final int drawableUpperJ1 = 2131231189;
        public static final int drawableUpperJ2 = 2131231241;
        public static final int drawableUpperJ3 = 2131231293;
        public static final int drawableUpperJ4 = 2131231345;
        public static final int drawableUpperK = 2131230824;
        public static final int drawableUpperK0 = 2131230935;
        public static final int drawableUpperK1 = 2131231190;
        public static final int drawableUpperK2 = 2131231242;
        public static final int drawableUpperK3 = 2131231294;
        public static final int drawableUpperK4 = 2131231346;
        public static final int drawableUpperL = 2131230825;
        public static final int drawableUpperL0 = 2131230936;
        public static final int drawableUpperL1 = 2131231191;
        public static final int drawableUpperL2 = 2131231243;
        public static final int drawableUpperL3 = 2131231295;
        public static final int drawableUpperL4 = 2131231347;
        public static final int drawableUpperM = 2131230826;
        public static final int drawableUpperM0 = 2131230951;
        public static final int drawableUpperM1 = 2131231192;
        public static final int drawableUpperM2 = 2131231244;
        public static final int drawableUpperM3 = 2131231296;
        public static final int drawableUpperM4 = 2131231348;
        public static final int drawableUpperN = 2131230827;
        public static final int drawableUpperN0 = 2131230952;
        public static final int drawableUpperN1 = 2131231193;
        public static final int drawableUpperN2 = 2131231245;
        public static final int drawableUpperN3 = 2131231297;
        public static final int drawableUpperN4 = 2131231349;
        public static final int drawableUpperO = 2131230828;
        public static final int drawableUpperO0 = 2131230953;
        public static final int drawableUpperO1 = 2131231194;
        public static final int drawableUpperO2 = 2131231246;
        public static final int drawableUpperO3 = 2131231298;
        public static final int drawableUpperO4 = 2131231350;
        public static final int drawableUpperP = 2131230829;
        public static final int drawableUpperP0 = 2131231143;
        public static final int drawableUpperP1 = 2131231195;
        public static final int drawableUpperP2 = 2131231247;
        public static final int drawableUpperP3 = 2131231299;
        public static final int drawableUpperP4 = 2131231351;
        public static final int drawableUpperQ = 2131230830;
        public static final int drawableUpperQ0 = 2131231144;
        public static final int drawableUpperQ1 = 2131231196;
        public static final int drawableUpperQ2 = 2131231248;
        public static final int drawableUpperQ3 = 2131231300;
        public static final int drawableUpperQ4 = 2131231352;
        public static final int drawableUpperR = 2131230831;
        public static final int drawableUpperR0 = 2131231145;
        public static final int drawableUpperR1 = 2131231197;
        public static final int drawableUpperR2 = 2131231249;
        public static final int drawableUpperR3 = 2131231301;
        public static final int drawableUpperR4 = 2131231353;
        public static final int drawableUpperS = 2131230832;
        public static final int drawableUpperS0 = 2131231146;
        public static final int drawableUpperS1 = 2131231198;
        public static final int drawableUpperS2 = 2131231250;
        public static final int drawableUpperS3 = 2131231302;
        public static final int drawableUpperS4 = 2131231354;
        public static final int drawableUpperT = 2131230833;
        public static final int drawableUpperT0 = 2131231147;
        public static final int drawableUpperT1 = 2131231199;
        public static final int drawableUpperT2 = 2131231251;
        public static final int drawableUpperT3 = 2131231303;
        public static final int drawableUpperT4 = 2131231355;
        public static final int drawableUpperU = 2131230834;
        public static final int drawableUpperU0 = 2131231148;
        public static final int drawableUpperU1 = 2131231200;
        public static final int drawableUpperU2 = 2131231252;
        public static final int drawableUpperU3 = 2131231304;
        public static final int drawableUpperU4 = 2131231356;
        public static final int drawableUpperV = 2131230835;
        public static final int drawableUpperV0 = 2131231149;
        public static final int drawableUpperV1 = 2131231201;
        public static final int drawableUpperV2 = 2131231253;
        public static final int drawableUpperV3 = 2131231305;
        public static final int drawableUpperV4 = 2131231357;
        public static final int drawableUpperW = 2131230836;
        public static final int drawableUpperW0 = 2131231150;
        public static final int drawableUpperW1 = 2131231202;
        public static final int drawableUpperW2 = 2131231254;
        public static final int drawableUpperW3 = 2131231306;
        public static final int drawableUpperW4 = 2131231358;
        public static final int drawableUpperX = 2131230837;
        public static final int drawableUpperX0 = 2131231151;
        public static final int drawableUpperX1 = 2131231203;
        public static final int drawableUpperX2 = 2131231255;
        public static final int drawableUpperX3 = 2131231307;
        public static final int drawableUpperX4 = 2131231359;
        public static final int drawableUpperY = 2131230838;
        public static final int drawableUpperY0 = 2131231152;
        public static final int drawableUpperY1 = 2131231204;
        public static final int drawableUpperY2 = 2131231256;
        public static final int drawableUpperY3 = 2131231308;
        public static final int drawableUpperY4 = 2131231360;
        public static final int drawableUpperZ = 2131230839;
        public static final int drawableUpperZ0 = 2131231153;
        public static final int drawableUpperZ1 = 2131231205;
        public static final int drawableUpperZ2 = 2131231257;
        public static final int drawableUpperZ3 = 2131231309;
        public static final int drawableUpperZ4 = 2131231361;

        /**
         * The lowest literal in DrawableConstants. drawableLowerA to drawableLowerZ occupy
         * 2131230788 to 2131230813 in letter order, so drawableLowerF, the sixth letter, is
         * 2131230788 + 5 = 2131230793.
         */
        public static final int drawableLowerA = 2131230788;
        public static final int drawableLowerA0 = 2131230840;
        /**
         * Opens a block of 231 consecutive values, 2131231154 to 2131231384. The block runs in
         * this order: lowercase 1-suffixed A to Z, uppercase 1-suffixed A to Z, then lowercase 2,
         * uppercase 2, and so on through lowercase 5 up to W5. Inside the block, the uppercase
         * field of a suffix is 26 above the lowercase one: drawableUpperA1 is 2131231154 + 26 =
         * 2131231180, and drawableLowerA2 is 26 above that, at 2131231206.
         */
        public static final int drawableLowerA1 = 2131231154;
        public static final int drawableLowerA2 = 2131231206;
        public static final int drawableLowerA3 = 2131231258;
        public static final int drawableLowerA4 = 2131231310;
        public static final int drawableLowerA5 = 2131231362;
        public static final int drawableLowerB = 2131230789;
        public static final int drawableLowerB0 = 2131230841;
        public static final int drawableLowerB1 = 2131231155;
        public static final int drawableLowerB2 = 2131231207;
        public static final int drawableLowerB3 = 2131231259;
        public static final int drawableLowerB4 = 2131231311;
        public static final int drawableLowerB5 = 2131231363;
        public static final int drawableLowerC = 2131230790;
        public static final int drawableLowerC0 = 2131230842;
        public static final int drawableLowerC1 = 2131231156;
        public static final int drawableLowerC2 = 2131231208;
        public static final int drawableLowerC3 = 2131231260;
        public static final int drawableLowerC4 = 2131231312;
        public static final int drawableLowerC5 = 2131231364;
        public static final int drawableLowerD = 2131230791;
        public static final int drawableLowerD0 = 2131230843;
        public static final int drawableLowerD1 = 2131231157;
        public static final int drawableLowerD2 = 2131231209;
        public static final int drawableLowerD3 = 2131231261;
        public static final int drawableLowerD4 = 2131231313;
        public static final int drawableLowerD5 = 2131231365;
        public static final int drawableLowerE = 2131230792;
        public static final int drawableLowerE0 = 2131230844;
        public static final int drawableLowerE1 = 2131231158;
        public static final int drawableLowerE2 = 2131231210;
        public static final int drawableLowerE3 = 2131231262;
        public static final int drawableLowerE4 = 2131231314;
        public static final int drawableLowerE5 = 2131231366;
        public static final int drawableLowerF = 2131230793;
        public static final int drawableLowerF0 = 2131230845;
        public static final int drawableLowerF1 = 2131231159;
        public static final int drawableLowerF2 = 2131231211;
        public static final int drawableLowerF3 = 2131231263;
        public static final int drawableLowerF4 = 2131231315;
        public static final int drawableLowerF5 = 2131231367;
        public static final int drawableLowerG = 2131230794;
        public static final int drawableLowerG0 = 2131230846;
        public static final int drawableLowerG1 = 2131231160;
        public static final int drawableLowerG2 = 2131231212;
        public static final int drawableLowerG3 = 2131231264;
        public static final int drawableLowerG4 = 2131231316;
        public static final int drawableLowerG5 = 2131231368;
        public static final int drawableLowerH = 2131230795;
        public static final int drawableLowerH0 = 2131230847;
        public static final int drawableLowerH1 = 2131231161;
        public static final int drawableLowerH2 = 2131231213;
        public static final int drawableLowerH3 = 2131231265;
        public static final int drawableLowerH4 = 2131231317;
        public static final int drawableLowerH5 = 2131231369;
        public static final int drawableLowerI = 2131230796;
        public static final int drawableLowerI0 = 2131230848;
        public static final int drawableLowerI1 = 2131231162;
        public static final int drawableLowerI2 = 2131231214;
        public static final int drawableLowerI3 = 2131231266;
        public static final int drawableLowerI4 = 2131231318;
        public static final int drawableLowerI5 = 2131231370;
        public static final int drawableLowerJ = 2131230797;
        public static final int drawableLowerJ0 = 2131230849;
        public static final int drawableLowerJ1 = 2131231163;
        public static final int drawableLowerJ2 = 2131231215;
        public static final int drawableLowerJ3 = 2131231267;
        public static final int drawableLowerJ4 = 2131231319;
        public static final int drawableLowerJ5 = 2131231371;
        public static final int drawableLowerK = 2131230798;
        public static final int drawableLowerK0 = 2131230850;
        public static final int drawableLowerK1 = 2131231164;
        public static final int drawableLowerK2 = 2131231216;
        public static final int drawableLowerK3 = 2131231268;
        public static final int drawableLowerK4 = 2131231320;
        public static final int drawableLowerK5 = 2131231372;
        public static final int drawableLowerL = 2131230799;
        public static final int drawableLowerL0 = 2131230853;
        public static final int drawableLowerL1 = 2131231165;
        public static final int drawableLowerL2 = 2131231217;
        public static final int drawableLowerL3 = 2131231269;
        public static final int drawableLowerL4 = 2131231321;
        public static final int drawableLowerL5 = 2131231373;
        public static final int drawableLowerM = 2131230800;
        public static final int drawableLowerM0 = 2131230854;
        public static final int drawableLowerM1 = 2131231166;
        public static final int drawableLowerM2 = 2131231218;
        public static final int drawableLowerM3 = 2131231270;
        public static final int drawableLowerM4 = 2131231322;
        public static final int drawableLowerM5 = 2131231374;
        public static final int drawableLowerN = 2131230801;
        public static final int drawableLowerN0 = 2131230855;
        public static final int drawableLowerN1 = 2131231167;
        public static final int drawableLowerN2 = 2131231219;
        public static final int drawableLowerN3 = 2131231271;
        public static final int drawableLowerN4 = 2131231323;
        public static final int drawableLowerN5 = 2131231375;
        public static final int drawableLowerO = 2131230802;
        public static final int drawableLowerO0 = 2131230856;
        public static final int drawableLowerO1 = 2131231168;
        public static final int drawableLowerO2 = 2131231220;
        public static final int drawableLowerO3 = 2131231272;
        public static final int drawableLowerO4 = 2131231324;
        public static final int drawableLowerO5 = 2131231376;
        public static final int drawableLowerP = 2131230803;
        public static final int drawableLowerP0 = 2131230857;
        public static final int drawableLowerP1 = 2131231169;
        public static final int drawableLowerP2 = 2131231221;
        public static final int drawableLowerP3 = 2131231273;
        public static final int drawableLowerP4 = 2131231325;
        public static final int drawableLowerP5 = 2131231377;
        public static final int drawableLowerQ = 2131230804;
        public static final int drawableLowerQ0 = 2131230861;
        public static final int drawableLowerQ1 = 2131231170;
        public static final int drawableLowerQ2 = 2131231222;
        public static final int drawableLowerQ3 = 2131231274;
        public static final int drawableLowerQ4 = 2131231326;
        public static final int drawableLowerQ5 = 2131231378;
        public static final int drawableLowerR = 2131230805;
        public static final int drawableLowerR0 = 2131230862;
        public static final int drawableLowerR1 = 2131231171;
        public static final int drawableLowerR2 = 2131231223;
        public static final int drawableLowerR3 = 2131231275;
        public static final int drawableLowerR4 = 2131231327;
        public static final int drawableLowerR5 = 2131231379;
        public static final int drawableLowerS = 2131230806;
        public static final int drawableLowerS0 = 2131230863;
        public static final int drawableLowerS1 = 2131231172;
        public static final int drawableLowerS2 = 2131231224;
        public static final int drawableLowerS3 = 2131231276;
        public static final int drawableLowerS4 = 2131231328;
        public static final int drawableLowerS5 = 2131231380;
        public static final int drawableLowerT = 2131230807;
        public static final int drawableLowerT0 = 2131230864;
        public static final int drawableLowerT1 = 2131231173;
        public static final int drawableLowerT2 = 2131231225;
        public static final int drawableLowerT3 = 2131231277;
        public static final int drawableLowerT4 = 2131231329;
        public static final int drawableLowerT5 = 2131231381;
        public static final int drawableLowerU = 2131230808;
        public static final int drawableLowerU0 = 2131230865;
        public static final int drawableLowerU1 = 2131231174;
        public static final int drawableLowerU2 = 2131231226;
        public static final int drawableLowerU3 = 2131231278;
        public static final int drawableLowerU4 = 2131231330;
        public static final int drawableLowerU5 = 2131231382;
        public static final int drawableLowerV = 2131230809;
        public static final int drawableLowerV0 = 2131230866;
        public static final int drawableLowerV1 = 2131231175;
        public static final int drawableLowerV2 = 2131231227;
        public static final int drawableLowerV3 = 2131231279;
        public static final int drawableLowerV4 = 2131231331;
        public static final int drawableLowerV5 = 2131231383;
        public static final int drawableLowerW = 2131230810;
        public static final int drawableLowerW0 = 2131230867;
        public static final int drawableLowerW1 = 2131231176;
        public static final int drawableLowerW2 = 2131231228;
        public static final int drawableLowerW3 = 2131231280;
        public static final int drawableLowerW4 = 2131231332;
        public static final int drawableLowerW5 = 2131231384;
        public static final int drawableLowerX = 2131230811;
        public static final int drawableLowerX0 = 2131230868;
        public static final int drawableLowerX1 = 2131231177;
        public static final int drawableLowerX2 = 2131231229;
        public static final int drawableLowerX3 = 2131231281;
        public static final int drawableLowerX4 = 2131231333;
        /**
         * drawableLowerX5 leaves the contiguous block: after drawableLowerW5 at 2131231384 it
         * jumps to 2131231526, and drawableLowerY5 follows at 2131231527. Letter Z has no
         * 5-suffixed field, so the Z row ends at drawableLowerZ4.
         */
        public static final int drawableLowerX5 = 2131231526;
        public static final int drawableLowerY = 2131230812;
        public static final int drawableLowerY0 = 2131230875;
        public static final int drawableLowerY1 = 2131231178;
        public static final int drawableLowerY2 = 2131231230;
        public static final int drawableLowerY3 = 2131231282;
        public static final int drawableLowerY4 = 2131231334;
        public static final int drawableLowerY5 = 2131231527;
        public static final int drawableLowerZ = 2131230813;
        public static final int drawableLowerZ0 = 2131230876;
        public static final int drawableLowerZ1 = 2131231179;
        public static final int drawableLowerZ2 = 2131231231;
        public static final int drawableLowerZ3 = 2131231283;
        public static final int drawableLowerZ4 = 2131231335;
    }

  /**
   * Decimal view id values plus two fields copied from R.id. Most fields have a literal
   * initializer, but 46 are declared blank and get their values in the static block at the end of
   * the class. Those 46 are not compile-time constants, so callers read them at run time and
   * cannot use them as switch case labels. Most letters carry an unsuffixed field and variants up
   * to suffix 6; idY and idZ stop at 5.
   */
  public static final class IdResources {
      /**
       * Copied from R.id when IdResources initializes, so these fields hold whatever ids the
       * generated R class gives those two names, separate from the literal numbering below.
       */
      public static final int leftEffectView = R.id.leftEffectView;
      public static final int rightEffectView = R.id.rightEffectView;
    /**
     * idA to idM step by one from 2131361828 to 2131361840. idA itself is idLowerZ (2131361827)
     * plus one, so the unsuffixed lowercase and uppercase fields sit next to each other, as they
     * do in IdConstants.
     */
    public static final int idA = 2131361828;

    public static final int idA0 = 2131361899;

    public static final int idA1 = 2131362036;

    public static final int idA2 = 2131362263;

    public static final int idA3 = 2131362460;

    /**
     * Blank final. Its value, 2131362520, comes from the static block and puts it between idA3
     * (2131362460) and idA5 (2131362614). Because it is not a constant expression, a switch on a
     * view id cannot use idA4 as a case label, while its literal neighbours can be used.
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

    /**
     * First break in the uppercase run: idM is 2131361840 and idN is 2131361844, so three numbers
     * between them have no field here. idN to idT then step by one to 2131361850, and idU resumes
     * at 2131361852.
     */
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

    /**
     * idS has four blank fields, idS0, idS1, idS4 and idS5, more than any other uppercase letter
     * here. All four are filled in the static block, so none of them is inlined into callers.
     */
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

    /**
     * idY and idZ stop at suffix 5, while the earlier uppercase letters reach suffix 6.
     */
    public static final int idZ = 2131361859;

    public static final int idZ0 = 2131361990;

    public static final int idZ1 = 2131362087;

    public static final int idZ2 = 2131362420;

    public static final int idZ3 = 2131362489;

    public static final int idZ4 = 2131362567;

    public static final int idZ5 = 2131362661;

    /**
     * The lowest value in IdResources. The lowercase run has gaps near its start: idLowerA is
     * 2131361798 and idLowerB is 2131361800, and idLowerD is 2131361802 while idLowerE is
     * 2131361806. From idLowerE to idLowerZ (2131361827) the run steps by one.
     */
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

    /**
     * One of the eleven blank 0-suffixed lowercase fields, idLowerI0 to idLowerS0, that the static
     * block fills with 2131361870 to 2131361880 in letter order. Together with the literal
     * idLowerH0 (2131361869) and idLowerT0 (2131361881), they form an unbroken run.
     */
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
      // These 46 assignments give each blank final of IdResources its value exactly once, when the
      // class initializes. Each assigns a literal and none reads another field, so their order
      // does not change any result. Every blank final must still appear here: leaving one out, or
      // assigning one twice, fails compilation.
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
      // Interleaved with the other assignments, idLowerI0 to idLowerS0 receive consecutive values.
      // idLowerI0 gets 2131361870, each later letter one more, up to 2131361880 for idLowerS0; for
      // example, idLowerR0, the tenth letter of that range, gets 2131361879.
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

    private IdResources() {
    }
  }

  /**
   * Fifteen menu values, all literal compile-time constants. menuLowerA to menuLowerH run from
   * 2131427328 to 2131427335, but after that the steps widen (2131427337, then 2131427340). Later
   * letters therefore cannot be counted from menuLowerA.
   */
  public static final class MenuResources {
    public static final int menuLowerA = 2131427328;

    public static final int menuLowerB = 2131427329;

    public static final int menuLowerC = 2131427330;

    public static final int menuLowerD = 2131427331;

    public static final int menuLowerE = 2131427332;

    public static final int menuLowerF = 2131427333;

    public static final int menuLowerG = 2131427334;

    public static final int menuLowerH = 2131427335;

    /**
     * menuLowerI is 2131427337, two above menuLowerH. menuLowerL jumps to 2131427347, and
     * menuLowerL to menuLowerO then step by one to 2131427350.
     */
    public static final int menuLowerI = 2131427337;

    public static final int menuLowerJ = 2131427340;

    public static final int menuLowerK = 2131427341;

    public static final int menuLowerL = 2131427347;

    public static final int menuLowerM = 2131427348;

    public static final int menuLowerN = 2131427349;

    public static final int menuLowerO = 2131427350;

    private MenuResources() {
    }
  }

  /**
   * Eleven values in one contiguous run, 2131492864 to 2131492874, one per letter from
   * layoutLowerA to layoutLowerK. For example, layoutLowerF, the sixth letter, is 2131492864 + 5 =
   * 2131492869.
   */
  public static final class LayoutResources {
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

    private LayoutResources() {
    }
  }

  /**
   * Five fields copied from R, followed by decimal literals, 18 of which are blank finals assigned
   * in the static block near the end. The unsuffixed lowercase fields A to Z run without gaps, the
   * uppercase ones continue from them but break up after drawableB, and the 0-suffixed fields lie
   * in a later range.
   */
  public static final class DrawableResources {
      /**
       * The four cast icon fields read R.drawable entries when DrawableResources initializes. They
       * share this holder but have no part in the literal numbering below.
       */
      public static final int LARGE_CAST_ICON_FIRST = R.drawable.cast_icon_large_first;
      public static final int LARGE_CAST_ICON_SECOND = R.drawable.cast_icon_large_second;
      public static final int SMALL_CAST_ICON_FIRST = R.drawable.cast_icon_small_first;
      public static final int SMALL_CAST_ICON_SECOND = R.drawable.cast_icon_small_second;
      /**
       * Takes its value from R.layout, not R.drawable. Although it lives in DrawableResources, it
       * names a layout resource.
       */
      public static final int doubleTapViewLayout = R.layout.double_tap_view;
    /**
     * drawableA and drawableB (2131558426 and 2131558427) follow right after drawableLowerZ
     * (2131558425).
     */
    public static final int drawableA = 2131558426;

    public static final int drawableA0;

    public static final int drawableB = 2131558427;

    public static final int drawableB0;

    /**
     * Break in the uppercase run: drawableC is 2131558442, fifteen above drawableB. drawableC to
     * drawableP then step by one to 2131558455.
     */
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

    /**
     * drawableQ (2131558601) and drawableR (2131558602) start another range, and drawableS to
     * drawableZ run from 2131558613 to 2131558620. drawableLowerA0 continues straight after, at
     * 2131558621.
     */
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

    /**
     * The lowest value here. drawableLowerA to drawableLowerZ take 2131558400 to 2131558425, so
     * drawableLowerK, the eleventh letter, is 2131558410.
     */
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

    /**
     * Blank final, given 2131558628 by the static block. It is the eighth of the 0-suffixed
     * lowercase fields, which run from drawableLowerA0 at 2131558621 to drawableLowerZ0 at
     * 2131558649. Single numbers are skipped after N0, O0 and P0.
     */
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
      // Eighteen one-time assignments for the blank finals declared above, run when
      // DrawableResources initializes. drawableA0 and drawableB0 get 2131558650 and 2131558651,
      // directly after drawableLowerZ0 (2131558649) and just below the literal drawableC0
      // (2131558652).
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

    private DrawableResources() {
    }
  }

  /**
   * Four consecutive dimension values, 2131820545 to 2131820548, for dimenLowerA to dimenLowerD.
   * All four are literal compile-time constants.
   */
  public static final class DimenResources {
    public static final int dimenLowerA = 2131820545;

    public static final int dimenLowerB = 2131820546;

    public static final int dimenLowerC = 2131820547;

    public static final int dimenLowerD = 2131820548;

    private DimenResources() {
    }
  }


    /**
     * String values in groups of four per letter: stringIdLower, stringIdUpper and an Alt variant
     * of each. noticeMessage is copied from R.string when the class initializes. Seventeen of the
     * literal fields are blank finals set in the static block below, so those are read at run time
     * rather than inlined.
     */
    public static final class StringIds2 {
        public static final int noticeMessage = R.string.notice_message;
        /**
         * stringIdLowerA to stringIdLowerZ run contiguously from 2131886080 to 2131886105, and
         * stringIdUpperA starts right after, at 2131886106. The uppercase fields then jump about;
         * stringIdUpperB, for example, is 2131886114.
         */
        public static final int stringIdLowerA = 2131886080;
        public static final int stringIdUpperA = 2131886106;
        /**
         * The lowercase Alt fields, whether they are written here or filled in by the static
         * block, form one contiguous run from 2131886261 for A to 2131886286 for Z. For example,
         * stringIdLowerKAlt is 2131886261 + 10 = 2131886271, the value the static block assigns to
         * it.
         */
        public static final int stringIdLowerAAlt = 2131886261;
        /**
         * The uppercase Alt fields continue from 2131886287 for A and step by one through T
         * (2131886306). stringIdUpperUAlt skips to 2131886308.
         */
        public static final int stringIdUpperAAlt = 2131886287;
        public static final int stringIdLowerB = 2131886081;
        public static final int stringIdUpperB = 2131886114;
        public static final int stringIdLowerBAlt = 2131886262;
        /**
         * Blank final among otherwise literal fields. The static block gives it 2131886288, so a
         * switch cannot use it as a case label even though its neighbours can be used.
         */
        public static final int stringIdUpperBAlt;
        public static final int stringIdLowerC = 2131886082;
        public static final int stringIdUpperC = 2131886116;
        public static final int stringIdLowerCAlt = 2131886263;
        public static final int stringIdUpperCAlt = 2131886289;
        public static final int stringIdLowerD = 2131886083;
        public static final int stringIdUpperD = 2131886117;
        public static final int stringIdLowerDAlt = 2131886264;
        public static final int stringIdUpperDAlt = 2131886290;
        public static final int stringIdLowerE = 2131886084;
        public static final int stringIdUpperE = 2131886119;
        public static final int stringIdLowerEAlt = 2131886265;
        public static final int stringIdUpperEAlt = 2131886291;
        public static final int stringIdLowerF = 2131886085;
        public static final int stringIdUpperF = 2131886180;
        public static final int stringIdLowerFAlt = 2131886266;
        public static final int stringIdUpperFAlt;
        public static final int stringIdLowerG = 2131886086;
        public static final int stringIdUpperG = 2131886181;
        public static final int stringIdLowerGAlt = 2131886267;
        public static final int stringIdUpperGAlt;
        public static final int stringIdLowerH = 2131886087;
        public static final int stringIdUpperH = 2131886182;
        public static final int stringIdLowerHAlt = 2131886268;
        public static final int stringIdUpperHAlt = 2131886294;
        public static final int stringIdLowerI = 2131886088;
        public static final int stringIdUpperI = 2131886183;
        public static final int stringIdLowerIAlt = 2131886269;
        public static final int stringIdUpperIAlt = 2131886295;
        public static final int stringIdLowerJ = 2131886089;
        public static final int stringIdUpperJ = 2131886184;
        public static final int stringIdLowerJAlt = 2131886270;
        public static final int stringIdUpperJAlt;
        public static final int stringIdLowerK = 2131886090;
        public static final int stringIdUpperK = 2131886185;
        public static final int stringIdLowerKAlt;
        public static final int stringIdUpperKAlt = 2131886297;
        public static final int stringIdLowerL = 2131886091;
        public static final int stringIdUpperL = 2131886186;
        public static final int stringIdLowerLAlt;
        public static final int stringIdUpperLAlt = 2131886298;
        public static final int stringIdLowerM = 2131886092;
        public static final int stringIdUpperM = 2131886187;
        public static final int stringIdLowerMAlt;
        public static final int stringIdUpperMAlt;
        public static final int stringIdLowerN = 2131886093;
        public static final int stringIdUpperN = 2131886188;
        public static final int stringIdLowerNAlt;
        public static final int stringIdUpperNAlt = 2131886300;
        public static final int stringIdLowerO = 2131886094;
        public static final int stringIdUpperO = 2131886190;
        public static final int stringIdLowerOAlt = 2131886275;
        public static final int stringIdUpperOAlt;
        public static final int stringIdLowerP = 2131886095;
        public static final int stringIdUpperP = 2131886191;
        public static final int stringIdLowerPAlt;
        public static final int stringIdUpperPAlt;
        public static final int stringIdLowerQ = 2131886096;
        public static final int stringIdUpperQ = 2131886203;
        public static final int stringIdLowerQAlt;
        public static final int stringIdUpperQAlt;
        public static final int stringIdLowerR = 2131886097;
        public static final int stringIdUpperR = 2131886217;
        public static final int stringIdLowerRAlt;
        public static final int stringIdUpperRAlt = 2131886304;
        public static final int stringIdLowerS = 2131886098;
        public static final int stringIdUpperS = 2131886252;
        public static final int stringIdLowerSAlt = 2131886279;
        public static final int stringIdUpperSAlt = 2131886305;
        public static final int stringIdLowerT = 2131886099;
        public static final int stringIdUpperT = 2131886253;
        public static final int stringIdLowerTAlt = 2131886280;
        public static final int stringIdUpperTAlt;
        public static final int stringIdLowerU = 2131886100;
        public static final int stringIdUpperU = 2131886254;
        public static final int stringIdLowerUAlt = 2131886281;
        public static final int stringIdUpperUAlt = 2131886308;
        public static final int stringIdLowerV = 2131886101;
        public static final int stringIdUpperV = 2131886255;
        public static final int stringIdLowerVAlt = 2131886282;
        /**
         * stringIdUpperVAlt lies far outside the Alt run, at 2131886699, and is the last uppercase
         * Alt field in StringIds2.
         */
        public static final int stringIdUpperVAlt = 2131886699;
        public static final int stringIdLowerW = 2131886102;
        public static final int stringIdUpperW = 2131886256;
        public static final int stringIdLowerWAlt = 2131886283;
        /**
         * From W on, each letter has only three fields: stringIdLower, stringIdUpper and
         * stringIdLowerAlt. The lowercase Alt values still continue their run, from 2131886283 for
         * W to 2131886286 for Z.
         */
        public static final int stringIdLowerX = 2131886103;
        /**
         * Blank final that receives 2131886258 in the static block, between stringIdUpperW
         * (2131886256) and stringIdUpperY (2131886259).
         */
        public static final int stringIdUpperX;
        public static final int stringIdLowerXAlt = 2131886284;
        public static final int stringIdLowerY = 2131886104;
        public static final int stringIdUpperY = 2131886259;
        public static final int stringIdLowerYAlt = 2131886285;
        public static final int stringIdLowerZ = 2131886105;
        public static final int stringIdUpperZ = 2131886260;
        public static final int stringIdLowerZAlt = 2131886286;

        static {
            // Seventeen assignments, one for each blank final in StringIds2, run once at class
            // initialization. Each value fits into its run; for example, stringIdUpperBAlt
            // (2131886288) sits between stringIdUpperAAlt (2131886287) and stringIdUpperCAlt
            // (2131886289).
            stringIdUpperBAlt = 2131886288;
            stringIdUpperFAlt = 2131886292;
            stringIdUpperGAlt = 2131886293;
            stringIdUpperJAlt = 2131886296;
            stringIdUpperMAlt = 2131886299;
            stringIdUpperOAlt = 2131886301;
            stringIdUpperPAlt = 2131886302;
            stringIdUpperQAlt = 2131886303;
            stringIdUpperTAlt = 2131886306;
            stringIdUpperX = 2131886258;
            stringIdLowerKAlt = 2131886271;
            stringIdLowerLAlt = 2131886272;
            stringIdLowerMAlt = 2131886273;
            stringIdLowerNAlt = 2131886274;
            stringIdLowerPAlt = 2131886276;
            stringIdLowerQAlt = 2131886277;
            stringIdLowerRAlt = 2131886278;
        }

        private StringIds2() {}
    }


    /**
     * The largest holder. It begins with int arrays and positions copied from R.styleable,
     * continues with many literal integers (the const, INDEX and styleIndex fields), and ends with
     * literal int arrays, the styleableSet ones being assigned in a static block. Several public
     * static int fields here are not final: they start at 0 and keep that value until some code
     * assigns them.
     */
    public static final class ResourceIds {
        /**
         * Assigning an array to a field copies the reference, not the elements, so this field and
         * R.styleable.LivePositionTextView name the same array object. final fixes only the
         * reference; writing an element through either name changes it for every reader.
         */
        public static final int[] livePositionTextView = R.styleable.LivePositionTextView;
        /**
         * Under the Android styleable convention, an R.styleable int named Array_attr is the
         * position of that attribute inside the matching Array. This index is therefore meaningful
         * only with livePositionTextView; read against any other array, it points at an unrelated
         * slot or past the end.
         */
        public static final int livePositionTextViewTextColor = R.styleable.LivePositionTextView_textColor;
        /**
         * Pairs with reactiveImageButtonHigh and reactiveImageButtonLow below, which are the
         * positions of the highDrawable and lowDrawable attributes inside this array.
         */
        public static final int[] reactiveImageButton = R.styleable.ReactiveImageButton;
        public static final int reactiveImageButtonHigh = R.styleable.ReactiveImageButton_highDrawable;
        public static final int reactiveImageButtonLow = R.styleable.ReactiveImageButton_lowDrawable;
        /**
         * A separate array from reactiveImageButton, even though both hold highDrawable and
         * lowDrawable entries. The image view positions go with this array and the button
         * positions with the button array, because each position belongs to its own styleable.
         */
        public static final int[] reactiveImageView = R.styleable.ReactiveImageView;
        public static final int reactiveImageViewHigh = R.styleable.ReactiveImageView_highDrawable;
        public static final int reactiveImageViewLow = R.styleable.ReactiveImageView_lowDrawable;
        /**
         * The MoreOptionButton array and the position of hideInFinished within it, both copied
         * from R.styleable when ResourceIds initializes.
         */
        public static final int[] styleableMoreOptionButton = R.styleable.MoreOptionButton;
        public static final int styleableMoreOptionButtonHideInFinished = R.styleable.MoreOptionButton_hideInFinished;
        /**
         * The DoubleTapView array, followed by four positions in it: continuousSingleTapEnabled,
         * leftBackground, rightBackground and seekOffsetSecond. These field names keep R's
         * Array_attr spelling, so each position is visibly tied to this array.
         */
        public static final int[] DoubleTapView = R.styleable.DoubleTapView;
        public static final int DoubleTapView_continuousSingleTapEnabled = R.styleable.DoubleTapView_continuousSingleTapEnabled;
        public static final int DoubleTapView_leftBackground = R.styleable.DoubleTapView_leftBackground;
        public static final int DoubleTapView_rightBackground = R.styleable.DoubleTapView_rightBackground;
        public static final int DoubleTapView_seekOffsetSecond = R.styleable.DoubleTapView_seekOffsetSecond;
        /**
         * The SeekingLayout array, with six positions for its animation, margin and bottom-overlay
         * attributes. As in the other groups, each position is valid only within this array.
         */
        public static final int[] SeekingLayout = R.styleable.SeekingLayout;
        public static final int SeekingLayout_animateDurationMs = R.styleable.SeekingLayout_animateDurationMs;
        public static final int SeekingLayout_animationType = R.styleable.SeekingLayout_animationType;
        public static final int SeekingLayout_horizontalMargin = R.styleable.SeekingLayout_horizontalMargin;
        public static final int SeekingLayout_includeForBottomOverlayHeight = R.styleable.SeekingLayout_includeForBottomOverlayHeight;
        public static final int SeekingLayout_landscapeBottomMargin = R.styleable.SeekingLayout_landscapeBottomMargin;
        public static final int SeekingLayout_portraitBottomMargin = R.styleable.SeekingLayout_portraitBottomMargin;
        /**
         * The ZoomLayout array, with the positions of maxZoomFactor and pinchEnabled inside it.
         */
        public static final int[] ZoomLayout = R.styleable.ZoomLayout;
        public static final int ZoomLayout_maxZoomFactor = R.styleable.ZoomLayout_maxZoomFactor;
        public static final int ZoomLayout_pinchEnabled = R.styleable.ZoomLayout_pinchEnabled;
        /**
         * The AspectRatioLayout array and the position of scaleThreshold within it.
         */
        public static final int[] aspectRatioLayout = R.styleable.AspectRatioLayout;
        public static final int aspectRatioLayoutScaleThreshold = R.styleable.AspectRatioLayout_scaleThreshold;
        /**
         * The SeekThumbnailImageView array and the positions of defaultSize and largeSize. Those
         * two field names drop the view name, but they still index only this array.
         */
        public static final int[] styleableSeekThumbnailImageView = R.styleable.SeekThumbnailImageView;
        public static final int styleableDefaultSize = R.styleable.SeekThumbnailImageView_defaultSize;
        public static final int styleableLargeSize = R.styleable.SeekThumbnailImageView_largeSize;
        /**
         * Start of the const literals, which pair up across families. Where both fields are final,
         * each constB field holds its constA twin's value plus one, and each constC field adds one
         * more. For example, constA, constB and constC are 25, 26 and 27, and constA3, constB3 and
         * constC3 are 101, 102 and 103.
         */
        public static final int constA = 25;
        public static final int constA0 = 3;
        public static final int constA1 = 20;;
        public static final int constA2 = 49;
        public static final int constA3 = 101;
        public static final int constA4 = 9;
        public static final int constA5 = 10;
        public static final int constA6 = 8;
        public static final int constA7 = 28;
        public static final int constA8 = 80;
        public static final int constA9 = 7;
        public static final int constAa = 59;
        public static final int constAb = 111;
        public static final int constAc = 44;
        public static final int constAd = 96;
        
        public static final int constAf = 15;
        public static final int constAg = 1;
        public static final int constAh = 14;
        public static final int constAi = 9;
        public static final int constAj = 47;
        /**
         * Neither final nor initialized. constAk, like constAl, constAp and constAq below, starts
         * at 0 by Java's default and changes only if some code assigns it. Unlike the final fields
         * around it, it is read at run time, and there is one shared value per loaded class.
         */
        public static int constAk;
        public static int constAl;
        public static final int constAm = 5;
        public static final int constAn = 18;
        public static int constAp;
        public static int constAq;
        public static final int constAs = 2;
        public static final int constAt = 33;
        public static final int constAu = 15;
        public static final int constAv = 2;
        
        /**
         * The constB series, each value one above its constA twin; for example, constB0 is 4
         * against constA0's 3, and constB8 is 81 against constA8's 80. constBk has no final twin
         * to compare with, since constAk is not final.
         */
        public static final int constB = 26;
        public static final int constB0 = 4;
        public static final int constB1 = 21;
        public static final int constB2 = 50;
        public static final int constB3 = 102;
        public static final int constB4 = 10;
        public static final int constB5 = 11;
        public static final int constB6 = 9;
        public static final int constB7 = 29;
        public static final int constB8 = 81;
        public static final int constB9 = 8;
        public static final int constBa = 60;
        public static final int constBb = 112;
        public static final int constBc = 45;
        public static final int constBd = 97;
        /**
         * constBe is not final and starts at 0. The same holds for constBl, constBo and constBp
         * below.
         */
        public static int constBe;
        public static final int constBf = 16;
        public static final int constBg = 2;
        public static final int constBh = 15;
        public static final int constBi = 10;
        public static final int constBj = 48;
        public static final int constBk = 3;
        public static int constBl;
        public static final int constBn = 19;
        public static int constBo;
        public static int constBp;
        /**
         * constBr is 0 and has no constA field to compare with.
         */
        public static final int constBr = 0;
        public static final int constBs = 3;
        public static final int constBt = 34;
        public static final int constBu = 16;
        public static final int constBv = 3;

        /**
         * The constC group carries the pattern one step further: constC0 is 5, constC2 is 51 and
         * constC4 is 11, each one above its constB twin. The group ends at constC6. The RepeatMode
         * holder continues the same progression from suffix 7: repeatModeC7 is 30, one above
         * constB7.
         */
        public static final int constC = 27;
        public static final int constC0 = 5;
        public static final int constC2 = 51;
        public static final int constC3 = 103;
        public static final int constC4 = 11;
        public static final int constC5 = 12;
        public static final int constC6 = 10;
    
        /**
         * Literal index integers, numbered in declaration order. The same values recur in a slowly
         * rising cycle: INDEX_001 is 33, INDEX_031 is 34, INDEX_062 is 35 and INDEX_094 is 36.
         * Likewise INDEX_002 is 85 and INDEX_032 is 86, so neighbouring cycles differ by one.
         */
        public static final int INDEX_001 = 33;
        public static final int INDEX_002 = 85;
        public static final int INDEX_003 = 18;
        public static final int INDEX_004 = 70;
        /**
         * Not final and not initialized in this class, so it reads 0 until some code assigns it.
         * Every INDEX field declared as public static int without a value behaves the same way,
         * unlike the final ones, which are compile-time constants.
         */
        public static int INDEX_005;
        public static final int INDEX_006 = 8;
        public static final int INDEX_007 = 5;
        public static final int INDEX_008 = 21;
        public static final int INDEX_009 = 73;
        public static final int INDEX_010 = 7;
        public static final int INDEX_011 = 13;
        public static final int INDEX_012 = 1;
        public static final int INDEX_013 = 6;
        public static int INDEX_014;
        public static int INDEX_015;
        public static final int INDEX_016 = 1;
        public static final int INDEX_017 = 2;
        public static final int INDEX_018 = 8;
        public static final int INDEX_019 = 59;
        public static final int INDEX_020 = 10;
        public static final int INDEX_021 = 0;
        public static final int INDEX_022 = 2;
        public static final int INDEX_023 = 3;
        public static final int INDEX_024 = 24;
        public static final int INDEX_025 = 76;
        public static int INDEX_026;
        public static final int INDEX_027 = 37;
        public static final int INDEX_028 = 3;
        public static final int INDEX_029 = 55;
        public static final int INDEX_030 = 107;
        public static final int INDEX_031 = 34;
        public static final int INDEX_032 = 86;
        public static final int INDEX_033 = 19;
        public static final int INDEX_034 = 71;
        public static final int INDEX_035 = 0;
        public static int INDEX_036;
        public static final int INDEX_037 = 0;
        public static final int INDEX_038 = 9;
        public static final int INDEX_039 = 6;
        public static final int INDEX_040 = 22;
        public static final int INDEX_041 = 74;
        public static final int INDEX_042 = 8;
        public static final int INDEX_043 = 14;
        public static final int INDEX_044 = 7;
        public static int INDEX_045;
        public static int INDEX_046;
        public static final int INDEX_047 = 2;
        public static final int INDEX_048 = 3;
        public static final int INDEX_049 = 9;
        public static final int INDEX_050 = 60;
        public static final int INDEX_051 = 11;
        public static final int INDEX_052 = 1;
        public static final int INDEX_053 = 3;
        public static final int INDEX_054 = 4;
        public static final int INDEX_055 = 25;
        public static final int INDEX_056 = 77;
        public static final int INDEX_057 = 0;
        public static final int INDEX_058 = 38;
        public static final int INDEX_059 = 4;
        public static final int INDEX_060 = 56;
        public static final int INDEX_061 = 108;
        public static final int INDEX_062 = 35;
        public static final int INDEX_063 = 87;
        public static final int INDEX_064 = 20;
        public static final int INDEX_065 = 72;
        public static final int INDEX_066 = 1;
        public static int INDEX_067;
        public static final int INDEX_068 = 1;
        public static final int INDEX_069 = 10;
        public static final int INDEX_070 = 7;
        public static final int INDEX_071 = 23;
        public static final int INDEX_072 = 75;
        public static final int INDEX_073 = 9;
        public static final int INDEX_074 = 15;
        public static final int INDEX_075 = 0;
        public static final int INDEX_076 = 8;
        public static int INDEX_077;
        public static int INDEX_078;
        public static final int INDEX_079 = 3;
        public static final int INDEX_080 = 4;
        public static final int INDEX_081 = 10;
        public static final int INDEX_082 = 61;
        public static final int INDEX_083 = 2;
        public static final int INDEX_084 = 4;
        public static final int INDEX_085 = 5;
        public static final int INDEX_086 = 26;
        public static final int INDEX_087 = 78;
        public static int INDEX_088;
        public static final int INDEX_089 = 1;
        public static final int INDEX_090 = 39;
        public static final int INDEX_091 = 5;
        public static final int INDEX_092 = 57;
        public static final int INDEX_093 = 109;
        public static final int INDEX_094 = 36;
        public static final int INDEX_095 = 88;
        public static final int INDEX_096 = 21;
        public static final int INDEX_097 = 73;
        public static int INDEX_098;
        public static final int INDEX_099 = 2;
        public static final int INDEX_100 = 11;
        public static final int INDEX_101 = 8;
        public static final int INDEX_102 = 24;
        public static final int INDEX_103 = 10;
        public static final int INDEX_104 = 16;
        public static final int INDEX_105 = 1;
        public static final int INDEX_106 = 9;
        public static int INDEX_107;
        public static final int INDEX_108 = 4;
        public static final int INDEX_109 = 5;
        public static final int INDEX_110 = 11;
        public static final int INDEX_111 = 0;
        public static final int INDEX_112 = 3;
        public static final int INDEX_113 = 5;
        public static final int INDEX_114 = 6;
        public static final int INDEX_115 = 27;
        public static final int INDEX_116 = 79;
        public static final int INDEX_117 = 2;
        public static final int INDEX_118 = 40;
        public static final int INDEX_119 = 6;
        public static final int INDEX_120 = 58;
        public static final int INDEX_121 = 110;
        public static final int INDEX_122 = 37;
        public static final int INDEX_123 = 89;
        public static final int INDEX_124 = 22;
        public static final int INDEX_125 = 74;
        public static final int INDEX_126 = 0;
        public static int INDEX_127;
        public static final int INDEX_128 = 12;
        public static final int INDEX_129 = 9;
        public static final int INDEX_130 = 25;
        public static final int INDEX_131 = 0;
        public static final int INDEX_132 = 11;
        public static final int INDEX_133 = 17;
        public static final int INDEX_134 = 2;
        public static final int INDEX_135 = 10;
        public static int INDEX_136;
        public static final int INDEX_137 = 0;
        public static final int INDEX_138 = 5;
        public static final int INDEX_139 = 6;
        public static final int INDEX_140 = 12;
        public static final int INDEX_141 = 0;
        public static final int INDEX_142 = 1;
        public static final int INDEX_143 = 4;
        public static final int INDEX_144 = 6;
        public static final int INDEX_145 = 28;
        public static final int INDEX_146 = 80;
        public static final int INDEX_147 = 0;
        public static final int INDEX_148 = 3;
        public static final int INDEX_149 = 7;
        public static final int INDEX_150 = 59;
        public static final int INDEX_151 = 111;
        public static final int INDEX_152 = 38;
        public static final int INDEX_153 = 90;
        public static final int INDEX_154 = 23;
        public static final int INDEX_155 = 75;
        public static final int INDEX_156 = 1;
        public static int INDEX_157;
        public static final int INDEX_158 = 0;
        public static final int INDEX_159 = 13;
        public static final int INDEX_160 = 10;
        public static final int INDEX_161 = 26;
        public static final int INDEX_162 = 1;
        public static final int INDEX_163 = 12;
        public static final int INDEX_164 = 18;
        public static final int INDEX_165 = 11;
        public static final int INDEX_166 = 6;
        public static final int INDEX_167 = 7;
        public static final int INDEX_168 = 13;
        public static final int INDEX_169 = 1;
        public static final int INDEX_170 = 2;
        public static final int INDEX_171 = 5;
        public static final int INDEX_172 = 7;
        public static final int INDEX_173 = 0;
        public static final int INDEX_174 = 29;
        public static final int INDEX_175 = 81;
        public static final int INDEX_176 = 1;
        public static final int INDEX_177 = 4;
        public static final int INDEX_178 = 0;
        public static final int INDEX_179 = 8;
        public static final int INDEX_180 = 60;
        public static final int INDEX_181 = 112;
        public static final int INDEX_182 = 39;
        public static final int INDEX_183 = 91;
        public static final int INDEX_184 = 24;
        public static final int INDEX_185 = 76;
        public static final int INDEX_186 = 2;
        public static int INDEX_187;
        public static final int INDEX_188 = 1;
        public static final int INDEX_189 = 14;
        public static final int INDEX_190 = 11;
        public static final int INDEX_191 = 27;
        public static final int INDEX_192 = 2;
        public static final int INDEX_193 = 13;
        public static final int INDEX_194 = 19;
        public static int INDEX_195;
        public static final int INDEX_196 = 12;
        public static int INDEX_197;
        public static final int INDEX_198 = 0;
        public static final int INDEX_199 = 7;
        public static final int INDEX_200 = 8;
        public static final int INDEX_201 = 14;
        public static final int INDEX_202 = 2;
        public static final int INDEX_203 = 3;
        public static final int INDEX_204 = 6;
        public static final int INDEX_205 = 1;
        public static final int INDEX_206 = 30;
        public static final int INDEX_207 = 82;
        public static final int INDEX_208 = 2;
        public static final int INDEX_209 = 5;
        public static final int INDEX_210 = 1;
        public static final int INDEX_211 = 9;
        public static final int INDEX_212 = 61;
        public static final int INDEX_213 = 113;
        public static final int INDEX_214 = 40;
        public static final int INDEX_215 = 92;
        public static final int INDEX_216 = 25;
        public static final int INDEX_217 = 77;
        public static final int INDEX_218 = 3;
        public static int INDEX_219;
        public static final int INDEX_220 = 2;
        public static final int INDEX_221 = 15;
        public static final int INDEX_222 = 12;
        public static final int INDEX_223 = 28;
        public static final int INDEX_224 = 3;
        public static final int INDEX_225 = 14;
        public static final int INDEX_226 = 20;
        public static final int INDEX_227 = 13;
        public static final int INDEX_228 = 9;
        public static final int INDEX_229 = 15;
        public static final int INDEX_230 = 4;
        public static final int INDEX_231 = 7;
        public static final int INDEX_232 = 0;
        public static final int INDEX_233 = 2;
        public static final int INDEX_234 = 31;
        public static final int INDEX_235 = 83;
        public static final int INDEX_236 = 3;
        public static final int INDEX_237 = 6;
        public static final int INDEX_238 = 2;
        public static final int INDEX_239 = 10;
        public static final int INDEX_240 = 62;
        public static final int INDEX_241 = 114;
        public static final int INDEX_242 = 41;
        public static final int INDEX_243 = 93;
        public static final int INDEX_244 = 26;
        public static final int INDEX_245 = 78;
        public static final int INDEX_246 = 4;
        public static int INDEX_247;
        public static final int INDEX_248 = 3;
        public static final int INDEX_249 = 16;
        public static final int INDEX_250 = 13;
        public static final int INDEX_251 = 29;
        public static final int INDEX_252 = 4;
        public static final int INDEX_253 = 15;
        public static final int INDEX_254 = 21;
        public static final int INDEX_255 = 0;
        public static final int INDEX_256 = 14;
        public static final int INDEX_257 = 0;
        public static final int INDEX_258 = 0;
        public static final int INDEX_259 = 0;
        public static final int INDEX_260 = 10;
        public static int INDEX_261;
        public static final int INDEX_262 = 5;
        public static final int INDEX_263 = 8;
        public static final int INDEX_264 = 1;
        public static final int INDEX_265 = 3;
        public static final int INDEX_266 = 32;
        public static final int INDEX_267 = 84;
        public static final int INDEX_268 = 4;
        public static final int INDEX_269 = 7;
        public static final int INDEX_270 = 3;
        public static final int INDEX_271 = 11;
        public static final int INDEX_272 = 63;
        public static final int INDEX_273 = 115;
        public static final int INDEX_274 = 42;
        public static final int INDEX_275 = 94;
        public static final int INDEX_276 = 27;
        public static final int INDEX_277 = 79;
        public static final int INDEX_278 = 5;
        public static int INDEX_279;
        public static final int INDEX_280 = 4;
        public static final int INDEX_281 = 17;
        public static final int INDEX_282 = 14;
        public static final int INDEX_283 = 30;
        public static final int INDEX_284 = 5;
        public static final int INDEX_285 = 16;
        public static final int INDEX_286 = 22;
        public static final int INDEX_287 = 1;
        public static final int INDEX_288 = 15;
        public static final int INDEX_289 = 1;
        public static final int INDEX_290 = 1;
        public static final int INDEX_291 = 1;
        public static final int INDEX_292 = 11;
        public static final int INDEX_293 = 16;
        public static int INDEX_294;
        public static final int INDEX_295 = 6;
        public static final int INDEX_296 = 9;
        public static final int INDEX_297 = 2;
        public static final int INDEX_298 = 4;
        public static final int INDEX_299 = 33;
        public static final int INDEX_300 = 85;
        public static final int INDEX_301 = 5;
        public static final int INDEX_302 = 8;
        public static final int INDEX_303 = 4;
        public static final int INDEX_304 = 12;
        public static final int INDEX_305 = 64;
        public static final int INDEX_306 = 116;
        public static final int INDEX_307 = 43;
        public static final int INDEX_308 = 95;
        public static final int INDEX_309 = 28;
        public static final int INDEX_310 = 80;
        public static final int INDEX_311 = 6;
        public static final int INDEX_312 = 5;
        public static final int INDEX_313 = 18;
        public static final int INDEX_314 = 15;
        public static final int INDEX_315 = 31;
        public static final int INDEX_316 = 6;
        public static final int INDEX_317 = 17;
        public static final int INDEX_318 = 2;
        public static final int INDEX_319 = 16;
        public static final int INDEX_320 = 2;
        public static final int INDEX_321 = 2;
        public static final int INDEX_322 = 2;
        public static final int INDEX_323 = 12;
        public static final int INDEX_324 = 17;
        public static final int INDEX_325 = 7;
        public static final int INDEX_326 = 10;
        public static final int INDEX_327 = 3;
        public static final int INDEX_328 = 5;
        public static final int INDEX_329 = 34;
        public static final int INDEX_330 = 86;
        public static final int INDEX_331 = 6;
        public static final int INDEX_332 = 9;
        public static final int INDEX_333 = 5;
        public static final int INDEX_334 = 13;
        public static final int INDEX_335 = 65;
        public static final int INDEX_336 = 117;
        public static final int INDEX_337 = 44;
        public static final int INDEX_338 = 96;
        public static final int INDEX_339 = 29;
        public static final int INDEX_340 = 81;
        public static final int INDEX_341 = 0;
        public static final int INDEX_342 = 6;
        public static final int INDEX_343 = 16;
        public static final int INDEX_344 = 32;
        public static final int INDEX_345 = 7;
        public static final int INDEX_346 = 18;
        public static final int INDEX_347 = 0;
        public static final int INDEX_348 = 3;
        public static final int INDEX_349 = 17;
        public static final int INDEX_350 = 3;
        public static final int INDEX_351 = 3;
        public static final int INDEX_352 = 3;
        public static final int INDEX_353 = 13;
        public static final int INDEX_354 = 18;
        public static final int INDEX_355 = 0;
        public static final int INDEX_356 = 8;
        public static final int INDEX_357 = 11;
        public static final int INDEX_358 = 4;
        public static final int INDEX_359 = 6;
        public static final int INDEX_360 = 35;
        public static final int INDEX_361 = 87;
        public static final int INDEX_362 = 7;
        public static final int INDEX_363 = 10;
        public static final int INDEX_364 = 6;
        public static final int INDEX_365 = 14;
        public static final int INDEX_366 = 66;
        public static final int INDEX_367 = 118;
        public static final int INDEX_368 = 45;
        public static final int INDEX_369 = 97;
        public static final int INDEX_370 = 30;
        public static final int INDEX_371 = 82;
        public static int INDEX_372;
        public static final int INDEX_373 = 1;
        public static final int INDEX_374 = 7;
        public static final int INDEX_375 = 0;
        public static final int INDEX_376 = 17;
        public static final int INDEX_377 = 33;
        public static final int INDEX_378 = 8;
        public static final int INDEX_379 = 19;
        public static final int INDEX_380 = 1;
        public static final int INDEX_381 = 4;
        public static final int INDEX_382 = 18;
        public static final int INDEX_383 = 4;
        public static final int INDEX_384 = 4;
        public static final int INDEX_385 = 4;
        public static final int INDEX_386 = 14;
        public static final int INDEX_387 = 19;
        public static final int INDEX_388 = 1;
        public static final int INDEX_389 = 9;
        public static final int INDEX_390 = 12;
        public static final int INDEX_391 = 5;
        public static final int INDEX_392 = 7;
        public static final int INDEX_393 = 36;
        public static final int INDEX_394 = 88;
        public static final int INDEX_395 = 8;
        public static final int INDEX_396 = 11;
        public static final int INDEX_397 = 15;
        public static final int INDEX_398 = 67;
        public static final int INDEX_399 = 119;
        public static final int INDEX_400 = 46;
        public static final int INDEX_401 = 98;
        public static final int INDEX_402 = 31;
        public static final int INDEX_403 = 83;
        public static int INDEX_404;
        public static final int INDEX_405 = 2;
        public static final int INDEX_406 = 8;
        public static final int INDEX_407 = 1;
        public static final int INDEX_408 = 18;
        public static final int INDEX_409 = 34;
        public static final int INDEX_410 = 20;
        public static final int INDEX_411 = 2;
        public static final int INDEX_412 = 5;
        public static final int INDEX_413 = 5;
        public static final int INDEX_414 = 15;
        public static final int INDEX_415 = 20;
        public static final int INDEX_416 = 2;
        public static final int INDEX_417 = 10;
        public static final int INDEX_418 = 13;
        public static final int INDEX_419 = 8;
        public static final int INDEX_420 = 37;
        public static final int INDEX_421 = 89;
        public static final int INDEX_422 = 9;
        public static final int INDEX_423 = 12;
        public static int INDEX_424;
        public static final int INDEX_425 = 16;
        public static final int INDEX_426 = 68;
        public static final int INDEX_427 = 120;
        public static final int INDEX_428 = 47;
        public static final int INDEX_429 = 99;
        public static final int INDEX_430 = 32;
        public static final int INDEX_431 = 84;
        public static final int INDEX_432 = 3;
        public static final int INDEX_433 = 9;
        public static final int INDEX_434 = 2;
        public static final int INDEX_435 = 19;
        public static final int INDEX_436 = 35;
        public static final int INDEX_437 = 0;
        public static final int INDEX_438 = 3;
        public static final int INDEX_439 = 6;
        public static int INDEX_440;
        public static int INDEX_441;
        public static final int INDEX_442 = 6;
        public static final int INDEX_443 = 0;
        public static final int INDEX_444 = 16;
        public static final int INDEX_445 = 21;
        public static final int INDEX_446 = 3;
        public static final int INDEX_447 = 14;
        public static final int INDEX_448 = 0;
        public static final int INDEX_449 = 9;
        public static final int INDEX_450 = 38;
        public static final int INDEX_451 = 90;
        public static final int INDEX_452 = 10;
        public static int INDEX_453;
        public static final int INDEX_454 = 17;
        public static final int INDEX_455 = 69;
        public static final int INDEX_456 = 121;
        public static final int INDEX_457 = 48;
        public static final int INDEX_458 = 100;
        public static final int INDEX_459 = 33;
        public static final int INDEX_460 = 85;
        public static final int INDEX_461 = 0;
        public static final int INDEX_462 = 4;
        public static final int INDEX_463 = 10;
        public static final int INDEX_464 = 3;
        public static final int INDEX_465 = 20;
        public static final int INDEX_466 = 36;
        public static final int INDEX_467 = 1;
        public static final int INDEX_468 = 0;
        public static final int INDEX_469 = 4;
        public static final int INDEX_470 = 7;
        public static int INDEX_471;
        public static final int INDEX_472 = 7;
        public static final int INDEX_473 = 1;
        public static final int INDEX_474 = 17;
        public static final int INDEX_475 = 22;
        public static final int INDEX_476 = 4;
        public static final int INDEX_477 = 0;
        public static final int INDEX_478 = 15;
        public static final int INDEX_479 = 1;
        public static final int INDEX_480 = 10;
        public static final int INDEX_481 = 39;
        public static final int INDEX_482 = 91;
        public static final int INDEX_483 = 0;
        public static int INDEX_484;
        public static final int INDEX_485 = 18;
        public static final int INDEX_486 = 70;
        public static final int INDEX_487 = 122;
        public static final int INDEX_488 = 49;
        public static final int INDEX_489 = 101;
        public static final int INDEX_490 = 34;
        public static final int INDEX_491 = 86;
        public static final int INDEX_492 = 1;
        public static final int INDEX_493 = 5;
        public static final int INDEX_494 = 11;
        public static final int INDEX_495 = 4;
        public static final int INDEX_496 = 37;
        public static final int INDEX_497 = 2;
        public static final int INDEX_498 = 1;
        public static final int INDEX_499 = 5;
        public static final int INDEX_500 = 8;
        public static final int INDEX_501 = 0;
        public static final int INDEX_502 = 8;
        public static final int INDEX_503 = 18;
        public static final int INDEX_504 = 23;
        public static final int INDEX_505 = 5;
        public static final int INDEX_506 = 1;
        public static final int INDEX_507 = 16;
        public static final int INDEX_508 = 11;
        public static final int INDEX_509 = 40;
        public static final int INDEX_510 = 92;
        public static final int INDEX_511 = 0;
        public static final int INDEX_512 = 1;
        public static final int INDEX_513 = 19;
        public static final int INDEX_514 = 71;
        public static final int INDEX_515 = 123;
        public static final int INDEX_516 = 50;
        public static final int INDEX_517 = 102;
        public static final int INDEX_518 = 35;
        public static final int INDEX_519 = 87;
        public static final int INDEX_520 = 2;
        public static final int INDEX_521 = 6;
        public static final int INDEX_522 = 5;
        public static final int INDEX_523 = 0;
        public static final int INDEX_524 = 38;
        public static final int INDEX_525 = 3;
        public static final int INDEX_526 = 2;
        public static final int INDEX_527 = 6;
        public static final int INDEX_528 = 9;
        public static final int INDEX_529 = 1;
        public static int INDEX_530;
        public static final int INDEX_531 = 9;
        public static int INDEX_532;
        public static final int INDEX_533 = 19;
        public static final int INDEX_534 = 24;
        public static final int INDEX_535 = 6;
        public static final int INDEX_536 = 2;
        public static final int INDEX_537 = 17;
        public static final int INDEX_538 = 0;
        public static final int INDEX_539 = 12;
        public static final int INDEX_540 = 41;
        public static final int INDEX_541 = 93;
        public static final int INDEX_542 = 1;
        public static final int INDEX_543 = 2;
        public static final int INDEX_544 = 0;
        public static final int INDEX_545 = 20;
        public static final int INDEX_546 = 72;
        public static final int INDEX_547 = 51;
        public static final int INDEX_548 = 103;
        public static final int INDEX_549 = 36;
        public static final int INDEX_550 = 88;
        public static final int INDEX_551 = 3;
        public static final int INDEX_552 = 7;
        public static final int INDEX_553 = 0;
        public static final int INDEX_554 = 6;
        public static final int INDEX_555 = 1;
        public static final int INDEX_556 = 39;
        public static final int INDEX_557 = 3;
        public static final int INDEX_558 = 7;
        public static final int INDEX_559 = 10;
        public static int INDEX_560;
        public static final int INDEX_561 = 10;
        public static int INDEX_562;
        public static final int INDEX_563 = 20;
        public static final int INDEX_564 = 25;
        public static final int INDEX_565 = 7;
        public static final int INDEX_566 = 3;
        public static final int INDEX_567 = 18;
        public static final int INDEX_568 = 1;
        public static final int INDEX_569 = 13;
        public static final int INDEX_570 = 42;
        public static final int INDEX_571 = 94;
        public static final int INDEX_572 = 2;
        public static final int INDEX_573 = 3;
        public static final int INDEX_574 = 1;
        public static final int INDEX_575 = 21;
        public static final int INDEX_576 = 73;
        public static final int INDEX_577 = 0;
        public static final int INDEX_578 = 52;
        public static final int INDEX_579 = 104;
        public static final int INDEX_580 = 37;
        public static final int INDEX_581 = 89;
        public static final int INDEX_582 = 4;
        public static final int INDEX_583 = 8;
        public static final int INDEX_584 = 1;
        public static final int INDEX_585 = 7;
        public static final int INDEX_586 = 2;
        public static final int INDEX_587 = 40;
        public static final int INDEX_588 = 0;
        public static final int INDEX_589 = 4;
        public static final int INDEX_590 = 8;
        public static final int INDEX_591 = 11;
        public static int INDEX_592;
        public static final int INDEX_593 = 11;
        public static final int INDEX_594 = 21;
        public static final int INDEX_595 = 26;
        public static final int INDEX_596 = 8;
        public static final int INDEX_597 = 4;
        public static final int INDEX_598 = 19;
        public static final int INDEX_599 = 2;
        public static final int INDEX_600 = 14;
        public static final int INDEX_601 = 43;
        public static final int INDEX_602 = 95;
        public static final int INDEX_603 = 3;
        public static final int INDEX_604 = 4;
        public static final int INDEX_605 = 2;
        public static final int INDEX_606 = 22;
        public static final int INDEX_607 = 74;
        public static final int INDEX_608 = 1;
        public static final int INDEX_609 = 53;
        public static final int INDEX_610 = 105;
        public static final int INDEX_611 = 38;
        public static final int INDEX_612 = 90;
        public static final int INDEX_613 = 5;
        public static final int INDEX_614 = 9;
        public static final int INDEX_615 = 8;
        public static final int INDEX_616 = 3;
        public static final int INDEX_617 = 41;
        public static final int INDEX_618 = 1;
        public static final int INDEX_619 = 5;
        public static final int INDEX_620 = 12;
        public static int INDEX_621;
        public static int INDEX_622;
        public static final int INDEX_623 = 12;
        public static final int INDEX_624 = 0;
        public static final int INDEX_625 = 22;
        public static final int INDEX_626 = 27;
        public static final int INDEX_627 = 9;
        public static final int INDEX_628 = 20;
        public static final int INDEX_629 = 3;
        public static final int INDEX_630 = 15;
        public static final int INDEX_631 = 44;
        public static final int INDEX_632 = 96;
        public static final int INDEX_633 = 4;
        public static final int INDEX_634 = 5;
        public static final int INDEX_635 = 3;
        public static final int INDEX_636 = 23;
        public static final int INDEX_637 = 75;
        public static final int INDEX_638 = 2;
        public static final int INDEX_639 = 54;
        public static final int INDEX_640 = 106;
        public static final int INDEX_641 = 39;
        public static final int INDEX_642 = 91;
        public static final int INDEX_643 = 6;
        public static final int INDEX_644 = 10;
        public static int INDEX_645;
        public static final int INDEX_646 = 9;
        public static final int INDEX_647 = 4;
        public static final int INDEX_648 = 42;
        public static final int INDEX_649 = 6;
        public static final int INDEX_650 = 0;
        public static final int INDEX_651 = 13;
        public static int INDEX_652;
        public static int INDEX_653;
        public static final int INDEX_654 = 13;
        public static final int INDEX_655 = 1;
        public static final int INDEX_656 = 23;
        public static final int INDEX_657 = 28;
        public static final int INDEX_658 = 10;
        public static int INDEX_659;
        public static final int INDEX_660 = 21;
        public static final int INDEX_661 = 16;
        public static final int INDEX_662 = 45;
        public static final int INDEX_663 = 97;
        public static final int INDEX_664 = 5;
        public static final int INDEX_665 = 6;
        public static final int INDEX_666 = 4;
        public static final int INDEX_667 = 24;
        public static final int INDEX_668 = 76;
        public static final int INDEX_669 = 3;
        public static final int INDEX_670 = 55;
        public static final int INDEX_671 = 107;
        public static final int INDEX_672 = 40;
        public static final int INDEX_673 = 92;
        public static final int INDEX_674 = 7;
        public static final int INDEX_675 = 11;
        public static int INDEX_676;
        public static final int INDEX_677 = 10;
        public static final int INDEX_678 = 5;
        public static final int INDEX_679 = 43;
        public static int INDEX_680;
        public static final int INDEX_681 = 7;
        public static final int INDEX_682 = 1;
        public static final int INDEX_683 = 14;
        public static int INDEX_684;
        public static int INDEX_685;
        public static final int INDEX_686 = 14;
        public static final int INDEX_687 = 2;
        public static final int INDEX_688 = 24;
        public static final int INDEX_689 = 29;
        public static final int INDEX_690 = 11;
        public static int INDEX_691;
        public static final int INDEX_692 = 22;
        public static final int INDEX_693 = 0;
        public static final int INDEX_694 = 17;
        public static final int INDEX_695 = 46;
        public static final int INDEX_696 = 98;
        public static final int INDEX_697 = 6;
        public static final int INDEX_698 = 7;
        public static final int INDEX_699 = 5;
        public static final int INDEX_700 = 25;
        public static final int INDEX_701 = 77;
        public static final int INDEX_702 = 4;
        public static final int INDEX_703 = 56;
        public static final int INDEX_704 = 108;
        public static final int INDEX_705 = 41;
        public static final int INDEX_706 = 93;
        public static final int INDEX_707 = 8;
        public static final int INDEX_708 = 12;
        public static int INDEX_709;
        public static final int INDEX_710 = 11;
        public static final int INDEX_711 = 6;
        public static final int INDEX_712 = 44;
        public static final int INDEX_713 = 8;
        public static final int INDEX_714 = 2;
        public static final int INDEX_715 = 15;
        public static int INDEX_716;
        public static int INDEX_717;
        public static final int INDEX_718 = 15;
        public static final int INDEX_719 = 3;
        public static final int INDEX_720 = 30;
        public static final int INDEX_721 = 12;
        public static final int INDEX_722 = 23;
        public static final int INDEX_723 = 1;
        public static final int INDEX_724 = 18;
        public static final int INDEX_725 = 47;
        public static final int INDEX_726 = 99;
        public static final int INDEX_727 = 7;
        public static final int INDEX_728 = 8;
        public static final int INDEX_729 = 6;
        public static final int INDEX_730 = 26;
        public static final int INDEX_731 = 78;
        public static final int INDEX_732 = 5;
        public static final int INDEX_733 = 57;
        public static final int INDEX_734 = 109;
        public static final int INDEX_735 = 42;
        public static final int INDEX_736 = 94;
        public static final int INDEX_737 = 9;
        public static final int INDEX_738 = 13;
        public static final int INDEX_739 = 12;
        public static final int INDEX_740 = 7;
        public static final int INDEX_741 = 45;
        /**
         * INDEX_742 is the last non-final INDEX field. INDEX_743, a final 9, ends the series.
         */
        public static int INDEX_742;
        public static final int INDEX_743 = 9;
    

        /**
         * styleIndex01 to styleIndex131 hold literal values from 0 to 10 inclusive. Many values
         * repeat (styleIndex02, styleIndex04 and styleIndex05 are all 0), so a value alone does
         * not tell which styleIndex field produced it.
         */
        public static final int styleIndex01 = 2;
        public static final int styleIndex02 = 0;
        public static final int styleIndex03 = 6;
        public static final int styleIndex04 = 0;
        public static final int styleIndex05 = 0;
        public static final int styleIndex06 = 1;
        public static final int styleIndex07 = 0;
        public static final int styleIndex08 = 7;
        public static final int styleIndex09 = 0;
        public static final int styleIndex10 = 1;
        public static final int styleIndex11 = 8;
        public static final int styleIndex12 = 0;
        public static final int styleIndex13 = 0;
        public static final int styleIndex14 = 0;
        public static final int styleIndex15 = 9;
        public static final int styleIndex16 = 1;
        public static final int styleIndex17 = 0;
        public static final int styleIndex18 = 1;
        public static final int styleIndex19 = 0;
        public static final int styleIndex20 = 0;
        public static final int styleIndex21 = 2;
        public static final int styleIndex22 = 1;
        public static final int styleIndex23 = 0;
        public static final int styleIndex24 = 1;
        public static final int styleIndex25 = 1;
        public static final int styleIndex26 = 0;
        public static final int styleIndex27 = 3;
        public static final int styleIndex28 = 1;
        public static final int styleIndex29 = 0;
        public static final int styleIndex30 = 0;
        public static final int styleIndex31 = 0;
        public static final int styleIndex32 = 0;
        public static final int styleIndex33 = 1;
        public static final int styleIndex34 = 1;
        public static final int styleIndex35 = 1;
        public static final int styleIndex36 = 2;
        public static final int styleIndex37 = 2;
        public static final int styleIndex38 = 0;
        public static final int styleIndex39 = 1;
        public static final int styleIndex40 = 0;
        public static final int styleIndex41 = 0;
        public static final int styleIndex42 = 2;
        public static final int styleIndex43 = 1;
        public static final int styleIndex44 = 1;
        public static final int styleIndex45 = 2;
        public static final int styleIndex46 = 2;
        public static final int styleIndex47 = 0;
        public static final int styleIndex48 = 0;
        public static final int styleIndex49 = 3;
        public static final int styleIndex50 = 3;
        public static final int styleIndex51 = 0;
        public static final int styleIndex52 = 1;
        public static final int styleIndex53 = 1;
        public static final int styleIndex54 = 4;
        public static final int styleIndex55 = 1;
        public static final int styleIndex56 = 2;
        public static final int styleIndex57 = 2;
        public static final int styleIndex58 = 5;
        public static final int styleIndex59 = 0;
        public static final int styleIndex60 = 2;
        public static final int styleIndex61 = 1;
        public static final int styleIndex62 = 0;
        public static final int styleIndex63 = 0;
        public static final int styleIndex64 = 0;
        public static final int styleIndex65 = 1;
        public static final int styleIndex66 = 0;
        public static final int styleIndex67 = 1;
        public static final int styleIndex68 = 0;
        public static final int styleIndex69 = 0;
        public static final int styleIndex70 = 1;
        public static final int styleIndex71 = 0;
        public static final int styleIndex72 = 0;
        public static final int styleIndex73 = 1;
        public static final int styleIndex74 = 0;
        public static final int styleIndex75 = 0;
        public static final int styleIndex76 = 1;
        public static final int styleIndex77 = 1;
        public static final int styleIndex78 = 0;
        public static final int styleIndex79 = 2;
        public static final int styleIndex80 = 0;
        public static final int styleIndex81 = 2;
        public static final int styleIndex82 = 1;
        public static final int styleIndex83 = 3;
        public static final int styleIndex84 = 3;
        public static final int styleIndex85 = 2;
        public static final int styleIndex86 = 4;
        public static final int styleIndex87 = 0;
        public static final int styleIndex88 = 4;
        public static final int styleIndex89 = 3;
        public static final int styleIndex90 = 5;
        public static final int styleIndex91 = 4;
        public static final int styleIndex92 = 6;
        public static final int styleIndex93 = 7;
        public static final int styleIndex94 = 0;
        public static final int styleIndex95 = 0;
        public static final int styleIndex96 = 8;
        public static final int styleIndex97 = 9;
        public static final int styleIndex98 = 0;
        public static final int styleIndex99 = 10;
        public static final int styleIndex100 = 1;
        public static final int styleIndex101 = 0;
        public static final int styleIndex102 = 1;
        public static final int styleIndex103 = 0;
        public static final int styleIndex104 = 0;
        public static final int styleIndex105 = 0;
        public static final int styleIndex106 = 1;
        public static final int styleIndex107 = 1;
        public static final int styleIndex108 = 2;
        public static final int styleIndex109 = 0;
        public static final int styleIndex110 = 0;
        public static final int styleIndex111 = 1;
        public static final int styleIndex112 = 1;
        public static final int styleIndex113 = 0;
        public static final int styleIndex114 = 1;
        public static final int styleIndex115 = 0;
        public static final int styleIndex116 = 0;
        public static final int styleIndex117 = 2;
        public static final int styleIndex118 = 1;
        public static final int styleIndex119 = 0;
        public static final int styleIndex120 = 1;
        public static final int styleIndex121 = 0;
        public static final int styleIndex122 = 3;
        public static final int styleIndex123 = 2;
        public static final int styleIndex124 = 1;
        public static final int styleIndex125 = 2;
        public static final int styleIndex126 = 4;
        public static final int styleIndex127 = 3;
        public static final int styleIndex128 = 0;

        /**
         * attrYo and attrYp sit among the styleIndex fields but are ordinary literal constants, 5
         * and 4. styleIndex129 to styleIndex131 continue the styleIndex numbering after them.
         */
        public static final int attrYo = 5;
        public static final int attrYp = 4;
        public static final int styleIndex129 = 1;
        public static final int styleIndex130 = 6;
        public static final int styleIndex131 = 5;

        /**
         * Literal int array of 29 entries, so the valid positions are 0 to 28, and reading
         * position 29 throws ArrayIndexOutOfBoundsException. The array is created when ResourceIds
         * initializes, and although the field is final, any caller can overwrite its elements.
         */
        public static final int[] styleableA = new int[]{
                2130968645, 2130968652, 2130968653, 2130968829, 2130968830, 2130968831, 2130968832,
                2130968833, 2130968834, 2130968870, 2130968887, 2130968889, 2130968917, 2130969007,
                2130969013, 2130969019, 2130969020, 2130969023, 2130969041, 2130969055, 2130969184,
                2130969264, 2130969315, 2130969440, 2130969441, 2130969548, 2130969551, 2130969654,
                2130969664
        };
        /**
         * One-element array, so position 0, holding 16842931, is the only valid index.
         * styleableSet04 starts with the same number but is a different array object.
         */
        public static final int[] styleableE = new int[]{
                16842931
        };
        public static final int[] styleableG = new int[]{
                16843071
        };
        /**
         * Zero-length array: its length is 0, a loop over it runs no iterations, and any indexed
         * read throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleableI = new int[0];
        /**
         * Six entries. Its first two values are also the first two of styleableA, but the two
         * arrays are independent objects.
         */
        public static final int[] styleableJ = new int[]{
                2130968645, 2130968652, 2130968776, 2130969007, 2130969551, 2130969664
        };
        public static final int[] styleableQ = new int[]{
                2130968938, 2130969042
        };
        /**
         * Two entries: position 0 holds 2130969434 and position 1 holds 2130969435. No other
         * position is valid.
         */
        public static final int[] styleableT = new int[]{
                2130969434, 2130969435
        };
        public static final int[] styleableW = new int[]{
                2130969418
        };
        /**
         * Eight entries, positions 0 to 7. The first, 16842994, is far smaller than the seven
         * values after it.
         */
        public static final int[] styleableY = new int[]{
                16842994, 2130968702, 2130968703, 2130969173, 2130969174, 2130969261, 2130969502, 2130969504
        };
        /**
         * Six entries, element for element the same as styleableSet65, which the static block
         * builds separately. Comparing the two with == gives false, while Arrays.equals gives
         * true.
         */
        public static final int[] styleableH0 = new int[]{
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int[] styleableO0 = new int[]{
                16842960, 16843161
        };
        public static final int[] styleableR0 = new int[]{
                16843161, 16843849, 16843850, 16843851
        };
        public static final int[] styleableW0 = new int[]{
                16842964, 16843919, 16844096, 2130968917, 2130968939, 2130969164, 2130969165, 2130969541
        };
        public static final int[] styleableF0 = new int[]{
                2130969535, 2130969536, 2130969538, 2130969539
        };
        public static final int[] styleableK0 = new int[]{
                2130969160, 2130969161
        };
        public static final int[] styleableN0 = new int[]{
                16843033, 2130969526, 2130969652, 2130969653
        };
        public static final int[] styleableS0 = new int[]{
                16843074, 2130969649, 2130969650, 2130969651
        };
        public static final int[] styleableX0 = new int[]{
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        public static final int[] styleableF1 = new int[]{
                16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968900,
                2130968901, 2130968902, 2130968903, 2130968905, 2130968906, 2130968907, 2130968908,
                2130968920, 2130968963, 2130968987, 2130968996, 2130969078, 2130969167, 2130969593,
                2130969627
        };
        public static final int[] styleableC1 = new int[]{
                16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
                2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615,
                2130968617, 2130968618, 2130968619, 2130968620, 2130968638, 2130968678, 2130968695,
                2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968731,
                2130968738, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788,
                2130968789, 2130968796, 2130968797, 2130968804, 2130968842, 2130968884, 2130968885,
                2130968886, 2130968893, 2130968895, 2130968911, 2130968912, 2130968914, 2130968915,
                2130968916, 2130969019, 2130969036, 2130969169, 2130969170, 2130969171, 2130969172,
                2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
                2130969182, 2130969183, 2130969288, 2130969289, 2130969290, 2130969314, 2130969316,
                2130969449, 2130969452, 2130969453, 2130969454, 2130969480, 2130969483, 2130969484,
                2130969485, 2130969514, 2130969515, 2130969559, 2130969604, 2130969606, 2130969607,
                2130969608, 2130969610, 2130969611, 2130969612, 2130969613, 2130969621, 2130969622,
                2130969666, 2130969667, 2130969668, 2130969669, 2130969699, 2130969713, 2130969714,
                2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721,
                2130969722
        };
        /**
         * styleableA4 and styleableC4 each hold one value, so position 0 is their only valid
         * index.
         */
        public static final int[] styleableA4 = new int[]{
                2130969373
        };
        public static final int[] styleableC4 = new int[]{
                2130969329
        };
        /**
         * Eleven entries, positions 0 to 10. Its first two values, 2130968654 and 2130968917, also
         * open styleableQ4, but the arrays are separate.
         */
        public static final int[] styleableE4 = new int[]{
                2130968654, 2130968917, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953,
                2130969014, 2130969281, 2130969283, 2130969284
        };
        /**
         * Twelve entries, positions 0 to 11, sharing its first two values with styleableE4 and
         * differing from it after that.
         */
        public static final int[] styleableQ4 = new int[]{
                2130968654, 2130968917, 2130969047, 2130969050, 2130969052, 2130969053, 2130969056,
                2130969068, 2130969069, 2130969070, 2130969077, 2130969233
        };
        public static final int[] styleableD4 = new int[]{
                2130969368, 2130969403
        };
        /**
         * Thirteen entries, positions 0 to 12, starting with 16843840 and followed by twelve
         * larger values.
         */
        public static final int[] styleableG4 = new int[]{
                16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669,
                2130968671, 2130968672, 2130968673, 2130969001, 2130969488, 2130969491
        };
        public static final int[] styleableU4 = new int[]{
                2130969393
        };
        public static final int[] styleableW4 = new int[]{
                2130968623
        };
        public static final int[] styleableY4 = new int[]{
                2130969448, 2130969493
        };
        /**
         * Thirteen entries. Its first value, 16843071, is also the only value of styleableG.
         */
        public static final int[] styleableB5 = new int[]{
                16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714,
                2130968715, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839
        };
        public static final int[] styleableP5 = new int[]{
                16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968734, 2130968735,
                2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744,
                2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968754, 2130968755,
                2130968756, 2130968758, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773,
                2130968774, 2130968775, 2130968929, 2130969012, 2130969024, 2130969028, 2130969465,
                2130969488, 2130969491, 2130969499, 2130969623, 2130969632
        };
        public static final int[] styleableF6 = new int[]{
                2130968733, 2130968750, 2130968751, 2130968752, 2130969486, 2130969505, 2130969506
        };
        public static final int[] styleableN6 = new int[]{
                2130969406, 2130969407, 2130969421
        };
        public static final int[] styleableR6 = new int[]{
                2130968779, 2130968780, 2130968840, 2130968940, 2130968941, 2130968942, 2130968943,
                2130968944, 2130968945, 2130968946, 2130969229, 2130969475, 2130969477, 2130969542,
                2130969654, 2130969655, 2130969665
        };
        public static final int[] styleableJ6 = new int[]{
                2130969087, 2130969088
        };
        public static final int[] styleableM6 = new int[]{
                16843173, 16843551, 16844359, 2130968624, 2130969074
        };
        public static final int[] styleableS6 = new int[]{
                16843015, 2130968700, 2130968707, 2130968708
        };
        public static final int[] styleableX6 = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968660, 2130968661,
                2130968662, 2130968727, 2130968824, 2130968825, 2130968899, 2130968967, 2130968968,
                2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975,
                2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982, 2130968983,
                2130968984, 2130968985, 2130969003, 2130969089, 2130969090, 2130969091, 2130969092,
                2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
                2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
                2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
                2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
                2130969136, 2130969137, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
                2130969146, 2130969147, 2130969150, 2130969163, 2130969255, 2130969256, 2130969296,
                2130969303, 2130969312, 2130969443, 2130969444, 2130969445, 2130969682, 2130969684,
                2130969686, 2130969704
        };
        public static final int[] styleableS9 = new int[]{
                16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
                16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
                16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
                16844092, 2130968660, 2130968661, 2130968662, 2130968727, 2130968761, 2130968762,
                2130968763, 2130968764, 2130968765, 2130968821, 2130968824, 2130968825, 2130968967,
                2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974,
                2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982,
                2130968983, 2130968984, 2130968985, 2130969003, 2130969080, 2130969089, 2130969090,
                2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
                2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
                2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
                2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
                2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969133, 2130969134, 2130969136, 2130969137, 2130969141, 2130969142, 2130969143,
                2130969144, 2130969145, 2130969146, 2130969147, 2130969150, 2130969155, 2130969163
        };
        public static final int[] styleableEb = new int[]{
                2130968827, 2130969308
        };
        public static final int[] styleableHb = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968660,
                2130968661, 2130968662, 2130968727, 2130968820, 2130968824, 2130968825, 2130968883,
                2130968899, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972,
                2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979,
                2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130969003, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
                2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111,
                2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
                2130969126, 2130969127, 2130969128, 2130969129, 2130969131, 2130969132, 2130969133,
                2130969134, 2130969136, 2130969137, 2130969141, 2130969142, 2130969143, 2130969144,
                2130969145, 2130969146, 2130969147, 2130969150, 2130969163, 2130969255, 2130969256,
                2130969296, 2130969303, 2130969312, 2130969445, 2130969684, 2130969686
        };
        public static final int[] styleableAe = new int[]{
                2130969073, 2130969540
        };
        public static final int[] styleableDe = new int[]{
                16842931, 2130969084, 2130969085, 2130969086, 2130969135, 2130969148, 2130969149
        };
        public static final int[] styleableLe = new int[]{
                2130969340, 2130969364
        };
        public static final int[] styleableOe = new int[]{
                2130968636, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869,
                2130968871, 2130968872, 2130968873, 2130969234
        };
        /**
         * A different field from styleableAe, which holds 2130969073 and 2130969540. styleableAe2
         * holds a single value, 2130969330.
         */
        public static final int[] styleableAe2 = new int[]{
                2130969330
        };
        public static final int[] styleableCe = new int[]{
                2130969352
        };
        public static final int[] styleableEe = new int[]{
                2130969351
        };
        public static final int[] styleableGe = new int[]{
                2130969343, 2130969377, 2130969415
        };
        public static final int[] styleableKe = new int[]{
                2130969343, 2130969374, 2130969412, 2130969415
        };
        public static final int[] styleablePe = new int[]{
                2130968634, 2130968635, 2130968659, 2130968782, 2130968904, 2130969000, 2130969513,
                2130969639
        };
        public static final int[] styleableYe = new int[]{
                2130969332, 2130969333, 2130969334, 2130969353, 2130969397, 2130969419, 2130969429,
                2130969430, 2130969431, 2130969433, 2130969437
        };
        public static final int[] styleableKf = new int[]{
                16842766, 2130968654, 2130968655, 2130968677, 2130968917, 2130968929, 2130968954,
                2130968955, 2130969012, 2130969022, 2130969227, 2130969321, 2130969465, 2130969488,
                2130969491, 2130969499, 2130969694
        };
        public static final int[] styleableCf = new int[]{
                2130968663
        };
        public static final int[] styleableEf = new int[]{
                2130969064, 2130969168
        };
        public static final int[] styleableHf = new int[]{
                2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994
        };
        public static final int[] styleablePf = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996,
                2130968997, 2130969691
        };
        public static final int[] styleableAg = new int[]{
                16843017, 16843264, 2130968998
        };
        public static final int[] styleableEg = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };
        public static final int[] styleableRg = new int[]{
                16843173, 16844052
        };
        public static final int[] styleableUg = new int[]{
                2130969331, 2130969362, 2130969384
        };
        public static final int[] styleableYg = new int[]{
                2130968626, 2130968674, 2130968694, 2130968841, 2130968861, 2130969037, 2130969038,
                2130969039, 2130969040, 2130969279, 2130969467, 2130969471, 2130969472, 2130969706
        };
        public static final int[] styleableNg = new int[]{
                2130969424, 2130969425, 2130969426
        };
        /**
         * Unrelated to styleableRg despite the similar name: styleableRg has two entries and
         * styleableRg2 has nineteen, positions 0 to 18.
         */
        public static final int[] styleableRg2 = new int[]{
                16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130968863, 2130968999, 2130969255, 2130969257,
                2130969682, 2130969684, 2130969686
        };
        /**
         * styleableLh and styleableUh share their first sixteen entries and differ only in the
         * last five. Position 16, for example, holds 2130969708 in styleableLh and 2130969707 in
         * styleableUh, so the same position reads different values in the two arrays.
         */
        public static final int[] styleableLh = new int[]{
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968863, 2130968999, 2130969255, 2130969257, 2130969684,
                2130969686, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712
        };
        public static final int[] styleableHh = new int[]{
                2130968863, 2130968899, 2130968999, 2130969072, 2130969257, 2130969296, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969507, 2130969684
        };
        public static final int[] styleableUh = new int[]{
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968863, 2130968999, 2130969255, 2130969257, 2130969684,
                2130969686, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711
        };
        public static final int[] styleableKm = new int[]{
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969320,
                2130969546
        };

        /**
         * All 86 styleableSet arrays are declared as blank finals in this one statement, and each
         * receives its array once in the static block that follows. Renaming or removing a
         * declaration therefore requires the matching assignment to change too, or the class does
         * not compile.
         */
        public static final int[] styleableSet01, styleableSet02, styleableSet03, styleableSet04, styleableSet05, styleableSet06, styleableSet07, styleableSet08, styleableSet09, styleableSet10, styleableSet11, styleableSet12, styleableSet13, styleableSet14, styleableSet15, styleableSet16, styleableSet17, styleableSet18, styleableSet19, styleableSet20, styleableSet21, styleableSet22, styleableSet23, styleableSet24, styleableSet25, styleableSet26, styleableSet27, styleableSet28, styleableSet29, styleableSet30, styleableSet31, styleableSet32, styleableSet33, styleableSet34, styleableSet35, styleableSet36, styleableSet37, styleableSet38, styleableSet39, styleableSet40, styleableSet41, styleableSet42, styleableSet43, styleableSet44, styleableSet45, styleableSet46, styleableSet47, styleableSet48, styleableSet49, styleableSet50, styleableSet51, styleableSet52, styleableSet53, styleableSet54, styleableSet55, styleableSet56, styleableSet57, styleableSet58, styleableSet59, styleableSet60, styleableSet61, styleableSet62, styleableSet63, styleableSet64, styleableSet65, styleableSet66, styleableSet67, styleableSet68, styleableSet69, styleableSet70, styleableSet71, styleableSet72, styleableSet73, styleableSet74, styleableSet75, styleableSet76, styleableSet77, styleableSet78, styleableSet79, styleableSet80, styleableSet81, styleableSet82, styleableSet83, styleableSet84, styleableSet85, styleableSet86;

        static {
            // Runs once when ResourceIds initializes and creates all 86 arrays in declaration
            // order. None of them reads another, so the order has no effect on the results. Each
            // assignment makes a fresh array, even where two hold the same numbers.
            styleableSet01 = new int[]{
                    2130968999, 2130969257, 2130969258, 2130969259, 2130969270, 2130969272, 2130969273,
                    2130969688, 2130969689, 2130969690, 2130969701, 2130969702, 2130969703
            };
            styleableSet02 = new int[]{
                    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                    16843702, 2130968660, 2130968661, 2130968662, 2130968727, 2130968824, 2130968825,
                    2130969003, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                    2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
                    2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
                    2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
                    2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
                    2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969141,
                    2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969150,
                    2130969163, 2130969226, 2130969231, 2130969235, 2130969237
            };
            styleableSet03 = new int[]{
                    16842927, 16842948, 16843046, 16843047, 16843048, 2130968889, 2130968894, 2130969232,
                    2130969498
            };
            styleableSet04 = new int[]{
                    16842931, 16842996, 16842997, 16843137
            };
            styleableSet05 = new int[]{
                    16843436, 16843437
            };
            styleableSet06 = new int[]{
                    2130969340
            };
            styleableSet07 = new int[]{
                    2130969379, 2130969380, 2130969381, 2130969382
            };
            styleableSet08 = new int[]{
                    2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
                    2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
                    2130969200
            };
            styleableSet09 = new int[]{
                    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655,
                    2130968849, 2130968917, 2130969023, 2130969025, 2130969026, 2130969027, 2130969029,
                    2130969030, 2130969465, 2130969488, 2130969491, 2130969543, 2130969544
            };
            styleableSet10 = new int[]{
                    16843237, 2130968712, 2130968734, 2130968736, 2130969465, 2130969488, 2130969491,
                    2130969537, 2130969543, 2130969544
            };
            styleableSet11 = new int[]{
                    2130969375, 2130969377
            };
            styleableSet12 = new int[]{
                    2130969376, 2130969438
            };
            styleableSet13 = new int[]{
                    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
            };
            styleableSet14 = new int[]{
                    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
                    2130968625, 2130968828, 2130969029, 2130969030, 2130969269, 2130969494, 2130969671
            };
            styleableSet15 = new int[]{
                    2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243
            };
            styleableSet16 = new int[]{
                    2130969394
            };
            styleableSet17 = new int[]{
                    2130968628, 2130968629, 2130968899, 2130969254, 2130969256, 2130969296, 2130969443,
                    2130969444, 2130969445, 2130969684
            };
            styleableSet18 = new int[]{
                    2130969271, 2130969274
            };
            styleableSet19 = new int[]{
                    2130968632, 2130968862, 2130969080, 2130969244, 2130969255, 2130969500
            };
            styleableSet20 = new int[]{
                    2130968878, 2130969081
            };
            styleableSet21 = new int[]{
                    2130969589, 2130969590, 2130969591
            };
            styleableSet22 = new int[]{
                    2130969387
            };
            styleableSet23 = new int[]{
                    16842964, 16842973, 16843039, 2130968917, 2130969006, 2130969047, 2130969049,
                    2130969051, 2130969052, 2130969053, 2130969054, 2130969057, 2130969058, 2130969059,
                    2130969060, 2130969061, 2130969062, 2130969063, 2130969067, 2130969070, 2130969233
            };
            // Holds the same two numbers as styleableSet33 (2130969366 and 2130969401) but is a
            // separate array, so changing an element of one leaves the other unchanged.
            styleableSet24 = new int[]{
                    2130969366, 2130969401
            };
            styleableSet25 = new int[]{
                    2130969360, 2130969388, 2130969389
            };
            styleableSet26 = new int[]{
                    2130969390
            };
            styleableSet27 = new int[]{
                    2130969391, 2130969392, 2130969432
            };
            styleableSet28 = new int[]{
                    2130968768, 2130969588
            };
            styleableSet29 = new int[]{
                    2130968637, 2130968896, 2130968897, 2130968898, 2130969166, 2130969222, 2130969230,
                    2130969260, 2130969266, 2130969276, 2130969466, 2130969521, 2130969522, 2130969523,
                    2130969524, 2130969525, 2130969672, 2130969673, 2130969674
            };
            styleableSet30 = new int[]{
                    2130969428
            };
            styleableSet31 = new int[]{
                    2130969395, 2130969414
            };
            styleableSet32 = new int[]{
                    2130969335, 2130969336, 2130969337, 2130969338, 2130969406, 2130969407, 2130969421
            };
            styleableSet33 = new int[]{
                    2130969366, 2130969401
            };
            // Same contents as styleableSet40 (2130969367 and 2130969402), again as two distinct
            // objects.
            styleableSet34 = new int[]{
                    2130969367, 2130969402
            };
            styleableSet35 = new int[]{
                    2130969396
            };
            styleableSet36 = new int[]{
                    2130969398, 2130969399, 2130969400
            };
            styleableSet37 = new int[]{
                    2130969157, 2130969158, 2130969159
            };
            styleableSet38 = new int[]{
                    16843126, 16843465, 2130969278
            };
            styleableSet39 = new int[]{
                    2130969534
            };
            styleableSet40 = new int[]{
                    2130969367, 2130969402
            };
            styleableSet41 = new int[]{
                    2130969326, 2130969361, 2130969363, 2130969369, 2130969404
            };
            styleableSet42 = new int[]{
                    2130969328
            };
            styleableSet43 = new int[]{
                    16842972, 16843551, 2130969123, 2130969255, 2130969704
            };
            // styleableSet44 and styleableSet45 both hold 2130969323 and 2130969324 as separate
            // arrays; == between them is false.
            styleableSet44 = new int[]{
                    2130969323, 2130969324
            };
            styleableSet45 = new int[]{
                    2130969323, 2130969324
            };
            styleableSet46 = new int[]{
                    2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969354, 2130969355,
                    2130969356, 2130969357, 2130969358
            };
            styleableSet47 = new int[]{
                    2130969349, 2130969359
            };
            styleableSet48 = new int[]{
                    2130969280, 2130969286
            };
            styleableSet49 = new int[]{
                    16842948, 16842987, 16842993, 2130968956, 2130968957, 2130968958, 2130968959,
                    2130968960, 2130969082, 2130969464, 2130969512, 2130969527
            };
            styleableSet50 = new int[]{
                    2130969371, 2130969410, 2130969411, 2130969417, 2130969436
            };
            styleableSet51 = new int[]{
                    2130969043
            };
            styleableSet52 = new int[]{
                    2130968670
            };
            styleableSet53 = new int[]{
                    16842970, 16843039, 16843296, 16843364, 2130968769, 2130968819, 2130968879,
                    2130969002, 2130969031, 2130969079, 2130969446, 2130969447, 2130969478, 2130969479,
                    2130969547, 2130969555, 2130969705
            };
            styleableSet54 = new int[]{
                    2130969325
            };
            styleableSet55 = new int[]{
                    2130969341, 2130969342, 2130969353, 2130969419
            };
            styleableSet56 = new int[]{
                    2130969350, 2130969372
            };
            styleableSet57 = new int[]{
                    2130969326, 2130969327, 2130969361, 2130969363, 2130969369, 2130969404
            };
            // styleableSet58 and styleableSet59 each hold the single value 2130969409 in separate
            // one-element arrays.
            styleableSet58 = new int[]{
                    2130969409
            };
            styleableSet59 = new int[]{
                    2130969409
            };
            styleableSet60 = new int[]{
                    2130969509, 2130969510, 2130969511
            };
            styleableSet61 = new int[]{
                    16843039, 2130968612, 2130968630, 2130968651, 2130968654, 2130968655, 2130968917,
                    2130969223
            };
            styleableSet62 = new int[]{
                    16842930, 16843126, 16843131, 16843362, 2130969315
            };
            styleableSet63 = new int[]{
                    16842960, 2130968826
            };
            styleableSet64 = new int[]{
                    2130969378, 2130969420
            };
            // The same six numbers as styleableH0, built as a separate array.
            styleableSet65 = new int[]{
                    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
            };
            styleableSet66 = new int[]{
                    16843161
            };
            styleableSet67 = new int[]{
                    2130968880
            };
            styleableSet68 = new int[]{
                    16843044, 16843045, 16843074, 2130969501, 2130969520, 2130969557, 2130969558,
                    2130969560, 2130969643, 2130969644, 2130969645, 2130969675, 2130969680, 2130969681
            };
            styleableSet69 = new int[]{
                    16842754, 16842994, 16843087
            };
            styleableSet70 = new int[]{
                    2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567,
                    2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574,
                    2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581,
                    2130969582, 2130969584, 2130969585, 2130969586
            };
            styleableSet71 = new int[]{
                    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130968987, 2130968996, 2130969593, 2130969627
            };
            styleableSet72 = new int[]{
                    2130969423, 2130969427
            };
            styleableSet73 = new int[]{
                    16842766, 16842906, 16843088, 2130968683, 2130968684, 2130968685, 2130968686,
                    2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
                    2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968921,
                    2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968930, 2130968931,
                    2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969008, 2130969009,
                    2130969010, 2130969011, 2130969015, 2130969016, 2130969017, 2130969018, 2130969291,
                    2130969292, 2130969293, 2130969294, 2130969295, 2130969305, 2130969306, 2130969307,
                    2130969317, 2130969318, 2130969319, 2130969488, 2130969491, 2130969529, 2130969530,
                    2130969531, 2130969532, 2130969533, 2130969552, 2130969553, 2130969554
            };
            styleableSet74 = new int[]{
                    16842804, 2130968927, 2130968928
            };
            styleableSet75 = new int[]{
                    2130969339, 2130969377
            };
            styleableSet76 = new int[]{
                    16842927, 16843072, 2130968701, 2130968777, 2130968778, 2130968829, 2130968830,
                    2130968831, 2130968832, 2130968833, 2130968834, 2130969184, 2130969185, 2130969224,
                    2130969233, 2130969262, 2130969263, 2130969315, 2130969548, 2130969549, 2130969550,
                    2130969654, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
                    2130969662, 2130969663
            };
            styleableSet77 = new int[]{
                    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130969682
            };
            styleableSet78 = new int[]{
                    16842960, 2130968644, 2130968822, 2130968823, 2130968913, 2130969081, 2130969253,
                    2130969296, 2130969528, 2130969683, 2130969685
            };
            styleableSet79 = new int[]{
                    2130968826, 2130969460, 2130969461, 2130969462, 2130969463
            };
            styleableSet80 = new int[]{
                    2130969370, 2130969405
            };
            styleableSet81 = new int[]{
                    2130969386, 2130969408, 2130969413, 2130969416, 2130969422
            };
            styleableSet82 = new int[]{
                    16842752, 16842970, 2130969282, 2130969285, 2130969637
            };
            styleableSet83 = new int[]{
                    16842964, 2130968654, 2130968655
            };
            styleableSet84 = new int[]{
                    16842960, 16842994, 16842995
            };
            styleableSet85 = new int[]{
                    2130969385, 2130969439
            };
            styleableSet86 = new int[]{
                    2130969365, 2130969383
            };
        }

        private ResourceIds() {

        }
    }



    /**
     * String values named by a letter plus an optional digit from 0 to 8. Uppercase letters A to M
     * have suffixes up to 8 and N to Z up to 7, while every lowercase letter reaches 8. All of
     * them are literal compile-time constants, and the empty private constructor means other
     * classes cannot create an instance.
     */
    public static final class StringResourceIds {
        private StringResourceIds() {
            // no-op
        }



        /**
         * stringResA to stringResZ run contiguously from 2131951649 to 2131951674, one past
         * stringResLowerZ (2131951648). stringResLowerA0 continues at 2131951675.
         */
        public static final int stringResA = 2131951649;
        public static final int stringResA0 = 2131951696;
        public static final int stringResA1 = 2131951769;
        public static final int stringResA2 = 2131951821;
        public static final int stringResA3 = 2131951951;
        public static final int stringResA4 = 2131952003;
        public static final int stringResA5 = 2131952039;
        public static final int stringResA6 = 2131952169;
        public static final int stringResA7 = 2131952221;
        public static final int stringResA8 = 2131952323;

        public static final int stringResB = 2131951650;
        public static final int stringResB0 = 2131951697;
        public static final int stringResB1 = 2131951770;
        public static final int stringResB2 = 2131951822;
        public static final int stringResB3 = 2131951952;
        public static final int stringResB4 = 2131952004;
        public static final int stringResB5 = 2131952040;
        public static final int stringResB6 = 2131952170;
        public static final int stringResB7 = 2131952222;
        public static final int stringResB8 = 2131952325;

        public static final int stringResC = 2131951651;
        public static final int stringResC0 = 2131951698;
        public static final int stringResC1 = 2131951771;
        public static final int stringResC2 = 2131951823;
        public static final int stringResC3 = 2131951953;
        public static final int stringResC4 = 2131952005;
        public static final int stringResC5 = 2131952041;
        public static final int stringResC6 = 2131952171;
        public static final int stringResC7 = 2131952223;
        public static final int stringResC8 = 2131952326;

        public static final int stringResD = 2131951652;
        public static final int stringResD0 = 2131951702;
        public static final int stringResD1 = 2131951772;
        public static final int stringResD2 = 2131951824;
        public static final int stringResD3 = 2131951954;
        public static final int stringResD4 = 2131952006;
        public static final int stringResD5 = 2131952044;
        public static final int stringResD6 = 2131952172;
        public static final int stringResD7 = 2131952224;
        public static final int stringResD8 = 2131952328;

        public static final int stringResE = 2131951653;
        public static final int stringResE0 = 2131951699;
        public static final int stringResE1 = 2131951773;
        public static final int stringResE2 = 2131951825;
        public static final int stringResE3 = 2131951955;
        public static final int stringResE4 = 2131952007;
        public static final int stringResE5 = 2131952042;
        public static final int stringResE6 = 2131952173;
        public static final int stringResE7 = 2131952225;
        public static final int stringResE8 = 2131952329;

        public static final int stringResF = 2131951654;
        public static final int stringResF0 = 2131951700;
        public static final int stringResF1 = 2131951774;
        public static final int stringResF2 = 2131951826;
        public static final int stringResF3 = 2131951956;
        public static final int stringResF4 = 2131952008;
        public static final int stringResF5 = 2131952043;
        public static final int stringResF6 = 2131952174;
        public static final int stringResF7 = 2131952226;
        public static final int stringResF8 = 2131952330;


        public static final int stringResG = 2131951655;
        public static final int stringResG0 = 2131951701;
        public static final int stringResG1 = 2131951775;
        public static final int stringResG2 = 2131951827;
        public static final int stringResG3 = 2131951957;
        public static final int stringResG4 = 2131952009;
        public static final int stringResG5 = 2131952045;
        public static final int stringResG6 = 2131952175;
        public static final int stringResG7 = 2131952227;
        public static final int stringResG8 = 2131952331;

        public static final int stringResH = 2131951656;
        public static final int stringResH0 = 2131951703;
        public static final int stringResH1 = 2131951776;
        public static final int stringResH2 = 2131951828;
        public static final int stringResH3 = 2131951958;
        public static final int stringResH4 = 2131952010;
        public static final int stringResH5 = 2131952046;
        public static final int stringResH6 = 2131952181;
        public static final int stringResH7 = 2131952228;
        public static final int stringResH8 = 2131952332;
        public static final int stringResI = 2131951657;
        public static final int stringResI0 = 2131951704;
        public static final int stringResI1 = 2131951777;
        public static final int stringResI2 = 2131951829;
        public static final int stringResI3 = 2131951959;
        public static final int stringResI4 = 2131952011;
        public static final int stringResI5 = 2131952049;
        public static final int stringResI6 = 2131952182;
        public static final int stringResI7 = 2131952229;
        public static final int stringResI8 = 2131952333;

        public static final int stringResJ = 2131951658;
        public static final int stringResJ0 = 2131951705;
        public static final int stringResJ1 = 2131951778;
        public static final int stringResJ2 = 2131951830;
        public static final int stringResJ3 = 2131951960;
        public static final int stringResJ4 = 2131952012;
        public static final int stringResJ5 = 2131952047;
        public static final int stringResJ6 = 2131952176;
        public static final int stringResJ7 = 2131952230;
        public static final int stringResJ8 = 2131952336;
        public static final int stringResK = 2131951659;
        public static final int stringResK0 = 2131951706;
        public static final int stringResK1 = 2131951779;
        public static final int stringResK2 = 2131951833;
        public static final int stringResK3 = 2131951961;
        public static final int stringResK4 = 2131952015;
        public static final int stringResK5 = 2131952048;
        public static final int stringResK6 = 2131952177;
        public static final int stringResK7 = 2131952231;
        public static final int stringResK8 = 2131952337;

        public static final int stringResL = 2131951660;
        public static final int stringResL0 = 2131951711;
        public static final int stringResL1 = 2131951780;
        public static final int stringResL2 = 2131951839;
        public static final int stringResL3 = 2131951962;
        public static final int stringResL4 = 2131952017;
        public static final int stringResL5 = 2131952050;
        public static final int stringResL6 = 2131952178;
        public static final int stringResL7 = 2131952232;
        public static final int stringResL8 = 2131952341;

        public static final int stringResM = 2131951661;
        public static final int stringResM0 = 2131951707;
        public static final int stringResM1 = 2131951781;
        public static final int stringResM2 = 2131951840;
        public static final int stringResM3 = 2131951963;
        public static final int stringResM4 = 2131952019;
        public static final int stringResM5 = 2131952051;
        public static final int stringResM6 = 2131952179;
        public static final int stringResM7 = 2131952233;
        public static final int stringResM8 = 2131952346;

        public static final int stringResN = 2131951662;
        public static final int stringResN0 = 2131951709;
        public static final int stringResN1 = 2131951782;
        public static final int stringResN2 = 2131951842;
        public static final int stringResN3 = 2131951964;
        public static final int stringResN4 = 2131952020;
        public static final int stringResN5 = 2131952052;
        public static final int stringResN6 = 2131952180;
        public static final int stringResN7 = 2131952234;

        public static final int stringResO = 2131951663;
        public static final int stringResO0 = 2131951710;
        public static final int stringResO1 = 2131951783;
        public static final int stringResO2 = 2131951843;
        public static final int stringResO3 = 2131951965;
        public static final int stringResO4 = 2131952021;
        public static final int stringResO5 = 2131952053;
        public static final int stringResO6 = 2131952183;
        public static final int stringResO7 = 2131952235;

        public static final int stringResP = 2131951664;
        public static final int stringResP0 = 2131951712;
        public static final int stringResP1 = 2131951789;
        public static final int stringResP2 = 2131951844;
        public static final int stringResP3 = 2131951966;
        public static final int stringResP4 = 2131952022;
        public static final int stringResP5 = 2131952056;
        public static final int stringResP6 = 2131952184;
        public static final int stringResP7 = 2131952236;
        public static final int stringResQ = 2131951665;
        public static final int stringResQ0 = 2131951713;
        public static final int stringResQ1 = 2131951790;
        public static final int stringResQ2 = 2131951873;
        public static final int stringResQ3 = 2131951967;
        public static final int stringResQ4 = 2131952023;
        public static final int stringResQ5 = 2131952054;
        public static final int stringResQ6 = 2131952185;
        public static final int stringResQ7 = 2131952237;

        public static final int stringResR = 2131951666;
        public static final int stringResR0 = 2131951714;
        public static final int stringResR1 = 2131951784;
        public static final int stringResR2 = 2131951874;
        public static final int stringResR3 = 2131951968;
        public static final int stringResR4 = 2131952024;
        public static final int stringResR5 = 2131952055;
        public static final int stringResR6 = 2131952186;
        public static final int stringResR7 = 2131952238;

        public static final int stringResS = 2131951667;
        public static final int stringResS0 = 2131951715;
        public static final int stringResS1 = 2131951785;
        public static final int stringResS2 = 2131951875;
        public static final int stringResS3 = 2131951969;
        public static final int stringResS4 = 2131952025;
        public static final int stringResS5 = 2131952057;
        public static final int stringResS6 = 2131952187;
        public static final int stringResS7 = 2131952239;
        public static final int stringResT = 2131951668;
        public static final int stringResT0 = 2131951716;
        public static final int stringResT1 = 2131951786;
        public static final int stringResT2 = 2131951876;
        public static final int stringResT3 = 2131951970;
        public static final int stringResT4 = 2131952026;
        public static final int stringResT5 = 2131952058;
        public static final int stringResT6 = 2131952188;
        public static final int stringResT7 = 2131952240;

        public static final int stringResU = 2131951669;
        public static final int stringResU0 = 2131951721;
        public static final int stringResU1 = 2131951787;
        public static final int stringResU2 = 2131951877;
        public static final int stringResU3 = 2131951971;
        public static final int stringResU4 = 2131952027;
        public static final int stringResU5 = 2131952059;
        public static final int stringResU6 = 2131952189;
        public static final int stringResU7 = 2131952241;
        public static final int stringResV = 2131951670;
        public static final int stringResV0 = 2131951717;
        public static final int stringResV1 = 2131951788;
        public static final int stringResV2 = 2131951878;
        public static final int stringResV3 = 2131951972;
        public static final int stringResV4 = 2131952028;
        public static final int stringResV5 = 2131952060;
        public static final int stringResV6 = 2131952190;
        public static final int stringResV7 = 2131952242;
        public static final int stringResW = 2131951671;
        public static final int stringResW0 = 2131951719;
        public static final int stringResW1 = 2131951791;
        public static final int stringResW2 = 2131951879;
        public static final int stringResW3 = 2131951973;
        public static final int stringResW4 = 2131952029;
        public static final int stringResW5 = 2131952061;
        public static final int stringResW6 = 2131952191;
        public static final int stringResW7 = 2131952243;
        public static final int stringResX = 2131951672;
        public static final int stringResX0 = 2131951720;
        public static final int stringResX1 = 2131951792;
        public static final int stringResX2 = 2131951880;
        public static final int stringResX3 = 2131951974;
        public static final int stringResX4 = 2131952030;
        public static final int stringResX5 = 2131952062;
        public static final int stringResX6 = 2131952192;
        public static final int stringResX7 = 2131952244;
        public static final int stringResY = 2131951673;
        public static final int stringResY0 = 2131951743;
        public static final int stringResY1 = 2131951793;
        public static final int stringResY2 = 2131951881;
        public static final int stringResY3 = 2131951975;
        public static final int stringResY4 = 2131952031;
        public static final int stringResY5 = 2131952063;
        public static final int stringResY6 = 2131952193;
        public static final int stringResY7 = 2131952245;
        public static final int stringResZ = 2131951674;
        public static final int stringResZ0 = 2131951744;
        public static final int stringResZ1 = 2131951794;
        public static final int stringResZ2 = 2131951882;
        public static final int stringResZ3 = 2131951976;
        public static final int stringResZ4 = 2131952032;
        public static final int stringResZ5 = 2131952064;
        public static final int stringResZ6 = 2131952194;
        public static final int stringResZ7 = 2131952246;
        /**
         * The lowest value here. The unsuffixed lowercase fields are not contiguous:
         * stringResLowerB is 2131951617 and stringResLowerC is 2131951619, and stringResLowerG
         * jumps from stringResLowerF's 2131951622 to 2131951626.
         */
        public static final int stringResLowerA = 2131951616;
        public static final int stringResLowerA0 = 2131951675;
        public static final int stringResLowerA1 = 2131951734;
        public static final int stringResLowerA2 = 2131951795;
        public static final int stringResLowerA3 = 2131951883;
        public static final int stringResLowerA4 = 2131951977;
        public static final int stringResLowerA5 = 2131952034;
        public static final int stringResLowerA6 = 2131952065;
        public static final int stringResLowerA7 = 2131952195;
        public static final int stringResLowerA8 = 2131952247;
        public static final int stringResLowerB = 2131951617;
        public static final int stringResLowerB0 = 2131951676;
        public static final int stringResLowerB1 = 2131951735;
        public static final int stringResLowerB2 = 2131951796;
        public static final int stringResLowerB3 = 2131951884;
        public static final int stringResLowerB4 = 2131951978;
        public static final int stringResLowerB5 = 2131952035;
        public static final int stringResLowerB6 = 2131952066;
        public static final int stringResLowerB7 = 2131952196;
        public static final int stringResLowerB8 = 2131952249;
        public static final int stringResLowerC = 2131951619;
        public static final int stringResLowerC0 = 2131951677;
        public static final int stringResLowerC1 = 2131951736;
        public static final int stringResLowerC2 = 2131951797;
        public static final int stringResLowerC3 = 2131951885;
        public static final int stringResLowerC4 = 2131951979;
        public static final int stringResLowerC5 = 2131952036;
        public static final int stringResLowerC6 = 2131952067;
        public static final int stringResLowerC7 = 2131952197;
        public static final int stringResLowerC8 = 2131952262;
        public static final int stringResLowerD = 2131951620;
        public static final int stringResLowerD0 = 2131951678;
        public static final int stringResLowerD1 = 2131951738;
        public static final int stringResLowerD2 = 2131951798;
        public static final int stringResLowerD3 = 2131951886;
        public static final int stringResLowerD4 = 2131951980;
        /**
         * The lowercase 5-suffixed fields leave their run at D. stringResLowerC5 is 2131952036,
         * while stringResLowerD5 to stringResLowerX5 lie between 2131952114 and 2131952158.
         * stringResLowerY5 and stringResLowerZ5 come back to 2131952037 and 2131952038.
         */
        public static final int stringResLowerD5 = 2131952114;
        public static final int stringResLowerD6 = 2131952068;
        public static final int stringResLowerD7 = 2131952198;
        public static final int stringResLowerD8 = 2131952263;
        public static final int stringResLowerE = 2131951621;
        public static final int stringResLowerE0 = 2131951679;
        public static final int stringResLowerE1 = 2131951739;
        public static final int stringResLowerE2 = 2131951799;
        public static final int stringResLowerE3 = 2131951887;
        public static final int stringResLowerE4 = 2131951981;
        public static final int stringResLowerE5 = 2131952115;
        public static final int stringResLowerE6 = 2131952085;
        public static final int stringResLowerE7 = 2131952199;
        public static final int stringResLowerE8 = 2131952265;
        public static final int stringResLowerF = 2131951622;
        public static final int stringResLowerF0 = 2131951680;
        public static final int stringResLowerF1 = 2131951740;
        public static final int stringResLowerF2 = 2131951800;
        public static final int stringResLowerF3 = 2131951888;
        public static final int stringResLowerF4 = 2131951982;
        public static final int stringResLowerF5 = 2131952116;
        public static final int stringResLowerF6 = 2131952093;
        public static final int stringResLowerF7 = 2131952200;
        public static final int stringResLowerF8 = 2131952266;
        public static final int stringResLowerG = 2131951626;
        public static final int stringResLowerG0 = 2131951681;
        public static final int stringResLowerG1 = 2131951741;
        public static final int stringResLowerG2 = 2131951801;
        public static final int stringResLowerG3 = 2131951889;
        public static final int stringResLowerG4 = 2131951983;
        public static final int stringResLowerG5 = 2131952117;
        public static final int stringResLowerG6 = 2131952086;
        public static final int stringResLowerG7 = 2131952201;
        public static final int stringResLowerG8 = 2131952269;
        public static final int stringResLowerH = 2131951627;
        public static final int stringResLowerH0 = 2131951686;
        public static final int stringResLowerH1 = 2131951754;
        public static final int stringResLowerH2 = 2131951802;
        public static final int stringResLowerH3 = 2131951890;
        public static final int stringResLowerH4 = 2131951984;
        public static final int stringResLowerH5 = 2131952118;
        public static final int stringResLowerH6 = 2131952091;
        public static final int stringResLowerH7 = 2131952202;
        public static final int stringResLowerH8 = 2131952270;
        public static final int stringResLowerI = 2131951628;
        public static final int stringResLowerI0 = 2131951687;
        public static final int stringResLowerI1 = 2131951746;
        public static final int stringResLowerI2 = 2131951803;
        public static final int stringResLowerI3 = 2131951891;
        public static final int stringResLowerI4 = 2131951985;
        public static final int stringResLowerI5 = 2131952119;
        public static final int stringResLowerI6 = 2131952094;
        public static final int stringResLowerI7 = 2131952203;
        public static final int stringResLowerI8 = 2131952271;
        public static final int stringResLowerJ = 2131951629;
        public static final int stringResLowerJ0 = 2131951688;
        public static final int stringResLowerJ1 = 2131951747;
        public static final int stringResLowerJ2 = 2131951804;
        public static final int stringResLowerJ3 = 2131951892;
        public static final int stringResLowerJ4 = 2131951986;
        public static final int stringResLowerJ5 = 2131952120;
        public static final int stringResLowerJ6 = 2131952096;
        public static final int stringResLowerJ7 = 2131952204;
        public static final int stringResLowerJ8 = 2131952272;
        public static final int stringResLowerK = 2131951630;
        public static final int stringResLowerK0 = 2131951722;
        public static final int stringResLowerK1 = 2131951748;
        public static final int stringResLowerK2 = 2131951805;
        public static final int stringResLowerK3 = 2131951893;
        public static final int stringResLowerK4 = 2131951987;
        public static final int stringResLowerK5 = 2131952121;
        public static final int stringResLowerK6 = 2131952097;
        public static final int stringResLowerK7 = 2131952205;
        public static final int stringResLowerK8 = 2131952273;
        public static final int stringResLowerL = 2131951631;
        public static final int stringResLowerL0 = 2131951723;
        public static final int stringResLowerL1 = 2131951749;
        public static final int stringResLowerL2 = 2131951806;
        public static final int stringResLowerL3 = 2131951894;
        public static final int stringResLowerL4 = 2131951988;
        public static final int stringResLowerL5 = 2131952122;
        public static final int stringResLowerL6 = 2131952098;
        public static final int stringResLowerL7 = 2131952206;
        public static final int stringResLowerL8 = 2131952274;
        /**
         * stringResLowerM (2131951633) is one above stringResLowerN (2131951632), so value order
         * differs from letter order here; sorting these fields by value puts N before M.
         */
        public static final int stringResLowerM = 2131951633;
        public static final int stringResLowerM0 = 2131951724;
        public static final int stringResLowerM1 = 2131951755;
        public static final int stringResLowerM2 = 2131951807;
        public static final int stringResLowerM3 = 2131951895;
        public static final int stringResLowerM4 = 2131951989;
        public static final int stringResLowerM5 = 2131952124;
        public static final int stringResLowerM6 = 2131952099;
        public static final int stringResLowerM7 = 2131952207;
        public static final int stringResLowerM8 = 2131952275;
        public static final int stringResLowerN = 2131951632;
        public static final int stringResLowerN0 = 2131951725;
        public static final int stringResLowerN1 = 2131951756;
        public static final int stringResLowerN2 = 2131951808;
        public static final int stringResLowerN3 = 2131951896;
        public static final int stringResLowerN4 = 2131951990;
        public static final int stringResLowerN5 = 2131952125;
        public static final int stringResLowerN6 = 2131952100;
        public static final int stringResLowerN7 = 2131952208;
        public static final int stringResLowerN8 = 2131952277;

        public static final int stringResLowerO = 2131951637;
        public static final int stringResLowerO0 = 2131951726;
        public static final int stringResLowerO1 = 2131951757;
        public static final int stringResLowerO2 = 2131951809;
        public static final int stringResLowerO3 = 2131951897;
        public static final int stringResLowerO4 = 2131951991;
        public static final int stringResLowerO5 = 2131952136;
        public static final int stringResLowerO6 = 2131952108;
        public static final int stringResLowerO7 = 2131952209;
        public static final int stringResLowerO8 = 2131952278;
        public static final int stringResLowerP = 2131951638;
        public static final int stringResLowerP0 = 2131951727;
        public static final int stringResLowerP1 = 2131951758;
        public static final int stringResLowerP2 = 2131951810;
        public static final int stringResLowerP3 = 2131951898;
        public static final int stringResLowerP4 = 2131951992;
        public static final int stringResLowerP5 = 2131952137;
        public static final int stringResLowerP6 = 2131952101;
        public static final int stringResLowerP7 = 2131952210;
        public static final int stringResLowerP8 = 2131952280;
        public static final int stringResLowerQ = 2131951639;
        public static final int stringResLowerQ0 = 2131951728;
        public static final int stringResLowerQ1 = 2131951759;
        public static final int stringResLowerQ2 = 2131951811;
        public static final int stringResLowerQ3 = 2131951904;
        public static final int stringResLowerQ4 = 2131951993;
        public static final int stringResLowerQ5 = 2131952139;
        public static final int stringResLowerQ6 = 2131952106;
        public static final int stringResLowerQ7 = 2131952211;
        public static final int stringResLowerQ8 = 2131952281;
        public static final int stringResLowerR = 2131951640;
        public static final int stringResLowerR0 = 2131951729;
        public static final int stringResLowerR1 = 2131951760;
        public static final int stringResLowerR2 = 2131951812;
        public static final int stringResLowerR3 = 2131951899;
        public static final int stringResLowerR4 = 2131951994;
        public static final int stringResLowerR5 = 2131952140;
        public static final int stringResLowerR6 = 2131952110;
        public static final int stringResLowerR7 = 2131952212;
        public static final int stringResLowerR8 = 2131952282;
        public static final int stringResLowerS = 2131951641;
        public static final int stringResLowerS0 = 2131951730;
        public static final int stringResLowerS1 = 2131951761;
        public static final int stringResLowerS2 = 2131951813;
        public static final int stringResLowerS3 = 2131951900;
        public static final int stringResLowerS4 = 2131951995;
        public static final int stringResLowerS5 = 2131952142;
        public static final int stringResLowerS6 = 2131952111;
        public static final int stringResLowerS7 = 2131952213;
        public static final int stringResLowerS8 = 2131952288;
        public static final int stringResLowerT = 2131951642;
        public static final int stringResLowerT0 = 2131951689;
        public static final int stringResLowerT1 = 2131951762;
        public static final int stringResLowerT2 = 2131951814;
        public static final int stringResLowerT3 = 2131951901;
        public static final int stringResLowerT4 = 2131951996;
        public static final int stringResLowerT5 = 2131952154;
        public static final int stringResLowerT6 = 2131952112;
        public static final int stringResLowerT7 = 2131952214;
        public static final int stringResLowerT8 = 2131952284;
        public static final int stringResLowerU = 2131951643;
        public static final int stringResLowerU0 = 2131951690;
        public static final int stringResLowerU1 = 2131951763;
        public static final int stringResLowerU2 = 2131951815;
        public static final int stringResLowerU3 = 2131951902;
        public static final int stringResLowerU4 = 2131951997;
        public static final int stringResLowerU5 = 2131952155;
        public static final int stringResLowerU6 = 2131952113;
        public static final int stringResLowerU7 = 2131952215;
        public static final int stringResLowerU8 = 2131952285;
        public static final int stringResLowerV = 2131951644;
        public static final int stringResLowerV0 = 2131951691;
        public static final int stringResLowerV1 = 2131951768;
        public static final int stringResLowerV2 = 2131951816;
        public static final int stringResLowerV3 = 2131951903;
        public static final int stringResLowerV4 = 2131951998;
        public static final int stringResLowerV5 = 2131952156;
        public static final int stringResLowerV6 = 2131952164;
        public static final int stringResLowerV7 = 2131952216;
        public static final int stringResLowerV8 = 2131952286;
        public static final int stringResLowerW = 2131951645;
        public static final int stringResLowerW0 = 2131951695;
        public static final int stringResLowerW1 = 2131951764;
        public static final int stringResLowerW2 = 2131951817;
        public static final int stringResLowerW3 = 2131951905;
        public static final int stringResLowerW4 = 2131951999;
        public static final int stringResLowerW5 = 2131952157;
        public static final int stringResLowerW6 = 2131952165;
        public static final int stringResLowerW7 = 2131952217;
        public static final int stringResLowerW8 = 2131952287;
        public static final int stringResLowerX = 2131951646;
        public static final int stringResLowerX0 = 2131951692;
        public static final int stringResLowerX1 = 2131951765;
        public static final int stringResLowerX2 = 2131951818;
        public static final int stringResLowerX3 = 2131951906;
        public static final int stringResLowerX4 = 2131952000;
        public static final int stringResLowerX5 = 2131952158;
        public static final int stringResLowerX6 = 2131952166;
        public static final int stringResLowerX7 = 2131952218;
        public static final int stringResLowerX8 = 2131952294;
        public static final int stringResLowerY = 2131951647;
        public static final int stringResLowerY0 = 2131951693;
        public static final int stringResLowerY1 = 2131951766;
        public static final int stringResLowerY2 = 2131951819;
        public static final int stringResLowerY3 = 2131951949;
        public static final int stringResLowerY4 = 2131952001;
        public static final int stringResLowerY5 = 2131952037;
        public static final int stringResLowerY6 = 2131952167;
        public static final int stringResLowerY7 = 2131952219;
        public static final int stringResLowerY8 = 2131952315;
        public static final int stringResLowerZ = 2131951648;
        public static final int stringResLowerZ0 = 2131951694;
        public static final int stringResLowerZ1 = 2131951767;
        public static final int stringResLowerZ2 = 2131951820;
        public static final int stringResLowerZ3 = 2131951950;
        public static final int stringResLowerZ4 = 2131952002;
        public static final int stringResLowerZ5 = 2131952038;
        public static final int stringResLowerZ6 = 2131952168;
        public static final int stringResLowerZ7 = 2131952220;
        public static final int stringResLowerZ8 = 2131952322;
    }


    /**
     * Literal and non-final int fields whose values continue the const progression begun in
     * ResourceIds, rising by one per letter under the same naming. For example, constA7 is 28,
     * constB7 is 29, repeatModeC7 is 30 and repeatModeD7 is 31. The final fields are compile-time
     * constants, while the many public static int fields without an initializer start at 0 and any
     * code can reassign them.
     */
    public static final class RepeatMode {
        /**
         * repeatModeC7 to repeatModeCd match constB7 to constBd plus one: 30, 82, 9, 61, 113, 46
         * and 98.
         */
        public static final int repeatModeC7 = 30;
        public static final int repeatModeC8 = 82;
        public static final int repeatModeC9 = 9;
        public static final int repeatModeCa = 61;
        public static final int repeatModeCb = 113;
        public static final int repeatModeCc = 46;
        public static final int repeatModeCd = 98;
        public static final int repeatModeCg = 3;
        public static final int repeatModeCh = 16;
        public static final int repeatModeCi = 11;
        public static final int repeatModeCj = 49;
        /**
         * First non-final field of RepeatMode. It holds 0 until some code assigns it, and because
         * it is not a constant, every read goes through the class at run time.
         */
        public static int repeatModeCm;
        public static final int repeatModeCn = 20;
        public static int repeatModeCo;
        public static int repeatModeCp;
        public static int repeatModeCq;
        public static final int repeatModeCs = 4;
        public static final int repeatModeCt = 35;
        public static final int repeatModeCu = 17;
        public static final int repeatModeCv = 4;
        /**
         * The D group opens with repeatModeD at 28, one above constC (27). repeatModeD0,
         * repeatModeD2, repeatModeD3 and repeatModeD7 likewise sit one above their constC or
         * repeatModeC counterparts, at 6, 52, 104 and 31.
         */
        public static final int repeatModeD = 28;
        public static final int repeatModeD0 = 6;
        public static final int repeatModeD1 = 0;
        public static final int repeatModeD2 = 52;
        public static final int repeatModeD3 = 104;
        public static final int repeatModeD5 = 13;
        public static final int repeatModeD6 = 11;
        public static final int repeatModeD7 = 31;
        public static final int repeatModeD8 = 83;
        public static final int repeatModeD9 = 10;
        public static final int repeatModeDa = 62;
        public static final int repeatModeDb = 114;
        public static final int repeatModeDc = 47;
        public static final int repeatModeDd = 99;
        public static int repeatModeDe;
        public static final int repeatModeDf = 0;
        public static final int repeatModeDg = 4;
        public static final int repeatModeDh = 17;
        public static final int repeatModeDi = 12;
        public static final int repeatModeDj = 50;
        public static final int repeatModeDk = 0;
        public static int repeatModeDl;
        public static int repeatModeDp;
        public static int repeatModeDq;
        public static final int repeatModeDr = 0;
        public static final int repeatModeDs = 5;
        public static final int repeatModeDt = 36;
        public static final int repeatModeDu = 18;
        public static final int repeatModeE0 = 7;
        public static final int repeatModeE1 = 1;
        public static final int repeatModeE2 = 53;
        public static final int repeatModeE3 = 105;
        public static int repeatModeE4;
        public static final int repeatModeE5 = 14;
        public static final int repeatModeE6 = 12;
        public static final int repeatModeE7 = 32;
        public static final int repeatModeE8 = 84;
        public static final int repeatModeE9 = 11;
        public static final int repeatModeEa = 63;
        public static final int repeatModeEc = 48;
        public static final int repeatModeEd = 100;
        public static final int repeatModeEg = 5;
        public static final int repeatModeEh = 18;
        public static final int repeatModeEj = 51;
        public static final int repeatModeEk = 1;
        public static int repeatModeEl;
        public static final int repeatModeEm = 0;
        public static int repeatModeEn;
        public static int repeatModeEo;
        public static int repeatModeEq;
        public static final int repeatModeEs = 6;
        public static final int repeatModeEt = 37;
        public static final int repeatModeEu = 19;
        public static final int repeatModeEv = 0;
        /**
         * repeatModeF is 0, outside the one-per-letter rise seen from constC (27) to repeatModeD
         * (28). Not every suffix follows the progression, so each value must be read from its own
         * field.
         */
        public static final int repeatModeF = 0;
        public static final int repeatModeF1 = 2;
        public static final int repeatModeF2 = 54;
        public static final int repeatModeF3 = 106;
        public static int repeatModeF4;
        public static final int repeatModeF5 = 15;
        public static final int repeatModeF6 = 13;
        public static final int repeatModeF7 = 33;
        public static final int repeatModeF8 = 85;
        public static final int repeatModeF9 = 12;
        public static final int repeatModeFa = 64;
        public static final int repeatModeFb = 0;
        public static final int repeatModeFc = 49;
        public static final int repeatModeFd = 101;
        public static int repeatModeFe;
        public static final int repeatModeFf = 0;
        public static final int repeatModeFg = 6;
        public static final int repeatModeFh = 19;
        public static final int repeatModeFi = 0;
        public static final int repeatModeFj = 52;
        public static final int repeatModeFk = 2;
        public static final int repeatModeFm = 1;
        public static int repeatModeFn;
        public static int repeatModeFo;
        public static int repeatModeFp;
        public static int repeatModeFq;
        public static final int repeatModeFr = 0;
        public static final int repeatModeFs = 7;
        public static final int repeatModeFt = 38;
        public static final int repeatModeFu = 20;
        public static final int repeatModeFv = 1;
        public static final int repeatModeG0 = 0;
        public static final int repeatModeG1 = 3;
        public static final int repeatModeG2 = 55;
        public static final int repeatModeG3 = 107;
        public static final int repeatModeG5 = 16;
        public static final int repeatModeG6 = 14;
        public static final int repeatModeG7 = 34;
        public static final int repeatModeG8 = 86;
        public static final int repeatModeG9 = 13;
        public static final int repeatModeGa = 65;
        public static final int repeatModeGb = 1;
        public static final int repeatModeGc = 50;
        public static final int repeatModeGd = 102;
        public static final int repeatModeGf = 1;
        public static final int repeatModeGg = 7;
        public static final int repeatModeGh = 20;
        public static final int repeatModeGi = 1;
        public static final int repeatModeGj = 53;
        public static final int repeatModeGk = 3;
        public static final int repeatModeGl = 0;
        public static final int repeatModeGm = 2;
        public static int repeatModeGp;
        public static final int repeatModeGr = 1;
        public static final int repeatModeGs = 8;
        public static final int repeatModeGt = 39;
        public static final int repeatModeGu = 21;
        public static final int repeatModeGv = 2;
        public static final int repeatModeH = 0;
        public static final int repeatModeH0 = 1;
        public static final int repeatModeH1 = 4;
        public static final int repeatModeH2 = 56;
        public static final int repeatModeH3 = 108;
        public static final int repeatModeH4 = 0;
        public static final int repeatModeH5 = 17;
        public static final int repeatModeH6 = 15;
        public static final int repeatModeH7 = 35;
        public static final int repeatModeH8 = 87;
        public static final int repeatModeH9 = 14;
        public static final int repeatModeHa = 66;
        public static final int repeatModeHc = 51;
        public static final int repeatModeHd = 103;
        public static int repeatModeHe;
        public static final int repeatModeHg = 8;
        public static final int repeatModeHi = 2;
        public static final int repeatModeHj = 54;
        public static final int repeatModeHk = 4;
        public static final int repeatModeHl = 1;
        public static final int repeatModeHm = 3;
        public static int repeatModeHn;
        public static int repeatModeHo;
        public static int repeatModeHq;
        public static final int repeatModeHr = 2;
        public static final int repeatModeHs = 9;
        public static final int repeatModeHt = 40;
        public static final int repeatModeHu = 22;
        public static final int repeatModeHv = 3;
        public static final int repeatModeI0 = 2;
        public static final int repeatModeI1 = 5;
        public static final int repeatModeI2 = 57;
        public static final int repeatModeI3 = 109;
        public static final int repeatModeI4 = 1;
        public static final int repeatModeI5 = 18;
        public static final int repeatModeI6 = 16;
        public static final int repeatModeI7 = 36;
        public static final int repeatModeI8 = 88;
        public static final int repeatModeI9 = 15;
        public static final int repeatModeIa = 67;
        public static final int repeatModeIb = 0;
        public static final int repeatModeIc = 52;
        public static final int repeatModeId = 104;
        public static int repeatModeIe;
        public static final int repeatModeIf = 0;
        public static final int repeatModeIg = 9;
        public static final int repeatModeIh = 0;
        public static final int repeatModeIi = 3;
        public static final int repeatModeIj = 55;
        public static final int repeatModeIk = 5;
        public static final int repeatModeIl = 2;
        public static final int repeatModeIm = 4;
        public static int repeatModeIn;
        public static final int repeatModeIp = 0;
        public static int repeatModeIq;
        public static final int repeatModeIr = 3;
        public static final int repeatModeIs = 10;
        public static final int repeatModeIt = 41;
        public static final int repeatModeIu = 23;
        public static final int repeatModeIv = 4;
        public static final int repeatModeJ0 = 3;
        public static final int repeatModeJ1 = 6;
        public static final int repeatModeJ2 = 58;
        public static final int repeatModeJ3 = 110;
        public static final int repeatModeJ4 = 2;
        public static final int repeatModeJ5 = 19;
        public static final int repeatModeJ7 = 37;
        public static final int repeatModeJ8 = 89;
        public static final int repeatModeJ9 = 16;
        public static final int repeatModeJa = 68;
        public static final int repeatModeJb = 1;
        public static final int repeatModeJc = 53;
        public static final int repeatModeJd = 105;
        public static int repeatModeJe;
        public static final int repeatModeJf = 1;
        public static final int repeatModeJg = 10;
        public static final int repeatModeJh = 1;
        public static final int repeatModeJi = 4;
        public static final int repeatModeJj = 56;
        public static final int repeatModeJk = 6;
        public static final int repeatModeJl = 3;
        public static final int repeatModeJm = 5;
        public static int repeatModeJn;
        public static int repeatModeJo;
        public static final int repeatModeJp = 1;
        public static final int repeatModeJr = 4;
        public static final int repeatModeJs = 11;
        public static final int repeatModeJt = 42;
        public static final int repeatModeJu = 24;
        public static final int repeatModeK = 0;
        public static final int repeatModeK1 = 7;
        public static final int repeatModeK2 = 59;
        public static final int repeatModeK3 = 111;
        public static final int repeatModeK4 = 3;
        public static final int repeatModeK5 = 20;
        public static final int repeatModeK6 = 0;
        public static final int repeatModeK7 = 38;
        public static final int repeatModeK8 = 90;
        public static final int repeatModeK9 = 17;
        public static final int repeatModeKa = 69;
        public static final int repeatModeKb = 2;
        public static final int repeatModeKc = 54;
        public static final int repeatModeKd = 106;
        public static final int repeatModeKf = 2;
        public static final int repeatModeKg = 11;
        public static final int repeatModeKh = 2;
        public static final int repeatModeKi = 5;
        public static final int repeatModeKj = 57;
        public static final int repeatModeKk = 7;
        public static final int repeatModeKl = 4;
        public static final int repeatModeKm = 6;
        public static int repeatModeKo;
        public static int repeatModeKq;
        public static final int repeatModeKr = 5;
        public static final int repeatModeKs = 12;
        public static final int repeatModeKt = 43;
        public static final int repeatModeKu = 25;
        public static final int repeatModeKv = 0;
        public static final int repeatModeL = 1;
        public static final int repeatModeL0 = 0;
        public static final int repeatModeL1 = 8;
        public static final int repeatModeL2 = 60;
        public static final int repeatModeL3 = 112;
        public static final int repeatModeL4 = 4;
        public static final int repeatModeL5 = 21;
        public static final int repeatModeL6 = 1;
        public static final int repeatModeL7 = 39;
        public static final int repeatModeL8 = 91;
        public static final int repeatModeL9 = 18;
        public static final int repeatModeLa = 70;
        public static final int repeatModeLb = 3;
        public static final int repeatModeLc = 55;
        public static final int repeatModeLd = 107;
        public static int repeatModeLe;
        public static final int repeatModeLf = 3;
        public static final int repeatModeLg = 12;
        public static final int repeatModeLh = 3;
        public static final int repeatModeLi = 6;
        public static final int repeatModeLj = 58;
        public static final int repeatModeLk = 8;
        public static final int repeatModeLl = 5;
        public static final int repeatModeLm = 7;
        public static final int repeatModeLn = 0;
        public static int repeatModeLo;
        public static final int repeatModeLp = 0;
        public static int repeatModeLq;
        public static final int repeatModeLr = 6;
        public static final int repeatModeLs = 13;
        public static final int repeatModeLt = 44;
        public static final int repeatModeLu = 26;
        public static final int repeatModeLv = 1;
        public static final int repeatModeM = 2;
        public static final int repeatModeM0 = 1;
        public static final int repeatModeM1 = 9;
        public static final int repeatModeM2 = 61;
        public static final int repeatModeM3 = 113;
        public static final int repeatModeM4 = 5;
        public static final int repeatModeM5 = 22;
        public static final int repeatModeM7 = 40;
        public static final int repeatModeM8 = 92;
        public static final int repeatModeM9 = 19;
        public static final int repeatModeMa = 71;
        public static final int repeatModeMb = 4;
        public static final int repeatModeMc = 56;
        public static final int repeatModeMd = 108;
        public static int repeatModeMe;
        public static final int repeatModeMf = 4;
        public static final int repeatModeMg = 13;
        public static final int repeatModeMh = 4;
        public static final int repeatModeMi = 7;
        public static final int repeatModeMj = 59;
        public static final int repeatModeMk = 9;
        public static final int repeatModeMm = 8;
        public static final int repeatModeMp = 1;
        public static int repeatModeMq;
        public static final int repeatModeMr = 7;
        public static final int repeatModeMs = 14;
        public static final int repeatModeMt = 45;
        public static final int repeatModeMu = 27;
        public static final int repeatModeMv = 2;
        public static final int repeatModeN = 3;
        public static final int repeatModeN1 = 10;
        public static final int repeatModeN2 = 62;
        public static final int repeatModeN3 = 114;
        public static final int repeatModeN4 = 6;
        public static final int repeatModeN5 = 23;
        public static final int repeatModeN6 = 0;
        public static final int repeatModeN7 = 41;
        public static final int repeatModeN8 = 93;
        public static final int repeatModeN9 = 20;
        public static final int repeatModeNa = 72;
        public static final int repeatModeNb = 5;
        public static final int repeatModeNc = 57;
        public static final int repeatModeNd = 109;
        public static int repeatModeNe;
        public static final int repeatModeNf = 5;
        public static final int repeatModeNh = 5;
        public static final int repeatModeNi = 8;
        public static final int repeatModeNj = 60;
        public static final int repeatModeNk = 10;
        public static final int repeatModeNl = 0;
        public static final int repeatModeNm = 9;
        public static int repeatModeNn;
        public static int repeatModeNo;
        public static final int repeatModeNp = 2;
        public static int repeatModeNq;
        public static final int repeatModeNr = 8;
        public static final int repeatModeNs = 15;
        public static final int repeatModeNt = 46;
        public static final int repeatModeNu = 28;
        public static final int repeatModeO = 4;
        public static final int repeatModeO0 = 0;
        public static final int repeatModeO1 = 11;
        public static final int repeatModeO2 = 63;
        public static final int repeatModeO3 = 115;
        public static final int repeatModeO4 = 7;
        public static final int repeatModeO5 = 24;
        public static final int repeatModeO6 = 1;
        public static final int repeatModeO7 = 42;
        public static final int repeatModeO8 = 94;
        public static final int repeatModeO9 = 21;
        public static final int repeatModeOa = 73;
        public static final int repeatModeOb = 6;
        public static final int repeatModeOc = 58;
        public static final int repeatModeOd = 110;
        public static int repeatModeOe;
        public static final int repeatModeOf = 6;
        public static int repeatModeOg;
        public static final int repeatModeOh = 6;
        public static final int repeatModeOi = 9;
        public static final int repeatModeOj = 61;
        public static final int repeatModeOk = 11;
        public static final int repeatModeOl = 1;
        public static int repeatModeOn;
        public static int repeatModeOo;
        public static final int repeatModeOp = 3;
        public static int repeatModeOq;
        public static final int repeatModeOr = 9;
        public static final int repeatModeOt = 47;
        public static final int repeatModeOu = 29;
        public static final int repeatModeOv = 0;
        public static final int repeatModeP = 5;
        public static final int repeatModeP0 = 1;
        public static final int repeatModeP1 = 12;
        public static final int repeatModeP2 = 64;
        public static final int repeatModeP3 = 116;
        public static final int repeatModeP4 = 8;
        public static final int repeatModeP5 = 25;
        public static final int repeatModeP6 = 2;
        public static final int repeatModeP7 = 43;
        public static final int repeatModeP8 = 95;
        public static final int repeatModeP9 = 22;
        public static final int repeatModePa = 74;
        public static final int repeatModePb = 7;
        public static final int repeatModePc = 59;
        public static final int repeatModePd = 111;
        public static int repeatModePg;
        public static final int repeatModePh = 7;
        public static final int repeatModePi = 10;
        public static final int repeatModePj = 62;
        public static final int repeatModePk = 12;
        public static final int repeatModePl = 2;
        public static final int repeatModePm = 0;
        public static int repeatModePn;
        public static int repeatModePo;
        public static final int repeatModePp = 4;
        public static int repeatModePq;
        public static final int repeatModePr = 10;
        public static int repeatModePs;
        public static final int repeatModePt = 48;
        public static final int repeatModePv = 1;
        public static final int repeatModeQ0 = 2;
        public static final int repeatModeQ1 = 13;
        public static final int repeatModeQ2 = 65;
        public static final int repeatModeQ3 = 117;
        public static final int repeatModeQ4 = 9;
        public static final int repeatModeQ5 = 26;
        public static final int repeatModeQ6 = 3;
        public static final int repeatModeQ7 = 44;
        public static final int repeatModeQ8 = 96;
        public static final int repeatModeQ9 = 23;
        public static final int repeatModeQa = 75;
        public static final int repeatModeQb = 8;
        public static final int repeatModeQc = 60;
        public static final int repeatModeQd = 112;
        public static final int repeatModeQe = 0;
        public static final int repeatModeQf = 0;
        public static int repeatModeQg;
        public static final int repeatModeQh = 8;
        public static final int repeatModeQi = 11;
        public static final int repeatModeQj = 63;
        public static final int repeatModeQk = 13;
        public static final int repeatModeQl = 3;
        public static final int repeatModeQm = 1;
        public static final int repeatModeQp = 5;
        public static final int repeatModeQr = 11;
        public static int repeatModeQs;
        public static final int repeatModeQt = 49;
        public static final int repeatModeQu = 0;
        public static final int repeatModeQv = 2;
        public static final int repeatModeR = 0;
        public static final int repeatModeR0 = 3;
        public static final int repeatModeR1 = 14;
        public static final int repeatModeR2 = 66;
        public static final int repeatModeR3 = 118;
        public static final int repeatModeR4 = 10;
        public static final int repeatModeR5 = 27;
        public static final int repeatModeR6 = 4;
        public static final int repeatModeR7 = 45;
        public static final int repeatModeR8 = 97;
        public static final int repeatModeR9 = 24;
        public static final int repeatModeRa = 76;
        public static final int repeatModeRb = 9;
        public static final int repeatModeRc = 61;
        public static final int repeatModeRd = 113;
        public static final int repeatModeRe = 1;
        public static final int repeatModeRf = 1;
        public static final int repeatModeRh = 9;
        public static final int repeatModeRi = 12;
        public static final int repeatModeRj = 64;
        public static final int repeatModeRk = 14;
        public static final int repeatModeRl = 4;
        public static final int repeatModeRn = 0;
        public static final int repeatModeRo = 0;
        public static final int repeatModeRp = 6;
        public static int repeatModeRq;
        public static final int repeatModeRr = 12;
        public static final int repeatModeRt = 50;
        public static final int repeatModeRu = 1;
        public static final int repeatModeS = 1;
        public static final int repeatModeS1 = 15;
        public static final int repeatModeS2 = 67;
        public static final int repeatModeS3 = 119;
        public static final int repeatModeS4 = 11;
        public static final int repeatModeS5 = 28;
        public static final int repeatModeS7 = 46;
        public static final int repeatModeS8 = 98;
        public static final int repeatModeS9 = 25;
        public static final int repeatModeSa = 77;
        public static final int repeatModeSb = 10;
        public static final int repeatModeSc = 62;
        public static final int repeatModeSd = 114;
        public static final int repeatModeSe = 2;
        public static final int repeatModeSf = 2;
        public static final int repeatModeSg = 0;
        public static final int repeatModeSh = 10;
        public static final int repeatModeSi = 13;
        public static final int repeatModeSj = 65;
        public static final int repeatModeSl = 5;
        public static final int repeatModeSm = 0;
        public static final int repeatModeSn = 1;
        public static final int repeatModeSo = 1;
        public static final int repeatModeSp = 7;
        public static final int repeatModeSr = 13;
        public static final int repeatModeSs = 0;
        public static final int repeatModeSt = 51;
        public static final int repeatModeSu = 2;
        public static int repeatModeSv;
        public static final int repeatModeT0 = 0;
        public static final int repeatModeT1 = 16;
        public static final int repeatModeT2 = 68;
        public static final int repeatModeT3 = 120;
        public static final int repeatModeT4 = 12;
        public static final int repeatModeT5 = 29;
        public static final int repeatModeT6 = 0;
        public static final int repeatModeT7 = 47;
        public static final int repeatModeT8 = 99;
        public static final int repeatModeT9 = 26;
        public static final int repeatModeTa = 78;
        public static final int repeatModeTb = 11;
        public static final int repeatModeTc = 63;
        public static final int repeatModeTd = 115;
        public static final int repeatModeTe = 3;
        public static final int repeatModeTf = 3;
        public static final int repeatModeTg = 1;
        public static final int repeatModeTh = 11;
        public static final int repeatModeTi = 14;
        public static final int repeatModeTj = 66;
        public static final int repeatModeTk = 0;
        public static final int repeatModeTl = 6;
        public static final int repeatModeTm = 1;
        public static final int repeatModeTo = 2;
        public static final int repeatModeTp = 8;
        public static int repeatModeTq;
        public static final int repeatModeTs = 1;
        public static final int repeatModeTt = 52;
        public static final int repeatModeTu = 3;
        public static int repeatModeTv;
        public static int repeatModeU;
        public static final int repeatModeU0 = 1;
        public static final int repeatModeU1 = 17;
        public static final int repeatModeU2 = 69;
        public static final int repeatModeU3 = 121;
        public static final int repeatModeU5 = 30;
        public static final int repeatModeU6 = 1;
        public static final int repeatModeU7 = 48;
        public static final int repeatModeU8 = 100;
        public static final int repeatModeU9 = 27;
        public static final int repeatModeUa = 79;
        public static final int repeatModeUb = 12;
        public static final int repeatModeUc = 64;
        public static final int repeatModeUd = 116;
        public static final int repeatModeUe = 4;
        public static final int repeatModeUf = 4;
        public static final int repeatModeUg = 2;
        public static final int repeatModeUi = 15;
        public static final int repeatModeUj = 67;
        public static final int repeatModeUk = 1;
        public static final int repeatModeUl = 7;
        public static final int repeatModeUm = 2;
        public static final int repeatModeUn = 0;
        public static final int repeatModeUp = 9;
        public static final int repeatModeUr = 0;
        public static final int repeatModeUs = 2;
        public static final int repeatModeUt = 53;
        public static final int repeatModeUu = 4;
        public static int repeatModeV;
        public static final int repeatModeV0 = 2;
        public static final int repeatModeV1 = 18;
        public static final int repeatModeV2 = 70;
        public static final int repeatModeV3 = 122;
        public static int repeatModeV4;
        public static final int repeatModeV5 = 31;
        public static final int repeatModeV6 = 2;
        public static final int repeatModeV7 = 49;
        public static final int repeatModeV8 = 101;
        public static final int repeatModeV9 = 28;
        public static final int repeatModeVa = 80;
        public static final int repeatModeVb = 13;
        public static final int repeatModeVc = 65;
        public static final int repeatModeVd = 117;
        public static final int repeatModeVe = 5;
        public static final int repeatModeVf = 5;
        public static final int repeatModeVg = 3;
        public static final int repeatModeVh = 0;
        public static final int repeatModeVi = 16;
        public static final int repeatModeVj = 68;
        public static final int repeatModeVk = 2;
        public static final int repeatModeVl = 8;
        public static final int repeatModeVm = 3;
        public static final int repeatModeVn = 1;
        public static final int repeatModeVo = 0;
        public static final int repeatModeVp = 10;
        public static final int repeatModeVq = 0;
        public static final int repeatModeVr = 1;
        public static final int repeatModeVs = 3;
        public static final int repeatModeVt = 54;
        public static final int repeatModeVu = 5;
        public static int repeatModeVv;
        public static final int repeatModeW0 = 3;
        public static final int repeatModeW1 = 19;
        public static final int repeatModeW2 = 71;
        public static final int repeatModeW3 = 123;
        public static final int repeatModeW5 = 32;
        public static final int repeatModeW6 = 3;
        public static final int repeatModeW7 = 50;
        public static final int repeatModeW8 = 102;
        public static final int repeatModeW9 = 29;
        public static final int repeatModeWa = 81;
        public static final int repeatModeWb = 14;
        public static final int repeatModeWc = 66;
        public static final int repeatModeWd = 118;
        public static final int repeatModeWe = 6;
        public static final int repeatModeWf = 6;
        public static final int repeatModeWg = 4;
        public static final int repeatModeWh = 1;
        public static final int repeatModeWi = 17;
        public static final int repeatModeWj = 69;
        public static final int repeatModeWk = 3;
        public static final int repeatModeWl = 9;
        public static final int repeatModeWm = 4;
        public static final int repeatModeWn = 2;
        public static final int repeatModeWp = 11;
        public static final int repeatModeWq = 1;
        public static final int repeatModeWr = 2;
        public static final int repeatModeWs = 4;
        public static final int repeatModeWt = 55;
        public static final int repeatModeWu = 6;
        public static int repeatModeWv;
        public static int repeatModeX;
        public static final int repeatModeX1 = 20;
        public static final int repeatModeX2 = 72;
        public static final int repeatModeX3 = 124;
        public static final int repeatModeX4 = 0;
        public static final int repeatModeX5 = 33;
        public static final int repeatModeX7 = 51;
        public static final int repeatModeX8 = 103;
        public static final int repeatModeX9 = 30;
        public static final int repeatModeXa = 82;
        public static final int repeatModeXb = 15;
        public static final int repeatModeXc = 67;
        public static final int repeatModeXd = 119;
        public static final int repeatModeXe = 7;
        public static final int repeatModeXf = 7;
        public static final int repeatModeXg = 5;
        public static final int repeatModeXh = 2;
        public static final int repeatModeXi = 18;
        public static final int repeatModeXj = 70;
        public static final int repeatModeXk = 4;
        public static final int repeatModeXl = 10;
        public static final int repeatModeXm = 5;
        public static final int repeatModeXn = 3;
        public static int repeatModeXo;
        public static final int repeatModeXq = 2;
        public static final int repeatModeXs = 5;
        public static final int repeatModeXt = 56;
        public static final int repeatModeXu = 7;
        public static final int repeatModeY0 = 0;
        public static final int repeatModeY1 = 21;
        public static final int repeatModeY2 = 73;
        public static final int repeatModeY3 = 125;
        public static final int repeatModeY5 = 34;
        public static final int repeatModeY6 = 0;
        public static final int repeatModeY7 = 52;
        public static final int repeatModeY8 = 104;
        public static final int repeatModeY9 = 31;
        public static final int repeatModeYa = 83;
        public static final int repeatModeYb = 16;
        public static final int repeatModeYc = 68;
        public static final int repeatModeYd = 120;
        public static final int repeatModeYf = 8;
        public static final int repeatModeYg = 6;
        public static final int repeatModeYh = 3;
        public static final int repeatModeYi = 19;
        public static final int repeatModeYj = 71;
        public static final int repeatModeYk = 5;
        public static final int repeatModeYl = 11;
        public static final int repeatModeYn = 4;
        public static int repeatModeYo;
        public static int repeatModeYp;
        public static final int repeatModeYr = 0;
        public static final int repeatModeYs = 6;
        public static final int repeatModeYt = 57;
        public static final int repeatModeYu = 8;
        public static final int repeatModeZ = 0;
        public static final int repeatModeZ0 = 1;
        public static final int repeatModeZ1 = 22;
        public static final int repeatModeZ2 = 74;
        public static final int repeatModeZ3 = 126;
        public static final int repeatModeZ4 = 0;
        public static final int repeatModeZ5 = 35;
        public static final int repeatModeZ6 = 1;
        public static final int repeatModeZ7 = 53;
        public static final int repeatModeZ8 = 105;
        public static final int repeatModeZ9 = 32;
        public static final int repeatModeZa = 84;
        public static final int repeatModeZb = 17;
        public static final int repeatModeZc = 69;
        public static final int repeatModeZd = 121;
        public static int repeatModeZe;
        public static final int repeatModeZf = 9;
        public static final int repeatModeZg = 7;
        public static final int repeatModeZh = 4;
        public static final int repeatModeZi = 20;
        public static final int repeatModeZj = 72;
        public static final int repeatModeZk = 6;
        public static final int repeatModeZl = 12;
        public static final int repeatModeZm = 0;
        public static final int repeatModeZn = 5;
        public static int repeatModeZp;
        public static final int repeatModeZq = 0;
        public static final int repeatModeZr = 1;
        public static final int repeatModeZs = 7;
        public static final int repeatModeZt = 58;
        public static final int repeatModeZu = 9;
        /**
         * The A fields close the class after the Z group and continue its numbers with the suffix
         * shifted by one. For example, repeatModeZ1 is 22 and repeatModeA2 is 23, repeatModeZ2 is
         * 74 and repeatModeA3 is 75, and repeatModeZ8 is 105 and repeatModeA9 is 106.
         */
        public static final int repeatModeA0 = 1;
        public static final int repeatModeA1 = 2;
        public static final int repeatModeA2 = 23;
        public static final int repeatModeA3 = 75;
        public static final int repeatModeA5 = 1;
        public static final int repeatModeA6 = 36;
        public static final int repeatModeA7 = 2;
        public static final int repeatModeA8 = 54;
        public static final int repeatModeA9 = 106;
    }


    /**
     * Integer index constants. Fields declared without an initializer are assigned during class initialization.
     */



    public static final class StringIds {
        /**
         * Copies of the R.string ids for the quality, subtitle, scale and speed entries named
         * below, set when StringIds initializes. StringIds declares no constructor, so Java gives
         * it a public no-argument one, unlike most holders in this class.
         */
        public static final int qualityAuto = R.string.player_quality_auto;
        public static final int qualityUhd = R.string.quality_uhd;
        public static final int qualityHd = R.string.quality_hd;
        public static final int qualityFrameRate = R.string.quality_frame_rate;
        public static final int subtitleStt = R.string.subtitle_stt;
        public static final int subtitleNoSub = R.string.subtitle_no_sub;
        public static final int scaleFit = R.string.scale_fit;
        public static final int scaleAspectFull = R.string.scale_aspect_full;
        public static final int speedNormal = R.string.speed_normal;
    }

    public static final class Strings {
        /**
         * The only field of Strings, copied from R.string.live_end when the class initializes.
         * Like StringIds, Strings declares no constructor of its own.
         */
        public static final int LIVE_END = R.string.live_end;
    }
}
