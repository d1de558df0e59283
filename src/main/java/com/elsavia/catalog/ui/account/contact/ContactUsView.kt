/*
 * Marker view interface for the contact hub screen; it declares no methods.
 */
package com.elsavia.catalog.ui.account.contact

import com.hannesdorfmann.mosby3.mvp.MvpView

interface ContactUsView : MvpView
