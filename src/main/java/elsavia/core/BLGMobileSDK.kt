/*
 * Builds the SDK's single entry object from a Builder and exposes one ready-made repository per
 * backend area. The constructor first reads the base URL, session and authentication settings from
 * the builder, then builds two Apollo GraphQL clients from them: a common one and a chatbot one.
 * Each client gets its own server URL and API key but the same authorization, session-header and
 * error-handling interceptors. The init block then hands the common client to every repository
 * except the chatbot one, and Prividex gets its own configuration. Property declaration order
 * matters, because each initializer reads the ones above it.
 */
package elsavia.core

import elsavia.network.interceptors.BLGAuthorizationInterceptor
import elsavia.network.interceptors.BLGErrorHandlingInterceptor
import elsavia.network.interceptors.BLGSessionConfigurationInterceptor
import elsavia.network.repositories.implementation.AccountRepository
import elsavia.network.repositories.implementation.BuyBackRepository
import elsavia.network.repositories.implementation.CatalogRepository
import elsavia.network.repositories.implementation.ChatbotRepository
import elsavia.network.repositories.implementation.ContactRepository
import elsavia.network.repositories.implementation.DurabLifeRepository
import elsavia.network.repositories.implementation.GeoRepository
import elsavia.network.repositories.implementation.HomeRepository
import elsavia.network.repositories.implementation.LoyaltyRepository
import elsavia.network.repositories.implementation.MarketPlaceRepository
import elsavia.network.repositories.implementation.PaymentRepository
import elsavia.network.repositories.implementation.PromisesRepository
import elsavia.network.repositories.implementation.PurchaseRepository
import elsavia.network.repositories.implementation.ReviewsRepository
import elsavia.network.repositories.implementation.SearchRepository
import elsavia.network.repositories.implementation.PrividexHelper
import elsavia.network.repositories.interfaces.IAccountRepository
import elsavia.network.repositories.interfaces.IBuyBackRepository
import elsavia.network.repositories.interfaces.ICatalogRepository
import elsavia.network.repositories.interfaces.IChatbotRepository
import elsavia.network.repositories.interfaces.IContactRepository
import elsavia.network.repositories.interfaces.IDurabLifeRepository
import elsavia.network.repositories.interfaces.IGeoRepository
import elsavia.network.repositories.interfaces.IHomeRepository
import elsavia.network.repositories.interfaces.ILoyaltyRepository
import elsavia.network.repositories.interfaces.IMarketPlaceRepository
import elsavia.network.repositories.interfaces.IPaymentRepository
import elsavia.network.repositories.interfaces.IPromisesRepository
import elsavia.network.repositories.interfaces.IPurchaseRepository
import elsavia.network.repositories.interfaces.IReviewsRepository
import elsavia.network.repositories.interfaces.ISearchRepository
import elsavia.network.repositories.interfaces.IPrividexHelper

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.http.LoggingInterceptor

import io.ktor.client.HttpClient

/**
 * BLGMobileSDK - point d'entrée du SDK, expose les repositories des services BFF
 *
 * ## Utilisation
 *
 * ```kotlin
 * val sdk = BLGMobileSDK.Builder()
 *     .withSessionConfiguration(MySessionConfig())
 *     .withAuthTokenProvider(MyAuthProvider())
 *     .withBaseUrlConfiguration(MyBaseUrlConfig())
 *     .withPrividexConfig(MyPrividexConfig())
 *     .enableLog()
 *     .build()
 * ```
 */
class BLGMobileSDK private constructor(builder: Builder) {
    /**
     * Builder.build() already rejects these three nulls, so these throws only matter if the
     * constructor gets a builder that skipped that check. They must stay declared above the Apollo
     * clients, because Kotlin runs property initializers in order.
     */
    private val baseUrlConfiguration: BFFBaseUrlConfiguring =
        builder.baseUrlConfiguration ?: throw IllegalArgumentException("BaseUrl Configuration must be provided")
    private val sessionConfiguration: BFFSessionConfiguring =
        builder.sessionConfiguration ?: throw IllegalArgumentException("Session Configuration must be provided")
    private val authenticatingProvider: BFFSessionAuthenticating =
        builder.authenticatingProvider ?: throw IllegalArgumentException("Auth Token Provider must be provided")

    /**
     * Shared by every repository below except the chatbot one, so all of them send the same
     * headers and go through the same error handling.
     */
    private val apolloClient = buildApolloClient(
        baseUrlConfiguration = baseUrlConfiguration,
        authenticatingProvider = authenticatingProvider,
        sessionConfiguration = sessionConfiguration,
        usage = ApolloClientUsage.COMMON,
        enableLog = builder.enableLog,
    )

    /**
     * Uses chatbotBaseUrl and chatbotApiKey instead of the common pair, but the same
     * authenticating provider and session platform.
     */
    private val chatbotApolloClient = buildApolloClient(
        baseUrlConfiguration = baseUrlConfiguration,
        authenticatingProvider = authenticatingProvider,
        sessionConfiguration = sessionConfiguration,
        usage = ApolloClientUsage.CHATBOT,
        enableLog = builder.enableLog,
    )

