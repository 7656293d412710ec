package appcheck.interop;

import androidx.annotation.o0_2;

import com.google.android.gms.tasks.m_2;

import app.result.Failure;

public interface AppCheckProvider{
	/**
	 * When forceRefresh is true, the caller asks for a new token rather than a cached one. The
	 * result arrives through the returned task.
	 */
	@o0_2
	m_2<Failure> getToken(boolean forceRefresh);
	/**
	 * Registered listeners receive onTokenChanged, and removeListener should be passed the same
	 * instance.
	 */
	void addListener(@o0_2 AppCheckListener listener);
  	void removeListener(@o0_2 AppCheckListener listener);
	
}
