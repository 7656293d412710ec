/*
 * Immutable set of the stereo mode, projection type, interaction sensor, pinch settings and view
 * mode, with value equality and copy.
 */
package projection

import com.naver.zentemex.ProjectionType
import com.naver.zentemex.StereoMode
import com.naver.zentemex.video.ViewMode

data class ProjectionConfig(
    val stereoMode: StereoMode,
    val projection: ProjectionType,
    val interaction: SensorType,
    val pinch: ProjectionSettings,
    val displayMode: ViewMode
)
