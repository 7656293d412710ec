/*
 * Builds event-log request URLs and headers and queues each one on an executor for HTTP sending.
 * Construction copies device facts from ClientInfo and creates an HTTP client with connect and
 * read timeouts of 10000 each. It then calls init, which sets up the optional cookie repository,
 * the connectivity manager and the last-event time loaded from preferences. Every public send
 * method fills a LogEvent and passes it to send, which runs buildUrl and createHeaders on the
 * caller's thread and then hands an HttpTask to the executor. lastEventTime is shared across calls
 * and is swapped under the object's lock; saveLastEventTime writes it back to the preference
 * store.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nhncorp.nstatlog.ClientInfo;
import com.nhncorp.nstatlog.CookieRepository;
import com.nhncorp.nstatlog.WebKitCookieRepository;
import com.nhncorp.nstatlog.httpclient.HttpClient;
import com.nhncorp.nstatlog.httpclient.HttpClientBuilder;
import com.nhncorp.nstatlog.httpclient.HttpClientFactory;
import com.nhncorp.nstatlog.httpclient.HttpTask;
import com.nhncorp.nstatlog.util.CookieUtil;
import com.nhncorp.nstatlog.util.HttpHeaders;
import com.nhncorp.nstatlog.util.UrlEncoder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AceClient {

    public static final String ALPHA_SERVER_HOST = "alpha.log-server.example";
    public static final String CLIENT_NAME = "aceClient";
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 10000;
    public static final String SERVER_HOST = "log-server.example";
    private static final String SESSION_COOKIE_NAME = "NID_SES";
    /**
     * Computed once when the class loads, so a later change to the default locale does not reach
     * the ln parameter.
     */
    private static final String LOCALE = Locale.getDefault().toString();
    private CookieRepository cookieRepository;
    private ConnectivityManager connectivityManager;
    /**
     * Holds -1 until init loads the stored value; the store also returns -1 when nothing has been
     * saved.
     */
    private long lastEventTime = -1;
    private final String serverUrl;
    private final String userAgent;
    private final String deviceId;
    private String appName;
    private String screenResolution;
    private String carrierName;
    private final HttpClient httpClient;
    private PreferenceTimeStore timeStore;
    private ExecutorService executor;
    private boolean cookieEnabled;

    /**
     * @param serverUrl  EventLogger 를 사용하기 위한 서버 Host (쿼리 스트링 제거된 URL)
     * @param executor   로그 전송에 사용할 Executor (쓰레드 기반)
     */
    public AceClient(Context context, String serverUrl, ClientInfo clientInfo,
            ExecutorService executor, boolean isCookieEnabled) {
        // serverUrl must be normalized before init runs, because initCookieRepository binds the
        // WebKit cookie repository to this URL.
        this.serverUrl = normalizeUrl(serverUrl);
        this.userAgent = buildUserAgent(clientInfo);
        this.deviceId = clientInfo.getHashedAndroidId();
        this.appName = clientInfo.getAppName();
        this.screenResolution = clientInfo.getScreenResolution();
        this.carrierName = clientInfo.getCarrierName();
        this.httpClient = HttpClientFactory
                .createClient(new HttpClientBuilder().setConnectTimeout(CONNECT_TIMEOUT).setReadTimeout(
                        READ_TIMEOUT));
        this.executor = executor;
        this.cookieEnabled = isCookieEnabled;
        // Called last and overridable. DummyAceClient overrides it with an empty body, so in that
        // subclass connectivityManager, timeStore and cookieRepository stay null.
        init(context);
    }

    /**
     * A null value adds nothing. Because encode passes null through, an unset optional field
     * disappears from the URL instead of showing up as key=.
     */
    private void appendParam(StringBuilder builder, String key, String value) {
        if (value != null) {
            builder.append("&" +
                    key +
                    "=" +
                    value);
        }
    }

    /**
     * Produces serverUrl + "/m?" followed by parameters. sn, t, app, bt, nt, sr, ln, wi and va are
     * always written, while ni, the event fields, np and vs are added only when they are non-null.
     */
    private String buildUrl(LogEvent event) {
        StringBuilder builder = new StringBuilder(serverUrl + "/m?");
        builder.append("sn=" + encode(event.getServiceId()));
        builder.append("&t=" + event.getType().getCode());
        builder.append("&app=" + encode(this.appName));
        appendParam(builder, "ni", encode(this.deviceId));

        long endTime = System.currentTimeMillis();
        long startTime;
        // The read and the replace happen under one lock, so each send gets the previous send's
        // time as bt. For example, with a stored time of 1000, a send at 5000 writes bt=1000 and
        // nt=5000, and a later send at 7000 writes bt=5000 and nt=7000.
        synchronized (this) {
            startTime = this.lastEventTime;
            this.lastEventTime = endTime;
        }

        builder.append("&bt=" + startTime);
        builder.append("&nt=" + endTime);
        builder.append("&sr=" + encode(this.screenResolution));
        builder.append("&ln=" + encode(LOCALE));

        appendParam(builder, "e_cat", encode(event.getCategory()));
        appendParam(builder, "e_act", encode(event.getAction()));
        appendParam(builder, "e_val", encode(event.getValue()));
        appendParam(builder, "cp_name", encode(event.getCampaignName()));
        appendParam(builder, "cp_src", encode(event.getCampaignSource()));
        appendParam(builder, "cp_media", encode(event.getMediaName()));
        appendParam(builder, "order", encode(event.getOrder()));

        // The carrier name is sent only when neither WiFi nor WiMAX is connected.
        final boolean isWifiConnected = isWifiConnected();
        builder.append("&wi=" + (isWifiConnected ? 1 : 0));
        if (!isWifiConnected) {
            appendParam(builder, "np", encode(this.carrierName));
        }
        builder.append("&va=" + SdkVersion.VERSION);
        appendParam(builder, "vs", encode(event.getVersion()));

        return builder.toString();
    }

    /**
     * Produces, for example, "aceApps (Android OS 4.0.3; <manufacturer model>; <app name>;
     * <version>)". It is protected so that DummyAceClient can return an empty string without
     * reading ClientInfo.
     */
    protected String buildUserAgent(ClientInfo clientInfo) {
        String appName = clientInfo.getAppName();
        String appVersion = clientInfo.getAppVersion();
        return String.format("aceApps (%s; %s; %s; %s)", clientInfo.getOsVersion(),
                clientInfo.getDeviceModel(), appName, appVersion);
    }

    /**
     * Null stays null so that appendParam can drop the parameter; any other value goes through
     * UrlEncoder.
     */
    private String encode(String param) {
        if (param == null) {
            return param;
        }

        return UrlEncoder.encode(param);
    }

    /**
     * User-Agent and Accept are always present. A Cookie header is added only when cookies are
     * enabled and the repository's cookie string contains the session cookie, and then only that
     * one name=value pair is sent.
     */
    private Map<String, Object> createHeaders() {
        Map<String, Object> headers = HttpHeaders.of(HttpHeaders.entry("User-Agent", userAgent));

        headers.put("Accept", "*/*");

        if (cookieEnabled) {
            String cookies = cookieRepository.getCookies();
            String sesCookie = CookieUtil.getCookieValue(cookies, SESSION_COOKIE_NAME);

            if (sesCookie != null) {
                headers.put("Cookie", SESSION_COOKIE_NAME + "=" + sesCookie);
            }
        }
        return headers;
    }

    /**
     * If the WebKit repository cannot be built, cookies are switched off, so createHeaders never
     * reads the missing repository.
     */
    private synchronized void initCookieRepository(Context context) {
        if (!cookieEnabled) {
            return;
        }

        try {
            this.cookieRepository = new WebKitCookieRepository(serverUrl, context);
        } catch (Exception e) {
            Log.w(CLIENT_NAME, "fail to init WebkitCookieRepository", e);
            cookieEnabled = false;
        }
    }

    /**
     * Checks whether a WiFi or WiMAX network is connected in this device.
     *
     * @return WiFi 또는 WiMAX 가 연결되어 있으면 true를 그렇지 않으면 false를 반환한다.
     */
    public boolean isWifiConnected() {
        // A device type with no NetworkInfo counts as not connected. Either WiFi or WiMAX being
        // connected is enough to return true. This needs the connectivityManager that init sets.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo wimax = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

        if (wifi == null && wimax == null) {
            return false;
        }

        if (wifi != null && wifi.isConnected()) {
            return true;
        }

        if (wimax != null && wimax.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * The stored last-event time is loaded into lastEventTime, so the first bt of a new client is
     * the time of the last event saved by an earlier one.
     */
    protected void init(Context context) {
        initCookieRepository(context);
        this.connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        timeStore = new PreferenceTimeStore(context);
        lastEventTime = timeStore.getLastEventTime();
    }

    /**
     * 사이트 진입자료를 전송한다.
     *
     * @param serviceId   - 서비스 ID
     * @param category    - site 구분자
     * @param action      - 항목
     * @param actionValue - 값
     */
    public void sendSite(String serviceId, String category, String action, String actionValue) {
        // The shorter overloads below pass null for the missing fields, and buildUrl then leaves
        // those parameters out.
        final LogEvent event = new LogEvent(EventType.SITE, serviceId)
                .setCategory(category)
                .setAction(action)
                .setValue(actionValue);
        send(event);
    }

    public void sendSite(String serviceId, String category, String action) {
        this.sendSite(serviceId, category, action, null);
    }

    public void sendSite(String serviceId, String category) {
        this.sendSite(serviceId, category, null, null);
    }

    public void sendSite(String serviceId) {
        this.sendSite(serviceId, null, null, null);
    }

    /**
     * 페이지 로딩시간을 전송한다.
     *
     * @param category  - 페이지명
     * @param action    - 항목
     * @param loadTime  - 페이지 로딩 시간
     */
    public void sendTiming(String serviceId, String category, String action, double loadTime) {
        // The load time is sent as its Java string form; for example, 1.5 becomes e_val=1.5.
        LogEvent event = new LogEvent(EventType.TIMING, serviceId)
                .setCategory(category)
                .setAction(action)
                .setValue(String.valueOf(loadTime));
        send(event);
    }

    /**
     * The long overload sends 1500 as "1500", where the double overload would send "1500.0".
     */
    public void sendTiming(String serviceId, String category, String action, long loadTime) {
        LogEvent event = new LogEvent(EventType.TIMING, serviceId)
                .setCategory(category)
                .setAction(action)
                .setValue(String.valueOf(loadTime));
        send(event);
    }

    /**
     * 일반 이벤트 데이터를 전송한다.
     *
     * @param serviceId   - 서비스 ID
     * @param category    - 이벤트분류
     * @param action      - 항목
     * @param actionValue - 값
     */
    public void sendEvent(String serviceId, String category, String action, String actionValue) {
        LogEvent event = new LogEvent(EventType.EVENT, serviceId)
                .setCategory(category)
                .setAction(action)
                .setValue(actionValue);
        send(event);
    }

    public void sendEvent(String serviceId, String category, String action) {
        this.sendEvent(serviceId, category, action, null);
    }

    /**
     * 광고성 데이터를 전송한다.
     *
     * @param campaignName   - 캠페인명
     * @param campaignSource - 광고경로
     * @param mediaName      - 매체명
     * @param attributes     - 추가 정보
     */
    public void sendCampaign(String serviceId, String campaignName, String campaignSource,
            String mediaName, String attributes) {
        LogEvent event = new LogEvent(EventType.CAMPAIGN, serviceId)
                .setCampaignName(campaignName)
                .setCampaignSource(campaignSource)
                .setMediaName(mediaName)
                .setValue(attributes);
        send(event);
    }

    public void sendCampaign(String serviceId, String campaignName, String campaignSource,
            String mediaName) {
        this.sendCampaign(serviceId, campaignName, campaignSource, mediaName, null);
    }

    /**
     * 판매 데이터를 전송한다. (제품등록)
     *
     * @param products - 상품
     */
    public void sendEcommerce(String serviceId, ProductItem... products) {
        // A null varargs array sends nothing, while an empty array sends the order "[]".
        if (products == null) {
            return;
        }
        sendEcommerceJson(serviceId, toJsonArray(products));
    }

    public void sendEcommerceItem(String serviceId, String transaction, String itemCode,
            String itemName, int quantity, long price) {
        // Wraps the fields in a single ProductItem and sends a one-element JSON array.
        this.sendEcommerce(serviceId, new ProductItem()
                .setOrderId(transaction)
                .setProductId(itemCode)
                .setProductName(itemName)
                .setCount(quantity)
                .setPrice(price));
    }

    public void sendEcommerceJson(String serviceId, String productsJson) {
        LogEvent event = new LogEvent(EventType.ECOMMERCE, serviceId).setOrder(productsJson);
        send(event);
    }

    protected String normalizeUrl(String url) {
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Package-visible so that AceJsInterface can reuse it. A comma goes before every item except
     * the first, so two items give "[{...},{...}]".
     */
    String toJsonArray(ProductItem[] products) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        boolean isMulti = false;
        for (ProductItem p : products) {
            if (isMulti) {
                sb.append(',');
            }
            isMulti = true;
            sb.append(toProductJson(p));
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * Every value is wrapped in quotes, numbers included: a count of 2 and a price of 1500 become
     * "cnt":"2","price":"1500". String fields are inserted unescaped, and a null field becomes the
     * text null.
     */
    private String toProductJson(ProductItem productItem) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"oid\":\"");
        sb.append(productItem.getOrderId());
        sb.append("\",\"pid\":\"");
        sb.append(productItem.getProductId());
        sb.append("\",\"name\":\"");
        sb.append(productItem.getProductName());
        sb.append("\",\"cnt\":\"");
        sb.append(productItem.getCount());
        sb.append("\",\"price\":\"");
        sb.append(productItem.getPrice());
        sb.append("\"}");
        return sb.toString();
    }

    /**
     * error is sent as e_cat, desc as e_act and attributes as e_val.
     */
    public void sendException(String serviceId, String error, String desc, String attributes) {
        LogEvent event = new LogEvent(EventType.EXCEPTION, serviceId)
                .setCategory(error)
                .setAction(desc)
                .setValue(attributes);
        send(event);
    }

    public void sendException(String serviceId, String error, String desc) {
        this.sendException(serviceId, error, desc, null);
    }

    /**
     * 클릭 정보를 별도의 로그로 전송한다.
     *
     * @param category - 페이지명 or 컨텐츠
     * @param nid      - 섹션 그룹
     * @param index    - 섹션
     */
    public void sendNClick(String serviceId, String category, String nid, String index) {
        // nid is sent as e_act and index as e_val.
        send(new LogEvent(EventType.NCLICK, serviceId)
                .setCategory(category)
                .setAction(nid)
                .setValue(index));
    }

    /**
     * 주어진 {@link LogEvent}를 지정된 url로 전송한다.
     */
    public void send(LogEvent event) {
        // The URL and headers are built on the calling thread, so nt and the bt swap reflect the
        // moment of the call; only the network request runs on the executor.
        if (Log.isLoggable(CLIENT_NAME, Log.DEBUG)) {
            Log.d(CLIENT_NAME, "Start : " + event.getType() + " Log from " + event.getServiceId());
        }

        String eventUrl = buildUrl(event);
        Map<String, Object> headers = createHeaders();
        HttpTask task = new HttpTask(eventUrl, headers, httpClient, CLIENT_NAME);
        executor.execute(task);

        if (Log.isLoggable(CLIENT_NAME, Log.DEBUG)) {
            Log.d(CLIENT_NAME, "Executed : " + event.getType() + " Log from " + event.getServiceId());
        }

    }

    public boolean isCookieEnabled() {
        return cookieEnabled;
    }

    /**
     * Enabling cookies after construction also needs a repository, from init or
     * setCookieRepository, because createHeaders reads it on the next send.
     */
    public void setCookieEnabled(boolean cookieEnabled) {
        this.cookieEnabled = cookieEnabled;
    }

    public void setCookieRepository(CookieRepository cookieRepository) {
        this.cookieRepository = cookieRepository;
    }

    public void saveLastEventTime() {
        // timeStore is null when init was skipped, as in DummyAceClient, and then nothing is
        // saved.
        if (timeStore == null) {
            return;
        }

        this.timeStore.setLastEventTime(lastEventTime);
        Log.d(CLIENT_NAME, "saveLastEventTime : " + lastEventTime);
    }
}
