/*
 * Forwards a product request, continuation-passing style, for a screen and query token to a shared
 * shopping API.
 */
package app.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shortform.ShortFormProductResult;
import kotlin.coroutines.Continuation;

public final class ProductFetcher {
  @Nullable
  public final Object fetchProducts(long screenId, @NonNull String queryToken, @NonNull Continuation<? super ShortFormProductResult> continuation) {
    // Returns whatever the API call returns, which by Kotlin coroutine convention may be a
    // suspension marker rather than the result.
    return ShoppingApiHolder.instance.api().requestProducts(screenId, queryToken, continuation);
  }
}
