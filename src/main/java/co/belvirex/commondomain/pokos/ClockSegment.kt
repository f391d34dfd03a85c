package co.belvirex.commondomain.pokos

/**
 * One unit of a countdown, e.g. 5 "hours".
 */
data class ClockSegment(
    val value: Int,
    val label: String,
    val testTag: String,
)
