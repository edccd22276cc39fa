/*
 * Koin modules wire the network stack into singletons. An OkHttp client with timeouts and an
 * interceptor feeds a Retrofit instance with Gson and coroutine adapters, and that instance
 * creates the Api service. Data sources receive the Api service, and repositories receive the data
 * sources. The string qualifiers here must match between each definition and its get call.
 */
package com.tv.core.di

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.tv.core.data.remote.datasource.BillSapCXDataSource
import com.tv.core.data.remote.datasource.SalesTransactionsHistoryDataSource
import com.tv.core.data.remote.datasource.TicketDataSource
import com.tv.core.data.remote.network.Api
import com.tv.core.data.remote.repository.BillSapCXRepository
import com.tv.core.data.remote.repository.SalesTransactionsHistoryRepository
import com.tv.core.data.remote.repository.TicketRepository
import com.tv.core.utils.ContainsUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    // The logging interceptor is set to NONE, so it logs nothing. All three timeouts use
    // ContainsUtils.TIME_OUT, counted in seconds.
    single(named("Okh1")) {
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .connectTimeout(ContainsUtils.TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(ContainsUtils.TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(ContainsUtils.TIME_OUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(
                authInterceptor
            )
            .build()
    }
    single(named("api1")) {
        Retrofit.Builder()
            .baseUrl(ContainsUtils.HOST)
            .addConverterFactory(provideGsonConvertFactory())
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            )
            .client(get(named("Okh1")))
            .build()
    }
    // The Api service is resolved through the "api1" Retrofit, which in turn uses the "Okh1"
    // client.
    single(named("apiS1")) { get<Retrofit>(named("api1")).create(Api::class.java) }
}

// Rebuilds each request without changes before passing it on.
val authInterceptor = Interceptor { chain ->
    val original =
        chain.request().newBuilder()
    val request = original.build()
    chain.proceed(request)
}

internal fun provideGsonConvertFactory(): GsonConverterFactory {

    // Dates are read and written with this pattern only, which has no time zone, offset or
    // fractional seconds.
    val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .create()
    return GsonConverterFactory.create(gson)

}

val dataSourceModule = module {
    // All three data sources share the single Api instance.
    single { BillSapCXDataSource(get(named("apiS1"))) }
    single { SalesTransactionsHistoryDataSource(get(named("apiS1"))) }
    single { TicketDataSource(get(named("apiS1"))) }
}

val repositoryModule = module {
    // get() resolves each data source by type, so dataSourceModule must be loaded alongside this
    // module.
    single { BillSapCXRepository(get()) }
    single { SalesTransactionsHistoryRepository(get()) }
    single { TicketRepository(get()) }
}
