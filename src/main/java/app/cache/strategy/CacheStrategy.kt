/*
 * Lists the cache strategies and returns HASH_MAP as the default one.
 */
package app.cache.strategy

enum class CacheStrategy {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object {
        private val DEFAULT: CacheStrategy = HASH_MAP

        fun getDefault(): CacheStrategy {
            return DEFAULT
        }
    }
}
