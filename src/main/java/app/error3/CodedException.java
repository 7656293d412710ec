package app.error3;

import androidx.annotation.o0_2;

import com.google.android.gms.common.internal.p_2;
import com.google.firebase.o_2;

/**
 * Exception that carries a string code alongside its message, read back through getCode.
 */
public class CodedException extends o_2 {
    private final String code;

    public CodedException(@o0_2 String code, @o0_2 String message) {
        super(message);
        this.code = p_2.h(code);
    }

    @o0_2
    public String getCode() {
        return this.code;
    }
}
