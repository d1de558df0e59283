/*
 * Inflates the Club Plus discovery card into this view and keeps references to its child views.
 * All three constructors call init, so the children exist before any setter runs. setClubLoyalty
 * then shows the card only for club members. It also makes the conditions text open the jackpot
 * rules page in WebViewActivity.
 */
package com.elsavia.catalog.ui.club

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavia.catalog.R
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.isClub
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.webview.WebViewActivity

class DiscoverClubPlusView : ConstraintLayout {

    private lateinit var discoverClubPlus: LinearLayout
    private lateinit var title: TextView
    private lateinit var image: ImageView
    private lateinit var text: TextView
    private lateinit var benefit1: TextView
    private lateinit var benefit2: TextView
    private lateinit var benefit3: TextView
    private lateinit var conditions: TextView
    private lateinit var button: CallToAction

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
        // Inflating with attachToRoot set to true makes this view the parent of the layout. That
        // is why the findViewById calls below can find its children.
        LayoutInflater.from(context).inflate(R.layout.view_discover_club_plus, this, true)
        discoverClubPlus = findViewById(R.id.ll_loyalty_club_discover_club_plus)
        title = findViewById(R.id.tv_loyalty_club_discover_club_plus_title)
        image = findViewById(R.id.iv_loyalty_club_discover_club_plus_image)
        text = findViewById(R.id.tv_loyalty_club_discover_club_plus_text)
        benefit1 = findViewById(R.id.tv_loyalty_club_discover_club_plus_benefit1)
        benefit2 = findViewById(R.id.tv_loyalty_club_discover_club_plus_benefit2)
        benefit3 = findViewById(R.id.tv_loyalty_club_discover_club_plus_benefit3)
        conditions = findViewById(R.id.tv_loyalty_club_discover_club_plus_conditions)
        button = findViewById(R.id.btn_loyalty_club_discover_club_plus_button)
    }

    /**
     * Each call sets both the visibility and the click listener again. Calling it with a new
     * ClubLoyalty therefore replaces the previous state instead of adding a second listener.
     */
    fun setClubLoyalty(clubLoyalty: ClubLoyalty) {
        // GONE, not INVISIBLE, so the card takes no space for a user who is not a club member.
        discoverClubPlus.visibility = if (clubLoyalty.isClub) View.VISIBLE else View.GONE
        // The title and URL come from string resources, not from clubLoyalty, so every user is
        // sent to the same page.
        conditions.setOnClickListener {
            context.startActivity(
                WebViewActivity.intent(
                    context,
                    resources.getString(R.string.loyalty_jackpot_rules_title),
                    resources.getString(R.string.url_jackpot_rules)
                )
            )
        }
    }
}
