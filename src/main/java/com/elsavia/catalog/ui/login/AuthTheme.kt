package com.elsavia.catalog.ui.login

import android.os.Parcelable

/**
 * Used to describe the theme of the authentication pages.
 */
sealed class AuthTheme : Parcelable
