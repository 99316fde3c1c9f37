/*
 * Supplies one fixed base URL string to Dagger, under the qualifier named by the private
 * NAME_BASE_URL constant.
 */
package com.belrator.madibaemployee.di.module

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class NetworkModule {

    companion object {
        private const val NAME_BASE_URL = "NAME_BASE_URL"
    }

    @Provides
    @Named(NAME_BASE_URL)
    fun provideBaseUrlString(): String {
        return "https://www.employer.example/dev_env/"
    }
}
