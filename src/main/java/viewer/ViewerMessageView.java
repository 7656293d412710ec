/*
 * View over the data source that accepts a non-null message string.
 */
package viewer;

public interface ViewerMessageView extends ViewerDataSource {
    void setMessage(@org.jetbrains.annotations.NotNull String message);
}
