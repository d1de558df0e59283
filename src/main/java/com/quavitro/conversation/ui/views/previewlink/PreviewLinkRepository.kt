/*
 * Builds link previews by downloading a page with Jsoup and reading its title, description and
 * image from the document title and meta tags. getPreviewLink first asks PreviewLinkStore and
 * answers at once when it holds a PreviewLink. Otherwise it launches an IO coroutine; on the main
 * dispatcher, that coroutine stores the result, or a PreviewLinkError for any exception, and
 * passes it to the listener. Each launched job is kept in jobs so cancelJobs can cancel the ones
 * not yet cancelled.
 */
package com.quavitro.conversation.ui.views.previewlink

import com.quavitro.conversation.ui.models.PreviewLink
import com.quavitro.conversation.ui.models.PreviewLinkError
import com.quavitro.conversation.ui.models.PreviewLinkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

internal class PreviewLinkRepository(private val listener: PreviewLinkView) {
    /**
     * Every job launched by getPreviewLink, cancelled together by cancelJobs.
     */
    private val jobs = mutableListOf<Job>()

    interface PreviewLinkRepositoryListener {
        fun showPreview(previewLinkResult: PreviewLinkResult)
    }

    fun getPreviewLink(url: String, title: String?) {
        val previewLink = PreviewLinkStore.getPreviewLink(url)
        if (previewLink is PreviewLink) {
            listener.showPreview(previewLink)
        } else {

            // The fetch and parsing run off the main thread; only the store update and the
            // listener call switch back to Main.
            jobs.add(
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // A title passed by the caller wins; the page is searched for one only
                        // when that title is null.
                        val doc = Jsoup.connect(url).get()
                        // Data available
                        val previewLink = PreviewLink(
                            title ?: extractTitle(doc),
                            extractDescription(doc),
                            extractImageUrl(doc),
                            url
                        )
                        withContext(
                            context = Dispatchers.Main
                        ) {
                            showPreview(url, previewLink, listener)
                        }
                    } catch (e: Exception) {
                        // Error connecting to url, show fallback
                        withContext(
                            context = Dispatchers.Main
                        ) {
                            // Any exception from connecting or parsing lands here, including an
                            // HTTP error status or a non-HTML response, which Jsoup reports as
                            // exceptions by default.
                            showFallbackOnMain(url, title, e, listener)
                        }
                    }
                }
            )
        }
    }

    fun cancelJobs() {
        jobs.forEach {
            if (!it.isCancelled) {
                it.cancel()
            }
        }
    }


    /**
     * The result is kept in the store, so the same url is not fetched again.
     */
    private fun showPreview(url: String, previewLink: PreviewLink, listener: PreviewLinkView) {
        PreviewLinkStore.addPreviewLink(url, previewLink)
        listener.showPreview(previewLink)
    }

    /**
     * The failure is kept in the store like a preview, so the fallback is shown at once next time.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showFallbackOnMain(url: String, title: String?, e: Exception, listener: PreviewLinkView) {
        val previewLinkError = PreviewLinkError(url, title)
        PreviewLinkStore.addPreviewLink(url, previewLinkError)
        listener.showPreview(previewLinkError)
    }

    private fun extractImageUrl(doc: Document): String? {
        val imageUrl = when {
            selectMetaElements(doc, "meta[property=og:image]").isNotEmpty() ->
                selectMetaElements(doc, "meta[property=og:image]")[0].attr("content")
            selectMetaElements(doc, "meta[property=twitter:image]").isNotEmpty() ->
                selectMetaElements(doc, "meta[property=twitter:image]")[0].attr("content")
            else -> null
        }

        return when {
            imageUrl != null && imageUrl.contains("http://") -> {
                imageUrl.replace("http://", "https://")
            }
            else -> imageUrl
        }
    }

    /**
     * The HTML title element wins; og:title and then twitter:title are tried only when it is
     * empty, and the result is null when none has content.
     */
    private fun extractTitle(doc: Document): String? {
        return when {
            doc.title().isEmpty() -> when {
                selectMetaElements(doc, "meta[property=og:title]").isNotEmpty() ->
                    selectMetaElements(doc, "meta[property=og:title]")[0].attr("content")
                selectMetaElements(doc, "meta[property=twitter:title]").isNotEmpty() ->
                    selectMetaElements(doc, "meta[property=twitter:title]")[0].attr("content")
                else -> null
            }
            else -> doc.title()
        }
    }

    /**
     * Checks og:description, then the standard name=description tag, then twitter:description,
     * returning the first non-empty content or null.
     */
    private fun extractDescription(doc: Document): String? {
        return when {
            selectMetaElements(doc, "meta[property=og:description]").isNotEmpty() ->
                selectMetaElements(doc, "meta[property=og:description]")[0].attr("content")
            selectMetaElements(doc, "meta[name=description]").isNotEmpty() ->
                selectMetaElements(doc, "meta[name=description]")[0].attr("content")
            selectMetaElements(doc, "meta[property=twitter:description]").isNotEmpty() ->
                selectMetaElements(doc, "meta[property=twitter:description]")[0].attr("content")
            else -> null
        }
    }

    /**
     * Jsoup's Elements is itself an ArrayList of Element, so the cast holds. Tags with no content
     * attribute, or an empty one, are dropped, so a non-empty result means element 0 has usable
     * content. The extract methods rely on this before indexing.
     */
    private fun selectMetaElements(doc: Document, selector: String): ArrayList<Element> {
        val items = doc.select(selector) as ArrayList<Element>

        return ArrayList(items.filterNot { item ->
            return@filterNot !item.hasAttr("content") || item.attr("content").isEmpty()
        })
    }
}
