// Stand-in for Apollo Kotlin's HTTP cache (com.apollographql.apollo:apollo-http-cache is not served):
// an HTTP interceptor that keeps successful responses in files under a directory (oldest dropped
// past maxSize) and serves them according to the fetch policy that each call sets.
package com.apollographql.apollo.cache.http

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.MutableExecutionOptions
import com.apollographql.apollo.api.http.HttpBody
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.network.http.HttpInfo
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import kotlinx.coroutines.CancellationException
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.buffer
import okio.sink
import okio.source
import java.io.File

enum class HttpFetchPolicy { CacheFirst, CacheOnly, NetworkFirst, NetworkOnly }

private const val FETCH_POLICY_HEADER = "X-APOLLO-HTTP-FETCH-POLICY"
private const val FROM_CACHE_HEADER = "X-APOLLO-FROM-HTTP-CACHE"

/** Sets how the call uses the HTTP cache (CacheFirst when not set). */
fun <T> MutableExecutionOptions<T>.httpFetchPolicy(httpFetchPolicy: HttpFetchPolicy): T =
    addHttpHeader(FETCH_POLICY_HEADER, httpFetchPolicy.name)

object HttpCache {
    fun isFromHttpCache(response: ApolloResponse<*>): Boolean =
        response.executionContext[HttpInfo]?.headers?.any { it.name == FROM_CACHE_HEADER && it.value == "true" } == true
}

class CachingHttpInterceptor(private val directory: File, private val maxSize: Long) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val policy = request.headers.firstOrNull { it.name == FETCH_POLICY_HEADER }
            ?.let { h -> HttpFetchPolicy.entries.firstOrNull { it.name == h.value } } ?: HttpFetchPolicy.CacheFirst
        val body = request.body?.let { b -> Buffer().also { b.writeTo(it) }.readByteString() }
        val forward = request.newBuilder()
            .headers(request.headers.filter { it.name != FETCH_POLICY_HEADER })
            .apply { if (body != null) body(BytesBody(request.body!!.contentType, body)) }
            .build()
        val key = Buffer().writeUtf8("${request.method.name} ${request.url}\n").apply { body?.let { write(it) } }.sha256().hex()

        return when (policy) {
            HttpFetchPolicy.NetworkOnly -> chain.proceed(forward)
            // A CacheOnly miss throws an ApolloHttpException with status 504 in this stub, where
            // Apollo throws its HttpCacheMissException.
            HttpFetchPolicy.CacheOnly -> read(key) ?: throw ApolloHttpException(504, emptyList(), null, "HTTP cache miss")
            HttpFetchPolicy.CacheFirst -> read(key) ?: store(key, chain.proceed(forward))
            HttpFetchPolicy.NetworkFirst -> try {
                store(key, chain.proceed(forward))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                read(key) ?: throw e
            }
        }
    }

    /** Removes every stored response. */
    fun delete() = synchronized(this) {
        directory.listFiles()?.forEach { it.delete() }
        Unit
    }

    private fun read(key: String): HttpResponse? = synchronized(this) {
        val file = File(directory, key)
        if (!file.exists()) return null
        file.source().buffer().use { source ->
            val status = source.readUtf8LineStrict().toInt()
            val headers = List(source.readUtf8LineStrict().toInt()) {
                source.readUtf8LineStrict().split(": ", limit = 2).let { (n, v) -> HttpHeader(n, v) }
            }
            HttpResponse.Builder(status)
                .headers(headers + HttpHeader(FROM_CACHE_HEADER, "true"))
                .body(source.readByteString())
                .build()
        }
    }

    private fun store(key: String, response: HttpResponse): HttpResponse {
        if (response.statusCode !in 200..299) return response
        val bytes = response.body?.use { it.readByteString() } ?: ByteString.EMPTY
        synchronized(this) {
            directory.mkdirs()
            File(directory, key).sink().buffer().use { sink ->
                sink.writeUtf8("${response.statusCode}\n${response.headers.size}\n")
                response.headers.forEach { sink.writeUtf8("${it.name}: ${it.value}\n") }
                sink.write(bytes)
            }
            trim()
        }
        return HttpResponse.Builder(response.statusCode).headers(response.headers).body(bytes).build()
    }

    /**
     * In this stub, files are dropped in order of last write, and a read does not refresh a file,
     * whereas Apollo's disk cache evicts the least recently used entry.
     */
    private fun trim() {
        val files = directory.listFiles()?.sortedBy { it.lastModified() }?.toMutableList() ?: return
        var size = files.sumOf { it.length() }
        while (size > maxSize && files.isNotEmpty()) {
            val oldest = files.removeAt(0)
            size -= oldest.length()
            oldest.delete()
        }
    }

    private class BytesBody(override val contentType: String, private val bytes: ByteString) : HttpBody {
        override val contentLength: Long get() = bytes.size.toLong()
        override fun writeTo(bufferedSink: BufferedSink) {
            bufferedSink.write(bytes)
        }
    }
}
