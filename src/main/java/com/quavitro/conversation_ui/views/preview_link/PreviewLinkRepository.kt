/*
 * Builds link previews. getPreviewLink first checks PreviewLinkStore; on a miss it fetches and
 * parses the page with Jsoup on the IO dispatcher and takes the title, description and image URL
 * from the page's title and meta tags. The result, or a PreviewLinkError on any exception, is
 * cached and handed to the listener on the main thread. Each fetch job is kept so that release can
 * cancel the ones still running.
 */
package com.quavitro.conversation_ui.views.preview_link

import com.quavitro.conversation_ui.models.PreviewLink
import com.quavitro.conversation_ui.models.PreviewLinkError
import com.quavitro.conversation_ui.models.PreviewLinkResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

internal class PreviewLinkRepository(private val listener: PreviewLinkRepositoryListener) {

    companion object {
        private const val META_OG_TITLE = "meta[property=og:title]"
        private const val META_TWITTER_TITLE = "meta[property=twitter:title]"
        private const val META_OG_DESC = "meta[property=og:description]"
        private const val META_DESC = "meta[name=description]"
        private const val META_TWITTER_DESC = "meta[property=twitter:description]"
        private const val META_OG_IMAGE = "meta[property=og:image]"
        private const val META_TWITTER_IMAGE = "meta[property=twitter:image]"

        private const val CONTENT_ATTRIBUTE_NAME = "content"
    }

    private val jobs = mutableListOf<Job>()

    /**
     * On a cache hit the listener is called synchronously on the caller's thread. On a miss it is
     * called later, on the main thread.
     */
    fun getPreviewLink(url: String) {
        val previewLinkResult = PreviewLinkStore.getPreviewLink(url)
        if (previewLinkResult != null) {
            this.listener.onPreviewLinkRetrieved(previewLinkResult)
        } else {
            // GlobalScope ties the job to no lifecycle, so only release stops it.
            val job = GlobalScope.launch(Dispatchers.IO) {
                try {
                    val document = Jsoup.connect(url).get()

                    val websiteTitle = getDocumentTitle(document)
                    val websiteDescription = getDocumentDescription(document)
                    val imageUrl = getDocumentImage(document)

                    val previewLinkResult = PreviewLink(websiteTitle, websiteDescription, imageUrl, url)

                    // Writing to the store and calling the listener both happen on Main, so the
                    // listener may update views directly.
                    withContext(Dispatchers.Main) {
                        PreviewLinkStore.addPreviewLink(url, previewLinkResult)
                        listener.onPreviewLinkRetrieved(previewLinkResult)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        val previewLinkError = PreviewLinkError(url)
                        PreviewLinkStore.addPreviewLink(url, previewLinkError)
                        listener.onPreviewLinkRetrieved(previewLinkError)
                    }
                }
            }

            // Jobs are never removed from this list, so it grows with each cache miss for as long
            // as the instance lives.
            this.jobs.add(job)
        }
    }

    fun release() {
        this.jobs.forEach {
            if (!it.isCancelled) it.cancel()
        }
    }

    /**
     * Fallback order is the page title, then og:title, then twitter:title. Returns null when none
     * of them has a non-empty value.
     */
    private fun getDocumentTitle(document: Document): String? {
        return if (document.title().isNotEmpty()) {
            document.title()
        } else {
            val ogTitle = getElements(document, META_OG_TITLE)
            if (ogTitle.isNotEmpty()) {
                ogTitle.first().attr(CONTENT_ATTRIBUTE_NAME)
            } else {
                val twitterTitle = getElements(document, META_TWITTER_TITLE)
                if (twitterTitle.isNotEmpty()) {
                    twitterTitle.first().attr(CONTENT_ATTRIBUTE_NAME)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Fallback order is og:description, then meta name=description, then twitter:description, else
     * null.
     */
    private fun getDocumentDescription(document: Document): String? {
        val ogDescription = getElements(document, META_OG_DESC)
        return if (ogDescription.isNotEmpty()) {
            ogDescription.first().attr(CONTENT_ATTRIBUTE_NAME)
        } else {
            val description = getElements(document, META_DESC)
            if (description.isNotEmpty()) {
                description.first().attr(CONTENT_ATTRIBUTE_NAME)
            } else {
                val twitterDescription = getElements(document, META_TWITTER_DESC)
                if (twitterDescription.isNotEmpty()) {
                    twitterDescription.first().attr(CONTENT_ATTRIBUTE_NAME)
                } else {
                    null
                }
            }
        }
    }

    private fun getDocumentImage(document: Document): String? {
        val ogImage = getElements(document, META_OG_IMAGE)
        val imageUrl = if (ogImage.isNotEmpty()) {
            ogImage.first().attr(CONTENT_ATTRIBUTE_NAME)
        } else {
            val twitterImage = getElements(document, META_TWITTER_IMAGE)
            if (twitterImage.isNotEmpty()) {
                twitterImage.first().attr(CONTENT_ATTRIBUTE_NAME)
            } else {
                null
            }
        }

        return imageUrl?.let {
            when {
                it.contains("http://") -> it.replace("http://", "https://")
                else -> it
            }
        }
    }

    /**
     * Keeps only elements whose content attribute is present and non-empty. Because of this, a
     * caller's isNotEmpty check guarantees that first() succeeds and yields a non-empty string.
     */
    private fun getElements(document: Document, cssQuery: String): List<Element> {
        return document
            .select(cssQuery)
            .filter { it.hasAttr(CONTENT_ATTRIBUTE_NAME) && it.attr(CONTENT_ATTRIBUTE_NAME).isNotEmpty() }
    }

    /**
     * Receives either a PreviewLink or a PreviewLinkError. A job cancelled by release before it
     * finishes may never call it.
     */
    internal interface PreviewLinkRepositoryListener {
        fun onPreviewLinkRetrieved(previewLinkResult: PreviewLinkResult)
    }
}
