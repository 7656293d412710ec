package interaction

import android.content.Context
import android.content.Intent

abstract class IntentContract<I, O> {

    class SyncResult<T>(val value: T)

    abstract fun createIntent(context: Context, input: I): Intent

    // Implement this method if your component can also return a result synchronously
    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? = null

    /**
     * Called with the result code and an intent that may be null, so it must produce a value even
     * when no data comes back.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
