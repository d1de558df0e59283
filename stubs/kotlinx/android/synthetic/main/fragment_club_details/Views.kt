// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// fragment_club_details (Kotlin 2 has no such plugin): one property on a Fragment per view that ClubLoyaltyFragment uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.fragment_club_details

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.club.ClubAdvantagesGalleryView
import com.elsavia.catalog.ui.club.DiscoverClubPlusView
import com.elsavia.catalog.ui.club.JackpotClubView
import com.elsavia.catalog.ui.views.loyalty.BirthdayCheckView
import com.elsavia.catalog.ui.views.loyalty.InfinityOptionView

/**
 * Each read looks the id up again in the fragment's current view with no cache, unlike the Kotlin
 * Android Extensions accessors, which kept found views in a per-fragment map cleared in
 * onDestroyView; when view is null, every property here gives null.
 */
val Fragment.toolbar get() = Toolbar::class.java.cast(view?.findViewById(R.id.toolbar))
val Fragment.clubPlusAdvantages get() = TextView::class.java.cast(view?.findViewById(R.id.clubPlusAdvantages))
val Fragment.success_incitation get() = TextView::class.java.cast(view?.findViewById(R.id.success_incitation))
val Fragment.clubManagementBlockView get() = View::class.java.cast(view?.findViewById(R.id.clubManagementBlockView))
val Fragment.clubPlusRenewalLayout get() = View::class.java.cast(view?.findViewById(R.id.clubPlusRenewalLayout))
val Fragment.yesClubPlusLayout get() = View::class.java.cast(view?.findViewById(R.id.yesClubPlusLayout))
val Fragment.noAutomaticClubPlusRenewalLayout get() = View::class.java.cast(view?.findViewById(R.id.noAutomaticClubPlusRenewalLayout))
val Fragment.noClubPlusLayout get() = View::class.java.cast(view?.findViewById(R.id.noClubPlusLayout))
val Fragment.noAutomaticClubPlusRenewalDate get() = TextView::class.java.cast(view?.findViewById(R.id.noAutomaticClubPlusRenewalDate))
val Fragment.noClubPlusExpirationDate get() = TextView::class.java.cast(view?.findViewById(R.id.noClubPlusExpirationDate))
val Fragment.subscribeClubPlus get() = View::class.java.cast(view?.findViewById(R.id.subscribeClubPlus))
val Fragment.discoverClubPlusView get() = DiscoverClubPlusView::class.java.cast(view?.findViewById(R.id.discoverClubPlusView))
val Fragment.birthdayCheckView get() = BirthdayCheckView::class.java.cast(view?.findViewById(R.id.birthdayCheckView))
val Fragment.jackpotView get() = JackpotClubView::class.java.cast(view?.findViewById(R.id.jackpotView))
val Fragment.advantagesGalleryView get() = ClubAdvantagesGalleryView::class.java.cast(view?.findViewById(R.id.advantagesGalleryView))
val Fragment.subtitle_birthday get() = TextView::class.java.cast(view?.findViewById(R.id.subtitle_birthday))
val Fragment.contact_us_link get() = TextView::class.java.cast(view?.findViewById(R.id.contact_us_link))
val Fragment.progressFrame get() = View::class.java.cast(view?.findViewById(R.id.progressFrame))
val Fragment.radio_group get() = RadioGroup::class.java.cast(view?.findViewById(R.id.radio_group))
val Fragment.infinityOptionView get() = InfinityOptionView::class.java.cast(view?.findViewById(R.id.infinityOptionView))
val Fragment.infinity_option_img get() = ImageView::class.java.cast(view?.findViewById(R.id.infinity_option_img))
