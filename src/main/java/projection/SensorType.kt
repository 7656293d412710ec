/*
 * A plain enum whose constants are GYRO and then TOUCH; code that branches on it must cover both.
 */
package projection

/**
 * How the view of a projected (360°) video is turned: by the device's motion sensors or by touch.
 */
enum class SensorType {
    GYRO,
    TOUCH
}
