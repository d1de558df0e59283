/*
 * Gives the app version label and builds three https link URLs from string resources. Every link
 * uses the shared config_remote_url_authority. Each link's own resource is split at its first '#'
 * into a path and an optional fragment. The getters recompute on every read and cache nothing.
 */
package com.elsavia.catalog.ui.account.about

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.BaseMvpPresenter
import org.koin.core.scope.Scope
import timber.log.Timber

class AboutPresenterImpl(skope: Scope) : BaseMvpPresenter<AboutView>(skope), AboutPresenter {

    /**
     * The version comes from PackageManager for this app's own package, with "V" prefixed; for
     * example, versionName "2.3" gives "V2.3".
     */
    override fun getVersionName(context: Context): CharSequence? {
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return "V" + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // A lookup failure is logged and the method returns null, so the fragment shows an
            // empty version label.
            Timber.e(e, "App package not found")
        }

        return null
    }

    override val cguUrl: String
        get() = context.run {
            val authority = getString(R.string.config_remote_url_authority)
            var uriBuilder = Uri.Builder().scheme("https").authority(authority)
            val url = getString(R.string.config_remote_url_cgu)
            // Only the first '#' splits the value; any later '#' stays in the fragment text.
            val hashIndex = url.indexOf("#")
            uriBuilder = if (hashIndex < 0) {
                uriBuilder.path(url)
            } else {
                val path = url.substring(0, hashIndex)
                val fragment = url.substring(hashIndex + 1)
                uriBuilder.path(path).fragment(fragment)
            }
            uriBuilder.build().toString()
        }

    /**
     * Built the same way as cguUrl, from config_remote_url_delete_acount.
     */
    override val deleteAccountUrl: String
        get() = context.run {
            val authority = getString(R.string.config_remote_url_authority)
            var uriBuilder = Uri.Builder().scheme("https").authority(authority)
            val url = getString(R.string.config_remote_url_delete_acount)
            val hashIndex = url.indexOf("#")
            uriBuilder = if (hashIndex < 0) {
                uriBuilder.path(url)
            } else {
                val path = url.substring(0, hashIndex)
                val fragment = url.substring(hashIndex + 1)
                uriBuilder.path(path).fragment(fragment)
            }
            uriBuilder.build().toString()
        }

    /**
     * Built the same way as cguUrl, from config_remote_url_mentions.
     */
    override val legalMentionsUrl: String
        get() = context.run {
            val authority = getString(R.string.config_remote_url_authority)
            var uriBuilder = Uri.Builder().scheme("https").authority(authority)
            val url = getString(R.string.config_remote_url_mentions)
            val hashIndex = url.indexOf("#")
            uriBuilder = if (hashIndex < 0) {
                uriBuilder.path(url)
            } else {
                val path = url.substring(0, hashIndex)
                val fragment = url.substring(hashIndex + 1)
                uriBuilder.path(path).fragment(fragment)
            }
            uriBuilder.build().toString()
        }
}
