/*
 * Pairs the ViewGroup that ads are laid into with the ads it shows.
 */
package com.naver.zentemex.videoadvertise

import android.view.ViewGroup

interface AdContainer {

    var adContainer: ViewGroup

    var ads: Collection<AdDisplay>
}
