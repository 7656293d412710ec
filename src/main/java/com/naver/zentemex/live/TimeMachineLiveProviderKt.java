/*
 * Splits a live-provider extra into a pending status and metadata, so callers get both from one
 * Kotlin pair whether or not the extra came from the time-machine provider.
 */
package com.naver.zentemex.live;

/**
 * 타임머신 라이브 프로바이더 관련 함수 모음
 */
public final class TimeMachineLiveProviderKt {
	@androidx.annotation.NonNull
	public static final kotlin.Pair<LiveStatus, Object> destructureLiveExtra(@androidx.annotation.Nullable Object extra) {
		// Any other object, including null, passes through unchanged as the second element, with a
		// null status.
		if (!(extra instanceof TimeMachineLiveProvider.Extra)) {
			return kotlin.TuplesKt.to(null, extra);
		} else {
			TimeMachineLiveProvider.Extra timeMachineExtra = (TimeMachineLiveProvider.Extra) extra;
			return kotlin.TuplesKt.to(timeMachineExtra.getPendingStatus(), timeMachineExtra.getMetadata());
		}
	}
}
