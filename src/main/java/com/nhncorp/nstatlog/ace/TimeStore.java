package com.nhncorp.nstatlog.ace;

/**
 * 시간을 저장하기 위한 저장소 인터페이스
 */
public interface TimeStore {
    /**
     * Holds the time of the last sent event in epoch milliseconds.
     */
    public void setLastEventTime(long lastEventTime);

    public long getLastEventTime();
}
