/*
 * Marker subtype of AdProvider that adds no methods of its own.
 */
package com.naver.zentemex.videoadvertise;

public interface ExtendedAdProvider extends AdProvider {

}
