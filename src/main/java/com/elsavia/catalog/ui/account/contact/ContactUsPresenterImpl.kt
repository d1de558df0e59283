/*
 * Supplies contact hub data from the user repository, the environment's store config and string
 * resources. The FAQ URL is built from a host and a path that may contain an anchor.
 */
package com.elsavia.catalog.ui.account.contact

import android.content.Context
import android.net.Uri

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.BaseMvpPresenter

import org.koin.core.scope.Scope

class ContactUsPresenterImpl(
    skope: Scope
) : BaseMvpPresenter<ContactUsView>(skope), ContactUsPresenter {

    override fun favoriteStore(): String? {
        return userRepo.favoriteShopCode
    }

    override fun getFavoriteStoreUrl(identifier: String): String {
         // appendPath encodes the identifier as a single segment, so base .../stores with code 12
         // gives .../stores/12.
         return Uri.parse(environmentManager.getEnvironment().getStoreConfig().url).buildUpon()
             .appendPath(identifier).build().toString()
    }

    override fun getPackageName(context: Context): String {
        return context.packageName
    }

    override val faqUrl: String get() {
        val context = context
        val faqHostName = context.getString(R.string.webviews_host)
        var uri = Uri.Builder().scheme("https").authority(faqHostName)
        val faqPath = context.getString(R.string.contact_faq_url)
        // The path is split at the first #, so faq#top becomes path faq with fragment top, rather
        // than having path() encode the # into the path.
        val anchorIndex = faqPath.indexOf("#")
        uri = if (anchorIndex < 0) {
            uri.path(faqPath)
        } else {
            uri.path(faqPath.substring(0, anchorIndex))
                .fragment(faqPath.substring(anchorIndex + 1))
        }
        return uri.build().toString()
    }
}
