/*
 * Two ways of expressing an ad offset: elapsed content time or position.
 */
package com.naver.zentemex.videoadvertise;

public enum AdOffsetType {

    CONTENT_ELAPSED_TIME,

    POSITION_OFFSET,

}
