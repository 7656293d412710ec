package com.naver.zentemex.video

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.player.Player
import projection.ProjectionConfig
import projection.ProjectionRenderer

/**
 * A view the video is rendered into; it can hand out the frame it shows last.
 */
interface RenderView {
    fun captureFrame(): Bitmap?

    /**
     * A render view that draws the video through a projection (plain, 360 or filtered), bound to
     * a player and reporting its surface through a [SurfaceCallback].
     */
    interface ProjectionHost {
        fun supportsProjection(): Boolean
        fun setProjectionView(baseView: View, projectionConfig: ProjectionConfig)
        fun pause()
        fun reset()
        fun setDisplayMode(displayMode: ViewMode)
        fun release()
        fun setSurfaceCallback(callback: SurfaceCallback?)
        fun setPlayer(player: Player?)
        fun getPlayer(): Player?
        fun setCameraMode(cameraMode: ProjectionMode): Boolean

        /**
         * A new video dimension starts from the normal camera.
         */
        fun onDimensionChanged(dimension: MediaDimension) {
            setCameraMode(ProjectionMode.NORMAL)
        }

        fun getProjectionRenderer(): ProjectionRenderer
        fun processTouchEvent(event: MotionEvent?): Boolean
    }
}
