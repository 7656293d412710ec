package com.nhncorp.nstatlog.ace;

/**
 * enum to represent "t" parameter of the logger
 */
public enum EventType {
    /**
     * Each code is written as the t parameter of the log URL.
     */
    SITE("st"), EVENT("ev"), TIMING("tm"), CAMPAIGN("cp"), ECOMMERCE("ec"), EXCEPTION("ex"), NCLICK(
            "nclicks");

    private String code;

    EventType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
