package urls

import app.log.DebugLog
import org.apache.commons.lang3.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal object UrlEncoder {

    /**
     * [string] 을 UTF-8 로 URL Encoding 하고 공백은 `%20` 으로 변환합니다.
     * 인코딩에 실패하면 [defaultValue] 를 반환합니다.
     *
     * @return [string] 의 URL Encoding 결과
     */
    @JvmOverloads
    fun encode(string: String, defaultValue: String = string): String {
        return try {
            // A no-break space becomes a plain space before encoding, so it ends as %20. Only
            // spaces turn into "+", because a literal "+" is encoded as %2B.
            StringUtils.replace(URLEncoder.encode(StringUtils.replace(string, "\u00A0", " "), "UTF-8"), "+", "%20")
        } catch (e: UnsupportedEncodingException) {
            DebugLog.error("UrlEncoder", "input string :: $string", e)
            defaultValue
        }
    }
}
