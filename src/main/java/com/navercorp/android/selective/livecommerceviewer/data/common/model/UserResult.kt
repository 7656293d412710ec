/*
 * A shorter name for the viewer's user result type.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

typealias UserResult = CalreDexViewerUserResult
