/*
 * Groups int constants into final nested holder classes, each with a private constructor. Every
 * name in AppResourceIds also appears here with the same value, alongside more names. Every scalar
 * field here is set at its declaration, so all are compile-time constants that javac inlines into
 * readers and that can label switch cases. StyleableIds pairs each inline-initialized int array
 * with INDEX constants giving positions in it. Many array elements repeat AttrIds values as
 * literals, so editing one does not change the other.
 */
package appcheck.interop;

public final class LibraryResourceIds {

	/**
	 * Only namespaces the nested holders; the private constructor blocks instantiation from
	 * outside.
	 */
	private LibraryResourceIds() {}

	/**
	 * Twenty-seven constants, declared in ascending order of value. Each AppResourceIds.AttrIds
	 * name appears here with the same value.
	 */
	public final static class AttrIds {
		private AttrIds() {}
		/**
		 * Equals element 3 of StyleableIds.STYLEABLE_7F0401F2.
		 */
		public static final int ATTR_7F040030 = 2130968624;
		/**
		 * Equals element 0 of StyleableIds.STYLEABLE_7F040382. ATTR_7F0400E0 and ATTR_7F040382
		 * fill elements 1 and 2.
		 */
		public static final int ATTR_7F040080 = 2130968704;
		/**
		 * Equals element 0 of StyleableIds.STYLEABLE_7F0401CB. ATTR_7F0401CA and ATTR_7F0401CB
		 * fill elements 1 and 2.
		 */
		public static final int ATTR_7F0400B7 = 2130968759;
		public static final int ATTR_7F0400E0 = 2130968800;
		/**
		 * A constant here, whereas AppResourceIds sets the same name in a static block. Only this
		 * copy can be used as a switch case label.
		 */
		public static final int ATTR_7F04010B = 2130968843;
		/**
		 * Equals element 5 of StyleableIds.STYLEABLE_7F04045B.
		 */
		public static final int ATTR_7F04019A = 2130968986;
		/**
		 * This field and the five after it, up to ATTR_7F0401A1, equal elements 0 to 5 of
		 * StyleableIds.STYLEABLE_7F0401A2, in order.
		 */
		public static final int ATTR_7F04019C = 2130968988;
		public static final int ATTR_7F04019D = 2130968989;
		public static final int ATTR_7F04019E = 2130968990;
		public static final int ATTR_7F04019F = 2130968991;
		public static final int ATTR_7F0401A0 = 2130968992;
		public static final int ATTR_7F0401A1 = 2130968993;
		/**
		 * ATTR_7F0401A3 to ATTR_7F0401A5 equal elements 6 to 8 of StyleableIds.STYLEABLE_7F04045B.
		 */
		public static final int ATTR_7F0401A3 = 2130968995;
		public static final int ATTR_7F0401A4 = 2130968996;
		public static final int ATTR_7F0401A5 = 2130968997;
		public static final int ATTR_7F0401CA = 2130969034;
		public static final int ATTR_7F0401CB = 2130969035;
		/**
		 * Equals element 0 of StyleableIds.STYLEABLE_7F0403C4. ATTR_7F0403C4 below fills element
		 * 1.
		 */
		public static final int ATTR_7F0401F1 = 2130969073;
		/**
		 * This field and the next five, up to ATTR_7F04023D, equal elements 1 to 6 of
		 * StyleableIds.STYLEABLE_7F04023D, in order.
		 */
		public static final int ATTR_7F0401FC = 2130969084;
		public static final int ATTR_7F0401FD = 2130969085;
		public static final int ATTR_7F0401FE = 2130969086;
		public static final int ATTR_7F04022F = 2130969135;
		public static final int ATTR_7F04023C = 2130969148;
		public static final int ATTR_7F04023D = 2130969149;
		public static final int ATTR_7F040382 = 2130969474;
		public static final int ATTR_7F0403C4 = 2130969540;
		/**
		 * Largest attribute value here, and the last element of StyleableIds.STYLEABLE_7F04045B.
		 */
		public static final int ATTR_7F04045B = 2130969691;

	}

	/**
	 * Eleven consecutive values from 2131099744 to 2131099754, then four sparse values shared with
	 * AppResourceIds.ColorIds.
	 */
	public final static class ColorIds {
		
