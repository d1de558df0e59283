/*
 * Wraps the SDK's GraphQL backend calls in suspend functions that return ApiResponse values. Two
 * Apollo clients are built from the current Environment. One has no token interceptors and is used
 * only by the three visitor-authentication mutations. The other has them and is used by every
 * other query and mutation. Each public call checks its inputs or reads stored preferences, then
 * runs one request (sendVisitorCustomData runs two). A response with data is read for its result,
 * and one without data becomes an Error through toApolloException. The current language is
 * captured into conversation and targeting requests when they are built.
 */
package com.quavitro.conversation.sdk.feature.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.DefaultApolloException
import com.apollographql.apollo.network.okHttpClient
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation
import com.quavitro.conversation.sdk.CreateConversationMutation
import com.quavitro.conversation.sdk.DisablePushTokenMutation
import com.quavitro.conversation.sdk.EnablePushTokenMutation
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.GetChatboxTemplateQuery
import com.quavitro.conversation.sdk.GetGDPRConsentQuery
import com.quavitro.conversation.sdk.GetProjectSettingsQuery
import com.quavitro.conversation.sdk.GetUploadUrlsQuery
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.OngoingConversationQuery
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation
import com.quavitro.conversation.sdk.RegisterPushTokenMutation
import com.quavitro.conversation.sdk.SendGDRPConsentMutation
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import com.quavitro.conversation.sdk.VisitorMessagesQuery
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.authentication.current
import com.quavitro.conversation.sdk.feature.authentication.JWECallback
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentUrls
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.conversation.PaginatedPastConversation
import com.quavitro.conversation.sdk.feature.conversation.toPaginatedConversation
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloDateAdapter
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloURLAdapter
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloUUIDAdapter
import com.quavitro.conversation.sdk.feature.graphql.interceptor.AddPreviewInterceptor
import com.quavitro.conversation.sdk.feature.graphql.interceptor.AddTokenInterceptor
import com.quavitro.conversation.sdk.feature.graphql.interceptor.AddVersionInterceptor
import com.quavitro.conversation.sdk.feature.graphql.interceptor.RefreshTokenInterceptor
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.targeting.LanguageOption
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.transaction.Transaction
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import com.quavitro.conversation.sdk.feature.visitor.CustomData
import com.quavitro.conversation.sdk.type.DateTime
import com.quavitro.conversation.sdk.type.Language
import com.quavitro.conversation.sdk.type.SDKTransactionInput
import com.quavitro.conversation.sdk.type.URL
import com.quavitro.conversation.sdk.type.UUID
import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataInput
import com.quavitro.conversation.ui.models.MessageAttachment
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Locale

/**
 * Shared state is limited to the environment, the two clients and the language. getToken only
 * returns the JWT it obtains; nothing in this class stores it.
 */
@Suppress("RedundantSuspendModifier")
internal class GraphQLApi(env: Environment) {

    /**
     * Read by createClient, so it must be declared before the two client fields. Property
     * initializers run top to bottom, so moving it below them would make createClient read it
     * before it is set.
     */
    private var environment = env
    /**
     * Carries the token and refresh interceptors and serves every call except the three
     * authentication mutations.
     */
    private var authenticatedClient = createClient(true)
    /**
     * Built without the token interceptors; only getAnonymousToken, getSimpleToken and
     * getSecuredToken send requests through it.
     */
    private var anonymousClient = createClient(false)
    /**
     * The device language, or French when it has no matching Language constant.
     */
    private var language: Language = deviceLanguage() ?: Language.fr

    /**
     * safeValueOf maps an unmatched code to UNKNOWN__ instead of throwing, and takeIf turns that
     * into null so callers choose the fallback. Example: a locale language of "fr" yields
     * Language.fr, while a code with no constant yields null.
     */
    private fun deviceLanguage(): Language? =
        Language.safeValueOf(Locale.getDefault().language.lowercase(Locale.getDefault())).takeIf { it != Language.UNKNOWN__ }

