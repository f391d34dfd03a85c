/*
 * Defines a Dagger scope annotation, kept in class files through BINARY retention.
 */
package co.belvirex.hybridpages.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class HybridPagesFeatureScope
