/*
 * Lists three chat action kinds: chat, share and promotion.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public enum ChatActionType {
    CHAT,
    SHARE,
    PROMOTION
}
