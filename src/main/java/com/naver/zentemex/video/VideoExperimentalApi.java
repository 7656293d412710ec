/*
 * Marker annotation kept only in source for Java and Kotlin, dropped at compile time.
 */
package com.naver.zentemex.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface VideoExperimentalApi {
}
