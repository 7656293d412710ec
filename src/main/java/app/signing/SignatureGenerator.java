/*
 * Builds HMAC-SHA1 signatures as Base64 text and attaches them, with a millisecond timestamp, to a
 * URL. The signed message is the URL prefix cut to 255 characters followed by the timestamp.
 * createSignature appends msgpad=<timestamp>&md=<URL-encoded signature> to the full prefix. A Mac
 * from createMac can be reused across calls, since signWithMac locks on it around doFinal, which
 * also resets it for the next message.
 */
package app.signing;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Calendar;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignatureGenerator {

    private static final String HMAC_SHA1 = "HmacSHA1";
    private static final String MSG_CHARSET = "utf-8";
    private static final String HEADER_MSGPAD = "msgpad=";
    private static final String HEADER_MD = "&md=";
    private static final String PARAM_QUESTION_MARK = "?";
    private static final String PARAM_AND = "&";
    private static final int PREFIX_MAXLEN = 255;

    public static Mac createMac(String hmacKey) throws NoSuchAlgorithmException, InvalidKeyException {
        // The key bytes come from getBytes() in the platform default charset, as do the data bytes
        // in signWithMac.
        SecretKeySpec key = new SecretKeySpec((hmacKey).getBytes(), HMAC_SHA1);
        Mac mac = Mac.getInstance(HMAC_SHA1);
        mac.init(key);
        return mac;
    }

    public static String buildMessage(String prefix, String tsmilli) {
        // Only the first 255 characters are signed; e.g. a 300-character prefix with tsmilli
        // "12345" signs its first 255 characters followed by 12345.
        int len = prefix.length() > PREFIX_MAXLEN ? PREFIX_MAXLEN : prefix.length();
        prefix = prefix.substring(0, len);
        StringBuilder builder = new StringBuilder();
        builder.setLength(0);
        builder.append(prefix).append(tsmilli);
        return builder.toString();
    }

    public static String generateSignature(String hmacKey, String data) throws Exception {
        // Builds a new Mac on each call and returns the bare Base64 signature, with no timestamp
        // and no URL encoding.
        Mac mac = createMac(hmacKey);
        return signWithMac(mac, data);
    }

    public static String signWithMac(Mac mac, String data) {
        byte[] macBytes = null;
        synchronized (mac) {
            macBytes = mac.doFinal(data.getBytes());
        }
        return Base64.getEncoder().encodeToString(macBytes);
    }

    public static String signWithCurrentTime(Mac mac, String url_prefix) throws Exception {
        Calendar calendar = Calendar.getInstance();

        String tsmilli = String.valueOf(calendar.getTimeInMillis());
        return createSignature(mac, url_prefix, tsmilli);
    }

    public static String generate(Mac mac, String url_prefix, long timeOffsetMilli) throws Exception {
        Calendar calendar = Calendar.getInstance();

        // A positive offset moves the timestamp later and a negative one earlier.
        String tsmilli = String.valueOf(calendar.getTimeInMillis() + timeOffsetMilli);
        return createSignature(mac, url_prefix, tsmilli);
    }

    private static String createSignature(Mac mac, String url_prefix, String tsmilli) throws UnsupportedEncodingException {
        String signOrg = buildMessage(url_prefix, tsmilli);
        String sign = signWithMac(mac, signOrg);
        // Standard Base64 output can contain +, / and =, so the signature is URL-encoded as UTF-8
        // before going into the query.
        String encodedSign = URLEncoder.encode(sign, MSG_CHARSET);

        String param_prefix = HEADER_MSGPAD;
        String param_suffix = HEADER_MD;

        StringBuilder api_url_builder = new StringBuilder();
        api_url_builder.setLength(0);
        // The full prefix is appended even when only its first 255 characters were signed.
        api_url_builder.append(url_prefix);
        // e.g. "/v1/items" becomes "/v1/items?msgpad=12345&md=..." while "/v1/items?a=1" gets
        // "&msgpad=12345&md=..." appended.
        if (url_prefix.contains(PARAM_QUESTION_MARK)) {
            api_url_builder.append(PARAM_AND);
        } else {
            api_url_builder.append(PARAM_QUESTION_MARK);
        }
        api_url_builder.append(param_prefix).append(tsmilli).append(param_suffix).append(encodedSign);
        return api_url_builder.toString();
    }

    /**
     * Signs the URL using the given timestamp in milliseconds.
     */
    public static String generateAt(Mac mac, String url_prefix, long tsmilli) throws Exception {
        return createSignature(mac, url_prefix, String.valueOf(tsmilli));
    }
}
