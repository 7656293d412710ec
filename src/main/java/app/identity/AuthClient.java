package app.identity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.m_2;

import java.io.IOException;

@keep.PublicApi
public interface AuthClient {

    @keep.PublicApi
    interface Callback {
        @keep.PublicApi
        void onToken(String str);
    }

    /**
     * Both arguments must be non-null, and failures surface as IOException.
     */
    @keep.PublicApi
    void deleteToken(@NonNull String str, @NonNull String str2) throws IOException;

    @Nullable
    @keep.PublicApi
    String getToken();

    /**
     * getToken may return null, but this task accessor is declared never null.
     */
    @NonNull
    @keep.PublicApi
    m_2<String> getTokenTask();

    @keep.PublicApi
    void addTokenListener(Callback callback);

    @keep.PublicApi
    String getId();
}
