package com.elsavia.data.network.bff

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.api.http.valueOf
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import java.io.File

/**
 * HTTP cache of a BFF Apollo client: answers are kept as files in [directory], up to [maxSize]
 * bytes, keyed by the request. Each call says how to use it in its fetch-policy header
 * (CACHE_FIRST, CACHE_ONLY, NETWORK_FIRST, NETWORK_ONLY); without one, it goes to the network.
 */
class ApolloCache(private val directory: File, private val maxSize: Long) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val policy = request.headers.valueOf(CACHE_FETCH_POLICY_HEADER) ?: NETWORK_ONLY
        val networkRequest = request.newBuilder()
            .headers(request.headers.filterNot { it.name.startsWith("X-APOLLO-", ignoreCase = true) })
            .build()
        val key = cacheKey(request)
        return when (policy) {
            CACHE_ONLY -> read(key) ?: HttpResponse.Builder(504).build()
            CACHE_FIRST -> read(key) ?: network(networkRequest, chain, key)
            NETWORK_FIRST -> try {
                network(networkRequest, chain, key)
            } catch (e: Exception) {
                read(key) ?: throw e
            }
            else -> network(networkRequest, chain, key)
        }
    }

    private suspend fun network(request: HttpRequest, chain: HttpInterceptorChain, key: String): HttpResponse {
        val response = chain.proceed(request)
        if (response.statusCode !in 200..299) return response
        val body = response.body?.readByteString() ?: return response
        synchronized(this) {
            directory.mkdirs()
            File(directory, key).writeBytes(body.toByteArray())
            trim()
        }
        return response.newBuilder().body(body).build()
    }

    private fun read(key: String): HttpResponse? = synchronized(this) {
        val file = File(directory, key).takeIf { it.exists() } ?: return null
        file.setLastModified(System.currentTimeMillis())
        HttpResponse.Builder(200)
            .headers(listOf(HttpHeader("Content-Type", "application/json"), HttpHeader(FROM_CACHE, "true")))
            .body(Buffer().write(file.readBytes()))
            .build()
    }

    // Oldest-read answers go first once the folder holds more than maxSize bytes.
    private fun trim() {
        val files = directory.listFiles()?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (file in files) {
            if (size <= maxSize) break
            size -= file.length()
            file.delete()
        }
    }

    private fun cacheKey(request: HttpRequest): String {
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        return "${request.method.name}:${request.url}:$body".encodeUtf8().sha256().hex()
    }

    /** Removes every stored answer, e.g. when the user signs out. */
    fun delete() {
        synchronized(this) { directory.deleteRecursively() }
    }

    companion object {
        const val CACHE_FETCH_POLICY_HEADER = "X-APOLLO-CACHE-FETCH-POLICY"
        const val FROM_CACHE = "X-APOLLO-FROM-CACHE"
        const val CACHE_FIRST = "CACHE_FIRST"
        const val CACHE_ONLY = "CACHE_ONLY"
        const val NETWORK_FIRST = "NETWORK_FIRST"
        const val NETWORK_ONLY = "NETWORK_ONLY"
    }
}
