/*
 * Turns each backend API interface into a singleton Dagger binding: Retrofit.create builds an
 * implementation of the interface, and Dagger calls the matching provider whenever something
 * injects that type. Bindings are keyed by return type, so each interface may have only one
 * provider here, and the Retrofit instance passed in sets the base URL and HTTP client its calls
 * use.
 */
package com.torvifen.mc.di

import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi
import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi
import com.torvifen.mc.sources.network.fi.api.FiGalleryApi
import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi
import com.torvifen.mc.sources.network.mc.api.AuthApi
import com.torvifen.mc.sources.network.mc.api.ContentsApi
import com.torvifen.mc.sources.network.mc.api.McConfigurationApi
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.network.mc.api.McProfileApi
import com.torvifen.mc.sources.network.mc.api.ProductsApi
import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi
import com.torvifen.mc.sources.network.mp.api.MpConfigurationApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The backend's API interfaces, all from the API Retrofit except RefreshTokenApi, which has its
 * own (see [CoreProviderModule]).
 */
@Module
abstract class CoreApiModule {

    /**
     * Providers sit in the companion object so Dagger can call them without an instance of the
     * abstract module class.
     */
    companion object {

        @Provides
        @Singleton
        internal fun provideRefreshTokenApi(@Named(CoreProviderModule.REFRESH_TOKEN) retrofit: Retrofit): RefreshTokenApi =
            retrofit.create(RefreshTokenApi::class.java)

        @Provides
        @Singleton
        internal fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

        /**
         * The function name says ConfigurationApi but the return type is FiConfigurationApi;
         * Dagger binds by return type only, so the name has no effect on injection.
         */
        @Provides
        @Singleton
        internal fun provideConfigurationApi(retrofit: Retrofit): FiConfigurationApi =
            retrofit.create(FiConfigurationApi::class.java)

        @Provides
        @Singleton
        internal fun provideProductsApi(retrofit: Retrofit): ProductsApi = retrofit.create(ProductsApi::class.java)

        /** The marketplace's sales points. */
        @Provides
        @Singleton
        internal fun provideSalesPointApi(retrofit: Retrofit): MpConfigurationApi =
            retrofit.create(MpConfigurationApi::class.java)

        @Provides
        @Singleton
        internal fun provideContentsApi(retrofit: Retrofit): ContentsApi = retrofit.create(ContentsApi::class.java)

        @Provides
        @Singleton
        internal fun provideMcProfileApi(retrofit: Retrofit): McProfileApi = retrofit.create(McProfileApi::class.java)

        @Provides
        @Singleton
        internal fun provideMcOrderApi(retrofit: Retrofit): McOrderApi = retrofit.create(McOrderApi::class.java)

        /**
         * McConfigurationApi and FiConfigurationApi are distinct types, so both bindings coexist
         * despite their similar names.
         */
        @Provides
        @Singleton
        internal fun provideMcConfigurationApi(retrofit: Retrofit): McConfigurationApi =
            retrofit.create(McConfigurationApi::class.java)

        @Provides
        @Singleton
        internal fun provideFiGalleryApi(retrofit: Retrofit): FiGalleryApi = retrofit.create(FiGalleryApi::class.java)

        @Provides
        @Singleton
        internal fun provideFiCommunicationsApi(retrofit: Retrofit): FiCommunicationsApi =
            retrofit.create(FiCommunicationsApi::class.java)

        /**
         * A second provider returning an interface already provided above would make Dagger reject
         * the graph as a duplicate binding.
         */
        @Provides
        @Singleton
        internal fun provideFiPointsProgramsApi(retrofit: Retrofit): FiPointsProgramsApi =
            retrofit.create(FiPointsProgramsApi::class.java)
    }
}
