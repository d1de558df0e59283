/*
 * Fills a birthday-check layout from a ClubLoyalty. setClubLoyalty formats the check's amount and
 * expiration date into two text views, which are looked up once at construction.
 */
package com.elsavia.catalog.ui.views.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavia.catalog.R
import com.elsavia.data.models.bff.ClubLoyalty
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class BirthdayCheckView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Two-digit day, then two-digit month, then four-digit year, with slashes between them.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)
    private lateinit var myBirthdayCheck: TextView
    private lateinit var birthdayCheckDesc: TextView

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_birthday_check, this, true)
        myBirthdayCheck = findViewById(R.id.my_birthday_check)
        birthdayCheckDesc = findViewById(R.id.my_birthday_check_desc)
    }

    fun setClubLoyalty(clubLoyalty: ClubLoyalty) {
        // When birthdayCheck is null, both text views keep whatever text they already had.
        clubLoyalty.birthdayCheck?.let {
            // Positional arguments put the amount with two decimals before the symbol, so 10.5
            // with "€" becomes "10.50 €". The decimal mark follows the device's default locale.
            val currencyAmount = String.format("%1\$.2f %2\$s", it.amount.value, it.amount.currency.symbol)
            val expirationDate = dateFormat.format(it.expirationDate)
            myBirthdayCheck.text =
                resources.getString(R.string.my_birthday_check, currencyAmount.format())
            birthdayCheckDesc.text =
                resources.getString(R.string.how_birthday_check_work, expirationDate)
        }
    }

}
