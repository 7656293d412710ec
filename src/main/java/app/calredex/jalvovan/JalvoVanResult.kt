/*
 * Lets this package name jalvovan.CalreDexViewerJalvoVanResult without importing it; no new type.
 */
package app.calredex.jalvovan

typealias JalvoVanResult = jalvovan.CalreDexViewerJalvoVanResult
