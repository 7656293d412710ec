package appcheck.interop;

import androidx.annotation.o0_2;

import app.result.Failure;

public 
interface 
AppCheckListener 
{
	/**
	 * This is called with the new token result whenever the token changes, and the argument is
	 * annotated as non-null.
	 */
	void onTokenChanged(@o0_2 Failure app);

}
