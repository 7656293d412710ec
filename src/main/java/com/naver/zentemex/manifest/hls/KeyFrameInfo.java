/*
 * Immutable value record for one key frame: a timestamp plus the byte range (start offset and
 * size) it occupies. It follows the Kotlin data-class shape, with componentN methods for
 * destructuring, copy, and value-based equals and hashCode over all three fields.
 */
package com.naver.zentemex.manifest.hls;

/**
 * KeyFrameInfo
 * <p>
 * 키프레임과 관련된 정보를 보관하는 클래스 입니다.
 *
 */
public final class KeyFrameInfo {
	private final long timeStamp;
	private final long startByteOffset;
	private final long size;

	public final long getTimeStamp() {
		return this.timeStamp;
	}

	public final long getStartByteOffset() {
		return this.startByteOffset;
	}

	public final long getSize() {
		return this.size;
	}

	public KeyFrameInfo(long timeStamp, long startByteOffset, long size) {
		this.timeStamp = timeStamp;
		this.startByteOffset = startByteOffset;
		this.size = size;
	}

	public final long component1() {
		return this.timeStamp;
	}

	public final long component2() {
		return this.startByteOffset;
	}

	public final long component3() {
		return this.size;
	}

	/**
	 * Unlike a Kotlin copy, every field must be passed explicitly; there are no defaults.
	 */
	@androidx.annotation.NonNull
	public final KeyFrameInfo copy(long timeStamp, long startByteOffset, long size) {
		return new KeyFrameInfo(timeStamp, startByteOffset, size);
	}

	@androidx.annotation.NonNull
	@Override
	public String toString() {
		// Produces e.g. "KeyFrameInfo(timeStamp=1, startByteOffset=2, size=3)".
		StringBuilder sb = new StringBuilder();
		sb.append("KeyFrameInfo(")
			.append("timeStamp=")
			.append(this.timeStamp)
			.append(", ")
			.append("startByteOffset=")
			.append(this.startByteOffset)
			.append(", ")
			.append("size=")
			.append(this.size)
			.append(")");
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// Combines the three field hashes with multiplier 31; for (1, 2, 3) it gives (1*31+2)*31+3
		// = 1026.
		return (Long.hashCode(this.timeStamp) * 31 + Long.hashCode(this.startByteOffset)) * 31 + Long.hashCode(this.size);
	}

	@Override
	public boolean equals(@androidx.annotation.Nullable Object other) {
		// Identity short-circuits to true; otherwise equality needs the same class and all three
		// fields equal.
		if (this != other) {
			if (other instanceof KeyFrameInfo) {
				KeyFrameInfo keyFrameInfo = (KeyFrameInfo) other;
				if (this.timeStamp == keyFrameInfo.timeStamp
					&& this.startByteOffset == keyFrameInfo.startByteOffset
					&& this.size == keyFrameInfo.size) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}
}
