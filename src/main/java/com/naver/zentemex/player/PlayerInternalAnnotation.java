package com.naver.zentemex.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source, so it has no effect at run time.
 */
@Retention(RetentionPolicy.SOURCE)
@p8.e_2(p8.a_2.SOURCE)
public @interface PlayerInternalAnnotation {

}
