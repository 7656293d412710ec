// Stands in for the Kotlin extensions of androidx.lifecycle:lifecycle-livedata-ktx (not served
// here); each one forwards to androidx.lifecycle.Transformations of lifecycle-livedata.
@file:JvmName("TransformationsKt")

package androidx.lifecycle

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> = Transformations.distinctUntilChanged(this)

fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = Transformations.map(this) { transform(it) }
