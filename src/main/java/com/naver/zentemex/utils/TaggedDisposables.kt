/*
 * Wraps a CompositeDisposable and keeps a tag-to-disposable map beside it, so callers can replace
 * or drop a disposable by its tag. The composite owns disposal, while the map only finds
 * disposables by tag. remove and delete clear every tag that points at the given disposable, and
 * dispose and clear empty both the map and the composite.
 */
package com.naver.zentemex.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * tag가 붙은 [Disposable]들을 관리하기 위한 컨테이너이다.
 */
class TaggedDisposables : Disposable, DisposableContainer {
    private val compositeDisposable = CompositeDisposable()
    private val tagMap = HashMap<Any, Disposable>()

    private fun removeEntriesFor(disposable: Disposable) {
        // filterValues copies the matching entries first, so tagMap is not changed while it is
        // being iterated; a disposable stored under several tags loses all of them.
        val entriesToRemove = tagMap.filterValues { it == disposable }
        entriesToRemove.forEach { tagMap.remove(it.key) }
    }

    /**
     * Follows CompositeDisposable: remove also disposes d, whereas delete only detaches it.
     */
    override fun remove(d: Disposable?): Boolean {
        if (d != null && removeInternal(d)) {
            removeEntriesFor(d)
            return true
        }
        return false
    }

    override fun delete(d: Disposable?): Boolean {
        if (d != null && deleteInternal(d)) {
            removeEntriesFor(d)
            return true
        }
        return false
    }

    /**
     * An existing tag first has its disposable removed, and so disposed, before d takes its place.
     * The result is false once the composite is disposed, and RxJava then disposes d immediately.
     */
    fun put(tag: Any, d: Disposable): Boolean {
        if (tagMap[tag] != null) {
            removeByTag(tag)
        }
        tagMap[tag] = d
        return addInternal(d)
    }

    /**
     * After dispose the composite rejects any new entries, whereas clear below leaves it reusable.
     */
    override fun dispose() {
        tagMap.clear()
        compositeDisposable.dispose()
    }

    fun addAll(vararg disposables: Disposable): Boolean {
        return disposables.fold(false) { acc, disposable ->
            add(disposable) || acc
        }
    }

    fun clear() {
        tagMap.clear()
        compositeDisposable.clear()
    }

    fun deleteByTag(tag: Any): Boolean {
        val disposable = tagMap[tag]
        if (disposable != null) {
            return deleteInternal(disposable)
        }
        return false
    }

    /**
     * Disposes the tagged disposable through the composite but leaves its tagMap entry in place;
     * put overwrites that entry right after calling this.
     */
    fun removeByTag(tag: Any): Boolean {
        val disposable = tagMap[tag]
        if (disposable != null) {
            return removeInternal(disposable)
        }
        return false
    }

    private fun addInternal(d: Disposable): Boolean {
        return compositeDisposable.add(d)
    }

    private fun deleteInternal(d: Disposable): Boolean {
        return compositeDisposable.delete(d)
    }

    private fun removeInternal(d: Disposable): Boolean {
        return compositeDisposable.remove(d)
    }

    override fun add(d: Disposable?): Boolean = if (d != null) {
        addInternal(d)
    } else {
        false
    }

    override fun isDisposed(): Boolean {
        return compositeDisposable.isDisposed
    }

    /**
     * Counts every disposable in the composite, whether tagged or added untagged through add.
     */
    fun size(): Int {
        return compositeDisposable.size()
    }
}