    /**
     * Builder.build() does not check prividexConfig, so a missing one throws here, after both Apollo
     * clients have already been built.
     */
    private val prividexConfig =
        builder.prividexConfig ?: throw IllegalArgumentException("Prividex Configuration must be provided")

    // Repositories exposés
    val homeRepository: IHomeRepository
    val catalogRepository: ICatalogRepository
    val promisesRepository: IPromisesRepository
    val contactRepository: IContactRepository
    val accountRepository: IAccountRepository
    val reviewsRepository: IReviewsRepository
    val durabLifeRepository: IDurabLifeRepository
    val chatbotRepository: IChatbotRepository
    val searchRepository: ISearchRepository
    val purchaseRepository: IPurchaseRepository
    val marketPlaceRepository: IMarketPlaceRepository
    val paymentRepository: IPaymentRepository
    val geoRepository: IGeoRepository
    val buyBackRepository: IBuyBackRepository
    val loyaltyRepository: ILoyaltyRepository
    /**
     * The only exposed member built from the Prividex configuration rather than from an Apollo
     * client.
     */
    val prividexHelper: IPrividexHelper

    /**
     * Runs after every property initializer declared above it, so both clients and prividexConfig
     * already exist here. Each val is assigned exactly once.
     */
    init {
        // Initialize repositories
        homeRepository = HomeRepository(apolloClient)
        catalogRepository = CatalogRepository(apolloClient)
        promisesRepository = PromisesRepository(apolloClient)
        contactRepository = ContactRepository(apolloClient)
        accountRepository = AccountRepository(apolloClient)
        reviewsRepository = ReviewsRepository(apolloClient)
        durabLifeRepository = DurabLifeRepository(apolloClient)
        // Only this repository talks to the chatbot server URL with the chatbot API key.
        chatbotRepository = ChatbotRepository(chatbotApolloClient)
        searchRepository = SearchRepository(apolloClient)
        purchaseRepository = PurchaseRepository(apolloClient)
        marketPlaceRepository = MarketPlaceRepository(apolloClient)
        paymentRepository = PaymentRepository(apolloClient)
        geoRepository = GeoRepository(apolloClient)
        buyBackRepository = BuyBackRepository(apolloClient)
        loyaltyRepository = LoyaltyRepository(apolloClient)
        prividexHelper = PrividexHelper(prividexConfig)
    }

    /**
     * Crée un client HTTP Ktor à partir d'une configuration de fonctionnalité
     */
    private fun buildHttpClient(config: BFFFeatureHttpClientConfig): HttpClient {
        // The base URL always comes from commonBaseUrl. Timeouts, logging and API key come from
        // the feature config, while authentication and session come from this SDK instance.
        return BLGHttpClientFactory.Builder()
            .setBaseUrl(config.baseUrlConfiguration.commonBaseUrl)
            .setRequestTimeoutMillis(config.requestTimeoutMillis)
            .setConnectTimeoutMillis(config.connectTimeoutMillis)
            .setSocketTimeoutMillis(config.socketTimeoutMillis)
            .setEnableLog(config.enableLog)
            .setAuthenticatingProvider(authenticatingProvider)
            .setSessionConfiguration(sessionConfiguration)
            .setApiKey(config.apiKey)
            .build()
    }

    private fun buildApolloClient(
        baseUrlConfiguration: BFFBaseUrlConfiguring,
        authenticatingProvider: BFFSessionAuthenticating,
        sessionConfiguration: BFFSessionConfiguring,
        usage: ApolloClientUsage,
        enableLog: Boolean,
    ): ApolloClient {
        val serverUrl: String
        val apiKey: String
        // The when covers both enum values, so serverUrl and apiKey are always assigned before
        // use. A new ApolloClientUsage value would need its own branch here.
        when (usage) {
            ApolloClientUsage.COMMON -> {
                serverUrl = baseUrlConfiguration.commonBaseUrl
                apiKey = sessionConfiguration.apiKey
            }
            ApolloClientUsage.CHATBOT -> {
                serverUrl = baseUrlConfiguration.chatbotBaseUrl
                apiKey = sessionConfiguration.chatbotApiKey
            }
        }

        // Apollo runs HTTP interceptors in the order they are added. Here that is authorization,
        // then the session header carrying the platform and the apiKey picked above, then error
        // handling.
        val apolloClientBuilder = ApolloClient.Builder()
            .serverUrl(serverUrl)
            .addHttpInterceptor(BLGAuthorizationInterceptor(authenticatingProvider))
            .addHttpInterceptor(BLGSessionConfigurationInterceptor(sessionConfiguration.platform, apiKey))
            .addHttpInterceptor(BLGErrorHandlingInterceptor(authenticatingProvider))

        // Logging is added last and only when enabled. It logs at BODY level, so full request and
        // response bodies reach stdout.
        if (enableLog) {
            apolloClientBuilder.addHttpInterceptor(
                LoggingInterceptor(LoggingInterceptor.Level.BODY) { message ->
                    val logLineMaxLength = getLogLineMaxLength()
                    // -1 means no limit, so the message is printed whole.
                    if (logLineMaxLength == -1) {
                        println(message)
                    } else {
                        // Découpe le message en lignes d'au plus logLineMaxLength caractères
                        var remaining = message
                        // Splits long messages into chunks of at most the limit. With a 4000
                        // limit, a 9000-character message prints 4000, 4000, then 1000 characters.
                        // A message of exactly 4000 prints once, and an empty message prints one
                        // empty line.
                        while (remaining.length > logLineMaxLength) {
                            println(remaining.substring(0, logLineMaxLength))
                            remaining = remaining.substring(logLineMaxLength)
                        }
                        println(remaining)
                    }
                }
            )
        }

        return apolloClientBuilder
            .build()
    }

