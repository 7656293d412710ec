package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat

import android.app.PictureInPictureParams
import android.os.Handler
import android.os.Looper
import android.view.View
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.logger.Logger2

/**
 * PIP 을 제어 하는 클래스
 * - 사용자 액션에 따라 PIP 화면 시작
 * - Player 상태에 따라 PIP 컨트롤러 제어
 */
class PipController {

    /**
     * Each call builds a new Handler bound to the main looper, so posted work runs on the UI
     * thread whatever thread calls it.
     */
    private object MainHandlerProvider : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    /**
     * Each call returns a fresh builder, so settings from one PIP entry never carry over to the
     * next.
     */
    private object PipParamsBuilderProvider : () -> PictureInPictureParams.Builder {
        override fun invoke(): PictureInPictureParams.Builder {
            return PictureInPictureParams.Builder()
        }
    }

    /**
     * PIP 화면 시작
     */
    private class EnterPipAction(
        private val view: View,
        private val controller: PipController,
        private val onEntered: () -> Unit,
        private val onError: (PipError) -> Unit,
    ) : () -> Unit {

        /**
         * Any failure, whether thrown or a false result, is reported through onError as
         * PipError.ERROR rather than thrown to the caller.
         */
        override fun invoke() {
            try {
                // Prepare PIP Rect
                view.getGlobalVisibleRect(controller.pipRect)

                // Enter PIP
                val isEntered = controller.activity.enterPictureInPictureMode(
                    controller.getPipParamsBuilder()
                        .setSourceRectHint(controller.pipRect)
                        .setAspectRatio(controller.aspectRatio)
                        .build()
                )
                Logger2.debug(tag, "$tag > startPip() > success:$isEntered")

                // Only a confirmed entry schedules the action refresh; the two callbacks are kept
                // in compositeDisposable so they can be disposed with the controller.
                if (isEntered) {
                    // Notify
                    onEntered()

                    // Update PIP controllers
                    controller.compositeDisposable.add(
                        PlayerScheduler.createCallback(1) {
                            controller.updatePipActions()
                        },
                        PlayerScheduler.createCallback(2) {
                            controller.updatePipActions()
                        },
                    )
                } else {
                    onError(PipError.ERROR)
                }
            } catch (e: Throwable) {
                Logger2.error(tag, "$tag > startPip() > error => ${e.message}", e)

                // PipError.ERROR is a shared enum constant, so this cause stays set for every
                // later user until overwritten.
                PipError.ERROR.cause = e
                onError(PipError.ERROR)
            }
        }
    }
}
