/*
 * Exposes logging calls to JavaScript running in a WebView. Each annotated method builds a
 * LogEvent, stamps it with jsLibraryVersion and passes it to the wrapped AceClient's send; the
 * shorter overloads pass null for the fields they omit. The version is sent as vs only after the
 * page calls setJsLibraryVersion. Until then it is null, and AceClient leaves vs out of the URL.
 */
package com.nhncorp.nstatlog.ace;

import android.webkit.JavascriptInterface;

/**
 * Web 브라우저와 EventLogger 사이의 매개역할을 담당
 */
public class AceJsInterface {

    private AceClient client;
    private String jsLibraryVersion;

    public AceJsInterface(AceClient client) {
        this.client = client;
    }

    @JavascriptInterface
    public void campaign(String serviceId, String campaignName, String campaignSource,
            String mediaName) {
        campaign(serviceId, campaignName, campaignSource, mediaName, null);
    }

    @JavascriptInterface
    public void campaign(String serviceId, String campaignName, String campaignSource,
            String mediaName, String attributes) {
        // attributes goes into e_val next to the campaign name, source and media parameters.
        LogEvent logEvent = new LogEvent(EventType.CAMPAIGN, serviceId)
                .setCampaignName(campaignName)
                .setCampaignSource(campaignSource)
                .setMediaName(mediaName)
                .setValue(attributes)
                .setVersion(jsLibraryVersion);
        client.send(logEvent);
    }

    @JavascriptInterface
    public void ecommerce(String serviceId, String order) {
        // order is passed through as the order parameter, which AceClient URL-encodes but does not
        // otherwise check.
        LogEvent event = new LogEvent(EventType.ECOMMERCE, serviceId).setOrder(order).setVersion(
                jsLibraryVersion);
        client.send(event);
    }

    @JavascriptInterface
    public void ecommerce(String serviceId, String orderId, String productId,
            String productName, int count, long price) {
        // Builds a single product and reuses AceClient's JSON serializer, so both ecommerce
        // overloads end in the same order format.
        ProductItem product = new ProductItem()
                .setOrderId(orderId)
                .setProductId(productId)
                .setProductName(productName)
                .setCount(count)
                .setPrice(price);
        ecommerce(serviceId, client.toJsonArray(new ProductItem[] {
                product
        }));
    }

    @JavascriptInterface
    public void event(String serviceId, String category, String action, String attributes) {
        LogEvent logEvent = new LogEvent(EventType.EVENT, serviceId)
                .setCategory(category)
                .setAction(action)
                .setValue(attributes)
                .setVersion(jsLibraryVersion);
        client.send(logEvent);
    }

    @JavascriptInterface
    public void event(String serviceId, String category, String action) {
        this.event(serviceId, category, action, null);
    }

    @JavascriptInterface
    public void exception(String serviceId, String error, String desc, String attributes) {
        LogEvent logEvent = new LogEvent(EventType.EXCEPTION, serviceId)
                .setCategory(error)
                .setAction(desc)
                .setValue(attributes)
                .setVersion(jsLibraryVersion);
        client.send(logEvent);
    }

    @JavascriptInterface
    public void exception(String serviceId, String error, String desc) {
        this.exception(serviceId, error, desc, null);
    }

    @JavascriptInterface
    public void nClick(String nid, String category, String index, String idx) {
        // The first argument is used as the service id; category goes to e_cat, index to e_act and
        // idx to e_val.
        LogEvent logEvent = new LogEvent(EventType.NCLICK, nid)
                .setCategory(category)
                .setAction(index)
                .setValue(idx)
                .setVersion(jsLibraryVersion);
        client.send(logEvent);
    }

    @JavascriptInterface
    public void site(String serviceId, String category, String action, String value) {
        LogEvent logEvent = new LogEvent(EventType.SITE, serviceId)
                .setCategory(category)
                .setAction(action)
                .setValue(value)
                .setVersion(jsLibraryVersion);
        client.send(logEvent);
    }

    @JavascriptInterface
    public void site(String serviceId, String category, String action) {
        this.site(serviceId, category, action, null);
    }

    @JavascriptInterface
    public void site(String serviceId, String category) {
        this.site(serviceId, category, null, null);
    }

    @JavascriptInterface
    public void site(String serviceId) {
        this.site(serviceId, null, null, null);
    }

    @JavascriptInterface
    public boolean isWifiConnected() {
        // Lets page scripts query the client's WiFi or WiMAX state; this depends on the client
        // having run init.
        return client.isWifiConnected();
    }

    @JavascriptInterface
    public void setJsLibraryVersion(String version) {
        // Applies to every event sent after this call and is not cleared afterwards.
        this.jsLibraryVersion = version;
    }

    @JavascriptInterface
    public void timing(String domainId, String category, String action, double value) {
        // domainId is used as the service id, and the double value is sent as its Java string
        // form, for example 1.5.
        LogEvent logEvent = new LogEvent(EventType.TIMING, domainId)
                .setCategory(category)
                .setAction(action)
                .setValue(String.valueOf(value))
                .setVersion(jsLibraryVersion);
        client.send(logEvent);
    }

}
