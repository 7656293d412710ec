package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import io.reactivex.subjects.e_2

internal object LikeSubjectFactory : () -> e_2<Unit> {
  override operator fun invoke(): e_2<Unit> {
    // Each call returns a fresh subject; callers sharing likes must hold one instance.
    return e_2.k()
  }
}
