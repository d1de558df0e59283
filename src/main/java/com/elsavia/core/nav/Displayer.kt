/*
 * Navigation and system actions a host can offer. Every method defaults to false, so implementers
 * override only the actions they support.
 */
package com.elsavia.core.nav

import android.net.Uri
import android.os.Bundle
import java.io.File

interface Displayer {
    fun displayInternal(internalPath: String, arguments: Bundle? = null, popUpToDestination: String? = null) = false
    fun displayPdf(uri: Uri) = false
    fun displayPdf(file: File) = false
    fun displayDial(uri: Uri) = false
    fun displaySendTo(uri: Uri) = false
    fun downloadPdf(url: String, title: String) = false
    fun saveToCredentialManager(username: String, password: String) = false
    fun readFromCredentialManager() = false
    fun updateNavBar(show: Boolean) = false
    fun back() = false
    /**
     * Defaults to true, so the nav bar counts as visible unless an implementer overrides it.
     */
    val isNavBarVisible get() = true
}
