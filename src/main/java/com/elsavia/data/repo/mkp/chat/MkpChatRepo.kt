/*
 * Wraps the marketplace chat endpoints for a purchase, caching the latest thread per purchase and
 * the subject lists per order status so repeated screens avoid network calls. Reads go through
 * getPurchaseThread, getSubjects and getThreadDetails. createThread and sendMessage escape the
 * text, turn attachments into multipart parts and run the call through process. On success they
 * drop the purchase's cached thread and return freshly fetched details, so the next thread lookup
 * hits the network.
 */
package com.elsavia.data.repo.mkp.chat

import android.content.Context
import android.text.Html

import com.elsavia.data.models.mkp.chat.AttachmentToSend
import com.elsavia.data.models.mkp.chat.MkpChatDetails
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.data.network.mkp.MarketPlaceApi
import com.elsavia.data.network.mkp.MessageBodyDTO
import com.elsavia.data.network.mkp.ThreadBodyDTO
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.BusinessException
import com.elsavia.data.utils.Holder
import com.elsavia.data.utils.cache.ExpiringLruCache
import com.elsavia.data.utils.cache.MemCacheExpiringLruCache
import com.elsavia.data.utils.cache.MkpChatMemCache
import com.elsavia.data.utils.takeIfNotBlank

import java.io.File

import kotlin.io.readBytes

import kotlinx.coroutines.supervisorScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

import timber.log.Timber

