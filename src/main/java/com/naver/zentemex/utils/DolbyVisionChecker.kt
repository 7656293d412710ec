/*
 * Decides whether Dolby Vision playback is available, either as a Single<Boolean> or through a
 * callback with a Cancellable handle. Both support checks return true at once when the system
 * reports the Dolby Vision HDR type. They return false when the DOLBY_DVA playback feature is not
 * enabled. Only otherwise do they fetch device meta for the model, where a non-empty result means
 * true and any fetch error means false. The callback entry points subscribe to these checks after
 * observeOnUi and wrap the subscription so it can be cancelled.
 */
package com.naver.zentemex.utils

import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.naver.zentemex.HdrType
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.api.OptionsV1
import com.naver.zentemex.isSupported
import com.naver.zentemex.metadata.device.DeviceMetaProvider
import com.naver.zentemex.metadata.device.createFromPolicy
import com.naver.zentemex.metadata.device.fetchMeta
import com.naver.zentemex.metadata.device.fetchMetaWith
import com.naver.zentemex.player.Player
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun checkDolbyVisionForDevice(
    context: Context = Player.player.context,
    callback: (isDolbyVisionSupported: Boolean) -> Unit
): Cancellable {
    val modelName = Build.MODEL
    return checkDolbyVisionForModel(
        context, modelName, callback
    )
}

fun checkDolbyVisionForModel(
    context: Context,
    modelName: String,
    callback: (isDolbyVisionSupported: Boolean) -> Unit
): Cancellable {
    return isDvaSupportedWithFactory(
        context, modelName
    ).observeOnUi(
    ).subscribe(
        callback
    ).toCancellable()
}

/**
 * A call passing only context, model name and callback resolves to the overload above, since
 * Kotlin prefers the candidate that needs no default arguments; this one is chosen when the policy
 * values are passed or named.
 */
@VisibleForTesting
fun checkDolbyVisionForModel(
    context: Context,
    modelName: String,
    policyVersion: String? = null,
    policyRevision: Long = 0L,
    callback: (isDolbyVisionSupported: Boolean) -> Unit
): Cancellable {
    return isDvaSupported(
        context, modelName, policyVersion, policyRevision
    ).observeOnUi().subscribe(
        callback
    ).toCancellable()
}

private fun Disposable.toCancellable() = object : Cancellable {
    // Disposes the subscription only if it is not already disposed; otherwise it does nothing and
    // returns Unit.
    override fun cancel() = this@toCancellable.takeIf { !isDisposed }?.dispose() ?: Unit
}

@VisibleForTesting
fun isDvaSupported(
    context: Context,
    modelName: String,
    policyVersion: String? = null,
    policyRevision: Long = 0
): Single<Boolean> {
    // If the system supports Dolby Vision, no need to check the DVA meta
    return when {
        HdrType.isSupported(HdrType.DOLBY_VISION) -> Single.just(true)
        // When the feature is disabled no meta is fetched; the onErrorReturn below turns fetch
        // failures into false, so the subscriber's success handler receives every outcome.
        !PlaybackFeature.DOLBY_DVA.isSupported(PlaybackFeature.enabledFeatureSet) -> Single.just(false)
        else -> fetchMeta(
            context, modelName, policyVersion, policyRevision
        ).map { it.isNotEmpty() }.onErrorReturn { false }
    }
}

fun isDvaSupportedWithFactory(
    context: Context = Player.player.context,
    modelName: String = Build.MODEL,
    dvaPqProviderFactory: (OptionsV1.DvaMetaPolicy?) -> DeviceMetaProvider = {
        createFromPolicy(context, it)
    },
): Single<Boolean> {
    // If the system supports Dolby Vision, no need to check the DVA meta
    return when {
        HdrType.isSupported(HdrType.DOLBY_VISION) -> Single.just(true)
        !PlaybackFeature.DOLBY_DVA.isSupported(PlaybackFeature.enabledFeatureSet) -> Single.just(false)
        else -> fetchMetaWith(
            context, modelName, dvaPqProviderFactory
        ).map { it.isNotEmpty() }.onErrorReturn { false }
    }
}
