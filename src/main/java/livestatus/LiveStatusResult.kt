/*
 * Gives the extras result, its request params and its request type chat-side names; these are
 * aliases, not new types.
 */
package livestatus

/** The live's status for the chat: the extras answer, the request that fetched it and its kind. */
typealias LiveStatusResult = coupon.CalreDexExtraResult
typealias LiveStatusRequestParams = coupon.CalreDexExtraRequestParams
typealias LiveStatusRequestType = coupon.ExtraRequestType