		private ColorIds() {}
		public static final int COLOR_7F060060 = 2131099744;
		public static final int COLOR_7F060061 = 2131099745;
		public static final int COLOR_7F060062 = 2131099746;
		public static final int COLOR_7F060063 = 2131099747;
		public static final int COLOR_7F060064 = 2131099748;
		public static final int COLOR_7F060065 = 2131099749;
		public static final int COLOR_7F060066 = 2131099750;
		public static final int COLOR_7F060067 = 2131099751;
		public static final int COLOR_7F060068 = 2131099752;
		public static final int COLOR_7F060069 = 2131099753;
		public static final int COLOR_7F06006A = 2131099754;
		public static final int COLOR_7F0600FA = 2131099898;
		public static final int COLOR_7F0600FB = 2131099899;
		public static final int COLOR_7F06011D = 2131099933;
		public static final int COLOR_7F06011F = 2131099935;
	
	}
	
	/**
	 * Identical in names and values to AppResourceIds.DimenIds: two unbroken runs, from 2131165288
	 * to 2131165294 and from 2131165531 to 2131165545.
	 */
	public final static class DimenIds {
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
		
	/**
	 * The same eight names and values as AppResourceIds.StyleIds, except that STYLE_7F1302DA is an
	 * inlined constant here.
	 */
	public final static class StyleIds {
		private StyleIds() {}

		public static final int STYLE_7F13017D = 2131951997;
		public static final int STYLE_7F13017E = 2131951998;
		public static final int STYLE_7F130180 = 2131952000;
		public static final int STYLE_7F130183 = 2131952003;
		public static final int STYLE_7F130185 = 2131952005;
		public static final int STYLE_7F13026D = 2131952237;
		public static final int STYLE_7F13026E = 2131952238;
		/**
		 * In AppResourceIds this value is set in a static block, so only this copy is a constant
		 * expression.
		 */
		public static final int STYLE_7F1302DA = 2131952346;
	}
	
	/**
	 * Values 2131886149 to 2131886163 are consecutive, then 2131886166 to 2131886168 follow after
	 * a gap of two, and STRING_7F12026B stands apart.
	 */
	public final static class StringIds {
		private StringIds() {}
		
	    public static final int STRING_7F120045 = 2131886149;
	    public static final int STRING_7F120046 = 2131886150;
	    public static final int STRING_7F120047 = 2131886151;
	    public static final int STRING_7F120048 = 2131886152;
	    public static final int STRING_7F120049 = 2131886153;
	    public static final int STRING_7F12004A = 2131886154;
	    public static final int STRING_7F12004B = 2131886155;
	    public static final int STRING_7F12004C = 2131886156;
	    public static final int STRING_7F12004D = 2131886157;
	    public static final int STRING_7F12004E = 2131886158;
	    public static final int STRING_7F12004F = 2131886159;
	    public static final int STRING_7F120050 = 2131886160;
	    public static final int STRING_7F120051 = 2131886161;
	    public static final int STRING_7F120052 = 2131886162;
	    public static final int STRING_7F120053 = 2131886163;
	    public static final int STRING_7F120056 = 2131886166;
	    public static final int STRING_7F120057 = 2131886167;
	    public static final int STRING_7F120058 = 2131886168;
	    public static final int STRING_7F12026B = 2131886699;
	}
	
	/**
	 * Three runs: 2131230910 to 2131230928, the pair 2131230938 and 2131230939, and 2131231145 to
	 * 2131231156. The last run matches AppResourceIds.DrawableIds.
	 */
	public final static class DrawableIds {
		private DrawableIds() {}

