package com.naver.zentemex.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 필드에 붙이는 런타임 애너테이션
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.FIELD)
public @interface ViewField {
}
