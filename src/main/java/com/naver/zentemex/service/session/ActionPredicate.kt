/*
 * Stateless singleton function object that passes a session action only when its isEnabled flag is
 * true, so it fits directly into filter calls.
 */
package com.naver.zentemex.service.session

import com.naver.zentemex.service.PlaybackService

/**
 * 활성화된 Action만 걸러내기 위한 조건입니다.
 */
internal object ActionPredicate : (PlaybackService.Session.Action) -> Boolean {
    override operator fun invoke(action: PlaybackService.Session.Action): Boolean {
        return action.isEnabled
    }
}