		public static final int DRAWABLE_7F0800BE = 2131230910;
		public static final int DRAWABLE_7F0800BF = 2131230911;
		public static final int DRAWABLE_7F0800C0 = 2131230912;
		public static final int DRAWABLE_7F0800C1 = 2131230913;
		public static final int DRAWABLE_7F0800C2 = 2131230914;
		public static final int DRAWABLE_7F0800C3 = 2131230915;
		public static final int DRAWABLE_7F0800C4 = 2131230916;
		public static final int DRAWABLE_7F0800C5 = 2131230917;
		public static final int DRAWABLE_7F0800C6 = 2131230918;
		public static final int DRAWABLE_7F0800C7 = 2131230919;
		public static final int DRAWABLE_7F0800C8 = 2131230920;
		public static final int DRAWABLE_7F0800C9 = 2131230921;
		public static final int DRAWABLE_7F0800CA = 2131230922;
		public static final int DRAWABLE_7F0800CB = 2131230923;
		public static final int DRAWABLE_7F0800CC = 2131230924;
		public static final int DRAWABLE_7F0800CD = 2131230925;
		public static final int DRAWABLE_7F0800CE = 2131230926;
		public static final int DRAWABLE_7F0800CF = 2131230927;
		public static final int DRAWABLE_7F0800D0 = 2131230928;
		/**
		 * DRAWABLE_7F0800DA and DRAWABLE_7F0800DB form a separate pair, nine values past the end
		 * of the first run.
		 */
		public static final int DRAWABLE_7F0800DA = 2131230938;
		public static final int DRAWABLE_7F0800DB = 2131230939;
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
	 * Holds every name in AppResourceIds.IdIds, with the same values, plus ID_7F0A005A,
	 * ID_7F0A005B, ID_7F0A006B, ID_7F0A00D4, ID_7F0A014B, ID_7F0A0237, ID_7F0A0358 and
	 * ID_7F0A04A2.
	 */
	public final static class IdIds {
		private IdIds() {}
		
		/**
		 * The run from here to ID_7F0A002F is unbroken, from 2131361807 to 2131361839. Beyond it,
		 * values still ascend but with gaps.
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
		public static final int ID_7F0A003C = 2131361852;
		public static final int ID_7F0A003E = 2131361854;
		public static final int ID_7F0A0041 = 2131361857;
		public static final int ID_7F0A0049 = 2131361865;
		public static final int ID_7F0A004A = 2131361866;
		/**
		 * ID_7F0A005A and ID_7F0A005B exist only in this class, between 2131361866 and 2131361895
		 * in value order.
		 */
		public static final int ID_7F0A005A = 2131361882;
		public static final int ID_7F0A005B = 2131361883;
		public static final int ID_7F0A0067 = 2131361895;
		public static final int ID_7F0A006B = 2131361899;
		public static final int ID_7F0A007C = 2131361916;
		public static final int ID_7F0A007E = 2131361918;
		public static final int ID_7F0A00A7 = 2131361959;
		public static final int ID_7F0A00D4 = 2131362004;
		public static final int ID_7F0A00E2 = 2131362018;
		public static final int ID_7F0A00FF = 2131362047;
		public static final int ID_7F0A0120 = 2131362080;
		public static final int ID_7F0A0149 = 2131362121;
		public static final int ID_7F0A014A = 2131362122;
		public static final int ID_7F0A014B = 2131362123;
		public static final int ID_7F0A0154 = 2131362132;
		public static final int ID_7F0A015A = 2131362138;
		public static final int ID_7F0A0232 = 2131362354;
		public static final int ID_7F0A0237 = 2131362359;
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
		public static final int ID_7F0A0358 = 2131362648;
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
		/**
		 * Largest value in IdIds, 2131362978. Declaration order follows value order throughout the
		 * class.
		 */
		public static final int ID_7F0A04A2 = 2131362978;
		
	}
	
	/**
	 * The same seven names and values as AppResourceIds.MenuIds.
	 */
	public final static class MenuIds {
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
	 * LAYOUT_7F0B0016 is shared with AppResourceIds.LayoutIds, while LAYOUT_7F0B0008 appears only
	 * here.
	 */
	public final static class LayoutIds {
		private LayoutIds() {}
		
		public static final int LAYOUT_7F0B0008 = 2131427336;
		public static final int LAYOUT_7F0B0016 = 2131427350;
	}

	// Each array holds attribute ids; the INDEX fields after it are offsets into that array.
	public final static class StyleableIds {
		/**
		 * Arrays below are built when StyleableIds is initialized. The INDEX fields, being
		 * constants, are inlined without triggering that initialization.
		 */
		private StyleableIds() {}

		/**
		 * Each INDEX constant is inlined into readers, so it must keep naming the position of its
		 * element. Moving an element without updating its INDEX field makes readers pick the wrong
		 * slot.
		 */
		public static final int[] STYLEABLE_7F0401F2 = {16843173, 16843551, 16844359, 2130968624, 2130969074};
		public static final int STYLEABLE_7F0401F2_INDEX_0 = 0;
		public static final int STYLEABLE_7F0401F2_INDEX_1 = 1;
		public static final int STYLEABLE_7F0401F2_INDEX_2 = 2;
		public static final int STYLEABLE_7F0401F2_INDEX_3 = 3;
		public static final int STYLEABLE_7F0401F2_INDEX_4 = 4;

