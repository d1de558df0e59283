package com.elsavia.data.network.bff

import co.jaltalia.identity.sdk.core.models.AuthToken
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.http.HttpCache
import com.apollographql.apollo.cache.http.HttpFetchPolicy
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.is401
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.core.component.KoinComponent
import timber.log.Timber

// Runs Apollo queries and mutations, retries an authenticated call once with a
// refreshed token after a 401, and logs whether a query's answer came from the
// HTTP cache.
class BackForFrontApiImpl(
    private val jaltaLiaRepo: JaltaLiaRepo,
    private val apolloGlobalClient: ApolloClient,
    private val apolloUserClient: ApolloClient
) : BackForFrontApi, KoinComponent {

    suspend fun <D: Query.Data> Query<D>.execute(name: String, anonymous: Boolean, cache: HttpFetchPolicy): ApolloResponse<D> {
        val authToken = getAuth().token
        val client = if(anonymous) apolloGlobalClient else apolloUserClient
        try {
            return execQuery(client, this, anonymous, cache, name, 1, authToken)
        } catch (t: Throwable) {
            // Retries only a signed-in call that sent a token and failed with a 401. Any other
            // failure is rethrown without a retry.
            if(authToken==null || anonymous || !t.is401) {
                // An SSLPeerUnverifiedException cause is thrown by itself instead of its wrapper.
                // Mutations don't do this.
                t.cause?.let { me ->
                    if(me is SSLPeerUnverifiedException) {
                        throw me
                    }
                }
                throw t
            }
            // Second attempt with a freshly refreshed access token
            val tokenFreshed = try {
                // A failed refresh surfaces as an AuthException rather than the original 401.
                jaltaLiaRepo.refreshAccessToken(getAuth(), t)
            } catch (fe: Throwable) {
               throw AuthException.from(fe)
            }
            // This is the last attempt, so a second failure propagates unchanged.
            return execQuery(client, this, anonymous, cache, name, 2, tokenFreshed)
        }
    }

    private suspend fun <D: Query.Data> execQuery(client: ApolloClient, query: Query<D>, anonymous: Boolean, cache: HttpFetchPolicy, name: String, count: Int, token: AuthToken?): ApolloResponse<D> {
        // The count is the attempt number: 1 for the first call, 2 for the retry.
        val apiCall = client.query(query).config(count, token, anonymous, cache)
        val resp = apiCall.execute()
        val resp2 = treat(resp)
        // Logs from the treated response under the caller's name.
        Timber.tag(name).i(if(HttpCache.isFromHttpCache(resp2)) "FROM CACHE" else "FROM NETWORK")
        return resp2
    }

    suspend fun <D : Mutation.Data> Mutation<D>.execute(anonymous: Boolean = false): ApolloResponse<D> {
        val authToken = getAuth().token
        val client = if(anonymous) apolloGlobalClient else apolloUserClient
        try {
            return execMutation(client, this, anonymous, 1, authToken)
        } catch (t: Throwable) {
            if(authToken==null || anonymous || !t.is401) {
                throw t
            }
            // Second attempt with a freshly refreshed access token
            val tokenFreshed = try {
                jaltaLiaRepo.refreshAccessToken(getAuth(), t)
            } catch (fe: Throwable) {
                throw AuthException.from(fe)
            }
            return execMutation(client, this, anonymous, 2, tokenFreshed)
        }
    }

    private suspend fun <D: Mutation.Data> execMutation(client: ApolloClient, mutation: Mutation<D>, anonymous: Boolean, count: Int, token: AuthToken?): ApolloResponse<D> {
        // Mutations always use NetworkOnly, so the cache policy never applies to them.
        val apiCall = client.mutation(mutation).config(count, token, anonymous, HttpFetchPolicy.NetworkOnly)
        val resp = apiCall.execute()
        return treat(resp)
    }

}
