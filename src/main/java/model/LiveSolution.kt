package model

/**
 * A policy page to show in the solution dialog, with the action its confirm button runs.
 */
data class LiveSolution(
    val url: String,
    val onConfirm: (() -> Unit)? = null,
)
