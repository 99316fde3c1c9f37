/*
 * Dagger component filling PreferenceHelper's injected fields from SharedPrefModule; MyApplication
 * builds one, passing itself to the module.
 */
package com.belrator.madibaemployee.di.component

import com.belrator.madibaemployee.di.module.SharedPrefModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SharedPrefModule::class])
interface
PrefComponent {
    fun inject(preferenceHelper: PreferenceHelper)
}
