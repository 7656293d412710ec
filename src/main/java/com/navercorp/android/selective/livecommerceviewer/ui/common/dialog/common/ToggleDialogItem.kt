/*
 * Marker interface that adds no members to DialogContent, tagging toggle content.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

interface ToggleDialogItem : DialogContent
