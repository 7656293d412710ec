/*
 * Enum with a single constant, ONAIR, and no fields or methods.
 */
package coupon;

public enum BenefitType {
    ONAIR
}
