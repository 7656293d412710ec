package app.res;

/**
 * Holds resource ID constants. Each ID is a 32-bit value: the top byte is the package (0x01 for
 * the Android framework, 0x7F for the app), the next byte is the resource type, and the low 16
 * bits are the entry. For example, 0x7F040034 is package 0x7F, type 0x04, entry 0x0034.
 */
public final class ResourceIds {

    /**
     * Each attrSet array lists attribute IDs to be read together, for example in one
     * obtainStyledAttributes call. A value's position in the returned TypedArray is its index in
     * that array. Inserting, removing or reordering an entry shifts every later index, so any code
     * that reads by position must change with it.
     */
    public static final class OptionSection {
        private OptionSection() {}

        /**
         * Entries are in ascending numeric order. All framework IDs (0x01...) come before app IDs
         * (0x7F...), and each group rises within itself. Keep this order when adding IDs, because
         * index-based reads depend on each ID keeping its place.
         */
        public static final int[] attrSet1 = new int[] { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7F040034, 0x7F040035, 0x7F040054, 0x7F040055, 0x7F040056, 0x7F040097, 0x7F0400F4, 0x7F0400F8, 0x7F0400F9, 0x7F040133, 0x7F040143, 0x7F040187, 0x7F040188, 0x7F040189, 0x7F04018A, 0x7F04018B, 0x7F04018C, 0x7F04018D, 0x7F04018E, 0x7F04018F, 0x7F040190, 0x7F040191, 0x7F040192, 0x7F040193, 0x7F040195, 0x7F040196, 0x7F040197, 0x7F040198, 0x7F040199, 0x7F0401AB, 0x7F040201, 0x7F040202, 0x7F040203, 0x7F040204, 0x7F040205, 0x7F040206, 0x7F040207, 0x7F040208, 0x7F040209, 0x7F04020A, 0x7F04020B, 0x7F04020C, 0x7F04020D, 0x7F04020E, 0x7F04020F, 0x7F040210, 0x7F040211, 0x7F040212, 0x7F040214, 0x7F040215, 0x7F040216, 0x7F040217, 0x7F040218, 0x7F040219, 0x7F04021A, 0x7F04021B, 0x7F04021C, 0x7F04021D, 0x7F04021E, 0x7F04021F, 0x7F040220, 0x7F040221, 0x7F040222, 0x7F040223, 0x7F040224, 0x7F040225, 0x7F040226, 0x7F040227, 0x7F040228, 0x7F040229, 0x7F04022B, 0x7F04022C, 0x7F04022D, 0x7F04022E, 0x7F040230, 0x7F040231, 0x7F040235, 0x7F040236, 0x7F040237, 0x7F040238, 0x7F040239, 0x7F04023A, 0x7F04023B, 0x7F04023E, 0x7F04024B, 0x7F0402A7, 0x7F0402A8, 0x7F0402D0, 0x7F0402D7, 0x7F0402E0, 0x7F040365, 0x7F040454, 0x7F040456 };
        /**
         * Two app attributes, so their values are at index 0 (0x7F0401F1) and index 1
         * (0x7F0403C4).
         */
        public static final int[] attrSet2 = new int[] { 0x7F0401F1, 0x7F0403C4 };
        /**
         * Mixes one framework attribute at index 0 with six app attributes at indices 1 to 6. The
         * framework ID sorts first because its package byte 0x01 is smaller than 0x7F.
         */
        public static final int[] attrSet3 = new int[] { 0x010100b3, 0x7F0401FC, 0x7F0401FD, 0x7F0401FE, 0x7F04022F, 0x7F04023C, 0x7F04023D };
        public static final int[] attrSet4 = new int[] { 0x7F0402FC, 0x7F040314 };
        public static final int[] attrSet5 = new int[] { 0x7F04003C, 0x7F040120, 0x7F040121, 0x7F040122, 0x7F040123, 0x7F040124, 0x7F040125, 0x7F040127, 0x7F040128, 0x7F040129, 0x7F040292 };
        /**
         * A set with one entry gives a TypedArray with a single slot at index 0.
         */
        public static final int[] attrSet6 = new int[] { 0x7F0402F2 };
        public static final int[] attrSet7 = new int[] { 0x7F040308 };
        public static final int[] attrSet8 = new int[] { 0x7F040307 };
        public static final int[] attrSet9 = new int[] { 0x7F0402FF, 0x7F040321, 0x7F040347 };
        public static final int[] attrSet10 = new int[] { 0x7F0402FF, 0x7F04031E, 0x7F040344, 0x7F040347 };
        public static final int[] attrSet11 = new int[] { 0x7F04003A, 0x7F04003B, 0x7F040053, 0x7F0400CE, 0x7F040148, 0x7F0401A8, 0x7F0403A9, 0x7F040427 };
        /**
         * Contains only 0x7F040057, which is also the first entry of attrSet16. The two arrays are
         * separate objects, so changing one does not change the other.
         */
        public static final int[] attrSet12 = new int[] { 0x7F040155 };
        public static final int[] attrSet13 = new int[] { 0x7F0402F4, 0x7F0402F5, 0x7F0402F6, 0x7F040309, 0x7F040335, 0x7F04034B, 0x7F040355, 0x7F040356, 0x7F040357, 0x7F040359, 0x7F04035D };
        public static final int[] attrSet14 = new int[] { 0x7F040169 };
        public static final int[] attrSet15 = new int[] { 0x7F040155, 0x7F040173, 0x7F0401B4, 0x7F04039B, 0x7F04039F };
        public static final int[] attrSet16 = new int[] { 0x7F040057, 0x7F040058 };
        public static final int[] attrSet17 = new int[] { 0x7F04002D, 0x7F04002E, 0x7F04013A, 0x7F04013B, 0x7F04013C, 0x7F040184, 0x7F040185, 0x7F0401EF, 0x7F04028C, 0x7F040397, 0x7F040398, 0x7F040399 };
        public static final int[] attrSet18 = new int[] { 0x7F0401FB, 0x7F040232, 0x7F040233, 0x7F040234, 0x7F04023F, 0x7F040240, 0x7F040241, 0x7F040242, 0x7F040244, 0x7F04024A };
        /**
         * Starts with framework ID 0x0101000e, the same first entry as attrSet65, attrSet66 and
         * attrSet145. Its index depends on its place in each array, not on the ID itself, so it is
         * 0 in attrSet27, attrSet65 and attrSet145 but 1 in attrSet66.
         */
        public static final int[] attrSet19 = new int[] { 0x0101000e, 0x7F04004E, 0x7F04004F, 0x7F040065, 0x7F040155, 0x7F040161, 0x7F04017A, 0x7F04017B, 0x7F0401B4, 0x7F0401BE, 0x7F04028B, 0x7F0402E9, 0x7F040379, 0x7F040390, 0x7F040393, 0x7F04039B, 0x7F04045E };
        public static final int[] attrSet20 = new int[] { 0x7F040057 };
        public static final int[] attrSet21 = new int[] { 0x7F0401E8, 0x7F040250 };
        public static final int[] attrSet22 = new int[] { 0x7F04019C, 0x7F04019D, 0x7F04019E, 0x7F04019F, 0x7F0401A0, 0x7F0401A1, 0x7F0401A2 };
        public static final int[] attrSet23 = new int[] { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7F04019A, 0x7F0401A3, 0x7F0401A4, 0x7F0401A5, 0x7F04045B };
        public static final int[] attrSet24 = new int[] { 0x01010109, 0x01010200, 0x7F0401A6 };
        /**
         * Contains 0x010100d0 at index 1 and 0x010100d1 at index 2. attrSet34 keeps 0x010100d1 but
         * drops 0x010100d0, so there the same attribute sits at index 1. Index values cannot be
         * shared between the two sets.
         */
        public static final int[] attrSet25 = new int[] { 0x01010003, 0x010100d0, 0x010100d1 };
        public static final int[] attrSet26 = new int[] { 0x01010003, 0x010100d1 };
        public static final int[] attrSet27 = new int[] { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
        public static final int[] attrSet28 = new int[] { 0x010101a5, 0x01010514 };
        public static final int[] attrSet29 = new int[] { 0x7F0402F3, 0x7F040312, 0x7F040328 };
        public static final int[] attrSet30 = new int[] { 0x7F040032, 0x7F040062, 0x7F040076, 0x7F040109, 0x7F04011D, 0x7F0401CD, 0x7F0401CE, 0x7F0401CF, 0x7F0401D0, 0x7F0402BF, 0x7F04037B, 0x7F04037F, 0x7F040380, 0x7F04046A };
        public static final int[] attrSet31 = new int[] { 0x7F040350, 0x7F040351, 0x7F040352 };
        public static final int[] attrSet32 = new int[] { 0x7F0402C1, 0x7F0402C3, 0x7F0402C4 };
        /**
         * Shares its leading run of framework IDs with attrSet42, attrSet39 and attrSet150
         * (0x0101031f through 0x01010328, then 0x010103fa and 0x01010440). Each set keeps its own
         * indices because some of them skip entries of that run.
         */
        public static final int[] attrSet33 = new int[] { 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7F04011F, 0x7F0401A7, 0x7F0402A7, 0x7F0402A9, 0x7F040452, 0x7F040454, 0x7F040456 };
        /**
         * Has the same layout as attrSet39 from index 0 to 15, but index 16 onward differs: this
         * set starts at 0x7F04046C and ends with 0x7F040470, while attrSet39 starts at 0x7F04046B
         * and ends with 0x7F04046F. Reads past index 15 are therefore not interchangeable.
         */
        public static final int[] attrSet34 = new int[] { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7F04011F, 0x7F0401A7, 0x7F0402A7, 0x7F0402A9, 0x7F040454, 0x7F040456, 0x7F04046C, 0x7F04046D, 0x7F04046E, 0x7F04046F, 0x7F040470 };
        /**
         * An empty array, as are attrSet36 and attrSet37. Reading styled attributes with it yields
         * a TypedArray of length 0, so any index-based read would go out of bounds.
         */
        public static final int[] attrSet35 = new int[] { };
        public static final int[] attrSet36 = new int[] { };
        public static final int[] attrSet37 = new int[] { };
        public static final int[] attrSet38 = new int[] { 0x7F04011F, 0x7F040143, 0x7F0401A7, 0x7F0401F0, 0x7F0402A9, 0x7F0402D0, 0x7F0402D2, 0x7F0402D3, 0x7F0402D4, 0x7F0402D5, 0x7F0403A3, 0x7F040454 };
        public static final int[] attrSet39 = new int[] { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7F04011F, 0x7F0401A7, 0x7F0402A7, 0x7F0402A9, 0x7F040454, 0x7F040456, 0x7F04046B, 0x7F04046C, 0x7F04046D, 0x7F04046E, 0x7F04046F };
        public static final int[] attrSet40 = new int[] { 0x7F0401A7, 0x7F0402A9, 0x7F0402AA, 0x7F0402AB, 0x7F0402B6, 0x7F0402B8, 0x7F0402B9, 0x7F040458, 0x7F040459, 0x7F04045A, 0x7F040465, 0x7F040466, 0x7F040467 };
        /**
         * A superset of attrSet1's app range 0x7F040201 to 0x7F04022E, but it also holds
         * 0x7F040213 and 0x7F04022A, which attrSet1 skips. The same attribute can therefore have a
         * different index in the two sets.
         */
        public static final int[] attrSet41 = new int[] { 0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7F040054, 0x7F040055, 0x7F040056, 0x7F040097, 0x7F0400F8, 0x7F0400F9, 0x7F0401AB, 0x7F040201, 0x7F040202, 0x7F040203, 0x7F040204, 0x7F040205, 0x7F040206, 0x7F040207, 0x7F040208, 0x7F040209, 0x7F04020A, 0x7F04020B, 0x7F04020C, 0x7F04020D, 0x7F04020E, 0x7F04020F, 0x7F040210, 0x7F040211, 0x7F040212, 0x7F040213, 0x7F040214, 0x7F040215, 0x7F040216, 0x7F040217, 0x7F040218, 0x7F040219, 0x7F04021A, 0x7F04021B, 0x7F04021C, 0x7F04021D, 0x7F04021E, 0x7F04021F, 0x7F040220, 0x7F040221, 0x7F040222, 0x7F040224, 0x7F040225, 0x7F040226, 0x7F040227, 0x7F040228, 0x7F040229, 0x7F04022A, 0x7F04022B, 0x7F04022C, 0x7F04022D, 0x7F04022E, 0x7F040230, 0x7F040231, 0x7F040235, 0x7F040236, 0x7F040237, 0x7F040238, 0x7F040239, 0x7F04023A, 0x7F04023B, 0x7F04023E, 0x7F04024B, 0x7F04028A, 0x7F04028F, 0x7F040293, 0x7F040295 };
        public static final int[] attrSet42 = new int[] { 0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7F040139, 0x7F04013E, 0x7F040290, 0x7F04039A };
        public static final int[] attrSet43 = new int[] { 0x010100b3, 0x010100f4, 0x010100f5, 0x01010181 };
        public static final int[] attrSet44 = new int[] { 0x010102ac, 0x010102ad };
        public static final int[] attrSet45 = new int[] { 0x7F0402FC };
        public static final int[] attrSet46 = new int[] { 0x7F0400B7, 0x7F0401CA, 0x7F0401CB };
        public static final int[] attrSet47 = new int[] { 0x7F040323, 0x7F040324, 0x7F040325, 0x7F040326 };
        public static final int[] attrSet48 = new int[] { 0x7F040262, 0x7F040263, 0x7F040264, 0x7F040265, 0x7F040266, 0x7F040267, 0x7F040268, 0x7F040269, 0x7F04026A, 0x7F04026B, 0x7F04026C, 0x7F04026D, 0x7F04026E, 0x7F04026F, 0x7F040270 };
        public static final int[] attrSet49 = new int[] { 0x7F040047, 0x7F040048, 0x7F040049, 0x7F04004A };
        public static final int[] attrSet50 = new int[] { 0x7F040272, 0x7F040273, 0x7F040274, 0x7F040275, 0x7F040276 };
        public static final int[] attrSet51 = new int[] { 0x01010220 };
        public static final int[] attrSet52 = new int[] { 0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7F04004E, 0x7F04004F, 0x7F040111, 0x7F040155, 0x7F0401BF, 0x7F0401C1, 0x7F0401C2, 0x7F0401C3, 0x7F0401C5, 0x7F0401C6, 0x7F040379, 0x7F040390, 0x7F040393, 0x7F0403C7, 0x7F0403C8 };
        public static final int[] attrSet53 = new int[] { 0x7F04009C, 0x7F04038E, 0x7F0403A2 };
        public static final int[] attrSet54 = new int[] { 0x0101020d, 0x7F04012A, 0x7F04012B, 0x7F04012C, 0x7F04012D, 0x7F04036B, 0x7F040463, 0x7F040464, 0x7F040465 };
        public static final int[] attrSet55 = new int[] { 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7F0401D8, 0x7F0401E1, 0x7F0401E2, 0x7F0401E9, 0x7F0401EA, 0x7F0401EE };
        public static final int[] attrSet56 = new int[] { 0x010101e5, 0x7F040088, 0x7F04009E, 0x7F0400A0, 0x7F040379, 0x7F040390, 0x7F040393, 0x7F0403C1, 0x7F0403C7, 0x7F0403C8 };
        /**
         * Holds the same two IDs in the same order as attrSet58. Each array is its own object, so
         * editing one has no effect on the other.
         */
        public static final int[] attrSet57 = new int[] { 0x7F040083, 0x7F04045F };
        public static final int[] attrSet58 = new int[] { 0x7F040083, 0x7F04045F };
        public static final int[] attrSet59 = new int[] { 0x7F040390, 0x7F040393 };
        public static final int[] attrSet60 = new int[] { 0x0101057f, 0x7F04024F };
        public static final int[] attrSet61 = new int[] { 0x01010034, 0x0101057f, 0x7F04024F };
        public static final int[] attrSet62 = new int[] { 0x7F04028A };
        public static final int[] attrSet63 = new int[] { 0x7F04031F, 0x7F040321 };
        public static final int[] attrSet64 = new int[] { 0x7F040320, 0x7F04035E };
        public static final int[] attrSet65 = new int[] { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };
        public static final int[] attrSet66 = new int[] { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7F04000F, 0x7F040023, 0x7F040025, 0x7F040031, 0x7F0400FC, 0x7F0401C5, 0x7F0401C6, 0x7F0402B5, 0x7F040396, 0x7F040447 };
        public static final int[] attrSet67 = new int[] { 0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7F0402E8, 0x7F0403CA };
        public static final int[] attrSet68 = new int[] { 0x7F040296, 0x7F040297, 0x7F040298, 0x7F040299, 0x7F04029A, 0x7F04029B };
        public static final int[] attrSet69 = new int[] { 0x7F040332 };
        public static final int[] attrSet70 = new int[] { 0x7F040034, 0x7F040035, 0x7F040143, 0x7F0402A6, 0x7F0402A8, 0x7F0402D0, 0x7F040363, 0x7F040364, 0x7F040365, 0x7F040454 };
        public static final int[] attrSet71 = new int[] { 0x7F04029D, 0x7F04029E, 0x7F04029F, 0x7F0402A0, 0x7F0402A1, 0x7F0402A2, 0x7F0402A3, 0x7F0402A4 };
        public static final int[] attrSet72 = new int[] { 0x7F0402B7, 0x7F0402BA };
        public static final int[] attrSet73 = new int[] { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x010100af, 0x0101014f, 0x01010164, 0x010103ac, 0x01010535, 0x7F040063, 0x7F040064, 0x7F040381, 0x7F040410, 0x7F040411, 0x7F040412, 0x7F040413, 0x7F040414, 0x7F04041C, 0x7F04041D, 0x7F04041E, 0x7F04041F, 0x7F040421, 0x7F040422, 0x7F040423, 0x7F040424 };
        public static final int[] attrSet74 = new int[] { 0x7F040038, 0x7F04011E, 0x7F0401F8, 0x7F04029C, 0x7F0402A7, 0x7F04039C };
        public static final int[] attrSet75 = new int[] { 0x7F04012E, 0x7F0401F9 };
        public static final int[] attrSet76 = new int[] { 0x7F0403F5, 0x7F0403F6, 0x7F0403F7 };
        public static final int[] attrSet77 = new int[] { 0x7F04032B };
        public static final int[] attrSet78 = new int[] { 0x010100d4, 0x010100dd, 0x0101011f, 0x7F040155, 0x7F0401AE, 0x7F0401D7, 0x7F0401D9, 0x7F0401DB, 0x7F0401DC, 0x7F0401DD, 0x7F0401DE, 0x7F0401E1, 0x7F0401E2, 0x7F0401E3, 0x7F0401E4, 0x7F0401E5, 0x7F0401E6, 0x7F0401E7, 0x7F0401EB, 0x7F0401EE, 0x7F040291 };
        public static final int[] attrSet79 = new int[] { 0x7F040316, 0x7F040339 };
        public static final int[] attrSet80 = new int[] { 0x7F040310, 0x7F04032C, 0x7F04032D };
        public static final int[] attrSet81 = new int[] { 0x7F04032E };
        public static final int[] attrSet82 = new int[] { 0x7F04032F, 0x7F040330, 0x7F040358 };
        public static final int[] attrSet83 = new int[] { 0x7F0400C0, 0x7F0403F4 };
        public static final int[] attrSet84 = new int[] { 0x7F04003D, 0x7F040140, 0x7F040141, 0x7F040142, 0x7F04024E, 0x7F040286, 0x7F04028E, 0x7F0402AC, 0x7F0402B2, 0x7F0402BC, 0x7F04037A, 0x7F0403B1, 0x7F0403B2, 0x7F0403B3, 0x7F0403B4, 0x7F0403B5, 0x7F040448, 0x7F040449, 0x7F04044A };
        public static final int[] attrSet85 = new int[] { 0x7F040354 };
        public static final int[] attrSet86 = new int[] { 0x7F040333, 0x7F040346 };
        public static final int[] attrSet87 = new int[] { 0x7F0402F7, 0x7F0402F8, 0x7F0402F9, 0x7F0402FA, 0x7F04033E, 0x7F04033F, 0x7F04034D };
        public static final int[] attrSet88 = new int[] { 0x7F040316, 0x7F040339 };
        public static final int[] attrSet89 = new int[] { 0x7F040317, 0x7F04033A };
        public static final int[] attrSet90 = new int[] { 0x7F040334 };
        public static final int[] attrSet91 = new int[] { 0x7F040336, 0x7F040337, 0x7F040338 };
        public static final int[] attrSet92 = new int[] { 0x7F040245, 0x7F040246, 0x7F040247 };
        /**
         * Has the same content as attrSet102. The same pattern appears in other pairs: attrSet88
         * and attrSet79, attrSet95 and attrSet89, attrSet119 and attrSet8, and attrSet123 and
         * attrSet122.
         */
        public static final int[] attrSet93 = new int[] { 0x01010176, 0x010102c9, 0x7F0402BE };
        public static final int[] attrSet94 = new int[] { 0x7F0403BE };
        public static final int[] attrSet95 = new int[] { 0x7F040317, 0x7F04033A };
        public static final int[] attrSet96 = new int[] { 0x7F0402EE, 0x7F040311, 0x7F040313, 0x7F040319, 0x7F04033C };
        public static final int[] attrSet97 = new int[] { 0x7F0402F0 };
        public static final int[] attrSet98 = new int[] { 0x010100dc, 0x0101031f, 0x7F040223, 0x7F0402A7, 0x7F040468 };
        public static final int[] attrSet99 = new int[] { 0x7F040138, 0x7F0401D6, 0x7F0402BD, 0x7F040362, 0x7F0403F3, 0x7F040460 };
        public static final int[] attrSet100 = new int[] { 0x7F040461 };
        public static final int[] attrSet101 = new int[] { 0x7F0402EB, 0x7F0402EC };
        public static final int[] attrSet102 = new int[] { 0x7F0402EB, 0x7F0402EC };
        public static final int[] attrSet103 = new int[] { 0x7F040300, 0x7F040301, 0x7F040302, 0x7F040303, 0x7F040304, 0x7F04030A, 0x7F04030B, 0x7F04030C, 0x7F04030D, 0x7F04030E };
        public static final int[] attrSet104 = new int[] { 0x7F040305, 0x7F04030F };
        public static final int[] attrSet105 = new int[] { 0x7F0402C0, 0x7F0402C6 };
        public static final int[] attrSet106 = new int[] { 0x010100c4, 0x010100eb, 0x010100f1, 0x7F04017C, 0x7F04017D, 0x7F04017E, 0x7F04017F, 0x7F040180, 0x7F0401FA, 0x7F040378, 0x7F0403A8, 0x7F0403B7 };
        public static final int[] attrSet107 = new int[] { 0x7F0400CD };
        public static final int[] attrSet108 = new int[] { 0x7F04031B, 0x7F040342, 0x7F040343, 0x7F040349, 0x7F04035C };
        public static final int[] attrSet109 = new int[] { 0x7F04036A, 0x7F04037C, 0x7F04037D, 0x7F04037E };
        public static final int[] attrSet110 = new int[] { 0x7F0401D3 };
        public static final int[] attrSet111 = new int[] { 0x7F04005E };
        public static final int[] attrSet112 = new int[] { 0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7F0400C1, 0x7F0400F3, 0x7F04012F, 0x7F0401AA, 0x7F0401C7, 0x7F0401F7, 0x7F040366, 0x7F040367, 0x7F040386, 0x7F040387, 0x7F0403CB, 0x7F0403D3, 0x7F040469 };
        public static final int[] attrSet113 = new int[] { 0x7F0402ED };
        public static final int[] attrSet114 = new int[] { 0x7F0402FD, 0x7F0402FE, 0x7F040309, 0x7F04034B };
        public static final int[] attrSet115 = new int[] { 0x7F040306, 0x7F04031C };
        public static final int[] attrSet116 = new int[] { 0x7F0402EE, 0x7F0402EF, 0x7F040311, 0x7F040313, 0x7F040319, 0x7F04033C };
        public static final int[] attrSet117 = new int[] { 0x7F04010C, 0x7F04010D, 0x7F04010E, 0x7F04010F, 0x7F040110, 0x7F040112, 0x7F040113, 0x7F040114, 0x7F040115, 0x7F040116 };
        public static final int[] attrSet118 = new int[] { 0x7F040390, 0x7F040393, 0x7F0403C7, 0x7F0403C8 };
        public static final int[] attrSet119 = new int[] { 0x7F040307 };
        public static final int[] attrSet120 = new int[] { 0x7F0402DD, 0x7F0402DE, 0x7F0402DF, 0x7F0403F8 };
        public static final int[] attrSet121 = new int[] { 0x7F040080, 0x7F0400E0, 0x7F040382 };
        public static final int[] attrSet122 = new int[] { 0x7F040341 };
        public static final int[] attrSet123 = new int[] { 0x7F040341 };
        public static final int[] attrSet124 = new int[] { 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7F0401AC, 0x7F0401AD, 0x7F0401F3, 0x7F0401F4, 0x7F040428, 0x7F040429, 0x7F04042A, 0x7F04042E, 0x7F04042F, 0x7F040430, 0x7F04044C, 0x7F04044D, 0x7F04044E, 0x7F04044F };
        public static final int[] attrSet125 = new int[] { 0x7F0403A5, 0x7F0403A6, 0x7F0403A7 };
        public static final int[] attrSet126 = new int[] { 0x0101011f, 0x7F040024, 0x7F040036, 0x7F04004B, 0x7F04004E, 0x7F04004F, 0x7F040155, 0x7F040287 };
        public static final int[] attrSet127 = new int[] { 0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7F0402E3 };
        public static final int[] attrSet128 = new int[] { 0x7F0402EA, 0x7F040389, 0x7F04038A };
        public static final int[] attrSet129 = new int[] { 0x7F0400BE, 0x7F040181, 0x7F040182, 0x7F0403AC, 0x7F0403AD, 0x7F0403AE, 0x7F0403AF };
        public static final int[] attrSet130 = new int[] { 0x7F0402D8, 0x7F0403AC, 0x7F0403AD, 0x7F0403AE, 0x7F0403AF };
        public static final int[] attrSet131 = new int[] { 0x010100d0, 0x7F0400FA };
        public static final int[] attrSet132 = new int[] { 0x7F040322, 0x7F04034C };
        public static final int[] attrSet133 = new int[] { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };
        public static final int[] attrSet134 = new int[] { 0x01010199 };
        public static final int[] attrSet135 = new int[] { 0x7F040130 };
        public static final int[] attrSet136 = new int[] { 0x7F0403D4 };
        public static final int[] attrSet137 = new int[] { 0x01010124, 0x01010125, 0x01010142, 0x7F04039D, 0x7F0403B0, 0x7F0403D5, 0x7F0403D6, 0x7F0403D8, 0x7F04042B, 0x7F04042C, 0x7F04042D, 0x7F04044B, 0x7F040450, 0x7F040451 };
        public static final int[] attrSet138 = new int[] { 0x7F04045F };
        public static final int[] attrSet139 = new int[] { 0x01010002, 0x010100f2, 0x0101014f };
        public static final int[] attrSet140 = new int[] { 0x7F0403D9, 0x7F0403DA, 0x7F0403DB, 0x7F0403DC, 0x7F0403DD, 0x7F0403DE, 0x7F0403DF, 0x7F0403E0, 0x7F0403E1, 0x7F0403E2, 0x7F0403E3, 0x7F0403E4, 0x7F0403E5, 0x7F0403E6, 0x7F0403E7, 0x7F0403E8, 0x7F0403E9, 0x7F0403EA, 0x7F0403EB, 0x7F0403EC, 0x7F0403ED, 0x7F0403EE, 0x7F0403F0, 0x7F0403F1, 0x7F0403F2 };
        public static final int[] attrSet141 = new int[] { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7F04019B, 0x7F0401A4, 0x7F0403F9, 0x7F04041B };
        public static final int[] attrSet142 = new int[] { 0x7F04034F, 0x7F040353 };
        public static final int[] attrSet143 = new int[] { 0x01010095, 0x01010096, 0x01010097, 0x0101014f, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x7F040063, 0x7F040064, 0x7F040418, 0x7F04041C, 0x7F04041D };
        public static final int[] attrSet144 = new int[] { 0x7F040419 };
        /**
         * The largest set, with 62 IDs. Valid indices run from 0 (0x0101000e) to 61 (0x7F0403D2);
         * its three framework IDs take indices 0 to 2.
         */
        public static final int[] attrSet145 = new int[] { 0x0101000e, 0x0101009a, 0x01010150, 0x7F04006B, 0x7F04006C, 0x7F04006D, 0x7F04006E, 0x7F04006F, 0x7F040070, 0x7F040071, 0x7F040072, 0x7F040073, 0x7F040074, 0x7F040075, 0x7F040117, 0x7F040118, 0x7F040119, 0x7F04011A, 0x7F04011B, 0x7F04011C, 0x7F040159, 0x7F04015A, 0x7F04015B, 0x7F04015C, 0x7F04015D, 0x7F04015E, 0x7F040162, 0x7F040163, 0x7F040164, 0x7F040165, 0x7F040166, 0x7F040167, 0x7F040168, 0x7F0401B0, 0x7F0401B1, 0x7F0401B2, 0x7F0401B3, 0x7F0401B7, 0x7F0401B8, 0x7F0401B9, 0x7F0401BA, 0x7F0402CB, 0x7F0402CC, 0x7F0402CD, 0x7F0402CE, 0x7F0402CF, 0x7F0402D9, 0x7F0402DA, 0x7F0402DB, 0x7F0402E5, 0x7F0402E6, 0x7F0402E7, 0x7F040390, 0x7F040393, 0x7F0403B9, 0x7F0403BA, 0x7F0403BB, 0x7F0403BC, 0x7F0403BD, 0x7F0403D0, 0x7F0403D1, 0x7F0403D2 };
        public static final int[] attrSet146 = new int[] { 0x01010034, 0x7F04015F, 0x7F040160 };
        public static final int[] attrSet147 = new int[] { 0x7F0402FB, 0x7F040321 };
        public static final int[] attrSet148 = new int[] { 0x010100af, 0x01010140, 0x7F04007D, 0x7F0400C9, 0x7F0400CA, 0x7F0400FD, 0x7F0400FE, 0x7F0400FF, 0x7F040100, 0x7F040101, 0x7F040102, 0x7F040260, 0x7F040261, 0x7F040288, 0x7F040291, 0x7F0402AE, 0x7F0402AF, 0x7F0402E3, 0x7F0403CC, 0x7F0403CD, 0x7F0403CE, 0x7F040436, 0x7F040438, 0x7F040439, 0x7F04043A, 0x7F04043B, 0x7F04043C, 0x7F04043D, 0x7F04043E, 0x7F04043F };
        public static final int[] attrSet149 = new int[] { 0x01010034, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7F04004E };
        public static final int[] attrSet150 = new int[] { 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7F040452 };
        public static final int[] attrSet151 = new int[] { 0x010100d0, 0x7F040044, 0x7F0400F6, 0x7F0400F7, 0x7F040151, 0x7F0401F9, 0x7F0402A5, 0x7F0402D0, 0x7F0403B8, 0x7F040453, 0x7F040455 };
        public static final int[] attrSet152 = new int[] { 0x7F040271, 0x7F0402C7, 0x7F0403C9, 0x7F04045C };
        public static final int[] attrSet153 = new int[] { 0x7F0400FA, 0x7F040374, 0x7F040375, 0x7F040376, 0x7F040377 };
        public static final int[] attrSet154 = new int[] { 0x7F04031A, 0x7F04033D };
        /**
         * attrSet163, attrSet164 and attrSet165 together list the IDs from 0x7F0400E5 to
         * 0x7F0400F2 with none repeated. attrSet166 adds 0x7F0400F5, so a value read from one set
         * cannot be looked up by its index in another.
         */
        public static final int[] attrSet155 = new int[] { 0x7F04032A, 0x7F040340, 0x7F040345, 0x7F040348, 0x7F04034E };
        public static final int[] attrSet156 = new int[] { 0x01010000, 0x010100da, 0x7F0402C2, 0x7F0402C5, 0x7F040425 };
        public static final int[] attrSet157 = new int[] { 0x010100d4, 0x7F04004E, 0x7F04004F };
        public static final int[] attrSet158 = new int[] { 0x010100c4 };
        public static final int[] attrSet159 = new int[] { 0x010100d0, 0x010100f2, 0x010100f3 };
        public static final int[] attrSet160 = new int[] { 0x010100d0, 0x7F040000, 0x7F040001, 0x7F0400BF, 0x7F040151, 0x7F0401C8, 0x7F0401C9, 0x7F0402A5, 0x7F0402A9, 0x7F0402BB, 0x7F0402D0, 0x7F04038F, 0x7F040453, 0x7F04045D, 0x7F040464 };
        public static final int[] attrSet161 = new int[] { 0x7F040329, 0x7F04035F };
        public static final int[] attrSet162 = new int[] { 0x7F040315, 0x7F040327 };
        public static final int[] attrSet163 = new int[] { 0x7F0400E5, 0x7F0400E7, 0x7F0400E8, 0x7F0400EE, 0x7F0400EF, 0x7F0400F1 };
        public static final int[] attrSet164 = new int[] { 0x7F0400E6, 0x7F0400EA, 0x7F0400EB, 0x7F0400EC, 0x7F0400ED, 0x7F0400F2 };
        public static final int[] attrSet165 = new int[] { 0x7F0400E9, 0x7F0400F0 };
        public static final int[] attrSet166 = new int[] { 0x7F0400F5 };
    }

    /**
     * IDs of a single resource type (type byte 0x15). The entries are consecutive, from 0x7F150000
     * to 0x7F150007.
     */
    public static final class IncludedBarBinding {
        private IncludedBarBinding() {}

        /**
         * Entry 0x0000, the first of the eight. resourceIdN equals 0x7F150000 + (N - 1); for
         * example, resourceId8 is 0x7F150000 + 7 = 0x7F150007.
         */
        public static final int resourceId1 = 0x7F150000;
        public static final int resourceId2 = 0x7F150001;
        public static final int resourceId3 = 0x7F150002;
        public static final int resourceId4 = 0x7F150003;
        public static final int resourceId5 = 0x7F150004;
        public static final int resourceId6 = 0x7F150005;
        public static final int resourceId7 = 0x7F150006;
        /**
         * Last ID in this block. A ninth constant following the same pattern would be 0x7F150008,
         * but only if that entry exists in the resource table.
         */
        public static final int resourceId8 = 0x7F150007;
    }
}
