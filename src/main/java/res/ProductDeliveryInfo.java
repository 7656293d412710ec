package res;

/**
 * Outer holder for the OptionSection constants. It declares no fields or methods of its own, so
 * all the values a caller reads live in the nested class below.
 */
public final class ProductDeliveryInfo
{

    // Holder of integer index constants.
    public static final class OptionSection
    {

        /**
         * Every field here is a public static final int with a literal initializer, so each one is
         * a compile-time constant. The Java compiler copies the value straight into any class that
         * reads it. If a number in this file is changed, every dependent class must be recompiled,
         * or it keeps using the old value with no error at run time. The values are not unique: 0,
         * 1, 2 and many small numbers each appear under several names. Code that maps a number
         * back to a single name, or uses these fields as switch labels across series, can match
         * more than one field. All values shown lie between 0 and 123, so none is negative and
         * each fits in a byte-sized range. Callers that size or index an array with them need at
         * least 124 slots to cover the largest one.
         */
        public static final int optCt = 3;
        public static final int optCu = 0;
        public static final int optCv = 3;
        public static final int optCw = 0;
        public static final int optCx = 11;
        public static final int optCy = 0;
        public static final int optCz = 18;
        /**
         * The single-letter fields, such as optD, optF, optH and optK, hold values that are
         * unrelated to the two-character series that share their letter. optD is 28, while optD0
         * is 1.
         */
        public static final int optD = 28;
        public static final int optD0 = 1;
        /**
         * This is the suffix-1 series: optD1 is 17, optE1 is 18, optF1 is 19, and so on. Letters
         * that have no suffix-1 field, such as I, leave a gap in the names but not in the count.
         * optH1 is 21 and optJ1 is 0, so this series does not continue past H with the same
         * spacing.
         */
        public static final int optD1 = 17;
        /**
         * This field starts one of several regular series. Holding the digit suffix fixed and
         * stepping the letter raises the value by one. For example, optD2 is 46, optE2 is 47,
         * optF2 is 48, and so on up to optW2 at 65. Renumbering one member without the others
         * breaks that one-step spacing.
         */
        public static final int optD2 = 46;
        /**
         * This is the suffix-3 series: optD3 is 98, and each later letter adds one, up to optW3 at
         * 117. Keep the spacing when inserting or removing a member.
         */
        public static final int optD3 = 98;
        public static final int optD4 = 10;
        /**
         * This is the suffix-6 series: optD6 is 35, optE6 is 36, optF6 is 37, and so on up to
         * optI6 at 40. After I, suffix-6 fields carry unrelated small values such as optK6 at 0.
         * Do not assume that the pattern holds for every letter.
         */
        public static final int optD6 = 35;
        /**
         * This suffix-7 series does not follow the one-step pattern from its first member. optD7
         * is 1, optE7 is 2, optF7 is 3, then optK7 is 8. Check each value rather than inferring it
         * from its neighbors.
         */
        public static final int optD7 = 1;
        /**
         * This is the suffix-8 series, from optD8 at 53 up through optW8 at 72.
         */
        public static final int optD8 = 53;
        /**
         * This is the suffix-9 series: optD9 is 105, and it rises by one per letter, up to optV9
         * at 123. That is the largest value in this holder.
         */
        public static final int optD9 = 105;
        /**
         * This is the suffix-A series: optDA is 8, rising by one per letter to optWA at 27.
         */
        public static final int optDA = 8;
        /**
         * This is the suffix-B series. optDB is 60 and optEB is 61, but from optGB onward the
         * series restarts at 0 and then climbs by one per letter, reaching optWB at 9. Two fields
         * sharing a suffix therefore do not guarantee one-step spacing.
         */
        public static final int optDB = 60;
        /**
         * This is the suffix-C series: optDC is 3, optEC is 4, optFC is 5, and so on up to optWC
         * at 9. A few letters, such as optNC at 0, break the run.
         */
        public static final int optDC = 3;
        public static final int optDD = 0;
        /**
         * This is the lowercase-a series: optDa is 32, rising by one per letter to optVa at 50.
         */
        public static final int optDa = 32;
        /**
         * This is the lowercase-b series: optDb is 84, rising by one per letter to optVb at 102.
         */
        public static final int optDb = 84;
        /**
         * This is the lowercase-c series: optDc is 12, rising by one per letter to optVc at 30.
         */
        public static final int optDc = 12;
        /**
         * This is the lowercase-d series: optDd is 64, rising by one per letter to optVd at 82.
         */
        public static final int optDd = 64;
        public static final int optDe = 7;
        /**
         * This is the lowercase-f series: optDf is 59, rising by one per letter to optVf at 77.
         */
        public static final int optDf = 59;
        /**
         * This is the lowercase-g series. It rises by one from optDg at 111 to optNg at 121, then
         * drops to small values starting with optPg at 0. Any caller that assumes lowercase-g
         * values are large must handle that drop.
         */
        public static final int optDg = 111;
        public static final int optDi = 4;
        public static final int optDk = 1;
        public static final int optDl = 8;
        public static final int optDm = 11;
        public static final int optDn = 63;
        public static final int optDo = 9;
        public static final int optDp = 6;
        public static final int optDq = 2;
        public static final int optDr = 4;
        public static final int optDs = 0;
        public static final int optDt = 4;
        public static final int optDu = 1;
        public static final int optDv = 4;
        public static final int optDw = 1;
        public static final int optDx = 12;
        public static final int optDy = 1;
        public static final int optDz = 19;
        public static final int optE0 = 2;
        public static final int optE1 = 18;
        public static final int optE2 = 47;
        public static final int optE3 = 99;
        public static final int optE5 = 0;
        public static final int optE6 = 36;
        public static final int optE7 = 2;
        public static final int optE8 = 54;
        public static final int optE9 = 106;
        public static final int optEA = 9;
        public static final int optEB = 61;
        public static final int optEC = 4;
        public static final int optEa = 33;
        public static final int optEb = 85;
        public static final int optEc = 13;
        public static final int optEd = 65;
        public static final int optEe = 8;
        public static final int optEf = 60;
        public static final int optEg = 112;
        public static final int optEh = 0;
        public static final int optEi = 5;
        public static final int optEj = 0;
        public static final int optEk = 2;
        public static final int optEl = 9;
        public static final int optEm = 12;
        public static final int optEn = 64;
        public static final int optEo = 10;
        public static final int optEp = 7;
        public static final int optEq = 3;
        public static final int optEr = 5;
        public static final int optEs = 1;
        public static final int optEt = 5;
        public static final int optEv = 5;
        public static final int optEx = 13;
        public static final int optEy = 2;
        public static final int optEz = 20;
        public static final int optF = 0;
        public static final int optF0 = 3;
        public static final int optF1 = 19;
        public static final int optF2 = 48;
        public static final int optF3 = 100;
        public static final int optF4 = 0;
        public static final int optF5 = 1;
        public static final int optF6 = 37;
        public static final int optF7 = 3;
        public static final int optF8 = 55;
        public static final int optF9 = 107;
        public static final int optFA = 10;
        public static final int optFC = 5;
        public static final int optFD = 0;
        public static final int optFa = 34;
        public static final int optFb = 86;
        public static final int optFc = 14;
        public static final int optFd = 66;
        public static final int optFe = 9;
        public static final int optFf = 61;
        public static final int optFg = 113;
        public static final int optFh = 1;
        public static final int optFi = 6;
        public static final int optFj = 1;
        public static final int optFk = 3;
        public static final int optFl = 10;
        public static final int optFm = 13;
        public static final int optFn = 65;
        public static final int optFo = 11;
        public static final int optFp = 8;
        public static final int optFq = 4;
        public static final int optFr = 6;
        public static final int optFt = 6;
        public static final int optFu = 0;
        public static final int optFv = 6;
        public static final int optFw = 0;
        public static final int optFx = 14;
        public static final int optFy = 3;
        public static final int optFz = 21;
        public static final int optG0 = 4;
        public static final int optG1 = 20;
        public static final int optG2 = 49;
        public static final int optG3 = 101;
        public static final int optG4 = 1;
        public static final int optG5 = 2;
        public static final int optG6 = 38;
        public static final int optG7 = 4;
        public static final int optG8 = 56;
        public static final int optG9 = 108;
        public static final int optGA = 11;
        public static final int optGB = 0;
        public static final int optGC = 6;
        public static final int optGD = 1;
        public static final int optGa = 35;
        public static final int optGb = 87;
        public static final int optGc = 15;
        public static final int optGd = 67;
        public static final int optGe = 10;
        public static final int optGf = 62;
        public static final int optGg = 114;
        public static final int optGh = 2;
        public static final int optGi = 7;
        public static final int optGj = 2;
        public static final int optGk = 4;
        public static final int optGl = 11;
        public static final int optGm = 14;
        public static final int optGn = 66;
        public static final int optGo = 12;
        public static final int optGq = 5;
        public static final int optGr = 7;
        public static final int optGs = 0;
        public static final int optGt = 7;
        public static final int optGu = 1;
        public static final int optGv = 7;
        public static final int optGw = 1;
        public static final int optGx = 15;
        public static final int optGy = 4;
        public static final int optGz = 22;
        public static final int optH = 0;
        public static final int optH0 = 5;
        public static final int optH1 = 21;
        public static final int optH2 = 50;
        public static final int optH3 = 102;
        public static final int optH4 = 2;
        public static final int optH5 = 3;
        public static final int optH6 = 39;
        public static final int optH7 = 5;
        public static final int optH8 = 57;
        public static final int optH9 = 109;
        public static final int optHA = 12;
        public static final int optHB = 1;
        public static final int optHC = 7;
        public static final int optHD = 2;
        public static final int optHa = 36;
        public static final int optHb = 88;
        public static final int optHc = 16;
        public static final int optHd = 68;
        public static final int optHe = 11;
        public static final int optHf = 63;
        public static final int optHg = 115;
        public static final int optHh = 3;
        public static final int optHi = 8;
        public static final int optHk = 5;
        public static final int optHm = 15;
        public static final int optHn = 67;
        public static final int optHo = 13;
        public static final int optHp = 0;
        public static final int optHr = 8;
        public static final int optHs = 1;
        public static final int optHt = 8;
        public static final int optHu = 2;
        public static final int optHv = 8;
        public static final int optHw = 2;
        public static final int optHx = 16;
        public static final int optHy = 5;
        public static final int optHz = 23;
        public static final int optI0 = 6;
        public static final int optI2 = 51;
        public static final int optI3 = 103;
        public static final int optI4 = 3;
        public static final int optI5 = 4;
        public static final int optI6 = 40;
        public static final int optI7 = 6;
        public static final int optI8 = 58;
        public static final int optI9 = 110;
        public static final int optIA = 13;
        public static final int optIB = 2;
        public static final int optIC = 8;
        public static final int optIa = 37;
        public static final int optIb = 89;
        public static final int optIc = 17;
        public static final int optId = 69;
        public static final int optIe = 12;
        public static final int optIf = 64;
        public static final int optIg = 116;
        public static final int optIh = 4;
        public static final int optIi = 9;
        public static final int optIj = 0;
        public static final int optIk = 6;
        public static final int optIl = 0;
        public static final int optIm = 16;
        public static final int optIn = 68;
        public static final int optIo = 14;
        public static final int optIp = 1;
        public static final int optIq = 0;
        public static final int optIr = 9;
        public static final int optIs = 2;
        public static final int optIt = 9;
        public static final int optIu = 3;
        public static final int optIv = 9;
        public static final int optIw = 3;
        public static final int optIx = 17;
        public static final int optIz = 24;
        public static final int optJ0 = 7;
        public static final int optJ1 = 0;
        public static final int optJ2 = 52;
        public static final int optJ3 = 104;
        public static final int optJ4 = 4;
        public static final int optJ5 = 5;
        public static final int optJ7 = 7;
        public static final int optJ8 = 59;
        public static final int optJ9 = 111;
        public static final int optJA = 14;
        public static final int optJC = 9;
        public static final int optJD = 0;
        public static final int optJa = 38;
        public static final int optJb = 90;
        public static final int optJc = 18;
        public static final int optJd = 70;
        public static final int optJe = 13;
        public static final int optJf = 65;
        public static final int optJg = 117;
        public static final int optJh = 5;
        public static final int optJj = 1;
        public static final int optJk = 7;
        public static final int optJl = 1;
        public static final int optJm = 17;
        public static final int optJn = 69;
        public static final int optJp = 2;
        public static final int optJq = 1;
        public static final int optJt = 10;
        public static final int optJu = 4;
        public static final int optJv = 10;
        public static final int optJw = 4;
        public static final int optJy = 0;
        public static final int optK = 0;
        public static final int optK1 = 1;
        public static final int optK2 = 53;
        public static final int optK3 = 105;
        public static final int optK4 = 5;
        public static final int optK5 = 6;
        public static final int optK6 = 0;
        public static final int optK7 = 8;
        public static final int optK8 = 60;
        public static final int optK9 = 112;
        public static final int optKA = 15;
        public static final int optKB = 0;
        public static final int optKC = 10;
        public static final int optKD = 1;
        public static final int optKa = 39;
        public static final int optKb = 91;
        public static final int optKc = 19;
        public static final int optKd = 71;
        public static final int optKe = 14;
        public static final int optKf = 66;
        public static final int optKg = 118;
        public static final int optKh = 6;
        public static final int optKi = 0;
        public static final int optKk = 8;
        public static final int optKl = 2;
        public static final int optKm = 18;
        public static final int optKn = 70;
        public static final int optKo = 0;
        public static final int optKp = 3;
        public static final int optKq = 2;
        public static final int optKr = 0;
        public static final int optKs = 0;
        public static final int optKt = 11;
        public static final int optKv = 11;
        public static final int optKw = 5;
        public static final int optKx = 0;
        public static final int optKz = 0;
        public static final int optL = 1;
        public static final int optL0 = 0;
        public static final int optL1 = 2;
        public static final int optL2 = 54;
        public static final int optL3 = 106;
        public static final int optL4 = 6;
        public static final int optL5 = 7;
        public static final int optL6 = 1;
        public static final int optL7 = 9;
        public static final int optL8 = 61;
        public static final int optL9 = 113;
        public static final int optLA = 16;
        public static final int optLB = 1;
        public static final int optLC = 11;
        public static final int optLD = 2;
        public static final int optLa = 40;
        public static final int optLb = 92;
        public static final int optLc = 20;
        public static final int optLd = 72;
        public static final int optLe = 15;
        public static final int optLf = 67;
        public static final int optLg = 119;
        public static final int optLh = 7;
        public static final int optLi = 1;
        public static final int optLj = 0;
        public static final int optLk = 9;
        public static final int optLl = 3;
        public static final int optLm = 19;
        public static final int optLn = 71;
        public static final int optLo = 1;
        public static final int optLp = 4;
        public static final int optLq = 3;
        public static final int optLr = 1;
        public static final int optLt = 12;
        public static final int optLu = 0;
        public static final int optLx = 1;
        public static final int optLy = 0;
        public static final int optLz = 1;
        public static final int optM = 2;
        public static final int optM0 = 1;
        public static final int optM1 = 3;
        public static final int optM2 = 55;
        public static final int optM3 = 107;
        public static final int optM4 = 7;
        public static final int optM5 = 8;
        public static final int optM6 = 2;
        public static final int optM7 = 10;
        public static final int optM8 = 62;
        public static final int optM9 = 114;
        public static final int optMA = 17;
        public static final int optMD = 3;
        public static final int optMa = 41;
        public static final int optMb = 93;
        public static final int optMc = 21;
        public static final int optMd = 73;
        public static final int optMe = 16;
        public static final int optMf = 68;
        public static final int optMg = 120;
        public static final int optMi = 2;
        public static final int optMj = 1;
        public static final int optMk = 10;
        public static final int optMl = 4;
        public static final int optMm = 20;
        public static final int optMn = 72;
        public static final int optMo = 2;
        public static final int optMp = 5;
        public static final int optMq = 4;
        public static final int optMr = 2;
        public static final int optMs = 0;
        public static final int optMt = 13;
        public static final int optMv = 0;
        public static final int optMw = 0;
        public static final int optMx = 2;
        public static final int optMz = 2;
        public static final int optN = 3;
        public static final int optN0 = 2;
        public static final int optN1 = 4;
        public static final int optN2 = 56;
        public static final int optN3 = 108;
        public static final int optN4 = 8;
        public static final int optN5 = 9;
        public static final int optN6 = 3;
        public static final int optN7 = 11;
        public static final int optN8 = 63;
        public static final int optN9 = 115;
        public static final int optNA = 18;
        public static final int optNB = 0;
        public static final int optNC = 0;
        public static final int optND = 4;
        public static final int optNa = 42;
        public static final int optNb = 94;
        public static final int optNc = 22;
        public static final int optNd = 74;
        public static final int optNe = 17;
        public static final int optNf = 69;
        public static final int optNg = 121;
        public static final int optNh = 0;
        public static final int optNi = 3;
        public static final int optNj = 2;
        public static final int optNk = 11;
        public static final int optNl = 5;
        public static final int optNm = 21;
        public static final int optNn = 73;
        public static final int optNo = 3;
        public static final int optNp = 6;
        public static final int optNq = 5;
        public static final int optNr = 3;
        public static final int optNs = 1;
        public static final int optNt = 14;
        public static final int optNu = 0;
        public static final int optNw = 1;
        public static final int optNy = 0;
        public static final int optNz = 3;
        public static final int optO = 4;
        public static final int optO0 = 3;
        public static final int optO1 = 5;
        public static final int optO2 = 57;
        public static final int optO3 = 109;
        public static final int optO4 = 9;
        public static final int optO6 = 4;
        public static final int optO7 = 12;
        public static final int optO8 = 64;
        public static final int optO9 = 116;
        public static final int optOA = 19;
        public static final int optOB = 1;
        public static final int optOC = 1;
        public static final int optOD = 5;
        public static final int optOa = 43;
        public static final int optOb = 95;
        public static final int optOc = 23;
        public static final int optOd = 75;
        public static final int optOe = 18;
        public static final int optOf = 70;
        public static final int optOi = 4;
        public static final int optOj = 3;
        public static final int optOk = 12;
        public static final int optOl = 6;
        public static final int optOm = 22;
        public static final int optOn = 74;
        public static final int optOp = 7;
        public static final int optOq = 6;
        public static final int optOr = 4;
        public static final int optOs = 2;
        public static final int optOt = 15;
        public static final int optOu = 1;
        public static final int optOv = 0;
        public static final int optOw = 2;
        public static final int optOx = 0;
        public static final int optOz = 4;
        public static final int optP = 5;
        public static final int optP1 = 6;
        public static final int optP2 = 58;
        public static final int optP3 = 110;
        public static final int optP4 = 10;
        public static final int optP5 = 0;
        public static final int optP6 = 5;
        public static final int optP7 = 13;
        public static final int optP8 = 65;
        public static final int optP9 = 117;
        public static final int optPA = 20;
        public static final int optPB = 2;
        public static final int optPC = 2;
        public static final int optPD = 6;
        public static final int optPa = 44;
        public static final int optPb = 96;
        public static final int optPc = 24;
        public static final int optPd = 76;
        public static final int optPe = 19;
        public static final int optPf = 71;
        public static final int optPg = 0;
        public static final int optPh = 0;
        public static final int optPi = 5;
        public static final int optPj = 4;
        public static final int optPk = 13;
        public static final int optPl = 7;
        public static final int optPm = 23;
        public static final int optPn = 75;
        public static final int optPo = 0;
        public static final int optPp = 8;
        public static final int optPq = 7;
        public static final int optPr = 5;
        public static final int optPs = 3;
        public static final int optPt = 16;
        public static final int optPu = 2;
        public static final int optPv = 1;
        public static final int optPw = 3;
        public static final int optPx = 1;
        public static final int optPy = 0;
        public static final int optPz = 5;
        public static final int optQ0 = 0;
        public static final int optQ1 = 7;
        public static final int optQ2 = 59;
        public static final int optQ3 = 111;
        public static final int optQ4 = 11;
        public static final int optQ5 = 1;
        public static final int optQ6 = 6;
        public static final int optQ7 = 14;
        public static final int optQ8 = 66;
        public static final int optQ9 = 118;
        public static final int optQA = 21;
        public static final int optQB = 3;
        public static final int optQC = 3;
        public static final int optQD = 7;
        public static final int optQa = 45;
        public static final int optQb = 97;
        public static final int optQc = 25;
        public static final int optQd = 77;
        public static final int optQe = 20;
        public static final int optQf = 72;
        public static final int optQg = 1;
        public static final int optQh = 1;
        public static final int optQi = 6;
        public static final int optQj = 5;
        public static final int optQk = 14;
        public static final int optQl = 8;
        public static final int optQm = 24;
        public static final int optQo = 1;
        public static final int optQp = 9;
        public static final int optQq = 8;
        public static final int optQr = 6;
        public static final int optQs = 4;
        public static final int optQt = 17;
        public static final int optQu = 3;
        public static final int optQv = 2;
        public static final int optQw = 4;
        public static final int optQx = 2;
        public static final int optQy = 1;
        public static final int optQz = 6;
        public static final int optR = 0;
        public static final int optR0 = 1;
        public static final int optR1 = 8;
        public static final int optR2 = 60;
        public static final int optR3 = 112;
        public static final int optR5 = 2;
        public static final int optR7 = 15;
        public static final int optR8 = 67;
        public static final int optR9 = 119;
        public static final int optRA = 22;
        public static final int optRB = 4;
        public static final int optRC = 4;
        public static final int optRD = 8;
        public static final int optRa = 46;
        public static final int optRb = 98;
        public static final int optRc = 26;
        public static final int optRd = 78;
        public static final int optRe = 21;
        public static final int optRf = 73;
        public static final int optRh = 2;
        public static final int optRi = 7;
        public static final int optRj = 6;
        public static final int optRk = 15;
        public static final int optRl = 9;
        public static final int optRm = 25;
        public static final int optRn = 0;
        public static final int optRo = 2;
        public static final int optRq = 9;
        public static final int optRr = 7;
        public static final int optRs = 5;
        public static final int optRt = 18;
        public static final int optRu = 4;
        public static final int optRv = 3;
        public static final int optRw = 5;
        public static final int optRx = 3;
        public static final int optRy = 2;
        public static final int optRz = 7;
        public static final int optS = 1;
        public static final int optS1 = 9;
        public static final int optS2 = 61;
        public static final int optS3 = 113;
        public static final int optS4 = 0;
        public static final int optS5 = 3;
        public static final int optS6 = 0;
        public static final int optS7 = 16;
        public static final int optS8 = 68;
        public static final int optS9 = 120;
        public static final int optSA = 23;
        public static final int optSB = 5;
        public static final int optSC = 5;
        public static final int optSD = 9;
        public static final int optSa = 47;
        public static final int optSb = 99;
        public static final int optSc = 27;
        public static final int optSd = 79;
        public static final int optSe = 22;
        public static final int optSf = 74;
        public static final int optSg = 0;
        public static final int optSh = 3;
        public static final int optSi = 8;
        public static final int optSj = 7;
        public static final int optSk = 16;
        public static final int optSl = 10;
        public static final int optSm = 26;
        public static final int optSn = 1;
        public static final int optSo = 3;
        public static final int optSp = 0;
        public static final int optSq = 10;
        public static final int optSs = 6;
        public static final int optSv = 4;
        public static final int optSw = 6;
        public static final int optSx = 4;
        public static final int optSy = 3;
        public static final int optSz = 8;
        public static final int optT1 = 10;
        public static final int optT2 = 62;
        public static final int optT3 = 114;
        public static final int optT4 = 1;
        public static final int optT6 = 1;
        public static final int optT7 = 17;
        public static final int optT8 = 69;
        public static final int optT9 = 121;
        public static final int optTA = 24;
        public static final int optTB = 6;
        public static final int optTC = 6;
        public static final int optTD = 10;
        public static final int optTa = 48;
        public static final int optTb = 100;
        public static final int optTc = 28;
        public static final int optTd = 80;
        public static final int optTe = 23;
        public static final int optTf = 75;
        public static final int optTg = 1;
        public static final int optTh = 4;
        public static final int optTi = 9;
        public static final int optTj = 8;
        public static final int optTk = 17;
        public static final int optTl = 11;
        public static final int optTm = 27;
        public static final int optTn = 2;
        public static final int optTo = 4;
        public static final int optTp = 1;
        public static final int optTq = 11;
        public static final int optTr = 0;
        public static final int optTs = 7;
        public static final int optTt = 0;
        public static final int optTu = 0;
        public static final int optTw = 7;
        public static final int optTx = 5;
        public static final int optTy = 4;
        public static final int optTz = 9;
        public static final int optU = 0;
        public static final int optU0 = 0;
        public static final int optU1 = 11;
        public static final int optU2 = 63;
        public static final int optU3 = 115;
        public static final int optU5 = 0;
        public static final int optU6 = 2;
        public static final int optU7 = 18;
        public static final int optU8 = 70;
        public static final int optU9 = 122;
        public static final int optUA = 25;
        public static final int optUB = 7;
        public static final int optUC = 7;
        public static final int optUD = 11;
        public static final int optUa = 49;
        public static final int optUb = 101;
        public static final int optUc = 29;
        public static final int optUd = 81;
        public static final int optUe = 24;
        public static final int optUf = 76;
        public static final int optUg = 2;
        public static final int optUh = 5;
        public static final int optUi = 10;
        public static final int optUj = 9;
        public static final int optUk = 18;
        public static final int optUl = 12;
        public static final int optUm = 28;
        public static final int optUn = 3;
        public static final int optUp = 2;
        public static final int optUq = 12;
        public static final int optUr = 1;
        public static final int optUs = 8;
        public static final int optUu = 1;
        public static final int optUv = 0;
        public static final int optUw = 8;
        public static final int optUx = 6;
        public static final int optUy = 5;
        public static final int optUz = 10;
        public static final int optV = 1;
        public static final int optV0 = 1;
        public static final int optV1 = 12;
        public static final int optV2 = 64;
        public static final int optV3 = 116;
        public static final int optV4 = 0;
        public static final int optV5 = 1;
        public static final int optV7 = 19;
        public static final int optV8 = 71;
        public static final int optV9 = 123;
        public static final int optVA = 26;
        public static final int optVB = 8;
        public static final int optVC = 8;
        public static final int optVD = 12;
        public static final int optVa = 50;
        public static final int optVb = 102;
        public static final int optVc = 30;
        public static final int optVd = 82;
        public static final int optVe = 25;
        public static final int optVf = 77;
        public static final int optVg = 3;
        public static final int optVh = 6;
        public static final int optVi = 11;
        public static final int optVj = 10;
        public static final int optVl = 13;
        public static final int optVm = 29;
        public static final int optVn = 4;
        public static final int optVo = 0;
        public static final int optVp = 3;
        public static final int optVq = 13;
        public static final int optVs = 9;
        public static final int optVt = 0;
        public static final int optVu = 2;
        public static final int optVv = 1;
        public static final int optVw = 9;
        public static final int optVx = 7;
        public static final int optVy = 6;
        public static final int optVz = 11;
        public static final int optW0 = 2;
        public static final int optW1 = 13;
        public static final int optW2 = 65;
        public static final int optW3 = 117;
        public static final int optW4 = 1;
        public static final int optW5 = 2;
        public static final int optW6 = 0;
        public static final int optW7 = 20;
        public static final int optW8 = 72;
        public static final int optWA = 27;
        public static final int optWB = 9;
        /**
         * This is the last field of the holder. Adding a field after it does not shift any
         * existing value, because every constant has an explicit literal rather than a
         * position-based number.
         */
        public static final int optWC = 9;
    }

}
