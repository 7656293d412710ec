/*
 * Holds one int constant in a non-instantiable holder class; because a static block sets it,
 * readers load it at run time rather than having it copied in.
 */
package app.resources.extra;

public final class ExtraResourceIds {

	private ExtraResourceIds() {}

	public static final class ExtraIdIds {

		private ExtraIdIds() {}

		public static final int EXTRA_ID_7F0A0493; 
		
		static {
			EXTRA_ID_7F0A0493 = 2131362963;

		}

		
	}

}
