/*
 * Presenter contract for the contact hub: the favorite store code, the FAQ and store URLs, and the
 * package name.
 */
package com.elsavia.catalog.ui.account.contact

import android.content.Context

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ContactUsPresenter : MvpPresenter<ContactUsView> {

    fun favoriteStore(): String?

    val faqUrl: String

    fun getFavoriteStoreUrl(identifier: String): String

    fun getPackageName(context: Context): String
}
