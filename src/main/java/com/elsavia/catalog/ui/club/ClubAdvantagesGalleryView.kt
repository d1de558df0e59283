/*
 * Shows the advantages of a loyalty program as a single horizontal row of cards, with a page
 * indicator, a title and a terms link. The constructors inflate the layout, look up the child
 * views, and attach a no-wrap Flexbox layout manager, the adapter, the indicator and a snap helper
 * to the list. setProgram then chooses a list of icon and text resource pairs for the program and
 * passes it to the adapter. It also sets the indicator count and the visibility of the title and
 * the terms link. Each card keeps its full width, so the row scrolls instead of squeezing.
 */
package com.elsavia.catalog.ui.club

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.catalog.ui.views.pageindicator.PageIndicator
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ClubAdvantagesGalleryView : LinearLayout {
    /**
     * These lateinit fields are assigned in init, and every constructor calls init, so they are
     * set before any public method runs.
     */
    private lateinit var advantagesTitle: TextView
    private lateinit var advantagesRecyclerView: RecyclerView
    private lateinit var advantagesIndicator: PageIndicator
    private lateinit var cguTextView: TextView

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflates with attachToRoot true, so the findViewById calls below find the children
        // inside this layout.
        LayoutInflater.from(context).inflate(R.layout.view_club_advantages, this, true)
        orientation = VERTICAL
        advantagesTitle = findViewById(R.id.club_advantages_title)
        advantagesRecyclerView = findViewById(R.id.club_advantages_recycler)
        advantagesIndicator = findViewById(R.id.club_advantages_recycler_indicator)
        cguTextView = findViewById(R.id.club_advantages_cgu)
        // Single horizontal line of cards, snapped one at a time
        advantagesRecyclerView.layoutManager =
            FlexboxLayoutManager(advantagesRecyclerView.context, FlexDirection.ROW, FlexWrap.NOWRAP)
        advantagesRecyclerView.adapter = AdvantagesAdapter()
        // The indicator is attached here, but its count is only set in setProgram.
        advantagesIndicator.attachTo(advantagesRecyclerView)
        LinearSnapHelper().attachToRecyclerView(advantagesRecyclerView)
    }

    fun setOnCGUClickListener(listener: (() -> Unit)?) {
        // A null listener clears the click handler. Otherwise the no-argument lambda is wrapped in
        // a click listener that ignores the clicked view.
        cguTextView.setOnClickListener(listener?.let { { _: View -> listener() } })
    }

    /**
     * For example, CLUB gives two cards and an indicator count of 2, and CLUB_PLUS or INFINITY
     * give three. Any other program gives an empty list and hides the title and terms link, but
     * this view stays visible. A null program hides the whole view and leaves the adapter
     * unchanged.
     */
    fun setProgram(program: ProgramLoyalty?) {
        if (program == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        (advantagesRecyclerView.adapter as AdvantagesAdapter).advantages = when (program) {
            ProgramLoyalty.CLUB -> listOf(
                R.drawable.ic_club_advantage_box to R.string.membership_advantage_box,
                R.drawable.ic_club_advantage_cgv to R.string.membership_advantage_cgv
            )
            ProgramLoyalty.CLUB_PLUS, ProgramLoyalty.INFINITY -> listOf(
                R.drawable.ic_club_advantage_box to R.string.membership_advantage_box_infinity,
                R.drawable.ic_club_advantage_cgv_infinity to R.string.membership_advantage_cgv_infinity,
                R.drawable.ic_club_advantage_return to R.string.membership_advantage_allongee_100jours
            )
            else -> listOf()
        }
        advantagesTitle.visibility = when (program) {
            ProgramLoyalty.CLUB, ProgramLoyalty.CLUB_PLUS, ProgramLoyalty.INFINITY -> VISIBLE
            else -> GONE
        }
        // This runs after the advantages setter, so itemCount already reflects the new list.
        advantagesIndicator.setCount(advantagesRecyclerView.adapter?.itemCount ?: 0)
        cguTextView.visibility = when (program) {
            ProgramLoyalty.CLUB, ProgramLoyalty.CLUB_PLUS, ProgramLoyalty.INFINITY -> VISIBLE
            else -> GONE
        }
    }

    class AdvantagesAdapter : RecyclerView.Adapter<AdvantageViewHolder>() {
        /**
         * Each pair holds a drawable resource, then a string resource. The setter redraws every
         * card.
         */
        var advantages: List<Pair<Int, Int>> = listOf()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = advantages.size

        override fun onBindViewHolder(holder: AdvantageViewHolder, position: Int) =
            with(advantages[position]) {
                holder.set(first, second)
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvantageViewHolder =
            AdvantageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_club_advantage, parent, false)
            )
    }

    class AdvantageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val cardView: CardView = itemView.findViewById(R.id.club_advantage_card)
        private val imageView: ImageView = itemView.findViewById(R.id.club_advantage_icon)
        private val description: TextView = itemView.findViewById(R.id.club_advantage_description)

        /**
         * flexShrink 0 stops a no-wrap row from shrinking cards to fit the width, so they overflow
         * and scroll. STRETCH makes each card match the row's height. The safe cast skips both
         * settings if the parameters are not Flexbox ones.
         */
        fun set(@DrawableRes iconRes: Int, @StringRes descriptionRes: Int) {
            (itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
                flexShrink = 0f
                alignSelf = AlignSelf.STRETCH
            }
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    iconRes
                )
            )
            // The same text is used as the card's content description, so accessibility services
            // read the card as its description.
            val descriptionString = itemView.context.getString(descriptionRes)
            description.text = descriptionString
            cardView.contentDescription = descriptionString
        }
    }
}
