/*
 * Firebase exception that carries a string code with its message; Preconditions.checkNotEmpty
 * rejects a null or empty code at construction.
 */
package app.error3;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseException;

public class CodedException extends FirebaseException {
    private final String code;

    public CodedException(@NonNull String code, @NonNull String message) {
        super(message);
        this.code = Preconditions.checkNotEmpty(code);
    }

    @NonNull
    public String getCode() {
        return this.code;
    }
}
