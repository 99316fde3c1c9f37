/*
 * Declares a documented javax.inject scope annotation, kept at runtime, for Dagger.
 */
package com.belrator.madibaemployee.di.scopes

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
