package com.naver.zentemex.metadata.device

import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.naver.zentemex.createLocalPqProvider
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.api.OptionsV1
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.subscribeOnIo
import com.naver.zentemex.utils.takeIfNotEmpty
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Gets a meta provider.
 * @param context A [Context] to create a local meta provider.
 * @param policy A [OptionsV1.DvaMetaPolicy] with the base url and the cache time in seconds of a remote meta provider.
 */
fun createFromPolicy(
    context: Context,
    policy: OptionsV1.DvaMetaPolicy? = null
) = createProvider(
    context, policy?.metaBaseUrl, policy?.awaitTimeSeconds?.toLong()?.let { TimeUnit.SECONDS.toMillis(it) }
)

/**
 * Gets a meta provider.
 * @param context A [Context] to create a local meta provider.
 * @param baseUrl A base url to create a remote meta provider. Default to [RemotePqMetaProvider.defaultBaseUrl].
 * @param timeoutMillis A timeout to cache in millis. The default value is a day in millis.
 */
fun createProvider(
    context: Context,
    baseUrl: String? = null,
    timeoutMillis: Long? = null
): DeviceMetaProvider {
    // May be null, in which case the fallback provider alone serves requests.
    val localProvider = createLocalPqProvider(context)
    val remoteProvider = RemotePqMetaProvider(
        baseUrl = baseUrl?.takeIfNotEmpty() ?: RemotePqMetaProvider.defaultBaseUrl,
        cacheMillis = timeoutMillis ?: TimeUnit.DAYS.toMillis(1)
    )
    return FallbackDeviceMetaProvider(localProvider, remoteProvider)
}

@VisibleForTesting
fun fetchMeta(
    context: Context = Player.player.context,
    modelName: String = Build.MODEL,
    baseUrl: String? = null,
    timeoutMillis: Long? = null,
): Single<String> {
    // Every failure, including blacklisting, becomes an empty string, so subscribers never see an
    // error.
    return createProvider(context, baseUrl, timeoutMillis)
        .requestMeta(modelName)
        .subscribeOnIo()
        .onErrorReturn(EmptyStringOnErrorFallback)
}

fun fetchMetaWith(
    context: Context = Player.player.context,
    modelName: String = Build.MODEL,
    dvaPqProviderFactory: (OptionsV1.DvaMetaPolicy?) -> DeviceMetaProvider = {
        createFromPolicy(context, it)
    }
): Single<String> {

    // The policy load result is ignored; a failed load still proceeds with whatever
    // Gpop.dvaMetaPolicy holds, which may be null and yields the default provider.
    return Gpop.load()
        .subscribeOnIo()
        .onErrorReturn(FalseOnError)
        .flatMap {
            dvaPqProviderFactory(Gpop.dvaMetaPolicy)
                .requestMeta(modelName)
                .subscribeOnIo()
        }
        .onErrorReturn(EmptyStringOnError)
}

private object FalseOnError : Function<Throwable, Boolean> {
    override fun apply(t: Throwable): Boolean {
        return false
    }
}

private object EmptyStringOnError : Function<Throwable, String> {
    override fun apply(t: Throwable): String {
        return ""
    }
}

internal object EmptyStringOnErrorFallback : Function<Throwable, String> {
    override fun apply(err: Throwable): String = ""
}
