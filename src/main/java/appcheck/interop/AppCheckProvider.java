/*
 * Contract for getting a Failure asynchronously as a Task, and for adding or removing
 * AppCheckListener callbacks, with non-null arguments throughout.
 */
package appcheck.interop;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import app.result.Failure;

public interface AppCheckProvider{
	@NonNull
	Task<Failure> getToken(boolean forceRefresh);
	void addListener(@NonNull AppCheckListener listener);
  	void removeListener(@NonNull AppCheckListener listener);
	
}
