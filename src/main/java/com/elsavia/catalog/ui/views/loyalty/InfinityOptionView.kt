/*
 * Inflates a fixed infinity-option layout into this ConstraintLayout and keeps references to its
 * image and contact link. It offers no method to bind data.
 */
package com.elsavia.catalog.ui.views.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavia.catalog.R

/**
 * Each of the three constructors calls initView, so the children exist whether the view is built
 * in code or inflated from XML.
 */
class InfinityOptionView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private lateinit var infinityOptionImg: ImageView
    private lateinit var contactUsLink: TextView

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_infinity_option, this, true)
        infinityOptionImg = findViewById(R.id.infinity_option_img)
        contactUsLink = findViewById(R.id.contact_us_link)
    }

}
