/*
 * Builds a new PublishSubject per call, so callers never share one, and subscribers receive only
 * later emissions.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import io.reactivex.subjects.PublishSubject

internal object LikeSubjectFactory : () -> PublishSubject<Unit> {
  override operator fun invoke(): PublishSubject<Unit> {
    return PublishSubject.create()
  }
}
