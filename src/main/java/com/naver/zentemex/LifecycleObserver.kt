/*
 * Tracks each created activity and reduces their states to one app-wide lifecycle state published
 * through an Rx BehaviorSubject. Each activity is kept as an ActivityInfo holding a weak reference
 * and its last state. The created, started, stopped and destroyed callbacks update that entry and
 * then call dispatchLifecycle. That method emits the entry on activityEvents, recomputes the
 * combined state and pushes it to lifecycle only when it differs from the current value. An
 * activity must pass through onActivityCreated to be tracked; later callbacks for an unknown
 * activity are ignored.
 */
package com.naver.zentemex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.naver.zentemex.logger.Logger2
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

object LifecycleObserver : Application.ActivityLifecycleCallbacks {
    const val TAG = "LifecycleObserver"

    class ActivityInfo(activity: Activity) {
        /**
         * Held weakly, so an entry does not keep its activity in memory; lookups compare against
         * the referent.
         */
        val activityRef = WeakReference(activity)
        var state: LifecycleState = LifecycleState.CREATED
    }

    private val activities = ArrayList<ActivityInfo>()
    /**
     * Starts at DESTROYED so subscribers get a value before any activity is created.
     */
    val lifecycle: BehaviorSubject<LifecycleState> = BehaviorSubject.createDefault(LifecycleState.DESTROYED)

    private val activityEvents = PublishSubject.create<ActivityInfo>()

    private fun findActivityInfo(activity: Activity?) = activity?.run {
        activities.firstOrNull { it.activityRef.get() == activity }
    }

    private fun findActivityInfoByClass(clazz: Class<out Any>) =
        activities.firstOrNull { clazz.isInstance(it.activityRef.get()) }

    /**
     * The activity event goes out on every call, even when the combined state below ends up
     * unchanged.
     */
    private fun dispatchLifecycle(info: ActivityInfo, isRotating: Boolean) {
        // Send to activity event observer
        activityEvents.onNext(info)

        var createdCount = 0
        var activeCount = 0
        var pausedCount = 0
        for (item in activities) {
            when (item.state) {
                LifecycleState.CREATED -> createdCount++
                LifecycleState.STARTED -> activeCount++
                LifecycleState.STOPPED -> pausedCount++
                else -> Unit
            }
        }

        // Priority is STARTED, then CREATED, then STOPPED: one STARTED and one STOPPED activity
        // give STARTED, two STOPPED give STOPPED. DESTROYED entries are counted nowhere, so a list
        // holding only the activity being destroyed reaches the else branch and yields DESTROYED.
        val state = when {
            activities.isEmpty() -> LifecycleState.DESTROYED
            activeCount > 0 -> LifecycleState.STARTED
            createdCount > 0 -> LifecycleState.CREATED
            pausedCount > 0 -> LifecycleState.STOPPED
            else -> {
                LifecycleState.DESTROYED
            }
        }.apply { suspended = isRotating }

        // suspended is set on the computed state before this check, so it reflects the latest call
        // even when nothing is emitted.
        if (state == lifecycle.value) {
            // Ignore same state
            return
        }

        Logger2.info(TAG, "lifecycle=$state")
        lifecycle.onNext(state)
    }

    fun getObservable() = activityEvents
    /**
     * Matches the first tracked activity that is an instance of clazz, so subclasses count;
     * DESTROYED when none is tracked.
     */
    fun getStateFor(clazz: Class<out Any>) = findActivityInfoByClass(clazz)?.state ?: LifecycleState.DESTROYED
    fun getCurrentState() = lifecycle.value ?: LifecycleState.DESTROYED
    /**
     * skip(1) drops the value a BehaviorSubject replays on subscription, leaving only later
     * changes.
     */
    fun observeChanges(): Observable<LifecycleState> = lifecycle.skip(1)

    /**
     * Pause and resume only log; they never change the tracked state, so a resumed activity stays
     * STARTED.
     */
    override fun onActivityPaused(activity: Activity) {
        Logger2.debug(
            TAG,
            "onActivityPaused : ${activity.localClassName} ${activity.isChangingConfigurations}"
        )
    }

    override fun onActivityResumed(activity: Activity) {
        Logger2.debug(
            TAG,
            "onActivityResumed : ${activity.localClassName} ${activity.isChangingConfigurations}"
        )
    }

    override fun onActivityStarted(activity: Activity) {
        Logger2.debug(
            TAG,
            "onActivityStarted : ${activity.localClassName} ${activity.isChangingConfigurations}"
        )

        findActivityInfo(activity)?.let {
            it.state = LifecycleState.STARTED
            dispatchLifecycle(it, activity.isChangingConfigurations)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger2.debug(
            TAG,
            "onActivityDestroyed : ${activity.localClassName} ${activity.isChangingConfigurations}"
        )

        findActivityInfo(activity)?.let {
            // Marked and dispatched before removal, so activityEvents observers still receive the
            // destroyed entry.
            it.state = LifecycleState.DESTROYED
            dispatchLifecycle(it, activity.isChangingConfigurations)
            activities.removeAll { info ->
                info == it
            }
        }
        disposeTagged("All activities are destroyed.")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
        Logger2.debug(
            TAG,
            "onActivityStopped : ${activity.localClassName} ${activity.isChangingConfigurations}"
        )

        findActivityInfo(activity)?.let {
            it.state = LifecycleState.STOPPED
            dispatchLifecycle(it, activity.isChangingConfigurations)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Logger2.debug(
            TAG,
            "onActivityCreated : ${activity.localClassName} ${activity.isChangingConfigurations}"
        )

        ActivityInfo(activity).let {
            it.state = LifecycleState.CREATED
            activities += it
            dispatchLifecycle(it, activity.isChangingConfigurations)
        }
    }
}
