/*
 * Groups int constants into final nested holder classes, each with a private constructor so none
 * can be instantiated from outside. Most fields are compile-time constants that javac copies into
 * every class reading them, so changing one needs those readers rebuilt. The few set in static
 * blocks are instead read at run time, which first initializes their holder class. StyleableIds
 * pairs each int array with INDEX constants that give positions in that array, and many elements
 * repeat AttrIds values as plain literals. Every name here also appears in LibraryResourceIds with
 * the same value.
 */
package app.resources2;

public final class AppResourceIds {

	/**
	 * The outer class only namespaces the nested holders; the private constructor blocks
	 * instantiation from outside.
	 */
	private AppResourceIds() {}

	/**
	 * Apart from ATTR_7F04010B, every field here is a constant. Because ATTR_7F04010B is blank
	 * final, it cannot be a switch case label and is not inlined into readers.
	 */
	public static final class AttrIds {

		private AttrIds() {}

		/**
		 * Same value as element 3 of StyleableIds.STYLEABLE_7F0401F2. The array repeats the
		 * literal, so editing this value leaves the array unchanged.
		 */
		public static final int ATTR_7F040030 = 2130968624;
		/**
		 * Declared without a value. The static block at the end of AttrIds must assign it exactly
		 * once, or the class does not compile.
		 */
		public static final int ATTR_7F04010B;
		/**
		 * Same value as element 5 of StyleableIds.STYLEABLE_7F04045B, the slot selected by
		 * STYLEABLE_7F04045B_INDEX_5.
		 */
		public static final int ATTR_7F04019A = 2130968986;
		/**
		 * This field and the five after it, up to ATTR_7F0401A1, equal elements 0 to 5 of
		 * StyleableIds.STYLEABLE_7F0401A2, in the same order.
		 */
		public static final int ATTR_7F04019C = 2130968988;
		public static final int ATTR_7F04019D = 2130968989;
		public static final int ATTR_7F04019E = 2130968990;
		public static final int ATTR_7F04019F = 2130968991;
		public static final int ATTR_7F0401A0 = 2130968992;
		public static final int ATTR_7F0401A1 = 2130968993;
		/**
		 * ATTR_7F0401A3, ATTR_7F0401A4 and ATTR_7F0401A5 equal elements 6, 7 and 8 of
		 * StyleableIds.STYLEABLE_7F04045B.
		 */
		public static final int ATTR_7F0401A3 = 2130968995;
		public static final int ATTR_7F0401A4 = 2130968996;
		public static final int ATTR_7F0401A5 = 2130968997;
		/**
		 * Equals element 0 of StyleableIds.STYLEABLE_7F0403C4.
		 */
		public static final int ATTR_7F0401F1 = 2130969073;
		/**
		 * This field and the next five, up to ATTR_7F04023D, equal elements 1 to 6 of
		 * StyleableIds.STYLEABLE_7F04023D, in the same order.
		 */
		public static final int ATTR_7F0401FC = 2130969084;
		public static final int ATTR_7F0401FD = 2130969085;
		public static final int ATTR_7F0401FE = 2130969086;
		public static final int ATTR_7F04022F = 2130969135;
		public static final int ATTR_7F04023C = 2130969148;
		public static final int ATTR_7F04023D = 2130969149;
		/**
		 * Equals element 1 of StyleableIds.STYLEABLE_7F0403C4, the slot selected by
		 * STYLEABLE_7F0403C4_INDEX_1.
		 */
		public static final int ATTR_7F0403C4 = 2130969540;
		/**
		 * Equals element 9, the last one, of StyleableIds.STYLEABLE_7F04045B.
		 */
		public static final int ATTR_7F04045B = 2130969691;

		static {
			// Runs once, when AttrIds is initialized. A run-time read of ATTR_7F04010B triggers
			// that initialization, while reads of the constant fields do not.
			ATTR_7F04010B = 2130968843;
		}
	}
	
	/**
	 * Values rise by exactly one per field in declaration order, from 2131231145 to 2131231156.
	 */
	public static final class DrawableIds {

		private DrawableIds() {}

