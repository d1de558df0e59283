/*
 * A marker view interface; the about screen needs no view callbacks.
 */
package com.elsavia.catalog.ui.account.about

import com.hannesdorfmann.mosby3.mvp.MvpView

interface AboutView : MvpView
