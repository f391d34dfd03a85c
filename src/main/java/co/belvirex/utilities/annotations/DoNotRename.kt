package co.belvirex.utilities.annotations

/**
 * Marks a class whose name is looked up at runtime, so a shrinker must keep it.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class DoNotRename