		public static final int DRAWABLE_7F0801A9 = 2131231145;
		public static final int DRAWABLE_7F0801AA = 2131231146;
		public static final int DRAWABLE_7F0801AB = 2131231147;
		public static final int DRAWABLE_7F0801AC = 2131231148;
		public static final int DRAWABLE_7F0801AD = 2131231149;
		public static final int DRAWABLE_7F0801AE = 2131231150;
		public static final int DRAWABLE_7F0801AF = 2131231151;
		public static final int DRAWABLE_7F0801B0 = 2131231152;
		public static final int DRAWABLE_7F0801B1 = 2131231153;
		public static final int DRAWABLE_7F0801B2 = 2131231154;
		public static final int DRAWABLE_7F0801B3 = 2131231155;
		public static final int DRAWABLE_7F0801B4 = 2131231156;
	}

	/**
	 * Values ascend in declaration order but with gaps, so an id cannot be derived by adding an
	 * offset to a neighbour.
	 */
	public static final class IdIds {

		private IdIds() {}

		/**
		 * ID_7F0A000F through ID_7F0A002F form an unbroken run of 33 fields, valued 2131361807 to
		 * 2131361839.
		 */
		public static final int ID_7F0A000F = 2131361807;
		public static final int ID_7F0A0010 = 2131361808;
		public static final int ID_7F0A0011 = 2131361809;
		public static final int ID_7F0A0012 = 2131361810;
		public static final int ID_7F0A0013 = 2131361811;
		public static final int ID_7F0A0014 = 2131361812;
		public static final int ID_7F0A0015 = 2131361813;
		public static final int ID_7F0A0016 = 2131361814;
		public static final int ID_7F0A0017 = 2131361815;
		public static final int ID_7F0A0018 = 2131361816;
		public static final int ID_7F0A0019 = 2131361817;
		public static final int ID_7F0A001A = 2131361818;
		public static final int ID_7F0A001B = 2131361819;
		public static final int ID_7F0A001C = 2131361820;
		public static final int ID_7F0A001D = 2131361821;
		public static final int ID_7F0A001E = 2131361822;
		public static final int ID_7F0A001F = 2131361823;
		public static final int ID_7F0A0020 = 2131361824;
		public static final int ID_7F0A0021 = 2131361825;
		public static final int ID_7F0A0022 = 2131361826;
		public static final int ID_7F0A0023 = 2131361827;
		public static final int ID_7F0A0024 = 2131361828;
		public static final int ID_7F0A0025 = 2131361829;
		public static final int ID_7F0A0026 = 2131361830;
		public static final int ID_7F0A0027 = 2131361831;
		public static final int ID_7F0A0028 = 2131361832;
		public static final int ID_7F0A0029 = 2131361833;
		public static final int ID_7F0A002A = 2131361834;
		public static final int ID_7F0A002B = 2131361835;
		public static final int ID_7F0A002C = 2131361836;
		public static final int ID_7F0A002D = 2131361837;
		public static final int ID_7F0A002E = 2131361838;
		public static final int ID_7F0A002F = 2131361839;
		/**
		 * From here on the values are sparse. For example, ID_7F0A002F is 2131361839 and the next
		 * field is 2131361852.
		 */
		public static final int ID_7F0A003C = 2131361852;
		public static final int ID_7F0A003E = 2131361854;
		public static final int ID_7F0A0041 = 2131361857;
		public static final int ID_7F0A0049 = 2131361865;
		public static final int ID_7F0A004A = 2131361866;
		public static final int ID_7F0A0067 = 2131361895;
		public static final int ID_7F0A007C = 2131361916;
		public static final int ID_7F0A007E = 2131361918;
		public static final int ID_7F0A00A7 = 2131361959;
		public static final int ID_7F0A00E2 = 2131362018;
		public static final int ID_7F0A00FF = 2131362047;
		public static final int ID_7F0A0120 = 2131362080;
		public static final int ID_7F0A0149 = 2131362121;
		public static final int ID_7F0A014A = 2131362122;
		public static final int ID_7F0A0154 = 2131362132;
		public static final int ID_7F0A015A = 2131362138;
		public static final int ID_7F0A0232 = 2131362354;
		public static final int ID_7F0A0238 = 2131362360;
		public static final int ID_7F0A0239 = 2131362361;
		public static final int ID_7F0A0283 = 2131362435;
		public static final int ID_7F0A0284 = 2131362436;
		public static final int ID_7F0A0286 = 2131362438;
		public static final int ID_7F0A0287 = 2131362439;
		public static final int ID_7F0A0288 = 2131362440;
		public static final int ID_7F0A02E8 = 2131362536;
		public static final int ID_7F0A02EC = 2131362540;
		public static final int ID_7F0A02ED = 2131362541;
		public static final int ID_7F0A0359 = 2131362649;
		public static final int ID_7F0A036A = 2131362666;
		public static final int ID_7F0A036B = 2131362667;
		public static final int ID_7F0A036C = 2131362668;
		public static final int ID_7F0A036D = 2131362669;
		public static final int ID_7F0A0371 = 2131362673;
		public static final int ID_7F0A0373 = 2131362675;
		public static final int ID_7F0A0374 = 2131362676;
		public static final int ID_7F0A0375 = 2131362677;
		public static final int ID_7F0A037B = 2131362683;
		public static final int ID_7F0A037C = 2131362684;
		public static final int ID_7F0A038C = 2131362700;
		public static final int ID_7F0A038E = 2131362702;
		public static final int ID_7F0A0392 = 2131362706;
	}
	
