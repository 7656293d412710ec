package com.naver.zentemex.api;

import android.content.Context;

import com.naver.zentemex.player.Player;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\"\u0014\u0010\0\u001a\u00020\u00018BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"context", "Landroid/content/Context;", "getContext", "()Landroid/content/Context;", "support_release"}, k = 2, mv = {1, 4, 2})
public final class UriProviderKt {
    static final Context getContext() {
        return Player.Companion.getPlayer().getContext();
    }
}
