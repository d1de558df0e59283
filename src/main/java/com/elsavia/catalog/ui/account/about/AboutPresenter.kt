/*
 * Contract between the about screen and its presenter: the version label and three link URLs.
 */
package com.elsavia.catalog.ui.account.about

import android.content.Context
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface AboutPresenter : MvpPresenter<AboutView> {
    fun getVersionName(context: Context): CharSequence?

    val cguUrl: String

    val deleteAccountUrl: String

    val legalMentionsUrl: String
}
