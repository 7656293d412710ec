/*
 * A no-argument factory that creates a new PublishSubject of Unit on every call and never hands
 * out a shared one.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import io.reactivex.subjects.PublishSubject

internal object PublishSubjectFactory : Function0<PublishSubject<Unit>> {
    override fun invoke(): PublishSubject<Unit> {
        return PublishSubject.create()
    }
}
