/*
 * Only an alias, so both names denote exactly the same class.
 */
package liveinfo

typealias LiveInfoResult = calredex.liveinfo.CalreDexViewerLiveInfoResult
