/*
 * Registers the app's networking objects in a Koin module: OkHttp clients, Retrofit instances, the
 * Retrofit service interfaces and two Apollo GraphQL clients. Each OkHttp client is built by
 * listAll or configureOkHttp under a string qualifier. declareRetrofit binds a Retrofit to one of
 * those clients by name, and createApi turns that Retrofit into a service. Every definition is a
 * lazy singleton, so lookups happen when a consumer first asks for it, not in the order the
 * definitions are declared. The shared Cache and Gson singletons are fetched by type inside the
 * client and Retrofit builders.
 */
package com.elsavia.data.conf

import android.app.Application
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.network.okHttpClient
import com.elsavia.data.R
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.LocalDateTime
import com.elsavia.data.models.graphql.type.LocalTime
import com.elsavia.data.models.graphql.type.OffsetDateTime
import com.elsavia.data.network.AlgoliaApi
import com.elsavia.data.network.AttraqtApi
import com.elsavia.data.network.PdfApi
import com.elsavia.data.network.PerformancePaymentApi
import com.elsavia.data.network.SponsoredContentTrackingApi
import com.elsavia.data.network.PrividexApi
import com.elsavia.data.network.WoosMapApi
import com.elsavia.data.network.YextApi
import com.elsavia.data.network.bff.ApolloCache
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.network.bff.BackForFrontApiImpl
import com.elsavia.data.network.bff.LocalDateAdapter
import com.elsavia.data.network.bff.LocalDateTimeAdapter
import com.elsavia.data.network.bff.LocalTimeAdapter
import com.elsavia.data.network.bff.ZonedDateTimeAdapter
import com.elsavia.data.network.earlybirds.EarlyBirdsApi
import com.elsavia.data.network.mkp.MarketPlaceApi
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Koin qualifier strings: definitions are stored and looked up by these names, so a declaration
 * and its get() call must use the same constant.
 */
const val PERFORMANCE_PAYMENT_RETROFIT = "PerformancePaymentRetrofit"
const val MKP_RETROFIT = "MarketPlaceRetrofit"
const val PDF_RETROFIT = "PdfRetrofit"
const val ALGOLIA_RETROFIT = "AlgoliaRetrofit"
const val ATTRAQT_RETROFIT = "AttraqtRetrofit"
const val PRIVIDEX_RETROFIT = "PrividexRetrofit"
const val YEXT_RETROFIT = "YextRetrofit"
const val WOOS_RETROFIT = "WoosRetrofit"
const val EARLY_BIRDS_RETROFIT = "EarlyBirdsRetrofit"
const val FULL_URL_RETROFIT = "FullUrlRetrofit"
const val APOLLO_CACHE_GLOBAL = "APOLLO_CACHE_GLOBAL"
const val APOLLO_CACHE_USER = "APOLLO_CACHE_USER"
const val APOLLO_CLIENT_GLOBAL = "APOLLO_CLIENT_GLOBAL"
const val APOLLO_CLIENT_USER = "APOLLO_CLIENT_USER"

/** Http client with token handling */
const val AUTH_HTTP_CLIENT = "AuthHttpClient"

const val APOLLO_HTTP_CLIENT = "ApolloOkHttpClient"

/** Http client for files */
const val PDF_HTTP_CLIENT = "PdfOkHttpClient"

/** Http client without certificate pinning : third party APIs */
const val TIERS_API_HTTP_CLIENT = "TiersApiOkHttpClient"

/**
 * Each base URL ends with '/', which Retrofit requires of a base URL that has a path.
 */
const val WOOSMAP_BASE_URL = "https://api.woosmap.com/"
const val EARLY_BIRDS_BASE_URL = "https://api.early-birds.fr/"
const val PRIVIDEX_BASE_URL = "https://web.prividex.com/v1/bou/app/"
const val PERFORMANCE_PAYMENT_BASE_URL = "https://{env}api.retailer.example/exchange/api-apps-usertracking-v1/"
const val ALGOLIA_BASE_URL = "https://insights.algolia.io/1/"

