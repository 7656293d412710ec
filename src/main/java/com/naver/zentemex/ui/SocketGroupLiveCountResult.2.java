package com.naver.zentemex.ui;

public final class SocketGroupLiveCountResult {
	
	/**
	 * Every member is a static final field, so each value is fixed once the class has initialized
	 * and is only read after that.
	 */
	public static final class ResourceIds {
		
		/**
		 * The final modifier fixes only the array reference. The elements can still be written,
		 * and every reader shares the same array object, so a write through one field is seen by
		 * all holders.
		 */
		public static final int[] styleableA;
		
		/**
		 * A static final int with a literal initializer is a compile-time constant, so javac
		 * copies its value into each class that uses it. Changing a number here does not reach
		 * classes compiled against the old value until those classes are rebuilt.
		 */
		public static final int attrZ = 24;
		public static final int attrZ0 = 2;
		public static final int attrZ1 = 19;
		public static final int attrZ2 = 48;
		/**
		 * The values follow no order and leave gaps. For example, attrZ3 is 100 and attrZb is 110,
		 * so no field's value can be inferred from its neighbours.
		 */
		public static final int attrZ3 = 100;
		public static final int attrZ4 = 8;
		public static final int attrZ5 = 9;
		public static final int attrZ6 = 7;
		public static final int attrZ7 = 27;
		public static final int attrZ8 = 79;
		public static final int attrZ9 = 6;
		public static final int attrZm = 4;
		public static final int attrZn = 17;
		/**
		 * attrZo and attrZp have no initializer, so they are not compile-time constants. Readers
		 * fetch them at run time from the initialized class rather than having them inlined like
		 * the literal fields around them.
		 */
		public static final int attrZo;
		public static final int attrZp;
		public static final int attrZr = 5;
		public static final int attrZs = 1;
		public static final int attrZt = 32;
		public static final int attrZu = 14;
		/**
		 * attrZv holds 1, the same value as attrZs. A switch cannot use both as case labels, and
		 * an equality test cannot tell them apart.
		 */
		public static final int attrZv = 1;
		public static final int[] styleableE;
		
		public static final int attrZa = 58;
		public static final int attrZb = 110;
		public static final int attrZc = 43;
		public static final int attrZd = 95;
		public static final int attrZe = 10;
		public static final int attrZf = 14;
		public static final int attrZg = 0;
		public static final int attrZh = 13;
		public static final int attrZi = 8;
		public static final int attrZj = 46;
		/**
		 * Like attrZo, attrZk has no initializer, so it is read at run time and not inlined.
		 */
		public static final int attrZk;
		public static final int[] styleableG;
		
		public static final int attrYm = 3;
		public static final int attrYn = 16;
		/**
		 * attrYo and attrYp also have no initializer and are read at run time, unlike the literal
		 * fields around them.
		 */
		public static final int attrYo;
		public static final int attrYp;
		/**
		 * attrYq holds 16, the same value as attrYn, so the two cannot be told apart by value.
		 */
		public static final int attrYq = 16;
		public static final int attrYr = 4;
		public static final int attrYs = 0;
		public static final int attrYt = 31;
		public static final int attrYu = 13;
		/**
		 * attrYv holds 0, the same value as attrYs, so the two cannot be told apart by value.
		 */
		public static final int attrYv = 0;
		public static final int[] styleableI;
		
		public static final int[] styleableJ;
		
		public static final int[] styleableQ;
		
		public static final int[] styleableT;
		
		public static final int[] styleableW;
		
		public static final int[] styleableY;
		
		public static final int[] styleableH0;
		
		public static final int[] styleableO0;
		
		public static final int[] styleableR0;
		
		public static final int[] styleableW0;
		
		public static final int[] styleableF0;
		
		public static final int[] styleableK0;
		
		public static final int[] styleableN0;
		
		public static final int[] styleableS0;
		
		public static final int[] styleableX0;
		
		public static final int[] styleableF1;
		
		public static final int[] styleableC1;
		
		public static final int[] styleableA4;
		
		public static final int[] styleableC4;
		
		public static final int[] styleableE4;
		
		public static final int[] styleableQ4;
		
		public static final int[] styleableD4;
		
		public static final int[] styleableG4;
		
		public static final int[] styleableU4;
		
		public static final int[] styleableW4;
		
		public static final int[] styleableY4;
		
		public static final int[] styleableB5;
		
		public static final int[] styleableP5;
		
		public static final int[] styleableF6;
		
		public static final int[] styleableN6;
		
		public static final int[] styleableR6;
		
		public static final int[] styleableJ6;
		
		public static final int[] styleableM6;
		
		public static final int[] styleableS6;
		
		public static final int[] styleableX6;
		
