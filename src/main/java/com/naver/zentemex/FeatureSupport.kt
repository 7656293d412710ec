package com.naver.zentemex

/**
 * Check if the feature is enabled and present in the provided set of supported features.
 *
 * This is a convenience function for checking feature support on a specific [PlaybackFeature].
 * The feature must have both `isEnabled = true` and be present in the [optionalFeatures] set
 * to be considered supported.
 *
 * @param optionalFeatures The set of supported features to check against.
 * @return `true` if the feature is both enabled (`isEnabled = true`) and present in [optionalFeatures]; `false` otherwise.
 * */
fun PlaybackFeature.isSupported(optionalFeatures: Set<PlaybackFeature>?): Boolean =
    isEnabled && optionalFeatures?.contains(this) ?: false

/**
 * Check if all specified features are enabled and present in this collection.
 *
 * This function verifies that every feature in [requiredFeatures] is:
 * - Enabled (has `isEnabled = true`)
 * - Present in this collection
 *
 * Returns `false` if this collection is null, or immediately if any required feature is disabled or missing.
 *
 * @param requiredFeatures Variable number of features to check.
 * @return `true` if all [requiredFeatures] are enabled and present; `false` if any are disabled or missing.
 * */
fun Collection<PlaybackFeature>?.containsAllSupported(
    vararg requiredFeatures: PlaybackFeature
): Boolean {
    // A null collection supports nothing, even when requiredFeatures is empty.
    if (this == null) {
        return false
    }
    // With no required features the loop is skipped and the result is true.
    for (feature in requiredFeatures) {
        // A disabled feature fails the check even when present, matching isSupported for a single
        // feature.
        if (!feature.isEnabled || !this.contains(feature)) {
            return false
        }
    }
    return true
}
