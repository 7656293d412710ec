/*
 * Marker annotation kept only in source for both Java and Kotlin, so it is absent from class
 * files.
 */
package com.naver.zentemex.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface ExperimentalPlayerApi {
}