		/**
		 * Holds the values of AttrIds.ATTR_7F0401F1 and then AttrIds.ATTR_7F0403C4. INDEX_1 reads
		 * 2130969540.
		 */
		public static final int[] STYLEABLE_7F0403C4 = {2130969073, 2130969540};
		public static final int STYLEABLE_7F0403C4_INDEX_0 = 0;
		public static final int STYLEABLE_7F0403C4_INDEX_1 = 1;

		/**
		 * 16842931 comes first, followed by the values of AttrIds.ATTR_7F0401FC through
		 * ATTR_7F04023D. So INDEX_6 reads 2130969149, the value of ATTR_7F04023D.
		 */
		public static final int[] STYLEABLE_7F04023D = {16842931, 2130969084, 2130969085, 2130969086, 2130969135, 2130969148, 2130969149};
		public static final int STYLEABLE_7F04023D_INDEX_0 = 0;
		public static final int STYLEABLE_7F04023D_INDEX_1 = 1;
		public static final int STYLEABLE_7F04023D_INDEX_2 = 2;
		public static final int STYLEABLE_7F04023D_INDEX_3 = 3;
		public static final int STYLEABLE_7F04023D_INDEX_4 = 4;
		public static final int STYLEABLE_7F04023D_INDEX_5 = 5;
		public static final int STYLEABLE_7F04023D_INDEX_6 = 6;

		/**
		 * The first six elements equal AttrIds.ATTR_7F04019C through ATTR_7F0401A1. For example,
		 * INDEX_5 reads 2130968993, the value of ATTR_7F0401A1.
		 */
		public static final int[] STYLEABLE_7F0401A2 = {2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
				2130968994};
		public static final int STYLEABLE_7F0401A2_INDEX_0 = 0;
		public static final int STYLEABLE_7F0401A2_INDEX_1 = 1;
		public static final int STYLEABLE_7F0401A2_INDEX_2 = 2;
		public static final int STYLEABLE_7F0401A2_INDEX_3 = 3;
		public static final int STYLEABLE_7F0401A2_INDEX_4 = 4;
		public static final int STYLEABLE_7F0401A2_INDEX_5 = 5;
		public static final int STYLEABLE_7F0401A2_INDEX_6 = 6;

		/**
		 * Five values below 2130968986 come first. Then INDEX_5 to INDEX_9 read the values of
		 * AttrIds.ATTR_7F04019A, ATTR_7F0401A3, ATTR_7F0401A4, ATTR_7F0401A5 and ATTR_7F04045B.
		 */
		public static final int[] STYLEABLE_7F04045B = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995,
				2130968996, 2130968997, 2130969691};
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
		 * Twelve elements in ascending order, none equal to an AttrIds value. This matches the
		 * array of the same name in AppResourceIds.
		 */
		public static final int[] STYLEABLE_01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
				16844048, 16844049, 16844050, 16844051};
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
		public static final int[] STYLEABLE_01010514 = {16843173, 16844052};
		public static final int STYLEABLE_01010514_INDEX_0 = 0;
		public static final int STYLEABLE_01010514_INDEX_1 = 1;

		/**
		 * Appears only in this class. It holds the values of AttrIds.ATTR_7F0400B7, ATTR_7F0401CA
		 * and ATTR_7F0401CB in that order, so INDEX_1 reads 2130969034.
		 */
		public static final int[] STYLEABLE_7F0401CB = {2130968759, 2130969034, 2130969035};
		public static final int STYLEABLE_7F0401CB_INDEX_0 = 0;
		public static final int STYLEABLE_7F0401CB_INDEX_1 = 1;
		public static final int STYLEABLE_7F0401CB_INDEX_2 = 2;

		/**
		 * Appears only in this class. It holds the values of AttrIds.ATTR_7F040080, ATTR_7F0400E0
		 * and ATTR_7F040382, so INDEX_2 reads 2130969474, the value of ATTR_7F040382.
		 */
		public static final int[] STYLEABLE_7F040382 = {2130968704, 2130968800, 2130969474};
		public static final int STYLEABLE_7F040382_INDEX_0 = 0;
		public static final int STYLEABLE_7F040382_INDEX_1 = 1;
		public static final int STYLEABLE_7F040382_INDEX_2 = 2;
	}
	
}
