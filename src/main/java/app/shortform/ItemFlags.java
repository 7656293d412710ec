/*
 * Four boolean status queries with no state or default bodies. ProductItem methods take it, and
 * ViewerBanner returns it.
 */
package app.shortform;

public interface ItemFlags {
    boolean isExpanded();


    boolean isWithdrawn();


    boolean isLocked();


    boolean isActive();
}