	/**
	 * Seven constants, matched name for name and value for value in LibraryResourceIds.MenuIds.
	 */
	public static final class MenuIds {

		private MenuIds() {}

		public static final int MENU_7F0D002A = 2131558442;
		public static final int MENU_7F0D00D5 = 2131558613;
		public static final int MENU_7F0D00D6 = 2131558614;
		public static final int MENU_7F0D00DD = 2131558621;
		public static final int MENU_7F0D00DE = 2131558622;
		public static final int MENU_7F0D00E2 = 2131558626;
		public static final int MENU_7F0D00E3 = 2131558627;
	}
	
	/**
	 * Holds one constant. LibraryResourceIds.StringIds has the same name and value among many
	 * others.
	 */
	public static final class StringIds {

		private StringIds() {}

		public static final int STRING_7F12026B = 2131886699;
		
	}

	/**
	 * Four ascending constants, equal to the last four fields of LibraryResourceIds.ColorIds.
	 */
	public static final class ColorIds {

		private ColorIds() {}
		
		public static final int COLOR_7F0600FA = 2131099898;
		public static final int COLOR_7F0600FB = 2131099899;
		public static final int COLOR_7F06011D = 2131099933;
		public static final int COLOR_7F06011F = 2131099935;
	}

	/**
	 * STYLE_7F1302DA is the only blank final here. The other seven are inlined constants.
	 */
	public static final class StyleIds {

		private StyleIds() {}

		public static final int STYLE_7F13017D = 2131951997;
		public static final int STYLE_7F13017E = 2131951998;
		public static final int STYLE_7F130180 = 2131952000;
		public static final int STYLE_7F130183 = 2131952003;
		public static final int STYLE_7F130185 = 2131952005;
		public static final int STYLE_7F13026D = 2131952237;
		public static final int STYLE_7F13026E = 2131952238;
		/**
		 * Left unassigned at its declaration, so it is not a constant expression. The static block
		 * below gives it its value.
		 */
		public static final int STYLE_7F1302DA;

		static {
			// Executes when StyleIds is first initialized, for example on the first run-time read
			// of STYLE_7F1302DA.
			STYLE_7F1302DA = 2131952346;
		}
	}
	
	/**
	 * One constant, also present in LibraryResourceIds.LayoutIds with the same value.
	 */
	public static final class LayoutIds {

		private LayoutIds() {}
		
		public static final int LAYOUT_7F0B0016 = 2131427350;
		
	}

	/**
	 * Values form two unbroken runs: 2131165288 to 2131165294 and 2131165531 to 2131165545.
	 */
	public static final class DimenIds {

		private DimenIds() {}
		
