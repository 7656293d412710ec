package app.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract failure: subclasses give a non-null description and an optional exception.
 */
public abstract class Failure {
    @NonNull
    public abstract String getDescription();

    @Nullable
    public abstract Exception getException();
}
