/*
 * Declares the contract for a token source: a nullable synchronous read, a Task-based read,
 * deletion that can throw IOException, listener registration for new tokens, and an id getter, all
 * annotated to be kept for SDK use.
 */
package app.identity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

@KeepForSdk
public interface AuthClient {

    @KeepForSdk
    interface Callback {
        @KeepForSdk
        void onToken(String token);
    }

    @KeepForSdk
    void deleteToken(@NonNull String str, @NonNull String str2) throws IOException;

    @Nullable
    @KeepForSdk
    String getToken();

    @NonNull
    @KeepForSdk
    Task<String> getTokenTask();

    @KeepForSdk
    void addTokenListener(Callback callback);

    @KeepForSdk
    String getId();
}
