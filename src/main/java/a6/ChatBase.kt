/*
 * Abstract base carrying an optional id and text, with text defaulting to empty.
 */
package a6

abstract class ChatBase(val id: Long? = null, val text: String? = "")
