package com.naver.zentemex.videoadvertise

import androidx.collection.ArrayMap
import java.util.Collections

/**
 * 단일광고 메타데이터를 포함하는 광고모델 클래스로 아래와 같은 항목으로 구성된다
 * [tag]               광고태그
 * [adSystem]          광고요청 서비스명
 * [adTitle]           광고명
 * [impressions]       광고노출 트랙킹
 * [timeTrackings]     재생시간 트랙킹 리스트
 * [eventTrackings]    미디어 및 VPAID 트랙킹 리스트
 * [adGroupMap]        Map<Roll, AdGroup> 광고그룹
 * [adContentId]       광고컨텐츠 아이디
 * [adContentUri]      광고컨텐츠 uri
 * [adContentType]     광고컨텐츠 타입
 * [adContentDuration] 광고컨텐츠 재생시간
 * [currentAdPodIndex] adpod에서 현재 재생중인 광고index
 * [isLinear]          Linear광고여부
 * [skipOffsetMs]      광고 skip duration
 * [videoClickThrough] 광고 video 클릭 링크
 * [videoClickTracking] 광고 video 클릭트랙킹링크
 * [nonLinearAdMeta]   Non-linear광고 메타데이터
 * [elapsedRequestTimeMs]   광고 요청 소요 시간
 * [disableAdComponents]   광고 일시정지/재개 자동관리 비활성화
 * [extensionFeatures]     Extension 확장영역 데이터
 */


