package com.naver.zentemex.analytics.pcpt.model

/**
 * A play count or play time report.
 */
interface PctModel
