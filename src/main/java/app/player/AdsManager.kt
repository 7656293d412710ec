package app.player

/**
 * The ad loader's manager of one stream's ads, held by the stream display container while its
 * ads play.
 */
interface AdsManager
