/*
 * Works out whether promotion saving is enabled from the alarm LiveData of a wrapped
 * AlarmStateBase, and exposes those same sources by reading them through to it. Login and channel
 * details feed refreshTrigger, which holds Unit while isPromotionSavingAvailable passes and null
 * otherwise. refreshTrigger and seven alarm sources then feed promotionSavingEnabled, which
 * recomputes one Boolean from the current values of all of them. disablePromotionSaving clears the
 * trigger and sets a flag, after which every recompute gives false. Both mediators listen to their
 * sources only while they have active observers.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import coupon.CalreDexExtraResult
import shopping.live.replay.CalreDexReplayExtraResult
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addSourceIfNotNull
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrueOrNull

class PromotionSavingViewModel(private val alarmViewModel: AlarmStateBase) : AlarmStateBase {
    /**
     * Holds Unit while promotion saving is available and null when it is not;
     * updatePromotionSavingEnabled checks this value, not the fact that it was set.
     */
    private val refreshTrigger = MediatorLiveData<Unit?>()
    /**
     * distinctUntilChanged means outside observers see only switches between Unit and null.
     * promotionSavingEnabled observes refreshTrigger directly and recomputes on every set, repeats
     * included.
     */
    val refreshTriggerLiveData: LiveData<Unit?> = refreshTrigger.distinctUntilChanged()

    private val promotionSavingEnabled = MediatorLiveData<Boolean?>()
    val promotionSavingEnabledLiveData: LiveData<Boolean?> = promotionSavingEnabled

    /**
     * Nothing in this class sets it back to false, so disabling lasts for the life of this object.
     */
    private var isPromotionDisabled = false

    /**
     * Runs after refreshTrigger, promotionSavingEnabled and isPromotionDisabled are initialised,
     * because property initialisers and init blocks run in declaration order. refreshTrigger also
     * gets its own sources before it is added as a source below.
     */
    init {
        observeRefreshSources()
        observePromotionSources()
    }

    private fun observeRefreshSources() {
        // alarmDetail and alarmChannel are nullable LiveData, so they go through
        // addSourceIfNotNull. A change in either recomputes availability and sets the trigger to
        // Unit or null.
        refreshTrigger.addSourceIfNotNull(
            data = alarmDetail,
            onChanged = { onLoginInfoChanged(this, it) },
        )
        refreshTrigger.addSourceIfNotNull(
            data = alarmChannel,
            onChanged = { onChannelInfoChanged(this, it) },
        )
    }

    private fun observePromotionSources() {
        // Each handler ignores its argument and recomputes from all current values, so which
        // source fired does not change the result.
        promotionSavingEnabled.addSource(alarmData) { onAlarmInfoChanged(this, it) }
        promotionSavingEnabled.addSource(alarmShown) { onLoginStateChanged(this, it) }
        promotionSavingEnabled.addSource(alarmError) { onCouponStateChanged(this, it) }
        promotionSavingEnabled.addSourceIfNotNull(
            data = alarmReady,
            onChanged = { onSubscriptionChanged(this, it) },
        )
        // Added as a plain source, so the null set by disablePromotionSaving also reaches the
        // recompute.
        promotionSavingEnabled.addSource(refreshTrigger) { onRefreshTriggered(this, it) }
        promotionSavingEnabled.addSourceIfNotNull(
            data = alarmPending,
            onChanged = { onChannelStateChanged(this, it) },
        )
        promotionSavingEnabled.addSourceIfNotNull(
            data = alarmActive,
            onChanged = { onAlarmEnabledChanged(this, it) },
        )
        promotionSavingEnabled.addSource(alarmLoading) { onPromotionStateChanged(this, it) }
    }

    /**
     * Only hiding has an effect: false disables for good and true does nothing, so this call
     * cannot bring the promotion back.
     */
    fun setPromotionSavingVisible(visible: Boolean) {
        if (!visible) {
            disablePromotionSaving()
        }
    }

    fun disablePromotionSaving() {
        // Setting null first makes an active promotionSavingEnabled recompute to false at once.
        // The flag then stops later login or channel changes from putting Unit back.
        emitRefresh(null)
        isPromotionDisabled = true
    }

    /**
     * This override and those below read through to alarmViewModel on each access instead of
     * keeping their own copies.
     */
    override val isAlarmEnabled: Boolean
        get() = alarmViewModel.isAlarmEnabled

    override val alarmData: LiveData<BroadcastStatus?>
        get() = alarmViewModel.alarmData

    override val alarmActive: LiveData<Boolean?>?
        get() = alarmViewModel.alarmActive

    override val alarmPending: LiveData<Boolean?>?
        get() = alarmViewModel.alarmPending

    override val alarmLoading: LiveData<Boolean?>
        get() = alarmViewModel.alarmLoading

    override val alarmError: LiveData<Boolean?>
        get() = alarmViewModel.alarmError

    override val alarmChannel: LiveData<CalreDexReplayExtraResult?>?
        get() = alarmViewModel.alarmChannel

    override val alarmReady: LiveData<Boolean?>?
        get() = alarmViewModel.alarmReady

    override val alarmDetail: LiveData<CalreDexExtraResult?>?
        get() = alarmViewModel.alarmDetail

    override val alarmShown: LiveData<Boolean?>
        get() = alarmViewModel.alarmShown

    override val alarmFinished: LiveData<Boolean?>
        get() = alarmViewModel.alarmFinished

    /**
     * Example: with isPromotionDisabled true it returns false before any config, cookie or
     * LiveData is read. Otherwise the UI config and login cookies must hold, alarmDetail or
     * alarmChannel must pass the isTrueOrNull subscription check, and alarmFinished must not pass
     * isFalse.
     */
    private fun isPromotionSavingAvailable(): Boolean = when {
        isPromotionDisabled -> false
        else -> {
            val hasLoginCookies = CalreDexViewerSdkConfigsManager.hasNaverLoginCookies()
            val isSubscribed = alarmDetail?.value?.isLiveSubscribed().isTrueOrNull || alarmChannel?.value?.isLiveSubscribed().isTrueOrNull
            val isNotFinished = !alarmFinished.value.isFalse
            CalreDexViewerSdkUiConfigsManager.isPromotionSavingEnable() && hasLoginCookies && isSubscribed && isNotFinished
        }
    }

    /**
     * Uses LiveData.setValue, which must be called on the main thread and notifies active
     * observers before returning.
     */
    private fun emitRefresh(value: Unit?) {
        refreshTrigger.value = value
    }

    companion object {
        /**
         * The argument is unused. Both the login and channel handlers read the current values of
         * both sources, so a change in either one gives the same result.
         */
        private fun onLoginInfoChanged(viewModel: PromotionSavingViewModel, loginInfo: CalreDexExtraResult?) {
            val value = if (viewModel.isPromotionSavingAvailable()) Unit else null
            viewModel.emitRefresh(value)
        }

        private fun onChannelInfoChanged(viewModel: PromotionSavingViewModel, channelInfo: CalreDexReplayExtraResult?) {
            val value = if (viewModel.isPromotionSavingAvailable()) Unit else null
            viewModel.emitRefresh(value)
        }

        /**
         * This handler and the seven after it only call updatePromotionSavingEnabled and ignore
         * their argument.
         */
        private fun onAlarmInfoChanged(viewModel: PromotionSavingViewModel, alarmInfo: BroadcastStatus?) {
            updatePromotionSavingEnabled(viewModel)
        }

        private fun onLoginStateChanged(viewModel: PromotionSavingViewModel, isLoggedIn: Boolean?) {
            updatePromotionSavingEnabled(viewModel)
        }

        private fun onPromotionStateChanged(viewModel: PromotionSavingViewModel, isActive: Boolean?) {
            updatePromotionSavingEnabled(viewModel)
        }

        private fun onChannelStateChanged(viewModel: PromotionSavingViewModel, isLoading: Boolean?) {
            updatePromotionSavingEnabled(viewModel)
        }

        private fun onAlarmEnabledChanged(viewModel: PromotionSavingViewModel, isAlarmEnabled: Boolean?) {
            updatePromotionSavingEnabled(viewModel)
        }

        private fun onSubscriptionChanged(viewModel: PromotionSavingViewModel, hasCoupon: Boolean?) {
            updatePromotionSavingEnabled(viewModel)
        }

        private fun onRefreshTriggered(viewModel: PromotionSavingViewModel, refreshed: Unit?) {
            updatePromotionSavingEnabled(viewModel)
        }

        private fun onCouponStateChanged(viewModel: PromotionSavingViewModel, isSubscribed: Boolean?) {
            updatePromotionSavingEnabled(viewModel)
        }

        private fun updatePromotionSavingEnabled(viewModel: PromotionSavingViewModel) {
            // The result is true only when the UI config is enabled, the trigger is non-null,
            // isAlarmEnabled is true, alarmShown (the landscape state) is not true, and none of
            // alarmPending, alarmReady, alarmLoading, alarmError and alarmActive is false. A
            // source that a screen lacks or that has no value yet counts as met.
            val value = when {
                // Example: trigger Unit, isAlarmEnabled true, alarmShown null, alarmPending
                // absent, alarmReady true and alarmLoading false gives false at the alarmLoading
                // step. With alarmLoading null instead, alarmError null and alarmActive absent,
                // the result is true.
                CalreDexViewerSdkUiConfigsManager.isPromotionSavingEnable() -> when {
                    viewModel.refreshTrigger.value == null -> false
                    viewModel.isAlarmEnabled -> when {
                        viewModel.alarmShown.value != true -> when {
                            viewModel.alarmPending?.value != false -> when {
                                viewModel.alarmReady?.value != false -> when {
                                    viewModel.alarmLoading.value != false -> when {
                                        viewModel.alarmError.value != false -> viewModel.alarmActive?.value != false
                                        else -> false
                                    }
                                    else -> false
                                }
                                else -> false
                            }
                            else -> false
                        }
                        else -> false
                    }
                    else -> false
                }
                else -> false
            }
            // Set on every recompute even when unchanged; promotionSavingEnabledLiveData has no
            // distinctUntilChanged, so its observers receive repeats.
            viewModel.promotionSavingEnabled.value = value
        }
    }
}
