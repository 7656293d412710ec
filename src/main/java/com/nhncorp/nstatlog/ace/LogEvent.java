/*
 * Carries one log request: a required type and service id set by the constructor, plus optional
 * fields set through chained setters that each return this. AceClient.buildUrl reads the getters
 * and maps each field to a URL parameter.
 */
package com.nhncorp.nstatlog.ace;

/**
 * 로그 전송을 위한 전송객체. 하나의 요청을 표현한다.
 */
public class LogEvent {
    private String action; // e_act
    private String campaignName; // cp_name
    private String campaignSource; // cp_src
    private String category; // e_cat
    private String mediaName; // cp_media

    /**
     * The order JSON comes either from AceClient.toJsonArray or, unchecked, from page scripts
     * through AceJsInterface.
     */
    private String order; //ex) {"oid":"f_02", "pid":"111", "name":"제품명", "cnt":"1" "price":"10000"}
    /**
     * Sent as sn; it is always written, even when null.
     */
    private String serviceId;
    /**
     * Its code, for example st or ev, becomes the t parameter.
     */
    private EventType type;
    private String value; // e_val
    /**
     * Sent as vs. In the code shown it is set only by AceJsInterface, to the script library
     * version.
     */
    private String version;

    /**
     * Every optional field starts as null, and buildUrl leaves null optional fields out of the
     * URL.
     */
    public LogEvent(EventType type, String serviceId) {
        this.type = type;
        this.serviceId = serviceId;
    }

    public String getAction() {
        return action;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignSource() {
        return campaignSource;
    }

    public String getCategory() {
        return category;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getOrder() {
        return order;
    }

    public String getServiceId() {
        return serviceId;
    }

    public EventType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }

    public LogEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public LogEvent setCampaignName(String campaignName) {
        this.campaignName = campaignName;
        return this;
    }

    public LogEvent setCampaignSource(String campaignSource) {
        this.campaignSource = campaignSource;
        return this;
    }

    public LogEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public LogEvent setMediaName(String mediaName) {
        this.mediaName = mediaName;
        return this;
    }

    public LogEvent setOrder(String order) {
        this.order = order;
        return this;
    }

    public LogEvent setValue(String value) {
        this.value = value;
        return this;
    }

    public LogEvent setVersion(String version) {
        this.version = version;
        return this;
    }

}