data class AdInfo(val tag: String = "",
                  val adSystem: String? = null,
                  val adTitle: String? = null,
                  val impressions: List<String> = emptyList(),
                  val timeTrackings: List<TrackingInfo> = Collections.emptyList(),
                  val eventTrackings: Map<String, List<TrackingInfo>> = ArrayMap(),
                  val adGroupMap: MutableMap<String, AdGroup>? = null,
                  val adContentId: String? = null,
                  val adContentUri: String? = null,
                  val adContentType: String? = null,
                  val adContentDuration: Long = -1,
                  var currentAdPodIndex: Int = 0,
                  val isLinear: Boolean = false,
                  val skipOffsetMs: Long = -1,
                  val videoClickThrough: String? = null,
                  val videoClickTracking:String? = null,
                  val nonLinearAdMeta: NonLinearAdMeta? = null,
                  val elapsedRequestTimeMs: Long = 0,
                  val disableAdComponents: Boolean = false,
                  var extensionFeatures: List<Pair<String, String>> = listOf(),
                  val extra: Map<String, Any?> = mapOf()) {


    /**
     * Null when adGroupMap itself is null as well as when the roll has no entry, so callers cannot
     * tell the two apart.
     */
    fun findAdGroup(roll: String) = adGroupMap?.get(roll)

    /**
     * Mutates the map that was passed in, not a copy, so every AdInfo sharing it (including
     * data-class copy() results) loses the roll; returns the removed group, or null when the roll
     * is absent or adGroupMap is null.
     */
    fun removeAdGroup(roll: String) =
            adGroupMap?.remove(roll)


    /**
     * [AdInfo]생성 빌더.
     */
    class AdInfoBuilder {
        private var tag: String = ""
        private var adSystem: String? = null
        private var adTitle: String? = null
        private var impressions: List<String> = listOf()
        private var timeTrackings: List<TrackingInfo> = Collections.emptyList()
        private var eventTrackings: Map<String, List<TrackingInfo>> = ArrayMap()
        // Null by default, not empty; findAdGroup and removeAdGroup both tolerate this.
        private var adGroupMap: MutableMap<String, AdGroup>? = null
        private var adContentId: String? = null
        private var adContentUri: String? = null
        private var adContentType: String? = null
        // -1 means no duration was set; 0 stays a real value, so checks must compare against -1,
        // not test for positive.
        private var adContentDuration: Long = -1
        // Kept as var in AdInfo, so the index can advance through an ad pod on an already built
        // instance.
        private var currentAdPodIndex: Int = 0
        private var isLinear: Boolean = false
        // -1 means no skip offset was given.
        private var skipOffsetMs: Long = -1
        private var videoClickThrough: String? = null
        private var videoClickTracking: String? = null
        private var nonLinearAdMeta: NonLinearAdMeta? = null
        private var elapsedRequestTimeMs: Long = 0
        private var disableAdComponents: Boolean = false
        private var extensionFeatures: List<Pair<String, String>> = listOf()
        // Unlike the other collections this is a fresh mutable map per builder, so putExtra never
        // touches a shared default; build() hands this same map to AdInfo, so later putExtra calls
        // on the builder still show through the built instance.
        private var extra: MutableMap<String, Any?> = mutableMapOf()

        /**
         * [AdInfo] 인스턴스를 생성한다
         */
        fun build(): AdInfo =
                AdInfo(tag,
                        adSystem,
                        adTitle,
                        impressions,
                        timeTrackings,
                        eventTrackings,
                        adGroupMap,
                        adContentId,
                        adContentUri,
                        adContentType,
                        adContentDuration,
                        currentAdPodIndex,
                        isLinear,
                        skipOffsetMs,
                        videoClickThrough,
                        videoClickTracking,
                        nonLinearAdMeta,
                        elapsedRequestTimeMs,
                        disableAdComponents,
                        extensionFeatures,
                        extra)

        /**
         * 미디어/VPAID 트랙킹처리를 위한 이벤트별 트랙킹 리스트
         */
        fun setEventTrackings(eventTrackings: Map<String, List<TrackingInfo>>) = apply {
            // The map is kept as given, with no copy.
            this.eventTrackings = eventTrackings
        }

        // Stored by reference; extensionFeatures is a var on AdInfo and can be replaced after
        // build.
        fun setExtensionFeatures(extensionFeatures: List<Pair<String, String>>) = apply {
            this.extensionFeatures = extensionFeatures
        }

        // A null item is stored as an entry, so the key is present with a null value rather than
        // absent.
        fun putExtra(key: String, item: Any?) = apply {
            extra[key] = item
        }

        /**
         * 광고노출트랙킹 리스트
         */
        fun setImpressions(impressions: List<String>) = apply {
            this.impressions = impressions
        }

        /**
         * 광고태그.
         */
        fun setTag(tag: String) = apply { this.tag = tag }

        /**
         * 광고재생시간별 트랙킹 처리를 위한 재생시간별 트랙킹 리스트
         */
        fun setTimeTrackings(timeTrackings: List<TrackingInfo>) = apply {
            this.timeTrackings = timeTrackings
        }

        /**
         * 광고컨텐츠 재생시간
         */
        fun setAdContentDuration(adContentDuration: Long) = apply {
            this.adContentDuration = adContentDuration
        }

        /**
         * 광고컨텐츠 아이디
         */
        fun setAdContentId(adContentId: String?) = apply {
            this.adContentId = adContentId
        }

        fun setAdContentType(adContentType: String?) = apply {
            this.adContentType = adContentType
        }

        /**
         * 광고 컨텐츠 uri
         */
        fun setAdContentUri(adContentUri: String?) = apply {
            this.adContentUri = adContentUri
        }


        /**
         * [AdGroup] Map
         */
        fun setAdGroupMap(adGroupMap: MutableMap<String, AdGroup>?) = apply {
            // Stored by reference; removeAdGroup on any built AdInfo changes this same map.
            this.adGroupMap = adGroupMap
        }

        /**
         * 광고 요청시 서비스명
         */
        fun setAdSystem(adSystem: String?) = apply { this.adSystem = adSystem }

        /**
         * 광고명
         */
        fun setAdTitle(adTitle: String?) = apply { this.adTitle = adTitle }

        /**
         * 현재 재생중인 광고 index
         */
        fun setCurrentAdPodIndex(currentAdPodIndex: Int) = apply {
            this.currentAdPodIndex = currentAdPodIndex
        }

        /**
         * 광고 일시정지/재개 자동관리 비활성화
         */
        fun setDisableAdComponents(disableAdComponents: Boolean) = apply {
            this.disableAdComponents = disableAdComponents
        }

        /**
         * 광고 요청 소요 시간
         */
        fun setElapsedRequestTimeMs(elapsedRequestTimeMs: Long) = apply {
            this.elapsedRequestTimeMs = elapsedRequestTimeMs
        }

        /**
         * Linear광고 여부
         */
        fun setLinear(linear: Boolean) = apply { isLinear = linear }

        /**
         * Non-linear광고의 메타데이터
         */
        fun setNonLinearAdMeta(nonLinearAdMeta: NonLinearAdMeta?) = apply {
            this.nonLinearAdMeta = nonLinearAdMeta
        }

        /**
         * 광고 프로세스
         * - 광고 skip duration
         */
        fun setSkipOffsetMs(skipOffsetMs: Long) = apply {
            this.skipOffsetMs = skipOffsetMs
        }

        /**
         * 광고 프로세스
         * - 광고 video 클릭 링크
         */
        fun setVideoClickThrough(videoClickThrough: String?) = apply {
            this.videoClickThrough = videoClickThrough
        }

        /**
         * 광고 프로세스
         * - 광고 video 클릭 트랙킹 링크
         */
        fun setVideoClickTracking(videoClickTracking:String?) = apply {
            this.videoClickTracking = videoClickTracking
        }
    }
}
