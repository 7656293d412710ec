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

/**
 * Static Java entry points that forward to Focus.Companion.
 */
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
        // An empty priorities array is passed on unchanged.
        Focus.Companion.request(reason, priorities);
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
        return Focus.Companion.timeout(timeoutMillis);
    }

    /**
     * Create a focus filter
     */
    @JvmStatic
    @Nullable
    public static Focus createFocusFilter(@NotNull Function1<? super Focus.Condition2.Scope, ? extends Focus.Condition2> predicate) {
        return Focus.Companion.filter(predicate);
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
        Focus.Companion.setPairs(pairs);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static Focus createFocusRequest(int priorityId) {
        // The trailing 2 and null go to a default-argument form; bit 1 leaves the third argument
        // at its default.
        return Focus.Companion.createRequest(Focus.Companion, priorityId, null, 2, null);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static Focus createFocusRequestWith(int priorityId, @Nullable Focus.Observer observer) {
        return Focus.Companion.createRequestWith(priorityId, observer);
    }

    @JvmStatic
    @NotNull
    public static Focus createFocusRequestAction(int priorityId, @NotNull Function3<? super Focus, ? super Boolean, ? super Player, Unit> callback) {
        return Focus.Companion.createRequestAction(priorityId, callback);
    }

    @JvmStatic
    @Nullable
    public static Focus createFocusBinding(@NotNull io.reactivex.functions.BiConsumer<Focus, Player> binding) {
        return Focus.Companion.createBinding(binding);
    }

    @JvmStatic
    @Nullable
    public static Focus createFocusCallback(@NotNull Function2<? super Focus, ? super Player, Unit> callback) {
        return Focus.Companion.createCallback(callback);
    }

}