/** Http clients, Retrofit instances and APIs */
val MODULE_APIS = module {
    // default interceptor (can be overrode if needed)
    single<HttpLoggingInterceptor> {
        HttpLoggingInterceptor().apply {
            // BASIC logs only the request and response lines, with no headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }
    // default cache (can be overrode if needed)
    single<Cache> {
        // A 10 * 1024 * 1024 = 10,485,760 byte disk cache in the app cache directory, fetched by
        // every client built with cache = true.
        Cache(get<Application>().cacheDir, 10 * 1024 * 1024)
    }

    // OK HTTP configs ------------------------------------------
    configureOkHttp(name = "OkHttpClient")

    // OK HTTP configs for files retrieving ---------------------
    listAll(name = PDF_HTTP_CLIENT) { koin, builder ->
        builder.addInterceptor { chain ->
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "application/pdf; charset=UTF-8")
                    .addHeader("Accept", "application/pdf")
                    .build()
            )
        }
        // Runs after the header interceptor is added; the pins come from the environment's SSL
        // data.
        configSSLPinning(builder, data = koin.get<EnvironmentManager>().envConfig.ssl)
    }

    // OK HTTP configs for Auth -----------------------------------------------
    listAll(name = AUTH_HTTP_CLIENT) { koin, builder ->
        val userRepo = koin.get<UserRepo>()
        // userRepo.token is read on each request, so a new or cleared token applies without
        // rebuilding the client; with no token, the request goes out without an Authorization
        // header.
        builder.addInterceptor { chain ->
            val original = chain.request()
            val token = userRepo.token
            val request = original.newBuilder()
            token?.let {
                request.addHeader("Authorization", "Bearer ${it.accessToken}")
            }
            chain.proceed(request.build())
        }
        configSSLPinning(builder, data = koin.get<EnvironmentManager>().envConfig.ssl)
    }

    // OK HTTP configs for Apollo Client -----------------------------------------------
    listAll(name = APOLLO_HTTP_CLIENT) { koin, builder ->
        val env = koin.get<EnvironmentManager>()
        builder.addInterceptor { chain ->
            val original = chain.request()
            // The API key is read from the environment config on each call, and the header is
            // skipped when it is null.
            val xApiKey = env.envConfig.backForFront.apiKey
            val request = original.newBuilder()
            xApiKey?.let {
                request.addHeader("x-api-key", it)
            }
            chain.proceed(request.build())
        }
        configSSLPinning(builder, data = env.envConfig.ssl)
    }

    // OK HTTP configs for third party APIs -----------------------------------------------
    listAll(name = TIERS_API_HTTP_CLIENT) { _, _ -> }

    single<Gson> {
        gson {
            // Dates are written and parsed as year-month-day, a literal T, then
            // hours:minutes:seconds, with no zone or milliseconds.
            setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            disableHtmlEscaping()
        }
    }

    // Retrofit configs
    declareRetrofit(name = MKP_RETROFIT, clientName = AUTH_HTTP_CLIENT, urlRes = R.string.env_mkp_api_url)
    // This call resolves to the String overload; the URL still goes through standInUrl, together
    // with the definition name.
    declareRetrofit(name = PDF_RETROFIT, clientName = PDF_HTTP_CLIENT, baseUrl = "https://api.retailer.example")

    declareRetrofit(name = YEXT_RETROFIT, clientName = TIERS_API_HTTP_CLIENT, urlRes = R.string.yext_api_url)
    declareRetrofit(name = WOOS_RETROFIT, clientName = TIERS_API_HTTP_CLIENT, baseUrl = WOOSMAP_BASE_URL)
    declareRetrofit(name = EARLY_BIRDS_RETROFIT, clientName = TIERS_API_HTTP_CLIENT, baseUrl = EARLY_BIRDS_BASE_URL)
    // Retrofit needs a base URL to build, and absolute URLs given at call time replace it, so this
    // one only matters for relative paths.
    declareRetrofit(name = FULL_URL_RETROFIT, clientName = TIERS_API_HTTP_CLIENT, baseUrl = "https://ignored.url/")
    declareRetrofit(name = PRIVIDEX_RETROFIT, clientName = TIERS_API_HTTP_CLIENT, baseUrl = PRIVIDEX_BASE_URL)
    declareRetrofit(name = ATTRAQT_RETROFIT, clientName = TIERS_API_HTTP_CLIENT, urlRes = R.string.attraqt_url)
    // The positional third argument is a String, so the baseUrl overload is chosen.
    declareRetrofit(name = ALGOLIA_RETROFIT, clientName = TIERS_API_HTTP_CLIENT, ALGOLIA_BASE_URL)
    declareRetrofit(
        name = PERFORMANCE_PAYMENT_RETROFIT,
        clientName = TIERS_API_HTTP_CLIENT,
        PERFORMANCE_PAYMENT_BASE_URL.replace("{env}", "")
    )

    // apis -----------------------------------------------
    single<WoosMapApi> { createApi(WOOS_RETROFIT) }
    // Each service is created on first injection from its named Retrofit; createApi fails if that
    // Retrofit qualifier has no definition.
    single<MarketPlaceApi> { createApi(MKP_RETROFIT) }
    single<PdfApi> { createApi(PDF_RETROFIT) }
    single<YextApi> { createApi(YEXT_RETROFIT) }
    single<EarlyBirdsApi> { createApi(EARLY_BIRDS_RETROFIT) }
    single<SponsoredContentTrackingApi> { createApi(FULL_URL_RETROFIT) }
    single<PrividexApi> { createApi(PRIVIDEX_RETROFIT) }
    single<AttraqtApi> { createApi(ATTRAQT_RETROFIT) }
    single<AlgoliaApi> { createApi(ALGOLIA_RETROFIT) }
    single<PerformancePaymentApi> { createApi(PERFORMANCE_PAYMENT_RETROFIT) }

    // APOLLO CLIENT
    single<ApolloCache>(named(APOLLO_CACHE_GLOBAL)) { ApolloCache(File(androidContext().cacheDir, "bff-global"), 20 * 1024 * 1024) }
    // Builds its own EnvironmentManager from the EnvConfigProvider definition, and the server URL
    // is read only once, when this singleton is first created.
    single<ApolloClient>(named(APOLLO_CLIENT_GLOBAL)) {
        val url = EnvironmentManager(get(named("EnvConfigProvider"))).envConfig.backForFront.rootUrl
        ApolloClient.Builder()
            .serverUrl(url)
            .addHttpInterceptor(get<ApolloCache>(named(APOLLO_CACHE_GLOBAL)))
            .apply { apolloCustomTypeAdapters.forEach { (type, adapter) -> addCustomScalarAdapter(type, adapter) } }
            .okHttpClient(get(named(APOLLO_HTTP_CLIENT)))
            .build()
    }
    // A separate cache directory and size from the global client, so the two Apollo clients never
    // share cached responses.
    single<ApolloCache>(named(APOLLO_CACHE_USER)) { ApolloCache(File(androidContext().cacheDir, "bff-user"), 10 * 1024 * 1024) }
    // Same setup as the global client, apart from the user cache interceptor; both use the
    // APOLLO_HTTP_CLIENT OkHttp client and the same scalar adapters.
    single<ApolloClient>(named(APOLLO_CLIENT_USER)) {
        val url = EnvironmentManager(get(named("EnvConfigProvider"))).envConfig.backForFront.rootUrl
        ApolloClient.Builder()
            .serverUrl(url)
            .addHttpInterceptor(get<ApolloCache>(named(APOLLO_CACHE_USER)))
            .apply { apolloCustomTypeAdapters.forEach { (type, adapter) -> addCustomScalarAdapter(type, adapter) } }
            .okHttpClient(get(named(APOLLO_HTTP_CLIENT)))
            .build()
    }

    // The global and user Apollo clients are passed by qualifier, so swapping the names would
    // route queries through the wrong cache.
    single<BackForFrontApi> {
        BackForFrontApiImpl(
            userRepo = get(),
            jaltaLiaRepo = get(),
            apolloGlobalClient = get(named(APOLLO_CLIENT_GLOBAL)),
            apolloUserClient = get(named(APOLLO_CLIENT_USER))
        )
    }
}