		public static final int DIMEN_7F070068 = 2131165288;
		public static final int DIMEN_7F070069 = 2131165289;
		public static final int DIMEN_7F07006A = 2131165290;
		public static final int DIMEN_7F07006B = 2131165291;
		public static final int DIMEN_7F07006C = 2131165292;
		public static final int DIMEN_7F07006D = 2131165293;
		public static final int DIMEN_7F07006E = 2131165294;
		public static final int DIMEN_7F07015B = 2131165531;
		public static final int DIMEN_7F07015C = 2131165532;
		public static final int DIMEN_7F07015D = 2131165533;
		public static final int DIMEN_7F07015E = 2131165534;
		public static final int DIMEN_7F07015F = 2131165535;
		public static final int DIMEN_7F070160 = 2131165536;
		public static final int DIMEN_7F070161 = 2131165537;
		public static final int DIMEN_7F070162 = 2131165538;
		public static final int DIMEN_7F070163 = 2131165539;
		public static final int DIMEN_7F070164 = 2131165540;
		public static final int DIMEN_7F070165 = 2131165541;
		public static final int DIMEN_7F070166 = 2131165542;
		public static final int DIMEN_7F070167 = 2131165543;
		public static final int DIMEN_7F070168 = 2131165544;
		public static final int DIMEN_7F070169 = 2131165545;
	}
	
	// Each array holds attribute ids; the INDEX fields after it are offsets into that array.
	public static final class StyleableIds {

		/**
		 * Like every holder here, StyleableIds is never instantiated. Its arrays are filled by the
		 * static block at its end.
		 */
		private StyleableIds() {}

		/**
		 * Assigned in the static block with five elements, so INDEX_0 to INDEX_4 cover every slot.
		 */
		public static final int[] STYLEABLE_7F0401F2;
		/**
		 * These INDEX fields are literal constants, unlike the ones for STYLEABLE_7F0403C4 and
		 * STYLEABLE_7F04023D, which the static block assigns.
		 */
		public static final int STYLEABLE_7F0401F2_INDEX_0 = 0;
		public static final int STYLEABLE_7F0401F2_INDEX_1 = 1;
		public static final int STYLEABLE_7F0401F2_INDEX_2 = 2;
		public static final int STYLEABLE_7F0401F2_INDEX_3 = 3;
		public static final int STYLEABLE_7F0401F2_INDEX_4 = 4;

		/**
		 * Holds the values of AttrIds.ATTR_7F0401F1 and then AttrIds.ATTR_7F0403C4. INDEX_0
		 * selects 2130969073, and INDEX_1 selects 2130969540.
		 */
		public static final int[] STYLEABLE_7F0403C4;
		/**
		 * Blank final, so it is read at run time and cannot label a switch case. The static block
		 * sets it to 0.
		 */
		public static final int STYLEABLE_7F0403C4_INDEX_0;
		public static final int STYLEABLE_7F0403C4_INDEX_1;

		/**
		 * Seven elements: 16842931 comes first, followed by the values of AttrIds.ATTR_7F0401FC
		 * through ATTR_7F04023D. For example, INDEX_4 reads 2130969135, the value of
		 * ATTR_7F04022F.
		 */
		public static final int[] STYLEABLE_7F04023D;
		public static final int STYLEABLE_7F04023D_INDEX_0;
		public static final int STYLEABLE_7F04023D_INDEX_1;
		public static final int STYLEABLE_7F04023D_INDEX_2;
		public static final int STYLEABLE_7F04023D_INDEX_3;
		public static final int STYLEABLE_7F04023D_INDEX_4;
		public static final int STYLEABLE_7F04023D_INDEX_5;
		public static final int STYLEABLE_7F04023D_INDEX_6;

		/**
		 * Seven elements, and the first six equal AttrIds.ATTR_7F04019C through ATTR_7F0401A1. For
		 * example, INDEX_2 reads 2130968990, the value of ATTR_7F04019E.
		 */
		public static final int[] STYLEABLE_7F0401A2;
		public static final int STYLEABLE_7F0401A2_INDEX_0 = 0;
		public static final int STYLEABLE_7F0401A2_INDEX_1 = 1;
		public static final int STYLEABLE_7F0401A2_INDEX_2 = 2;
		public static final int STYLEABLE_7F0401A2_INDEX_3 = 3;
		public static final int STYLEABLE_7F0401A2_INDEX_4 = 4;
		public static final int STYLEABLE_7F0401A2_INDEX_5 = 5;
		public static final int STYLEABLE_7F0401A2_INDEX_6 = 6;

