package com.elsavia.catalog.ui.club

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.SubJackpot
import com.elsavia.data.models.bff.isClub
import com.elsavia.data.models.bff.isClubPlus
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.core.ui.formatPrice
import com.elsavia.catalog.ui.account.loyalty.ClubLoyaltyFragment
import com.elsavia.catalog.ui.views.loyalty.JackpotProgressBar
import org.threeten.bp.LocalDate

class JackpotClubView : ConstraintLayout {

    private lateinit var jackpotValue: TextView
    private lateinit var jackpotPoints: TextView
    private lateinit var jackpotDivider: View
    private lateinit var jackpotSubJackpot: TextView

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
        LayoutInflater.from(context).inflate(R.layout.view_jackpot_club, this, true)
        jackpotValue = findViewById(R.id.jackpot_value)
        jackpotPoints = findViewById(R.id.jackpot_points)
        jackpotDivider = findViewById(R.id.jackpot_divider)
        jackpotSubJackpot = findViewById(R.id.jackpot_sub_jackpot)
    }

    /**
     * Sets the tier badge, then fills in the jackpot figures. When jackpot is null, only the badge
     * changes and the other views keep their layout defaults.
     */
    fun setClubLoyalty(clubLoyalty: ClubLoyalty, isR5Infinity: Boolean) {
        // Branch order decides the badge. Club is checked before Club+, and once neither matches,
        // isR5Infinity alone selects the R5 Infinity badge.
        val clubImage = when {
            clubLoyalty.isClub() -> R.drawable.certified_club
            clubLoyalty.isClubPlus() -> R.drawable.certificate_club_plus
            isR5Infinity || (isR5Infinity && clubLoyalty.isInfinity()) -> R.drawable.certificate_r5_infinity
            else -> R.drawable.certified_point_of_interest
        }
        findViewById<ImageView>(ViewIds.jackpot_club_image).setImageDrawable(
            ContextCompat.getDrawable(
                context,
                clubImage
            )
        )

        clubLoyalty.jackpot?.let { jackpot ->
            val subJackpots: List<SubJackpot> = jackpot.subJackpots ?: emptyList()
            val expirationDate: LocalDate? = jackpot.expirationDate
            val points: Int = jackpot.points
            val amount: Amount = jackpot.amount
            jackpotValue.visibility = View.VISIBLE
            // The plural form is chosen by points, for example "1" versus "12". The same count is
            // passed as the format argument.
            jackpotPoints.text = context.resources.getQuantityString(
                R.plurals.loyalty_badge_point_info, points, points
            )
            jackpotValue.text = amount.formatPrice()
            // The progress bar shows only while there is money that still needs points to
            // activate, for example amount 5.0 with 20 missing points. The divider and sub-jackpot
            // text hidden here can be shown again by the checks below.
            if (amount > 0.0 && jackpot.missingPointsForActivation > 0) {
                jackpotDivider.visibility = View.GONE
                jackpotSubJackpot.visibility = View.GONE
                val jackpotProgressBar = findViewById<JackpotProgressBar>(ViewIds.jackpot_progress_bar)
                jackpotProgressBar.jackpot = jackpot
            } else {
                findViewById<JackpotProgressBar>(ViewIds.jackpot_progress_bar).visibility = View.GONE
            }

            if (subJackpots.isEmpty()) {
                jackpotSubJackpot.visibility = View.GONE
            } else {
                jackpotDivider.visibility = View.VISIBLE
                jackpotSubJackpot.visibility = View.VISIBLE
            }
            // The overall expiration line appears only when there are no sub-jackpots. Otherwise
            // each sub-jackpot line carries its own date.
            if (subJackpots.isEmpty() && expirationDate != null) {
                val sb = SpannableStringBuilder()
                sb.append(
                    context.getString(
                        R.string.loyalty_subjackpot_expiration_date_info,
                        ClubLoyaltyFragment.DATE_FORMAT.format(expirationDate)
                    ).capitalize()
                )
                findViewById<TextView>(ViewIds.jackpot_expiration_date).text = sb
                findViewById<TextView>(ViewIds.jackpot_expiration_date).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(ViewIds.jackpot_expiration_date).visibility = View.GONE
            }

            // This assignment sets the divider's final visibility: it shows only with two or more
            // sub-jackpots and overrides the earlier settings.
            jackpotDivider.visibility = if (subJackpots.size > 1) View.VISIBLE else View.GONE
            val sb = SpannableStringBuilder()
            subJackpots.forEachIndexed { i, subJackpot ->
                subJackpot.expirationDate?.let { expirationDate ->
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    // The start offset is recorded so that the bold span covers just the bullet
                    // and the amount, for example "• 12.50 €".
                    var spannableIntroEndPosition = sb.length
                    sb.append("• ")
                    // "%1$.2f" always gives two decimals, so 12.5 becomes "12.50", and it uses the
                    // default locale's decimal separator.
                    sb.append(
                        String.format(
                            "%1$.2f %2\$s",
                            subJackpot.amount.value, subJackpot.amount.currency.symbol
                        )
                    )
                    // With INCLUSIVE_EXCLUSIVE, the space appended next is not bold.
                    sb.setSpan(boldStyle, spannableIntroEndPosition, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    sb.append(" ")

                    val italicStyle = StyleSpan(Typeface.ITALIC)
                    spannableIntroEndPosition = sb.length
                    sb.append(
                        context.getString(
                            R.string.loyalty_subjackpot_expiration_date_info,
                            ClubLoyaltyFragment.DATE_FORMAT.format(expirationDate)
                        )
                    )
                    sb.setSpan(italicStyle, spannableIntroEndPosition, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // A separator goes only between entries, so the text never ends with a line break.
                if (i < subJackpots.size - 1) sb.append(System.lineSeparator())
            }
            jackpotSubJackpot.text = sb
        }
    }
}
