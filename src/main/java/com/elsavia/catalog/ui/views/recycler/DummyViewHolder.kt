package com.elsavia.catalog.ui.views.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of a row that binds nothing: its layout shows as inflated (a margin, a fixed text). */
class DummyViewHolder(view: View) : RecyclerView.ViewHolder(view)