    /**
     * Returns null instead of throwing when the text is not in UUID form. Callers can then turn a
     * bad id into an ApiResponse.Error without a try block.
     */
    private fun parseUuid(value: String): java.util.UUID? =
        try {
            java.util.UUID.fromString(value)
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * Builds one Apollo client against environment.url. OkHttp runs application interceptors in
     * the order they are added. AddPreviewInterceptor and AddVersionInterceptor run first, then,
     * for the authenticated client only, AddTokenInterceptor and RefreshTokenInterceptor, and the
     * logging interceptor runs last. The three scalar adapters let generated operations read and
     * write DateTime, URL and UUID values.
     */
    private fun createClient(authenticated: Boolean): ApolloClient {
        val apolloClientBuilder = ApolloClient.Builder()
            .serverUrl(environment.url)

        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(AddPreviewInterceptor())
            .addInterceptor(AddVersionInterceptor())

        if (authenticated) {
            okHttpClientBuilder.addInterceptor(AddTokenInterceptor())
            okHttpClientBuilder.addInterceptor(RefreshTokenInterceptor())
        }

        val loggingInterceptor = HttpLoggingInterceptor()
        // At Level.NONE the logging interceptor passes requests and responses through without
        // writing anything.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        okHttpClientBuilder.addInterceptor(loggingInterceptor)

        apolloClientBuilder.okHttpClient(okHttpClientBuilder.build())

        apolloClientBuilder.addCustomScalarAdapter(DateTime.type, ApolloDateAdapter())
        apolloClientBuilder.addCustomScalarAdapter(URL.type, ApolloURLAdapter())
        apolloClientBuilder.addCustomScalarAdapter(UUID.type, ApolloUUIDAdapter())
        return apolloClientBuilder.build()
    }

    /**
     * The new environment is stored before the clients are rebuilt because createClient reads it.
     * Reversing the order would build both clients against the old URL.
     */
    fun setEnvironment(value: Environment) {
        environment = value
        log(Logger.Level.VERBOSE, "Resetting graphQL endpoint", null)
        authenticatedClient = createClient(true)
        anonymousClient = createClient(false)
    }

    /**
     * Default re-reads the device locale at call time; a device language with no matching constant
     * keeps the current language. Calls already built keep the language they captured.
     */
    fun setLanguage(languageOption: LanguageOption) {
        language = when (languageOption) {
            is LanguageOption.Default -> {
                // Example: after a Custom choice, Default with a French device switches back to
                // Language.fr.
                deviceLanguage() ?: language
            }
            is LanguageOption.Custom -> languageOption.value
        }
    }

    /**
     * Sends the anonymous-authentication mutation on anonymousClient. A blank vuid is sent as
     * Optional.Absent, so the field is left out rather than sent empty. Data with a null or blank
     * access token gives InvalidJwtException, and a response without data gives the exception from
     * toApolloException. GraphQL errors that arrive alongside data are not inspected.
     */
    private suspend fun getAnonymousToken(projectId: ProjectId, vuid: VUID): ApiResponse<JWT> {
        val mutation = AuthenticateAnonymousVisitorMutation(
            projectId,
            if (vuid.isNotBlank()) Optional.Present(vuid) else Optional.Absent
        )

        val response = anonymousClient.mutation(mutation).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Visitor access token retrieved", null)
            val token = response.data?.visitorAuthenticateAnonymously?.visitorSessionToken?.accessToken
            if (token.isNullOrBlank()) {
                ApiResponse.Error(QuaviTroSDK.Error.InvalidJwtException())
            } else {
                ApiResponse.Success(JWT(token))
            }
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error fetching visitor access token", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Same flow as getAnonymousToken, with the customer user id added and the token read from
     * visitorAuthenticateFromCustomerUserId. A blank userId returns an error before any request is
     * made.
     */
    private suspend fun getSimpleToken(projectId: ProjectId, userId: String, vuid: String): ApiResponse<JWT> {
        if (userId.isBlank()) return ApiResponse.Error(DefaultApolloException("Empty parameter userId"))

        val mutation = AuthenticateSimpleVisitorMutation(
            projectId,
            userId,
            if (vuid.isNotBlank()) Optional.Present(vuid) else Optional.Absent
        )
        val response = anonymousClient.mutation(mutation).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Visitor access token retrieved", null)
            val token =
                response.data?.visitorAuthenticateFromCustomerUserId?.visitorSessionToken?.accessToken
            if (token.isNullOrBlank()) {
                ApiResponse.Error(QuaviTroSDK.Error.InvalidJwtException())
            } else {
                ApiResponse.Success(JWT(token))
            }
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error fetching visitor access token", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Suspends until the integrator's JWEProvider answers. It then exchanges the JWE for a visitor
     * token, with the same response handling as the other token methods.
     */
    private suspend fun getSecuredToken(
        projectId: ProjectId, jweProvider: AuthenticationOption.JWEProvider, vuid: VUID
    ): ApiResponse<JWT> {
        // Waits for the integrator to hand over the JWE through the callback
        val jwe = suspendCoroutine<JWE> { continuation ->
            jweProvider.onJWERequested(object : JWECallback {
                // suspendCoroutine allows a single resume, so a second call to either callback
                // method throws IllegalStateException. If neither method is ever called, the
                // coroutine stays suspended.
                override fun onSuccess(jwe: JWE) {
                    continuation.resume(jwe)
                }

                // The error is rethrown out of getSecuredToken and getToken rather than wrapped in
                // ApiResponse.Error, so callers of getToken must be ready to catch it.
                override fun onFailure(error: Throwable) {
                    continuation.resumeWithException(error)
                }
            })
        }

        // As in the other token methods, a blank vuid is omitted from the request as
        // Optional.Absent.
        val mutation = AuthenticateSecuredVisitorMutation(
            projectId,
            jwe,
            if (vuid.isNotBlank()) Optional.Present(vuid) else Optional.Absent
        )
        val response = anonymousClient.mutation(mutation).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Visitor access token retrieved", null)
            val token =
                response.data?.visitorAuthenticateFromCredentials?.visitorSessionToken?.accessToken
            if (token.isNullOrBlank()) {
                ApiResponse.Error(QuaviTroSDK.Error.InvalidJwtException())
            } else {
                ApiResponse.Success(JWT(token))
            }
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error fetching visitor access token", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Picks the token request by authentication option. The when is an expression with no else, so
     * a new AuthenticationOption subtype will not compile until it gets a branch here.
     */
    suspend fun getToken(projectId: ProjectId, option: AuthenticationOption, vuid: VUID): ApiResponse<JWT> {
        // -1 is the default getRefreshedToken reads when no project id is stored. A missing id
        // therefore fails here, before any request is sent.
        if (projectId == -1) return ApiResponse.Error(QuaviTroSDK.Error.InvalidProjectIdException())

        return when (option) {
            is AuthenticationOption.Anonymous -> {
                getAnonymousToken(projectId, vuid)
            }
            is AuthenticationOption.Simple -> {
                getSimpleToken(projectId, option.userId, vuid)
            }
            is AuthenticationOption.Secured -> {
                getSecuredToken(projectId, option.jweProvider, vuid)
            }
        }
    }

    /**
     * Rebuilds the token request entirely from stored preferences, so it only succeeds after the
     * vuid, project id and authentication option have been saved. Missing values fall back to ""
     * and -1. A blank vuid is then omitted from the mutation, and -1 makes getToken return
     * InvalidProjectIdException.
     */
    suspend fun getRefreshedToken(): ApiResponse<JWT> {
        val vuid = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
        val projectId = PreferencesAccessor.getPreference(PreferenceItem.PROJECT_ID, -1)
        // A null from current() means no usable option is stored. The return inside run leaves
        // getRefreshedToken itself, not just the lambda.
        val authOption = AuthenticationOption.current() ?: run {
            log(Logger.Level.ERROR, "Invalid auth option type", null)
            return ApiResponse.Error(QuaviTroSDK.Error.GraphQLApiException("Invalid auth option type"))
        }
        log(Logger.Level.VERBOSE, "Asking for new token", null)
        return getToken(projectId, authOption, vuid)
    }

    /**
     * Takes the push token from preferences rather than from a parameter, so it must be stored
     * first. A blank token returns an error without a request, and any response with data counts
     * as success.
     */
    suspend fun registerPushToken(): ApiResponse<Unit> {
        val pushToken = PreferencesAccessor.getPreference(PreferenceItem.PUSH_TOKEN, "")
        if (pushToken.isBlank()) return ApiResponse.Error(DefaultApolloException("Empty parameter pushToken"))
        val response =
            authenticatedClient.mutation(RegisterPushTokenMutation(pushToken)).execute()
        return if (response.data != null) {
            log(Logger.Level.VERBOSE, "Register push token succeeded.", null)
            ApiResponse.EmptySuccess
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error registering the push token", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Same stored-token precondition as registerPushToken.
     */
    suspend fun enablePushToken(): ApiResponse<Unit> {
        val pushToken = PreferencesAccessor.getPreference(PreferenceItem.PUSH_TOKEN, "")
        if (pushToken.isBlank()) return ApiResponse.Error(DefaultApolloException("Empty parameter pushToken"))
        val response =
            authenticatedClient.mutation(EnablePushTokenMutation(pushToken)).execute()
        return if (response.data != null) {
            log(Logger.Level.VERBOSE, "Enable push notification succeeded.", null)
            ApiResponse.EmptySuccess
        } else {
            val exception = response.toApolloException()
            // A failure whose toApolloException message is exactly "Nothing to update" is reported
            // as EmptySuccess and not logged. The comparison is exact, so any other wording or
            // casing falls through to the error branch.
            if (exception.message == "Nothing to update") {
                ApiResponse.EmptySuccess
            } else {
                log(Logger.Level.ERROR, "API error enabling the push notifications", exception)
                ApiResponse.Error(exception)
            }
        }
    }

    suspend fun disablePushToken(): ApiResponse<Unit> {
        val pushToken = PreferencesAccessor.getPreference(PreferenceItem.PUSH_TOKEN, "")
        if (pushToken.isBlank()) return ApiResponse.Error(DefaultApolloException("Empty parameter pushToken"))
        val response =
            authenticatedClient.mutation(DisablePushTokenMutation(pushToken)).execute()
        return if (response.data != null) {
            log(Logger.Level.VERBOSE, "Disable push notification succeeded.", null)
            ApiResponse.EmptySuccess
        } else {
            val exception = response.toApolloException()
            // Uses the same exact "Nothing to update" match as enablePushToken and treats it as
            // success.
            if (exception.message == "Nothing to update") {
                ApiResponse.EmptySuccess
            } else {
                log(Logger.Level.ERROR, "API error disabling the push notifications", exception)
                ApiResponse.Error(exception)
            }
        }
    }

    /**
     * When the data holds no ongoing conversation, the result is Success(null), not an error.
     * Callers must tell "none" apart from a failed request by the ApiResponse type.
     */
    suspend fun getOngoingConversation(): ApiResponse<OngoingConversation?> {
        log(Logger.Level.INFO, "Retrieving ongoing conversation.", null)

        val response = authenticatedClient.query(OngoingConversationQuery()).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Retrieve ongoing conversation succeeded.", null)
            // The channel string is upper-cased and passed to valueOf, which throws
            // IllegalArgumentException if no ConversationChannel constant has that name. For
            // example, "x" is looked up as "X". The id is converted to a string for the domain
            // model.
            val ongoingConversation = response.data?.conversationsVisitorMessages?.ongoingConversation?.let {
                OngoingConversation(
                    channel = ConversationChannel.valueOf(it.channel.uppercase()),
                    conversationId = it.id.toString()
                )
            }
            ApiResponse.Success(ongoingConversation)
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error retrieving the ongoing conversation id", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Both checks on the rule id run before any request. The current language is captured into the
     * mutation. Data with a null or blank conversation id becomes an error, so Success always
     * carries a non-blank id.
     */
    suspend fun createConversation(
        targetingRuleUuid: String, channel: ConversationChannel
    ): ApiResponse<ConversationId> {
        // Blank input and text that is not in UUID form are rejected here.
        if (targetingRuleUuid.isBlank()) return ApiResponse.Error(DefaultApolloException("Empty parameter Targeting Rule UUID"))
        val targetingRuleUUID = parseUuid(targetingRuleUuid)
            ?: return ApiResponse.Error(DefaultApolloException("Invalid parameter Targeting Rule UUID"))
        log(Logger.Level.INFO, "Creating remote conversation", null)
        val response = authenticatedClient.mutation(
            CreateConversationMutation(
                targetingRuleUUID = targetingRuleUUID,
                channel = channel.toApiChannel(),
                language = language
            )
        ).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Conversation created/retrieved", null)
            val conversationId = response.data?.conversationCreate?.conversation?.id?.toString()
            if (conversationId.isNullOrBlank()) {
                ApiResponse.Error(DefaultApolloException("Empty conversation id"))
            } else {
                ApiResponse.Success(conversationId)
            }
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error creating the chat conversation", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Sends the rule's uuid, the given conversationId as screen identifier, the current language
     * and the rule's channel. Success(true) means the response named a triggered rule. Data
     * without one yields Success(false), not an error.
     */
    suspend fun triggerTargetingRule(
        conversationId: java.util.UUID, targetingRule: TargetingRule
    ): ApiResponse<Boolean> {
        log(Logger.Level.INFO, "Triggering targeting rule", null)

        if (targetingRule.id.isBlank()) return ApiResponse.Error(DefaultApolloException("Empty parameter Targeting Rule UUID"))
        val response = authenticatedClient.mutation(
            TriggerTargetingRuleMutation(
                targetingRuleId = targetingRule.uuid,
                screenIdentifier = conversationId,
                language = language,
                channel = targetingRule.conversationChannel.toApiChannel()
            )
        ).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Targeting rule trigger succeeded.", null)
            val isTriggered = response.data?.targetingRuleTrigger?.targetingRule?.id != null
            ApiResponse.Success(isTriggered)
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error triggering the targeting rule", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * The mutation takes no arguments. conversationId is only checked for blankness and, together
     * with visitorId, placed into the returned VideoCredentials. A null or blank video token in a
     * response with data becomes an "Empty video token" error.
     */
    suspend fun getVideoConversationCredentials(
        conversationId: String,
        visitorId: String
    ): ApiResponse<VideoCredentials> {
        if (conversationId.isBlank()) return ApiResponse.Error(DefaultApolloException("Empty parameter Conversation id"))
        log(Logger.Level.INFO, "Creating remote video conversation", null)
        val response = authenticatedClient.mutation(GetVideoConversationCredentialsMutation()).execute()
        return if (response.data != null) {
            response.data?.visitorVideoToken?.visitorVideoToken?.let { videoToken ->
                if (videoToken.isNotBlank()) {
                    ApiResponse.Success(VideoCredentials(videoToken, conversationId, visitorId))
                } else {
                    ApiResponse.Error(DefaultApolloException("Empty video token"))
                }
            } ?: ApiResponse.Error(DefaultApolloException("Empty video token"))
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error fetching the video conversation credentials", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Fetches one page of past visitor messages without a targeting rule. The map has the single
     * key "VISITOR_CONVERSATION", whose value is null when the response lacks those messages, so
     * callers read the key and then check for null.
     */
    private suspend fun fetchVisitorMessages(
        pageCount: Int,
        after: Optional<String>
    ): ApiResponse<Map<String, PaginatedPastConversation?>> {
        log(Logger.Level.INFO, "Retrieving visitor messages.", null)
        val response = authenticatedClient.query(VisitorMessagesQuery(pageCount, after)).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Retrieve visitor messages succeeded.", null)
            val paginatedConversation = response.data
                ?.conversationsVisitorMessages
                ?.messages
                ?.visitorMessages
                ?.toPaginatedConversation()
            val result: Map<String, PaginatedPastConversation?> = mapOf(
                "VISITOR_CONVERSATION" to paginatedConversation
            )
            ApiResponse.Success(result)
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error retrieving visitor messages", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Like fetchVisitorMessages, but scoped to a targeting rule and the current language. It adds
     * a "PROACTIVE_CONVERSATION" entry built the same way from proactiveBotMessages. Either value
     * can be null on its own, but both keys are present in every success.
     */
    private suspend fun fetchTargetingRuleMessages(
        targetingRuleUUID: java.util.UUID,
        pageCount: Int,
        after: Optional<String>
    ): ApiResponse<Map<String, PaginatedPastConversation?>> {
        log(Logger.Level.INFO, "Retrieving visitor messages from targeting rule.", null)
        val response =
            authenticatedClient.query(
                VisitorMessagesFromTargetingRuleQuery(
                    targetingRuleUUID, language, pageCount, after
                )
            )
                .execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Retrieve visitor messages succeeded.", null)
            val paginatedConversation = response.data
                ?.conversationsVisitorMessages
                ?.messages
                ?.visitorMessages
                ?.toPaginatedConversation()

            val proactivePaginatedConversation = response.data
                ?.conversationsVisitorMessages
                ?.proactiveBotMessages
                ?.visitorMessages
                ?.toPaginatedConversation()

            val result: Map<String, PaginatedPastConversation?> = mapOf(
                "VISITOR_CONVERSATION" to paginatedConversation,
                "PROACTIVE_CONVERSATION" to proactivePaginatedConversation
            )
            ApiResponse.Success(result)
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error retrieving visitor messages from targeting rule", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Both branches use a page size of 40. A null after is sent as Absent, so no cursor is passed.
     * A targetingRuleId that is not in UUID form is answered with an error.
     */
    suspend fun fetchVisitorMessagesForRule(
        targetingRuleId: String?, after: String?
    ): ApiResponse<Map<String, PaginatedPastConversation?>> {
        // The return inside the argument list leaves this method before fetchTargetingRuleMessages
        // runs, so a malformed id never reaches the network. Example: a cursor "abc" is sent as
        // Optional.Present("abc").
        return if (targetingRuleId != null) {
            fetchTargetingRuleMessages(
                parseUuid(targetingRuleId)
                    ?: return ApiResponse.Error(DefaultApolloException("Invalid parameter Targeting Rule UUID")),
                40, Optional.presentIfNotNull(
                    after
                )
            )
        } else {
            fetchVisitorMessages(
                40, Optional.presentIfNotNull(after)
            )
        }
    }

    /**
     * Sends the flag as given; any response with data counts as success, and its content is not
     * read.
     */
    suspend fun sendGDPRConsent(consent: Boolean): ApiResponse<Unit> {
        log(Logger.Level.INFO, "Sending GDPR consent.", null)
        val response = authenticatedClient.mutation(SendGDRPConsentMutation(consent)).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "GDPR consent sent.", null)
            ApiResponse.EmptySuccess
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error sending visitor GDPR consent", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * A missing consent value in a response with data returns an error rather than defaulting to
     * false. An absent answer is therefore never reported as a refusal.
     */
    suspend fun getGDPRConsent(): ApiResponse<Boolean> {
        log(Logger.Level.INFO, "Retrieving GDPR consent.", null)
        val response = authenticatedClient.query(GetGDPRConsentQuery()).execute()
        return if (response.data != null) {
            val consent = response.data?.sdkVisitorConsent?.consent
                ?: return ApiResponse.Error(DefaultApolloException("Invalid consent"))
            ApiResponse.Success(consent)
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error retrieving visitor GDPR consent", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Requests a write/read URL pair for the attachment's MIME type. Image and File supply their
     * own type, and any other attachment kind sends an empty string. writeUrl and readUrl are
     * passed into AttachmentUrls in that order.
     */
    suspend fun getAttachmentUrls(attachment: MessageAttachment): ApiResponse<AttachmentUrls> {
        log(Logger.Level.INFO, "Retrieving attachment url.", null)
        val mimeType = when (attachment) {
            is MessageAttachment.Image -> attachment.mimeType
            is MessageAttachment.File -> attachment.mimeType
            else -> ""
        }
        val response = authenticatedClient.query(GetUploadUrlsQuery(mimeType)).execute()
        return if (response.data != null) {
            val result = response.data?.sdkUploadUrls ?: return ApiResponse.Error(
                DefaultApolloException("Invalid attachment urls")
            )
            ApiResponse.Success(AttachmentUrls(result.writeUrl, result.readUrl))
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error retrieving the attachment URL", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Maps the Transaction onto SDKTransactionInput field by field: id becomes
     * externalTransactionId, date becomes visitorDate, and amount and currency keep their names.
     */
    suspend fun registerTransaction(transaction: Transaction): ApiResponse<Unit> {
        log(Logger.Level.INFO, "Registering transaction.", null)
        val response =
            authenticatedClient.mutation(
                RegisterConcludedTransactionMutation(
                    SDKTransactionInput(
                        externalTransactionId = transaction.id,
                        visitorDate = transaction.date,
                        amount = transaction.amount,
                        currency = transaction.currency
                    )
                )
            ).execute()
        return if (response.data != null) {
            log(Logger.Level.INFO, "Transaction registered.", null)
            ApiResponse.EmptySuccess
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error registering the transaction", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * A stored project id of -1 means none is saved, and the method returns
     * InvalidProjectIdException without a request. Only the first chatbox template is read. An
     * empty list, or a missing flag on the first template, returns an error instead of a default
     * value.
     */
    suspend fun isFileUploadEnabled(): ApiResponse<Boolean> {
        log(Logger.Level.INFO, "Retrieving project chatbox templates.", null)

        val projectId = PreferencesAccessor.getPreference(PreferenceItem.PROJECT_ID, -1)
        if (projectId == -1) {
            log(Logger.Level.WARNING, "No projectId is defined. File upload falls back to enabled.", null)
            return ApiResponse.Error(QuaviTroSDK.Error.InvalidProjectIdException())
        }
        val response = authenticatedClient.query(GetChatboxTemplateQuery(projectId)).execute()
        return if (response.data != null) {
            val isUploadEnabled = response.data
                ?.chatboxTemplates
                ?.firstOrNull()
                ?.templateAttributes
                ?.isUserAllowedToUploadImagesAndPDF ?: return ApiResponse.Error(
                DefaultApolloException("Chatbox templates list invalid or empty")
            )

            ApiResponse.Success(isUploadEnabled)
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error retrieving project settings", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Uses the same project-id precondition as isFileUploadEnabled. A missing
     * isSatisfactionSurveyEnabled flag in a response with data returns an error instead of false.
     */
    suspend fun isSatisfactionEnabled(): ApiResponse<Boolean> {
        log(Logger.Level.INFO, "Retrieving project settings.", null)
        val projectId = PreferencesAccessor.getPreference(PreferenceItem.PROJECT_ID, -1)
        if (projectId == -1) {
            log(
                Logger.Level.WARNING,
                "No projectId is defined. Satisfaction falls back to disabled.",
                null
            )
            return ApiResponse.Error(QuaviTroSDK.Error.InvalidProjectIdException())
        }
        val response = authenticatedClient.query(GetProjectSettingsQuery(projectId)).execute()
        return if (response.data != null) {
            val isSatisfactionEnabled =
                response.data?.project?.settings?.isSatisfactionSurveyEnabled ?: return ApiResponse.Error(
                    DefaultApolloException("Invalid satisfaction flag")
                )
            ApiResponse.Success(isSatisfactionEnabled)
        } else {
            val exception = response.toApolloException()
            log(Logger.Level.ERROR, "API error retrieving project settings", exception)
            ApiResponse.Error(exception)
        }
    }

    /**
     * Checks run in a fixed order, each returning an error on failure. The stored vuid must be
     * non-blank and the stored project id must not be -1. Then getOngoingConversation makes a
     * network call that must yield a non-blank id, and only after that is the custom data
     * converted. A failed lookup and the absence of an ongoing conversation are both reported as
     * "No conversation found".
     */
    suspend fun sendVisitorCustomData(customData: ArrayList<CustomData>): ApiResponse<Unit> {
        // The logged count is the size of the input list, taken before mapNotNull drops any
        // entries.
        log(Logger.Level.INFO, "Sending ${customData.size} visitor custom data", null)

        val visitorId = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
        if (visitorId.isBlank()) return ApiResponse.Error(DefaultApolloException("Empty parameter visitorId"))

        val projectId = PreferencesAccessor.getPreference(PreferenceItem.PROJECT_ID, -1)
        if (projectId == -1) return ApiResponse.Error(DefaultApolloException("Invalid project id $projectId"))

        val conversationId =
            when (val response = getOngoingConversation()) {
                is ApiResponse.Success -> response.data?.conversationId
                else -> null
            }
        if (conversationId.isNullOrBlank()) return ApiResponse.Error(DefaultApolloException("No conversation found"))

        // Entries whose toInput returns null are dropped. If none remain, the return inside
        // ifEmpty ends the method before the mutation is sent. Example: three entries of which two
        // convert to null send a list of one.
        val conversationCustomData: List<VisitorConversationCustomDataInput> =
            customData
                .mapNotNull {
                    it.toInput()
                }
                .ifEmpty {
                    return ApiResponse.Error(DefaultApolloException("Custom Data list is empty"))
                }

        val response = authenticatedClient.mutation(
            SendVisitorCustomDataMutation(
                visitorId = visitorId,
                projectId = projectId,
                conversationId = java.util.UUID.fromString(conversationId),
                conversationCustomData = conversationCustomData
            )
        ).execute()

        return if (response.data != null) {
            log(Logger.Level.INFO, "Visitor custom data sent", null)
            ApiResponse.EmptySuccess
        } else {
            val exception = response.toApolloException()
            log(
                Logger.Level.ERROR,
                "API error sending visitor custom data",
                exception
            )
            ApiResponse.Error(exception)
        }
    }

    /**
     * Prefers the exception already set on the response, such as a network or parse failure.
     * Otherwise it wraps the first GraphQL error's message, which is null when the errors list is
     * absent or empty. Every no-data branch in this class goes through here, so each such Error
     * carries an ApolloException.
     */
    private fun ApolloResponse<*>.toApolloException(): ApolloException {
        return exception ?: DefaultApolloException(errors?.firstOrNull()?.message)
    }
}
