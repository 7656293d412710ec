/*
 * Single-method callback that takes a non-null Failure, and is added and removed through
 * AppCheckProvider.
 */
package appcheck.interop;

import androidx.annotation.NonNull;

import app.result.Failure;

public 
interface 
AppCheckListener 
{
	void onTokenChanged(@NonNull Failure app);

}
