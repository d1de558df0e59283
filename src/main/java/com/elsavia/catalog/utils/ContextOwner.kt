package com.elsavia.catalog.utils

import android.content.Context

interface ContextOwner {
    val context: Context
}
