package app.buildinfo;

public final class R {

    private R() {}

    public static final class Attr {
        private Attr() {}

        public static final int ATTR_7F040030 = 2130968624;
        public static final int ATTR_7F04010B = 2130968843;
        public static final int ATTR_7F04019A = 2130968986;
        public static final int ATTR_7F04019C = 2130968988;
        public static final int ATTR_7F04019D = 2130968989;
        public static final int ATTR_7F04019E = 2130968990;
        public static final int ATTR_7F04019F = 2130968991;
        public static final int ATTR_7F0401A0 = 2130968992;
        public static final int ATTR_7F0401A1 = 2130968993;
        public static final int ATTR_7F0401A3 = 2130968995;
        public static final int ATTR_7F0401A4 = 2130968996;
        public static final int ATTR_7F0401A5 = 2130968997;
        public static final int ATTR_7F0401F1 = 2130969073;
        public static final int ATTR_7F0401FC = 2130969084;
        public static final int ATTR_7F0401FD = 2130969085;
        public static final int ATTR_7F0401FE = 2130969086;
        public static final int ATTR_7F04022F = 2130969135;
        public static final int ATTR_7F04023C = 2130969148;
        public static final int ATTR_7F04023D = 2130969149;
        public static final int ATTR_7F0403C4 = 2130969540;
        public static final int ATTR_7F04045B = 2130969691;
    }

    public static final class Bool {
        private Bool() {}

        public static final int BOOL_7F0600FA = 2131099898;
        public static final int BOOL_7F0600FB = 2131099899;
        public static final int BOOL_7F06011D = 2131099933;
        public static final int BOOL_7F06011F = 2131099935;
    }

    public static final class Dimen {
        private Dimen() {}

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

    public static final class Drawable2 {
        private Drawable2() {}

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

    public static final class Id {
        private Id() {}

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
        public static final int ID_7F0A000F = 2131361807;
        public static final int ID_7F0A0283 = 2131362435;
        public static final int ID_7F0A0010 = 2131361808;
        public static final int ID_7F0A0284 = 2131362436;
        public static final int ID_7F0A0011 = 2131361809;
        public static final int ID_7F0A0286 = 2131362438;
        public static final int ID_7F0A0012 = 2131361810;
        public static final int ID_7F0A0287 = 2131362439;
        public static final int ID_7F0A0013 = 2131361811;
        public static final int ID_7F0A0288 = 2131362440;
        public static final int ID_7F0A0014 = 2131361812;
        public static final int ID_7F0A02E8 = 2131362536;
        public static final int ID_7F0A0015 = 2131361813;
        public static final int ID_7F0A02EC = 2131362540;
        public static final int ID_7F0A0016 = 2131361814;
        public static final int ID_7F0A02ED = 2131362541;
        public static final int ID_7F0A0017 = 2131361815;
        public static final int ID_7F0A0359 = 2131362649;
        public static final int ID_7F0A0018 = 2131361816;
        public static final int ID_7F0A036A = 2131362666;
        public static final int ID_7F0A0019 = 2131361817;
        public static final int ID_7F0A036B = 2131362667;
        public static final int ID_7F0A001A = 2131361818;
        public static final int ID_7F0A036C = 2131362668;
        public static final int ID_7F0A001B = 2131361819;
        public static final int ID_7F0A036D = 2131362669;
        public static final int ID_7F0A001C = 2131361820;
        public static final int ID_7F0A0371 = 2131362673;
        public static final int ID_7F0A001D = 2131361821;
        public static final int ID_7F0A0373 = 2131362675;
        public static final int ID_7F0A001E = 2131361822;
        public static final int ID_7F0A0374 = 2131362676;
        public static final int ID_7F0A001F = 2131361823;
        public static final int ID_7F0A0375 = 2131362677;
        public static final int ID_7F0A0020 = 2131361824;
        public static final int ID_7F0A037B = 2131362683;
        public static final int ID_7F0A0021 = 2131361825;
        public static final int ID_7F0A037C = 2131362684;
        public static final int ID_7F0A0022 = 2131361826;
        public static final int ID_7F0A038C = 2131362700;
        public static final int ID_7F0A0023 = 2131361827;
        public static final int ID_7F0A038E = 2131362702;
        public static final int ID_7F0A0024 = 2131361828;
        public static final int ID_7F0A0392 = 2131362706;
        public static final int ID_7F0A0025 = 2131361829;
        public static final int ID_7F0A0026 = 2131361830;
        public static final int ID_7F0A0027 = 2131361831;
        public static final int ID_7F0A0028 = 2131361832;
    }

    public static final class Layout {
        private Layout() {}

        public static final int LAYOUT_7F0B0008 = 2131427336;
        public static final int LAYOUT_7F0B0016 = 2131427350;
    }

    public static final class Menu {
        private Menu() {}

        public static final int MENU_7F0D002A = 2131558442;
        public static final int MENU_7F0D00D5 = 2131558613;
        public static final int MENU_7F0D00D6 = 2131558614;
        public static final int MENU_7F0D00DD = 2131558621;
        public static final int MENU_7F0D00DE = 2131558622;
        public static final int MENU_7F0D00E2 = 2131558626;
        public static final int MENU_7F0D00E3 = 2131558627;
    }

