/*
 * Maps each service to a numeric service id and app id, plus an optional package name that
 * separates entries sharing the same ids. resolve collects every entry whose serviceId or appId
 * equals the given number. One match is returned as is; several matches are narrowed by package
 * name; none gives UNKNOWN. isSameService resolves one id and checks the other against that type's
 * two ids, falling back to plain equality when neither id resolves.
 */
package com.naver.zentemex.constant

import android.content.Context
import com.naver.zentemex.player.Player
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 서비스 타입
 */
enum class ServiceType(val serviceId: Int,
                       val appId: Int,
                       val packageName: String = "") {
    PLAYER(3049, 23049),
    MUSIC(2001, 22001),
    SPORTS(2002, 22002),
    MOVIE(2003, 22003),
    JRNAVER(2004, 22004),
    CAR(2005, 22005),
    NEWS(2006, 22006),
    BOOK(2007, 22007),
    ENCY(2008, 22008),
    NCC(2009, 22009),
    NAVERTV(2010, 23001, "com.nhn.android.naverplayer"),
    /**
     * LINETV has the same two ids as NAVERTV, so only the package name tells them apart in
     * resolve.
     */
    LINETV(2010, 23001, "com.linecorp.linetv"),
    NCR(2011, 22011),
    GAME(2012, 22012),
    SHOPPING(2013, 22013),
    LAND(2014, 22014),
    TVSTORE(2015, 22015),
    GRAFOLIO(2022, 22022),
    SONOL(2023, 22023),
    VLIVE(2024, 22024),
    WAV(2025, 22025),
    PLUG(2027, 22027),
    CHANNELPLUS(2028, 22028),
    WEBTOON(2029, 22029),
    DITTO(2030, 22030),
    SELECTIVE(2032, 22032),
    MOOT(2033, 22033),
    PRISM(2038, 22038),
    JAMLIVE(2039, 22039),
    PLACE(2040, 22040),
    GLAD(2041, 22041),
    LIP(2042, 22042),
    NAVER(3038, 23038),
    MOONDAL(7001, 27001),
    PLAY(1, 20001),
    BLOG(2, 20002),
    VLOG(3, 20003),
    KIN(4, 20004),
    CAFE(5, 20005),
    POST(26, 20026),
    UNKNOWN(-1, -1);

    fun matches(id: Int): Boolean {
        return id == appId || id == serviceId
    }

    companion object {

        /**
         * Example: isSameService(2001, 22001) resolves 2001 to MUSIC, whose appId is 22001, so the
         * result is true.
         */
        fun isSameService(a: Int, b: Int): Boolean {
            val typeA = resolve(serviceId = a)
            if (typeA != UNKNOWN) return typeA.matches(b)
            val typeB = resolve(serviceId = b)
            return when {
                typeB != UNKNOWN -> typeB.matches(a)
                else -> a == b
            }
        }

        /**
         * [serviceId]에 맞는 [ServiceType]을 찾음. 인자가 없으면 현재 앱의 정보를 사용함
         */
        @JvmOverloads
        @JvmStatic
        fun resolve(context: Context = Player.player.context,
                    serviceId: Int = Player.player.bufferSize): ServiceType {
            val services = values().filter {
                it.serviceId == serviceId || it.appId == serviceId
            }
            return when {
                services.size == 1 -> services[0]
                // Example: for 2010 in an app whose package starts with com.linecorp.linetv,
                // NAVERTV fails the prefix test and LINETV is returned. In other apps NAVERTV,
                // listed first, is returned.
                services.size > 1 -> services.firstOrNull {
                    // 패키지명을 별도로 지정하지 않았으면, 일단 이 타입을 반환한다
                    it.packageName.isEmpty() || context.packageName.startsWith(it.packageName)
                } ?: services[0]
                else -> UNKNOWN
            }
        }
    }
}