    // Affiche la configuration de session (la clé d'API est masquée)
    fun log() {
        // Only the platform is printed. The key is replaced by a fixed mask and never read.
        println("BLGMobileSDK initialized with platform: ${sessionConfiguration.platform}, API Key: ****")
    }
    
    /**
     * Chooses which URL and API key pair buildApolloClient uses.
     */
    private enum class ApolloClientUsage {
        COMMON,
        CHATBOT
    }

    /**
     * Builder pour configurer et créer une instance de BLGMobileSDK
     */
    class Builder {
        companion object {
            private const val ERROR_SESSION_CONFIG = "Session Configuration must be provided"
            private const val ERROR_AUTH_PROVIDER = "Auth Token Provider must be provided"
            private const val ERROR_BASE_URL_CONFIG = "Base URL Configuration must be provided"
        }

        /**
         * These are public vars, so callers can set them directly instead of through the with
         * methods. build() still checks the first three.
         */
        var baseUrlConfiguration: BFFBaseUrlConfiguring? = null
        var sessionConfiguration: BFFSessionConfiguring? = null
        var authenticatingProvider: BFFSessionAuthenticating? = null
        var enableLog: Boolean = false
        var chatbotClientConfig: BFFFeatureHttpClientConfig? = null
        var prividexConfig: BFFPrividexConfig? = null

        /**
         * Active ou désactive les logs HTTP et Apollo
         * @param isEnable true pour activer les logs, false sinon
         * @return Builder pour le chaînage
         */
        fun log(isEnable: Boolean): Builder {
            // Same effect as enableLog() or disableLog(), depending on the argument. The last call
            // made wins.
            this.enableLog = isEnable
            return this
        }
        fun enableLog(): Builder {
            this.enableLog = true
            return this
        }
        fun disableLog(): Builder {
            this.enableLog = false
            return this
        }

        /**
         * Configure la session utilisateur (platform, apiKey, etc.)
         * @param sessionConfiguration La configuration de session
         * @return Builder pour le chaînage
         */
        fun withSessionConfiguration(sessionConfiguration: BFFSessionConfiguring): Builder {
            this.sessionConfiguration = sessionConfiguration
            return this
        }

        /**
         * Configure le provider de token d'authentification
         * @param authenticatingProvider Le provider d'authentification
         * @return Builder pour le chaînage
         */
        fun withAuthTokenProvider(authenticatingProvider: BFFSessionAuthenticating): Builder {
            this.authenticatingProvider = authenticatingProvider
            return this
        }

        /**
         * Configure les URLs de base pour les services
         * @param baseUrlConfiguration La configuration des URLs
         * @return Builder pour le chaînage
         */
        fun withBaseUrlConfiguration(baseUrlConfiguration: BFFBaseUrlConfiguring): Builder {
            this.baseUrlConfiguration = baseUrlConfiguration
            return this
        }

        /**
         * Configure les paramètres Prividex
         * @param config La configuration Prividex
         * @return Builder pour le chaînage
         */
        fun withPrividexConfig(config: BFFPrividexConfig): Builder {
            this.prividexConfig = config
            return this
        }

        /**
         * Construit et retourne l'instance de BLGMobileSDK
         * @throws IllegalArgumentException si la configuration de session, le provider d'auth ou la configuration des URLs n'est pas fourni
         */
        fun build(): BLGMobileSDK {
            // requireNotNull throws IllegalArgumentException with the message from the companion
            // object. When several settings are missing, only the first one in this order is
            // reported.
            requireNotNull(sessionConfiguration) { ERROR_SESSION_CONFIG }
            requireNotNull(authenticatingProvider) { ERROR_AUTH_PROVIDER }
            requireNotNull(baseUrlConfiguration) { ERROR_BASE_URL_CONFIG }
            // Passes the builder itself. The constructor reads its fields at this moment, so
            // changing the builder later does not affect the built SDK.
            return BLGMobileSDK(this)
        }
    }
}
