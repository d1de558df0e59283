/*
 * Presenter contract exposing the two contact phone numbers, either of which may be null.
 */
package com.elsavia.catalog.ui.account.contact

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ContactPhonePresenter : MvpPresenter<ContactPhoneView> {

    val francePhone: String?
    val overseasPhone: String?
}
