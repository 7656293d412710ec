package ixmerio.product

/**
 * Log payload holding the merchant number and tr value.
 */
data class CalreDexProductLogEyeCreate(val merchantNo: String, val tr: String)