/**
 * Built on first access and then reused by both Apollo clients; it maps each custom GraphQL date
 * and time scalar to the adapter that converts it.
 */
val apolloCustomTypeAdapters: Map<CustomScalarType, Adapter<*>> by lazy {
    mapOf(
        LocalDate.type to LocalDateAdapter(),
        LocalTime.type to LocalTimeAdapter(),
        LocalDateTime.type to LocalDateTimeAdapter(),
        OffsetDateTime.type to ZonedDateTimeAdapter()
    )
}

/**
 * Unlike listAll, this applies a fixed certificate pin for the host pattern and takes no
 * customisation block.
 */
private fun Module.configureOkHttp(name: String, cache: Boolean = true, timeouts: Long = 60) {
    single<OkHttpClient>(named(name)) {
        OkHttpClient.Builder().apply {
            if (cache) {
                cache(get())
            }
            certificatePinner(CertificatePinner.Builder()
                .add("*.retailer.example", "sha256/KL9ZC/RE1Lxr2TwAjeOEznc01vwqiu0Px34kmNlByIc=")
                .build())
                .readTimeout(timeouts, TimeUnit.SECONDS)
                .writeTimeout(timeouts, TimeUnit.SECONDS)
                .connectTimeout(timeouts, TimeUnit.SECONDS)
        }.build()
    }
}

