/*
 * Error raised when a model is blacklisted or its metadata is missing.
 */
package com.naver.zentemex.metadata.device

class BlacklistedDeviceException(message: String) : Exception(message)
