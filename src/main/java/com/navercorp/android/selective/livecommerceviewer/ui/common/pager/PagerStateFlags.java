/*
 * Keeps four pager flags (loading, paused, scrolling, flinging) in static fields, so every caller
 * in the process reads and writes one shared copy. Each flag starts false and changes only through
 * its setter. Two stateless helpers check a scroll offset against the 1.0 and 0.5 thresholds.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.pager;

/**
 * 뷰 페이저의 스크롤, 로딩, 일시정지, fling 상태를 추적하는 전역 플래그 관리 클래스
 */
public final class PagerStateFlags {

    private static boolean loading = false;
    private static boolean paused = false;
    private static boolean scrolling = false;
    private static boolean flinging = false;

    public static final boolean isScrolling() {
        return scrolling;
    }

    /**
     * Strict comparison, so an offset of 0.99 gives true, and 1.0 or more gives false.
     */
    public static final boolean isNotFullyScrolled(float positionOffset) {
        return positionOffset < 1.0f;
    }

    /**
     * Exactly 0.5 counts as not below half: 0.49 gives true and 0.5 gives false.
     */
    public static final boolean isBelowHalf(float positionOffset) {
        return positionOffset < 0.5f;
    }

    public static final boolean isPaused() {
        return paused;
    }

    public static final boolean isLoading() {
        return loading;
    }

    public static final boolean isFlinging() {
        return flinging;
    }


    public static final void setScrolling(boolean flag) {
        scrolling = flag;
    }

    public static final void setPaused(boolean flag) {
        paused = flag;
    }

    public static final void setLoading(boolean flag) {
        loading = flag;
    }

    public static final void setFlinging(boolean flag) {
        flinging = flag;
    }
}