/** Adds the Stetho network inspector to the client (currently unused). */
private fun addStethoInterceptor(builder: OkHttpClient.Builder) {
    // A network interceptor sees the final request as it goes out on the connection, after
    // application interceptors have run.
    builder.addNetworkInterceptor(StethoInterceptor())
}

/**
 * Two pins for the same host pattern let a connection succeed when the server presents either the
 * current key or the previous one.
 */
private fun configSSLPinning(builder: OkHttpClient.Builder, data: SSLData) {
    @Suppress("TooGenericExceptionCaught")
    try {
        builder.certificatePinner(
            CertificatePinner.Builder()
                .add("*.retailer.example", "sha256/" + data.pinningKey)
                .add("*.retailer.example", "sha256/" + data.previousPinningKey)
                .build()
        )
    } catch (exc: Throwable) {
        // If building the pinner throws, the error is logged and the builder keeps whatever pinner
        // it had before this call.
        Timber.e(exc, "Error configuring ssl pinning")
    }
}

/**
 * Applies the configuration lambda to a fresh GsonBuilder and returns the built Gson.
 */
private fun gson(configure: GsonBuilder.() -> Unit) = with(GsonBuilder()) {
    configure()
    create()
}

private fun retrofitBuilder(
    scope: Scope,
    clientName: String,
    gson: Gson? = null
): Retrofit.Builder {
    // When no Gson is passed, the module's Gson singleton is used, and the OkHttp client is
    // resolved by its qualifier name.
    return Retrofit.Builder()
        .addConverterFactory(
            GsonConverterFactory.create(gson ?: scope.get())
        )
        .client(scope.get(named(clientName)))
}

private fun createRetrofit(
    scope: Scope,
    clientName: String,
    baseUrl: String,
    gson: Gson? = null
): Retrofit {
    // The base URL is set last, because Retrofit.Builder.build() throws if no base URL has been
    // set.
    return retrofitBuilder(scope, clientName, gson)
        .baseUrl(baseUrl)
        .build()
}

/**
 * The URL is a literal, passed through standInUrl together with the definition name before
 * Retrofit is built.
 */
private fun Module.declareRetrofit(name: String, clientName: String, baseUrl: String): KoinDefinition<Retrofit> =
    single(named(name)) {
        createRetrofit(this, clientName, standInUrl(baseUrl, name))
    }

private fun Module.declareRetrofit(name: String, clientName: String, urlRes: Int): KoinDefinition<Retrofit> =
    single(named(name)) {
        // The string resource is read only when the Retrofit is first requested, so it needs the
        // Android context registered with Koin.
        val url = androidContext().getString(urlRes)
        createRetrofit(this, clientName, standInUrl(url, name))
    }

/**
 * reified lets T::class.java be passed to Retrofit.create without an explicit Class argument.
 */
private inline fun <reified T> Scope.createApi(name: String): T =
    get<Retrofit>(named(name)).create(T::class.java)

/**
 * Shared builder for named OkHttp clients: cache and timeouts are applied first, then the block.
 */
private fun Module.listAll(
    name: String,
    cache: Boolean = true,
    timeouts: Long = 60,
    block: (Scope, OkHttpClient.Builder) -> Unit
) {
    single<OkHttpClient>(named(name)) {
        OkHttpClient.Builder().apply {
            if (cache) {
                cache(get())
            }
            // The timeouts are in seconds, with the default of 60 used for read, write and
            // connect.
            readTimeout(timeouts, TimeUnit.SECONDS)
            writeTimeout(timeouts, TimeUnit.SECONDS)
            connectTimeout(timeouts, TimeUnit.SECONDS)
            // The block runs last, so it can override the cache or timeouts set above; it gets the
            // Koin scope so it can resolve other definitions.
            block(this@single, this)
        }.build()
    }
}
