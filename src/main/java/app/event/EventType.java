/*
 * Lists two event kinds: a page view and a product click.
 */
package app.event;

public enum EventType {
  PAGE_VIEW,
  PRODUCT_CLICK,
}
