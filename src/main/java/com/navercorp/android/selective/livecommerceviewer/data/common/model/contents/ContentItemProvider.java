/*
 * Implementers build a non-null list of BindingItem entries from an anonymity flag and an optional
 * click callback, which may be null and receives a BindingItem.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContentItemProvider {
    /**
     * UI 표시용 아이템 목록 생성
     */
    @NonNull List<BindingItem<?>> buildItems(boolean isAnonymous, @Nullable Function1<? super BindingItem<?>, Unit> onClick);
}
