package projection

/**
 * A renderer that draws the video through a projection; the 360 extension supplies one (loaded by
 * reflection), and the GL filter view is its own.
 */
interface ProjectionRenderer