		/**
		 * Ten elements: five values below 2130968986 come first, then the values of
		 * AttrIds.ATTR_7F04019A, ATTR_7F0401A3, ATTR_7F0401A4, ATTR_7F0401A5 and ATTR_7F04045B. So
		 * INDEX_9 reads 2130969691.
		 */
		public static final int[] STYLEABLE_7F04045B;
		public static final int STYLEABLE_7F04045B_INDEX_0 = 0;
		public static final int STYLEABLE_7F04045B_INDEX_1 = 1;
		public static final int STYLEABLE_7F04045B_INDEX_2 = 2;
		public static final int STYLEABLE_7F04045B_INDEX_3 = 3;
		public static final int STYLEABLE_7F04045B_INDEX_4 = 4;
		public static final int STYLEABLE_7F04045B_INDEX_5 = 5;
		public static final int STYLEABLE_7F04045B_INDEX_6 = 6;
		public static final int STYLEABLE_7F04045B_INDEX_7 = 7;
		public static final int STYLEABLE_7F04045B_INDEX_8 = 8;
		public static final int STYLEABLE_7F04045B_INDEX_9 = 9;

		/**
		 * Twelve elements, none equal to any AttrIds value in this class. INDEX_0 to INDEX_11
		 * cover the whole array.
		 */
		public static final int[] STYLEABLE_01010513;
		public static final int STYLEABLE_01010513_INDEX_0 = 0;
		public static final int STYLEABLE_01010513_INDEX_1 = 1;
		public static final int STYLEABLE_01010513_INDEX_2 = 2;
		public static final int STYLEABLE_01010513_INDEX_3 = 3;
		public static final int STYLEABLE_01010513_INDEX_4 = 4;
		public static final int STYLEABLE_01010513_INDEX_5 = 5;
		public static final int STYLEABLE_01010513_INDEX_6 = 6;
		public static final int STYLEABLE_01010513_INDEX_7 = 7;
		public static final int STYLEABLE_01010513_INDEX_8 = 8;
		public static final int STYLEABLE_01010513_INDEX_9 = 9;
		public static final int STYLEABLE_01010513_INDEX_10 = 10;
		public static final int STYLEABLE_01010513_INDEX_11 = 11;

		/**
		 * Two elements. The first, 16843173, is also element 0 of STYLEABLE_7F0401F2.
		 */
		public static final int[] STYLEABLE_01010514;
		public static final int STYLEABLE_01010514_INDEX_0 = 0;
		public static final int STYLEABLE_01010514_INDEX_1 = 1;

		static {
			// The INDEX fields are set before the arrays. The order does not matter here because
			// nothing in this block reads another field, but every blank final above must be
			// assigned exactly once.
			STYLEABLE_7F0403C4_INDEX_0 = 0;
			STYLEABLE_7F0403C4_INDEX_1 = 1;
			STYLEABLE_7F04023D_INDEX_0 = 0;
			STYLEABLE_7F04023D_INDEX_1 = 1;
			STYLEABLE_7F04023D_INDEX_2 = 2;
			STYLEABLE_7F04023D_INDEX_3 = 3;
			STYLEABLE_7F04023D_INDEX_4 = 4;
			STYLEABLE_7F04023D_INDEX_5 = 5;
			STYLEABLE_7F04023D_INDEX_6 = 6;
			// Each element is a literal, not a reference to AttrIds, so changing an AttrIds value
			// does not update these arrays. The final modifier fixes only the reference, so every
			// reader shares the same array object.
			STYLEABLE_7F0401F2 = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969074};
			STYLEABLE_7F0403C4 = new int[]{2130969073, 2130969540};
			STYLEABLE_7F04023D = new int[]{16842931, 2130969084, 2130969085, 2130969086, 2130969135, 2130969148, 2130969149};
			STYLEABLE_7F0401A2 = new int[]{2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994};
			// Elements run in ascending order, as in every array assigned in this block. Each
			// INDEX constant must keep naming the position of its element if the array is edited.
			STYLEABLE_7F04045B = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996,
					2130968997, 2130969691};
			STYLEABLE_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
					16844049, 16844050, 16844051};
			STYLEABLE_01010514 = new int[]{16843173, 16844052};
		}
			    
	}
		
}
