package projection

/**
 * Pinch-zoom settings of a projected video's view, handed to the view's PinchZoomController.
 */
class ProjectionSettings
