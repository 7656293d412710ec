/*
 * Three resume targets: the contents, end ads or success ads.
 */
package com.naver.zentemex.videoadvertise;

public enum AdResumeTarget {

    CONTENTS,

    END_ADS,

    SUCCESS_ADS

}
