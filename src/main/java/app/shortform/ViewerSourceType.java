/*
 * Three fixed kinds, SHOPPING, PLACE and EXTERNAL, with ordinals 0, 1 and 2.
 */
package app.shortform;

public enum ViewerSourceType {
    SHOPPING,
    PLACE,
    EXTERNAL
}
