/*
 * Persists viewer session state as key-value preferences and exposes small read and write pairs
 * over it. Structured records (link-tracking context, agreement record, session id) are stored as
 * Gson JSON strings and parsed back on each read; an empty stored string means nothing is stored,
 * and parse failures are logged and turned into a fixed fallback instead of being thrown. Some
 * accessors only act in external-viewer mode or when the tutorial is enabled in the UI config.
 * Marker keys for banners and rewards are written after their older siblings are cleared by regex
 * or prefix.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.preference

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AgreementRecord
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerExternalLinkTrackResult as ExternalLinkTrack
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSlSessionIdInfo
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import logging.Logger
import java.util.UUID

object SlSessionPreferences {

    /**
     * A computed getter rather than a stored value: tagLazy is declared further down, so reading
     * it during object initialization here would find it uninitialized, while the getter defers
     * the read until first use.
     */
    private val tag: String get() = tagLazy.value

    /**
     * Writes only in external-viewer mode, and calls Logger.updateUserInfo after the write so that
     * call runs after the new token JSON is stored.
     */
    fun saveTokenInfo(key: String, jsonStringTokenInfo: String) {
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) return

        SharedPrefs.putString(key, jsonStringTokenInfo)

        Logger.updateUserInfo()
    }

    /**
     * Returns null outside external-viewer mode even if a value was stored under the key earlier.
     */
    fun getExternalValue(key: String) : String? {
        return if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            SharedPrefs.getString(key)
        } else {
            null
        }
    }

    fun saveExternalLinkTrack(data: ExternalLinkTrack) {
        SharedPrefs.putString(PreferenceKeys.viewerSlCtxKey, Gson().toJson(data))
    }

    fun saveViewerData(data: AgreementRecord) {
        SharedPrefs.putString(PreferenceKeys.viewerAgreementKey, Gson().toJson(data))
    }

    /**
     * If no agreement record is stored, nothing is written. Otherwise only items whose type
     * is in types become accepted, and writeTime is refreshed even when none match.
     */
    fun markItemsByType(types: Array<String>) {
        val currentPreference = getViewerData()
        val update = currentPreference?.list?.map { item ->
            if (types.contains(item.type)) item.copy(accepted = true) else item
        }
        currentPreference?.copy(list = update, writeTime = System.currentTimeMillis())?.let {
            saveViewerData(it)
        }
    }

    /**
     * Same flow as markItemsByType but sets every item to accepted; no record stored means no
     * write.
     */
    fun markAllItemsSelected() {
        val preference = getViewerData()
        val updated = preference?.list?.map { item ->
            item.copy(accepted = true)
        }
        preference?.copy(list = updated, writeTime = System.currentTimeMillis())?.let {
            saveViewerData(it)
        }
    }

    /**
     * Clears stored keys that match the event-banner regex before writing the new key, so the new
     * marker is written after the clear and is not itself removed by it.
     */
    fun updateTimestamp(timestamp: Long) {
        SharedPrefs.removeByRegex(PreferenceKeys.eventBannerRegex)
        SharedPrefs.putBoolean(PreferenceKeys.eventBannerKey(timestamp), true)
    }

    fun isFeatureFlagSet(): Boolean {
        return SharedPrefs.getBoolean(PreferenceKeys.dailyDataKey, false)
    }

    fun setFeatureFlag(booleanValue: Boolean) {
        SharedPrefs.putBoolean(PreferenceKeys.dailyDataKey, booleanValue)
    }

    fun isTimestampShown(timestamp: Long): Boolean {
        return SharedPrefs.getBoolean(PreferenceKeys.eventBannerKey(timestamp))
    }

    fun isViewerTypeShown(viewerType: String): Boolean {
        return SharedPrefs.getBoolean(PreferenceKeys.recommendPopupKey(viewerType), false)
    }

    fun setViewerTypeShown(viewerType: String, show: Boolean) {
        SharedPrefs.putBoolean(PreferenceKeys.recommendPopupKey(viewerType), show)
    }

    /**
     * An empty stored string or malformed JSON both count as pending, so callers treat missing or
     * unreadable context the same as expired context.
     */
    fun isUserInfoPending(): Boolean {
        val jsonString = SharedPrefs.getString(PreferenceKeys.viewerSlCtxKey, "")
        if (jsonString.isEmpty()) return true
        return try {
            return Gson().fromJson(jsonString, ExternalLinkTrack::class.java).isExpired()
        } catch (e: JsonSyntaxException) {
            Logger.e(SlSessionPreferences::class.java.simpleName, "", e)
            true
        }
    }

    /**
     * Uses the same fallbacks as isUserInfoPending: empty or unparsable stored JSON yields true.
     */
    fun isUserInfoRefreshPending(): Boolean {
        val jsonString = SharedPrefs.getString(PreferenceKeys.viewerSlCtxKey, "")
        if (jsonString.isEmpty()) return true
        return try {
            return Gson().fromJson(jsonString, ExternalLinkTrack::class.java).isNotBlank()
        } catch (e: JsonSyntaxException) {
            Logger.e(SlSessionPreferences::class.java.simpleName, "", e)
            true
        }
    }

    /**
     * Writes an empty string rather than removing the key; every reader here treats an empty
     * string as nothing stored.
     */
    fun clearUserInfo() {
        SharedPrefs.putString(PreferenceKeys.viewerSlCtxKey, "")
    }

    /**
     * Null when nothing is stored or the stored JSON fails to parse; the error is logged first.
     */
    val userInfo: ExternalLinkTrack?
        get() {
            val jsonString = SharedPrefs.getString(PreferenceKeys.viewerSlCtxKey, "")
            if (jsonString.isEmpty()) return null

            val parsedInfo = try {
                Gson().fromJson(jsonString, ExternalLinkTrack::class.java)
            } catch(e: JsonSyntaxException) {
                Logger.e(SlSessionPreferences::class.java.simpleName, "", e)
                null
            }
            return parsedInfo
        }

    /**
     * Returns 0 when nothing is stored or the JSON is malformed; otherwise it parses the record's
     * expiredAt through CalreDexDateUtil and returns that time in milliseconds.
     */
    fun getParsedTime(): Long {
        val jsonString = SharedPrefs.getString(PreferenceKeys.viewerSlCtxKey, "")
        if (jsonString.isEmpty()) return 0
        return try {
            val data = Gson().fromJson(jsonString, ExternalLinkTrack::class.java)
            return CalreDexDateUtil.parseDate(data?.expiredAt ?: "").time
        } catch (e: JsonSyntaxException) {
            Logger.e(SlSessionPreferences::class.java.simpleName, "", e)
            0
        }
    }

    /**
     * Source for markItemsByType and markAllItemsSelected; its null result is what makes those
     * methods skip the write.
     */
    fun getViewerData(): AgreementRecord? {
        val jsonString = SharedPrefs.getString(PreferenceKeys.viewerAgreementKey, "")
        if (jsonString.isEmpty()) return null
        return try {
            Gson().fromJson(jsonString, AgreementRecord::class.java)
        } catch(e: JsonSyntaxException) {
            Logger.e(SlSessionPreferences::class.java.simpleName, "", e)
            null
        }
    }

    /**
     * Ignored outside external-viewer mode, and the matching getter reports false there, so the
     * flag only has an effect in that mode.
     */
    fun setExternalProductItemClicked(value: Boolean) {
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) return

        SharedPrefs.putBoolean("externalProductItemClicked", value)
    }

    fun isExternalProductItemClicked(): Boolean {
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) return false

        return SharedPrefs.getBoolean("externalProductItemClicked", false)
    }

    fun isRewardShown(): Boolean {
        return SharedPrefs.getBoolean(PreferenceKeys.rewardStartKey, false)
    }

    /**
     * Removes every key starting with reward_start before writing rewardStartKey, so the new value
     * is written after the clear and is not itself removed by it.
     */
    fun setRewardStarted(state: Boolean) {
        SharedPrefs.removeByPrefix("reward_start")
        SharedPrefs.putBoolean(PreferenceKeys.rewardStartKey, state)
    }

    fun isRewardStateSaved(): Boolean {
        return SharedPrefs.getBoolean(PreferenceKeys.jalvovanReplyAlarmKey)
    }

    /**
     * Clears keys matching the reply-alarm regex, then sets the current key to true, so
     * isRewardStateSaved reports true right after a reset.
     */
    fun resetRewardState() {
        SharedPrefs.removeByRegex(PreferenceKeys.jalvovanReplyAlarmRegex)
        SharedPrefs.putBoolean(PreferenceKeys.jalvovanReplyAlarmKey, true)
    }

    /**
     * False whenever the tutorial is disabled in the UI config; otherwise a key that was never
     * written reads as true.
     */
    fun isViewerTutorialShown(): Boolean {
        if (!CalreDexViewerSdkUiConfigsManager.enableTutorial) return false

        return SharedPrefs.getBoolean("viewerTutorialShow", true)
    }

    /**
     * When the tutorial is disabled, false is stored whatever value is passed in.
     */
    fun setViewerTutorialShow(value: Boolean) {
        val show = if (!CalreDexViewerSdkUiConfigsManager.enableTutorial) {
            false
        } else value

        SharedPrefs.putBoolean("viewerTutorialShow", show)
    }

    fun isSwipeGuideShown(): Boolean {
        return SharedPrefs.getBoolean("showSwipeGuide", false)
    }

    fun setSwipeGuideShown(value: Boolean) {
        SharedPrefs.putBoolean("showSwipeGuide", value)
    }

    // Returns the stored session id info, creating a new one when none is stored or the stored one is no longer recent
    val slSessionId: CalreDexViewerSlSessionIdInfo?
        get() {
            // Reading this property can write: the empty and not-recent branches both persist a
            // fresh id via createSlSessionIdInfo, so two reads may return different ids once the
            // old one stops being recent.
            val oldJsonString = SharedPrefs.getString("slSessionId", "")
            if (oldJsonString.isEmpty()) {
                return createSlSessionIdInfo()
            } else {
                val oldSlSessionIdInfoResult = runCatching {
                    Gson().fromJson(oldJsonString, CalreDexViewerSlSessionIdInfo::class.java)
                }
                if (oldSlSessionIdInfoResult.isSuccess) {
                    val oldSlSessionIdInfo = oldSlSessionIdInfoResult.getOrNull() as CalreDexViewerSlSessionIdInfo
                    return if (oldSlSessionIdInfo.isRecent()) {
                        oldSlSessionIdInfo
                    } else {
                        createSlSessionIdInfo()
                    }
                } else {
                    // Unparsable stored JSON is logged and null is returned without replacing it,
                    // so each later read takes this branch again until the key is overwritten.
                    oldSlSessionIdInfoResult.exceptionOrNull()?.let { throwable ->
                        Logger.e(
                            tag,
                            "$tag > getSlSessionId() error > oldJsonString:${oldJsonString} > message:${throwable.message}",
                            throwable
                        )
                    }
                    return null
                }
            }
        }

    /**
     * Builds a random UUID paired with the current time in milliseconds, stores it as JSON, and
     * returns it only if the write did not throw; on failure it logs and returns null.
     */
    private fun createSlSessionIdInfo(): CalreDexViewerSlSessionIdInfo? {
        val newSlSessionIdInfo = CalreDexViewerSlSessionIdInfo(
            UUID.randomUUID().toString(),
            System.currentTimeMillis()
        )
        val newJsonString = Gson().toJson(newSlSessionIdInfo)
        return runCatching {
            SharedPrefs.putString("slSessionId", newJsonString)
        }.fold(
            onSuccess = {
                newSlSessionIdInfo
            },
            onFailure = {
                Logger.e(
                    tag,
                    "$tag > setSlSessionId() error > newSlSessionIdInfo:${newSlSessionIdInfo} > message:${it.message}",
                    it
                )
                null
            }
        )
    }

    /**
     * Holds the simple class name, computed once on first access through the tag getter.
     */
    private val tagLazy = lazy {
        SlSessionPreferences::class.java.simpleName
    }
}
