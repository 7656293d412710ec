package com.naver.zentemex.analytics

/**
 * 화면 모드, 디스플레이 타입과 같이 분석에 필요한 부가 정보를 전달하기 위한 객체
 *
 */
data class ViewMetrics(
    val playType: ExtendedScreenMode = ExtendedScreenMode.UNKNOWN,
    val screenSize: DisplayMode = DisplayMode.NORMAL,
    val pageMode: EndPhase = EndPhase.FEED
) {
    /**
     * One shared instance with all defaults, so callers comparing against the default can rely on
     * identity.
     */
    companion object {
        private val DEFAULT = ViewMetrics()

        fun getDefault() = DEFAULT
    }
}
