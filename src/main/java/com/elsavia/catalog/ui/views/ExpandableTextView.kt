/*
 * A collapsible vertical panel that inflates its own header, arrow and row container, then lists
 * per-day opening hours or free text rows beneath. Callers fill the container with addLineRow or
 * addLineTextRow, and each of these also arms expansion. Until one of them runs, taps on the click
 * area do nothing. After that, a tap flips the shared expanded flag, which rotates the arrow and
 * shows or hides the container together.
 */
package com.elsavia.catalog.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.core.utils.getAttributeColor
import com.elsavia.data.models.store.socle.OpeningPeriods
import com.elsavia.data.models.store.socle.toLabel
import com.elsavia.data.models.store.socle.toStoreDayLabel
import org.threeten.bp.LocalDate

class ExpandableTextView : LinearLayout {

    /**
     * Assigned from the inflated layout in init, which every constructor calls, so these are set
     * before any public method can run.
     */
    private lateinit var titleView: TextView
    private lateinit var exp_arrow: View
    private lateinit var exp_container: LinearLayout
    private lateinit var exp_click_area: View

    /**
     * expanded mirrors the arrow and container state; enableExpand gates the click handler and
     * becomes true once any row is added.
     */
    private var expanded: Boolean = false
    private var enableExpand: Boolean = false

    val colorAccent: Int = context.getAttributeColor(R.attr.colorAccent)
    val grey: Int = ContextCompat.getColor(context, R.color.grey_9b)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Removes only the rows; expanded and enableExpand keep their current values.
     */
    fun clear() = exp_container.removeAllViews()

    fun addLineRow(date: LocalDate, isToday: Boolean, storeOpening: OpeningPeriods, driveOpening: OpeningPeriods) {

        val inflater = LayoutInflater.from(context)
        // Inflated against exp_container without attaching, so the container's layout params
        // apply; the row is added explicitly at the end of the method.
        val view = inflater.inflate(R.layout.view_open_period_expanded_item, exp_container, false)
        val day = view.findViewById<TextView>(R.id.day)
        val shop = view.findViewById<TextView>(R.id.shop)
        val drive = view.findViewById<TextView>(R.id.drive)

        if (isToday) {
            day.setTypeface(day.getTypeface(), Typeface.BOLD)
            shop.setTypeface(shop.getTypeface(), Typeface.BOLD)
            drive.setTypeface(drive.getTypeface(), Typeface.BOLD)
        }
        day.text = date.toStoreDayLabel()

        val shopIsAvailable = storeOpening.periods.isNotEmpty()
        if (shopIsAvailable) {
            shop.text = storeOpening.periods.toLabel("\n")
        } else {
            shop.setText(R.string.store_closed)
        }

        val driveIsAvailable = driveOpening.periods.isNotEmpty()
        if (driveIsAvailable) {
            drive.text = driveOpening.periods.toLabel("\n")
        } else {
            drive.setText(R.string.store_closed)
        }

        // The day turns grey when shop and drive are both closed, and accent only when both are
        // open and both are flagged special. For example, a special shop period with no drive
        // periods leaves the day in its layout color, the shop in accent and the drive in grey
        // with the closed text.
        if (!shopIsAvailable && !driveIsAvailable) {
            day.setTextColor(grey)
        } else if (shopIsAvailable && driveIsAvailable && storeOpening.special && driveOpening.special) {
            day.setTextColor(colorAccent)
        }

        if (!shopIsAvailable) {
            shop.setTextColor(grey)
        } else if (storeOpening.special) {
            shop.setTextColor(colorAccent)
        }

        if (!driveIsAvailable) {
            drive.setTextColor(grey)
        } else if (driveOpening.special) {
            drive.setTextColor(colorAccent)
        }

        exp_container.addView(view)
        enableExpand = true
    }

    fun addLineTextRow(text: String) {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_open_period_left, exp_container, false)
        val day = view.findViewById<TextView>(R.id.left)
        day.text = text
        exp_container.addView(view)
        enableExpand = true
    }

    fun init() {

        // Inflating with this as root attaches the layout's views directly as children of this
        // LinearLayout, before the lookups below.
        View.inflate(context, R.layout.view_expandable_info, this)
        orientation = VERTICAL

        titleView = findViewById(R.id.title)
        exp_arrow = findViewById(R.id.exp_arrow)
        exp_container = findViewById(R.id.exp_container)
        exp_click_area = findViewById(R.id.exp_click_area)

        exp_click_area.setOnClickListener {
            // Each accepted tap flips expanded; the arrow at 180 degrees marks the open state and
            // 0 marks the closed one.
            if (enableExpand) {
                expanded = !expanded
                if (expanded) {
                    exp_arrow.rotation = (180f)
                    exp_container.visibility = View.VISIBLE
                } else {
                    exp_arrow.rotation = 0f
                    exp_container.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Permet d'afficher ou de cacher la colonne du Drive
     */
    fun showDriveColumn(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(ViewIds.entete).visibility = visibility
        // Walks the container children from index 1 onward and gives each row's drive view the
        // same visibility as the header.
        for (child: Int in 1 until exp_container.childCount) {
            exp_container.getChildAt(child).findViewById<TextView>(R.id.drive).visibility = visibility
        }
    }

    /**
     * Permet de masquer la flèche indiquant la possibilité d'afficher le contenu
     */
    fun hideArrow() {
        // Only the arrow is hidden; the click area still toggles the container.
        exp_arrow.visibility = GONE
    }
}
