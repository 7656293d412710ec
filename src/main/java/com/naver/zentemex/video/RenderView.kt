package com.naver.zentemex.video

/**
 * This class declares no constructor parameters and no members.
 */
class RenderView