class MkpChatRepo(
    private val context: Context,
    private val marketPlaceApi: MarketPlaceApi
) : BaseRepo() {

    /**
     * Values are wrapped in Holder so a purchase with no thread is cached as a Holder holding
     * null, which get distinguishes from a missing or expired entry.
     */
    private val threads = MemCacheExpiringLruCache<String, Holder<MkpChatThread?>>(MkpChatMemCache, 100, 60_000L)
    private val subjects = ExpiringLruCache<Int, List<MkpChatSubject>>(20, 300_000L)

    suspend fun getPurchaseThread(purchaseId: String): MkpChatThread? {

        // A cache hit returns the stored value even when it is null, without calling the API.
        threads.get(purchaseId)?.let { return it.value }
        return try {
            supervisorScope {
                val allThreads = backForFrontApi.fetchPurchaseThreads(purchaseId)
                // we show only the latest thread (highest id)
                val thread = allThreads.maxByOrNull { it.id }
                // With threads of ids 3 and 7, id 7 is cached and returned; an empty list caches
                // and returns null.
                threads.put(purchaseId, Holder(thread))
                thread
            }
        } catch (exc: Throwable) {
            Timber.e(exc, "error loading thread")
            MkpChatThread.error(purchaseId)
        }
    }

    /**
     * Only the thread cache is keyed by purchase; the subjects cache is left untouched.
     */
    suspend fun invalidatePurchaseCaches(purchaseId: String) {
        threads.remove(purchaseId)
    }

    suspend fun getSubjects(orderStatusCode:Int): List<MkpChatSubject> {
        // An empty list is cached like any other result; a failing fetch throws and stores
        // nothing.
        return subjects.get(orderStatusCode) ?: run {
            backForFrontApi.fetchThreadSubjects(orderStatusCode).also {
                subjects.put(orderStatusCode, it)
            }
        }
    }

    suspend fun getThreadDetails(purchaseId: String, threadId: String) : MkpChatDetails {
        return backForFrontApi.fetchThreadDetails(purchaseId, threadId)
    }

    /**
     * Returns null when the mimetype cannot be parsed or a content URI cannot be read; prepare
     * then silently drops that attachment.
     */
    private fun createAttachmentBody(attachment: AttachmentToSend): RequestBody? {
        val uri = attachment.uri
        val mimetype = attachment.mimetype
        val mediaType = mimetype.toMediaTypeOrNull() ?: return null
        return if ("content" == uri.scheme) {
            // app need to read content to get file bytes
            Timber.i ( "content uri as stream, mimetype : $mimetype")
            try {
                // Content URIs are read fully into memory here, so read errors surface now rather
                // than during upload.
                context.contentResolver.openInputStream(uri)?.readBytes()?.toRequestBody(mediaType)
            } catch (exc: Throwable) {
                Timber.e(exc, "Error reading file %s", uri)
                null
            }
        } else if ("file" == uri.scheme) {
            // app speak directly to file system
            val path = uri.path
            Timber.i ( "path : $path, mimetype : $mimetype")
            // The file body is opened only when OkHttp writes the request, so a missing file fails
            // the network call rather than this method.
            File(path).asRequestBody(mediaType)
        } else {
            Timber.w(Exception(), "Unknown uri type for $uri")
            File(uri.path).asRequestBody(mediaType)
        }
    }

    /**
     * Attachments whose body could not be built are filtered out, so the part list can be shorter
     * than the input list.
     */
    private fun prepare(attachments: List<AttachmentToSend>, partName: String = "files") =
        attachments
                .map { attachment -> createAttachmentBody(attachment)?.let { MultipartBody.Part.createFormData(partName, attachment.name, it) } }
            .filterNotNull()

    suspend fun createThread(
        purchaseId: String,
        mkpVendorId: Int,
        reasonCode: String,
        text: String,
        attachments: List<AttachmentToSend> = listOf()
    ) : MkpChatDetails {
        // The reason code is sent as is; only the message text is HTML-escaped.
        val response = marketPlaceApi.createThread(
            purchaseId,
            ThreadBodyDTO(
                message = Html.escapeHtml(text),
                reasonCode = reasonCode,
            ),
            prepare(attachments)
        ).process()
        // Non-2xx responses arrive as a Response rather than an exception, so the status is
        // checked here and turned into a BusinessException.
        if (!response.isSuccessful) {
            val code = response.code()
            val message = response.message()
            Timber.e(Exception(), "Error with Mkp Api : $code : $message")
            throw BusinessException("Error with Mkp Api : $code : $message")
        } else {
            // A null body, null id or blank id all fail here before any cache is touched.
            val threadId = response.body()?.threadId.takeIfNotBlank() ?: throw BusinessException("no thread id returned")
            // Must run before getThreadDetails so a later getPurchaseThread sees the newly created
            // thread.
            invalidatePurchaseCaches(purchaseId)
            return getThreadDetails(purchaseId, threadId)
        }
    }

    suspend fun sendMessage(purchaseId: String, mkpVendorId: Int, threadId: String, text: String, attachments: List<AttachmentToSend> = listOf()) : MkpChatDetails {
        // Newlines are swapped for a placeholder before escaping and restored as <br>, e.g.
        // "a<b\nc" becomes "a&lt;b<br>c".
        val response = marketPlaceApi.sendMessage(
            purchaseId,
            threadId,
            MessageBodyDTO(
                // line breaks survive the HTML escaping as <br>
                message = Html.escapeHtml(text.replace("\n", "[[_LINE_BREAK_]]")).replace("[[_LINE_BREAK_]]", "<br>"),
                shopId = mkpVendorId.toString(),
            ),
            prepare(attachments)
        ).process()
        if (!response.isSuccessful) {
            val code = response.code()
            val message = response.message()
            Timber.e(Exception(), "Error with Mkp Api : $code : $message")
            throw BusinessException("Error with Mkp Api : $code : $message")
        } else {
            invalidatePurchaseCaches(purchaseId)
            return getThreadDetails(purchaseId, threadId)
        }
    }

    /**
     * awaitResponse suspends until the call finishes and throws only on transport failure, leaving
     * HTTP status checks to the callers.
     */
    private suspend fun <T> Call<T>.process(
        name: String = this.request().url.pathSegments.joinToString("/")
    ): Response<T> =
        jaltaLiaRepo.executeWithToken(userRepo) { awaitResponse() }
}
