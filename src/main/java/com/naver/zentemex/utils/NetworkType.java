/*
 * Five network connection categories, NONE among them, as enum constants.
 */
package com.naver.zentemex.utils;

public enum NetworkType {
    NONE,
    CELLULAR,
    LTE,
    WIFI,
    ETHERNET;
}
