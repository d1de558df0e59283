/*
 * Chooses where the loyalty entry leads: four conditions, checked in order, each open the loyalty
 * screen, and only when none holds is the my_club_info_webview_url page tracked and opened in a
 * webview.
 */
package com.elsavia.ui.account.main

import android.os.Bundle
import com.elsavia.core.R
import com.elsavia.data.models.bff.hasClub
import com.elsavia.data.models.bff.previousLoyaltyBenefits

fun AccountViewModel.redirectToLoyalty(isInfinity: Boolean, hasPreviousContract: Boolean) {
    if (isInfinity) {
        deepLinkManager.navigate("loyalty")
    } else {
        if (hasPreviousContract) {
            deepLinkManager.navigate("loyalty")
        } else if (userRepo.loyalty?.previousLoyaltyBenefits == true) {
            deepLinkManager.navigate("loyalty")
        } else if (userRepo.loyalty.hasClub) {
            deepLinkManager.navigate("loyalty")
        } else {
            trackingRepo.trackCSQScreen(
                "Espace client",
                "Ecran principal - mon espace fid\u00e9lit\u00e9")
            // The URL and the title both come from string resources, so this fallback needs no
            // user data.
            val bundle = Bundle().apply { putString("webview_url", context.getString(R.string.my_club_info_webview_url)) }
            bundle.apply { putString("webview_title", context.getString(R.string.loyalty_entry)) }
            deepLinkManager.navigate("webview", bundle)
        }
    }
}
