/*
 * Static entry point that forwards each call to Focus.Companion and keeps no state of its own. Its
 * methods add and remove listeners and set priorities and hints. They also create Focus objects by
 * timeout, by condition, by priority id with an optional observer or callback, or bound to the
 * current focus and player. createFocusBinding adapts an RxJava BiConsumer to the Kotlin function
 * form that runOnCurrent takes.
 */
package com.naver.zentemex.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PlayerFacade {

    /**
     * Add focus listener
     */
    @JvmStatic
    public static void addFocusListener(@NotNull Focus.FocusListener listener) {
        Focus.Companion.addListener(listener);
    }

    /**
     * Request focus to priorities
     *
     * @param reason     reason of requesting
     * @param priorities priority ids
     */
    @JvmStatic
    public static void requestFocus(@NotNull String reason, @NotNull int... priorities) {
        // The reason string and the priorities array are passed through together, unchanged.
        Focus.Companion.setPriorities(reason, priorities);
    }

    /**
     * Return current focus global id
     */
    public static int currentFocusId() {
        return Focus.Companion.currentId();
    }

    /**
     * Return current focus
     */
    @Nullable
    public static Focus currentFocus() {
        return Focus.Companion.current();
    }

    /**
     * Create a focus timer
     */
    @JvmStatic
    @Nullable
    public static Focus createFocusTimeout(long timeoutMillis) {
        return Focus.Companion.acquireAt(timeoutMillis);
    }

    /**
     * Create a focus filter
     */
    @JvmStatic
    @Nullable
    public static Focus createFocusFilter(@NotNull Function1<? super Focus.Condition.ConditionBuilder, ? extends Focus.Condition> predicate) {
        return Focus.Companion.acquire(predicate);
    }

    /**
     * Remove focus listener
     */
    @JvmStatic
    public static void removeFocusListener(@NotNull Focus.FocusListener listener) {
        Focus.Companion.removeListener(listener);
    }

    @JvmStatic
    public static void setFocusPairs(@NotNull Pair<Integer, String>... pairs) {
        // noinspection unchecked
        Focus.Companion.putHints(pairs);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static Focus createFocusRequest(int priorityId) {
        // Passes null as the second argument and goes through requestFocus, whereas
        // createFocusRequestWith goes through acquireFocusWith with the caller's observer.
        return Focus.Companion.requestFocus(priorityId, null);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static Focus createFocusRequestWith(int priorityId, @Nullable Focus.Observer observer) {
        return Focus.Companion.acquireFocusWith(priorityId, observer);
    }

    @JvmStatic
    @NotNull
    public static Focus createFocusRequestAction(int priorityId, @NotNull Function3<? super Focus, ? super Boolean, ? super Player, Unit> callback) {
        return Focus.Companion.subscribeFocus(priorityId, callback);
    }

    @JvmStatic
    @Nullable
    public static Focus createFocusBinding(@NotNull io.reactivex.functions.BiConsumer<Focus, Player> binding) {
        // runOnCurrent expects a function returning Unit, so the lambda runs the binding and then
        // returns Unit.INSTANCE.
        return Focus.Companion.runOnCurrent((focus, player) -> {
            try {
                binding.accept(focus, player);
            } catch (Exception e) {
                // BiConsumer.accept declares Exception, which the Kotlin function's invoke cannot
                // throw from a Java lambda, so it is wrapped and kept as the cause.
                throw new RuntimeException(e);
            }
            return Unit.INSTANCE;
        });
    }

    @JvmStatic
    @Nullable
    public static Focus createFocusCallback(@NotNull Function2<? super Focus, ? super Player, Unit> callback) {
        // Same as createFocusBinding but takes the Kotlin function directly, so there is no
        // exception wrapping.
        return Focus.Companion.runOnCurrent(callback);
    }

}