		public static final int[] styleableS9;
		
		public static final int[] styleableEb;
		
		public static final int[] styleableHb;
		
		public static final int[] styleableAe;
		
		public static final int[] styleableDe;
		
		public static final int[] styleableLe;
		
		public static final int[] styleableOe;
		
		public static final int[] styleableAe2;
		
		public static final int[] styleableCe;
		
		public static final int[] styleableEe;
		
		public static final int[] styleableGe;
		
		public static final int[] styleableKe;
		
		public static final int[] styleablePe;
		
		public static final int[] styleableYe;
		
		public static final int[] styleableKf;
		
		public static final int[] styleableCf;
		
		public static final int[] styleableEf;
		
		public static final int[] styleableHf;
		
		public static final int[] styleablePf;
		
		public static final int[] styleableAg;
		
		public static final int[] styleableEg;
		
		public static final int[] styleableRg;
		
		public static final int[] styleableUg;
		
		public static final int[] styleableYg;
		
		public static final int[] styleableNg;
		
		public static final int[] styleableRg2;
		
		public static final int[] styleableLh;
		
		public static final int[] styleableHh;
		
		public static final int[] styleableUh;
		
		public static final int[] styleableQi;
		
		public static final int[] styleableEi;
		
		public static final int[] styleableDk;
		
		public static final int[] styleableNk;
		
		public static final int[] styleableSk;
		
		public static final int[] styleableVk;
		
		public static final int[] styleableXk;
		
		public static final int[] styleableCk;
		
		public static final int[] styleableSk2;
		
		public static final int[] styleableOl;
		
		public static final int[] styleableZl;
		
		public static final int[] styleableCl;
		
		public static final int[] styleableFl;
		
		public static final int[] styleableMl;
		
		public static final int[] styleableKm;
		
		public static final int[] styleableUm;
		
		public static final int[] styleableBm;
		
		public static final int[] styleableDm;
		
		public static final int[] styleableOm;
		
		public static final int[] styleableRm;
		
		public static final int[] styleableYm;
		
		public static final int[] styleableBn;
		
		public static final int[] styleableFn;
		
		public static final int[] styleableHn;
		
		public static final int[] styleableDn;
		
		public static final int[] styleableGn;
		
		public static final int[] styleableKn;
		
		public static final int[] styleableMn;
		
		public static final int[] styleableQn;
		
		public static final int[] styleableTn;
		
		public static final int[] styleableNo;
		
		public static final int[] styleablePo;
		
		public static final int[] styleableSo;
		
		public static final int[] styleableAo;
		
		public static final int[] styleableDo;
		
		public static final int[] styleableGo;
		
		public static final int[] styleableIo;
		
		public static final int[] styleableMo;
		
		public static final int[] styleableQo;
		
		public static final int[] styleableUo;
		
		public static final int[] styleableWo;
		
		public static final int[] styleableZo;
		
		public static final int[] styleableFp;
		
		public static final int[] styleableHp;
		
		public static final int[] styleableNp;
		
		public static final int[] styleableQp;
		
		public static final int[] styleableTp;
		
		public static final int[] styleableEp;
		
		public static final int[] styleableHp2;
		
		public static final int[] styleableKp;
		
		public static final int[] styleableXp;
		
		public static final int[] styleableDq;
		
		public static final int[] styleableFq;
		
		public static final int[] styleableHq;
		
		public static final int[] styleableZq;
		
		public static final int[] styleableBq;
		
		public static final int[] styleableGq;
		
		public static final int[] styleableJq;
		
		public static final int[] styleableQq;
		
		public static final int[] styleableSq;
		
		public static final int[] styleableUq;
		
		public static final int[] styleableYq;
		
		public static final int[] styleableHr;
		
		public static final int[] styleableNr;
		
		public static final int[] styleableQr;
		
		public static final int[] styleableTr;
		
		public static final int[] styleableAr;
		
		public static final int[] styleableCr;
		
		public static final int[] styleableEr;
		
		public static final int[] styleableTr2;
		
		public static final int[] styleableXr;
		
		public static final int[] styleableXs;
		
		public static final int[] styleableOs;
		
		public static final int[] styleableRs;
		
		public static final int[] styleableDu;
		
		public static final int[] styleableHu;
		
		public static final int[] styleableKu;
		
		public static final int[] styleablePu;
		
		public static final int[] styleableCv;
		
		public static final int[] styleableOv;
		
		public static final int[] styleableUv;
		
		public static final int[] styleableXv;
		
		public static final int[] styleableDv;
		
		public static final int[] styleableJv;
		
		public static final int[] styleableNv;
		
		public static final int[] styleableRv;
		
		public static final int[] styleableUv2;
		
	}
}
