/*
 * Four metadata kinds; ordinals follow declaration order, RANGE first, POINT last.
 */
package com.naver.zentemex.metadata;

/**
 * 메타데이터 종류
 */
public enum MetadataKind {
    RANGE,
    PERIODIC,
    TIME_TABLE,
    POINT
}
