package com.torvifen.mc.di

import android.app.Application
import androidx.room.Room
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.torvifen.mc.sources.local.database.AppDatabase
import com.torvifen.mc.sources.network.mc.adapter.McCallAdapterFactory
import com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP stack: one Retrofit for the backend's API, signed by [HttpClientInterceptor], and one
 * for refreshing the access token, which that interceptor itself uses and so can't go through it;
 * and the local database.
 */
@Module
class CoreProviderModule {

    /** One plugin for both clients, so Flipper shows all their calls together. */
    @Provides
    @Singleton
    fun provideNetworkFlipperPlugin(): NetworkFlipperPlugin = NetworkFlipperPlugin()

    /**
     * The backend's JSON: nulls are left out (a *Fields object asks only for its non-null fields),
     * and a number with no declared type is read as a BigDecimal, never as a Double.
     */
    @Provides
    fun provideGson(): Gson = GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL)
        .setNumberToNumberStrategy(ToNumberPolicy.BIG_DECIMAL)
        .create()

    /**
     * Unscoped, like the Gson it wraps, so each Retrofit gets its own factory, built with the same
     * settings.
     */
    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Provides
    fun provideMcCallAdapterFactory(gson: Gson): McCallAdapterFactory = McCallAdapterFactory(gson)

    @Provides
    @Reusable
    @Named(REFRESH_TOKEN)
    fun provideRefreshTokenOkHttpClient(flipperPlugin: NetworkFlipperPlugin): OkHttpClient =
        OkHttpClient.Builder()
            .addNetworkInterceptor(FlipperOkhttpInterceptor(flipperPlugin))
            .build()

    /**
     * The qualifier on the client parameter selects the bare client. Without it Dagger would
     * inject the signed client below.
     */
    @Provides
    @Reusable
    @Named(REFRESH_TOKEN)
    fun provideRefreshTokenApiRetrofitBuilder(
        @Named(REFRESH_TOKEN) client: OkHttpClient,
        callAdapterFactory: McCallAdapterFactory,
        converterFactory: GsonConverterFactory,
        stringConverterFactory: GsonStringConverterFactory,
        baseUrl: String
    ): Retrofit = retrofit(client, callAdapterFactory, converterFactory, stringConverterFactory, baseUrl)

    /**
     * [application] is unused: it stays in the signature the generated factory calls.
     */
    @Provides
    @Reusable
    fun provideCassaNovaOkHttpClient(
        application: Application,
        interceptor: HttpClientInterceptor,
        flipperPlugin: NetworkFlipperPlugin
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        // a network interceptor, so Flipper shows the calls as sent: signed, and again when retried
        .addNetworkInterceptor(FlipperOkhttpInterceptor(flipperPlugin))
        .build()

    /**
     * The unqualified client is the signed one, so every API built on this Retrofit goes through
     * HttpClientInterceptor.
     */
    @Provides
    @Reusable
    fun provideApiRetrofitBuilder(
        client: OkHttpClient,
        callAdapterFactory: McCallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory,
        gsonStringConverterFactory: GsonStringConverterFactory,
        baseUrl: String
    ): Retrofit = retrofit(client, callAdapterFactory, gsonConverterFactory, gsonStringConverterFactory, baseUrl)

    /**
     * Retrofit asks converter factories in the order they were added and takes the first that
     * answers. GsonConverterFactory answers for every body type, so any factory added after it is
     * never asked for bodies. A baseUrl with a path must end in "/", or build throws
     * IllegalArgumentException.
     */
    private fun retrofit(
        client: OkHttpClient,
        callAdapterFactory: McCallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory,
        gsonStringConverterFactory: GsonStringConverterFactory,
        baseUrl: String
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(gsonStringConverterFactory)
        .addConverterFactory(gsonConverterFactory)
        .build()

    /**
     * One instance per process. With no migrations added, a schema version change makes Room throw
     * when the database is opened, and queries on the main thread throw too.
     */
    @Provides
    @Singleton
    internal fun provideAppDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, DATABASE_NAME).build()

    companion object {
        // Renaming this opens a new, empty file, and the stored data stays under the old name.
        private const val DATABASE_NAME = "mc-core.db"

        /** Names the OkHttpClient and the Retrofit that RefreshTokenApi uses. */
        const val REFRESH_TOKEN = "refreshToken"
    }
}