    public static final class Raw {
        private Raw() {}

        public static final int RAW_7F110000 = 2131820544;
    }

    public static final class String {
        private String() {}

        public static final int STRING_7F12004D = 2131886157;
        public static final int STRING_7F12026B = 2131886699;
    }

    public static final class Style {
        private Style() {}

        public static final int STYLE_7F13017D = 2131951997;
        public static final int STYLE_7F13017E = 2131951998;
        public static final int STYLE_7F130180 = 2131952000;
        public static final int STYLE_7F130183 = 2131952003;
        public static final int STYLE_7F130185 = 2131952005;
        public static final int STYLE_7F13026D = 2131952237;
        public static final int STYLE_7F13026E = 2131952238;
        public static final int STYLE_7F1302DA = 2131952346;
    }

    public static final class Styleable {
        private Styleable() {}

        public static final int ATTRS_SHAPE_APPEARANCE_0 = 0;
        public static final int ATTRS_SHAPE_APPEARANCE_1 = 1;
        public static final int ATTRS_SHAPE_APPEARANCE_2 = 2;
        public static final int ATTRS_SHAPE_APPEARANCE_3 = 3;
        public static final int ATTRS_SHAPE_APPEARANCE_4 = 4;
        public static final int ATTRS_SHAPE_APPEARANCE_5 = 5;
        public static final int ATTRS_SHAPE_APPEARANCE_6 = 6;
        public static final int ATTRS_SHAPE_APPEARANCE_7 = 7;
        public static final int ATTRS_SHAPE_APPEARANCE_8 = 8;
        public static final int ATTRS_SHAPE_APPEARANCE_9 = 9;
        public static final int ATTRS_VIEW_STATE_0 = 0;
        public static final int ATTRS_VIEW_STATE_1 = 1;
        public static final int ATTRS_VIEW_STATE_2 = 2;
        public static final int ATTRS_VIEW_STATE_3 = 3;
        public static final int ATTRS_VIEW_STATE_4 = 4;
        public static final int ATTRS_VIEW_STATE_5 = 5;
        public static final int ATTRS_VIEW_STATE_6 = 6;
        public static final int ATTRS_VIEW_STATE_7 = 7;
        public static final int ATTRS_VIEW_STATE_8 = 8;
        public static final int ATTRS_VIEW_STATE_9 = 9;
        public static final int ATTRS_VIEW_STATE_10 = 10;
        public static final int ATTRS_VIEW_STATE_11 = 11;
        public static final int ATTRS_SWITCH_COMPAT_1 = 1;
        public static final int ATTRS_SWITCH_COMPAT_0 = 0;
        public static final int ATTRS_COLOR_PICKER_0 = 0;
        public static final int ATTRS_COLOR_PICKER_1 = 1;
        public static final int ATTRS_COLOR_PICKER_2 = 2;
        public static final int ATTRS_COLOR_PICKER_3 = 3;
        public static final int ATTRS_COLOR_PICKER_4 = 4;
        public static final int ATTRS_CHIP_GROUP_0 = 0;
        public static final int ATTRS_CHIP_GROUP_1 = 1;
        public static final int ATTRS_FLOW_LAYOUT_0 = 0;
        public static final int ATTRS_FLOW_LAYOUT_1 = 1;
        public static final int ATTRS_FLOW_LAYOUT_2 = 2;
        public static final int ATTRS_FLOW_LAYOUT_3 = 3;
        public static final int ATTRS_FLOW_LAYOUT_4 = 4;
        public static final int ATTRS_FLOW_LAYOUT_5 = 5;
        public static final int ATTRS_FLOW_LAYOUT_6 = 6;
        public static final int ATTRS_MATERIAL_BUTTON_0 = 0;
        public static final int ATTRS_MATERIAL_BUTTON_1 = 1;
        public static final int ATTRS_MATERIAL_BUTTON_2 = 2;
        public static final int ATTRS_MATERIAL_BUTTON_3 = 3;
        public static final int ATTRS_MATERIAL_BUTTON_4 = 4;
        public static final int ATTRS_MATERIAL_BUTTON_5 = 5;
        public static final int ATTRS_MATERIAL_BUTTON_6 = 6;

        public static final int[] ATTRS_COLOR_PICKER = {16843173, 16843551, 16844359, 2130968624, 2130969074};
        public static final int[] ATTRS_CHIP_GROUP = {2130969073, 2130969540};
        public static final int[] ATTRS_FLOW_LAYOUT = {16842931, 2130969084, 2130969085, 2130969086, 2130969135, 2130969148, 2130969149};
        public static final int[] ATTRS_MATERIAL_BUTTON = {2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994};
        public static final int[] ATTRS_SHAPE_APPEARANCE = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968986, 2130968995, 2130968996, 2130968997, 2130969691};
        public static final int[] ATTRS_VIEW_STATE = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] ATTRS_SWITCH_COMPAT = {16843173, 16844052};
    }
}
