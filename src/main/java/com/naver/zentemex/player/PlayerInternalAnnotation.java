/*
 * Marker annotation with source retention under both Java and Kotlin, so it is absent from
 * compiled classes.
 */
package com.naver.zentemex.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface PlayerInternalAnnotation {

}
