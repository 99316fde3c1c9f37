/*
 * Builds the network stack for Dagger, with each provider feeding the next. The logging
 * interceptor goes into the OkHttpClient, the client goes into Retrofit, which also gets a Gson
 * converter and its base URL, and Retrofit then creates the APIInterface implementation. Retrofit
 * and APIInterface are @Singleton within the component that includes this module. The interceptor
 * and client are unscoped, but they are only requested while the singleton Retrofit is being
 * built.
 */
package com.belrator.madibaemployee.di.module

import com.belrator.madibaemployee.retrofit.APIInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {

    @Provides
    @Singleton
    fun provideApiInterface(retrofit: Retrofit): APIInterface {
        return retrofit.create<APIInterface>(APIInterface::class.java)
    }

    /**
     * A plain HttpLoggingInterceptor logs at OkHttp's default level, which is NONE.
     */
    @Provides
    fun provideHttpLoggingIntercepter(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }

    @Provides
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The fallback is used only when the madiba.base_url system property is unset; it ends
        // with a slash, as Retrofit requires of a base URL.
        val retrofitBuilder = Retrofit.Builder()
            // The setting madiba.base_url points the app at another backend (the stand-in in stubs/).
            .baseUrl(System.getProperty("madiba.base_url", "https://backend.example/apis/employer-app/v1.2_android/"))
        return retrofitBuilder
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
