/*
 * Routes the account screen's AppleCare+ entry from the contracts payload: active contracts open
 * the contracts screen, an empty state URL opens a tracked webview, and anything else shows a
 * short toast.
 */
package com.elsavia.ui.account.main

import android.os.Bundle
import android.widget.Toast
import com.elsavia.core.R
import com.elsavia.data.models.loyalty.InsuranceAppleCareContracts

fun AccountViewModel.redirectToAppleCarePlus(insuranceAppleCareContracts: InsuranceAppleCareContracts?) {
    // A null payload or a null contracts list counts as empty here, so either one falls through to
    // the URL check.
    if (!insuranceAppleCareContracts?.contracts.isNullOrEmpty()) {
        val bundle = Bundle().apply { putParcelable("insurance_apple_care_contracts", insuranceAppleCareContracts) }
        deepLinkManager.navigate("apple_care_plus_active_contracts", bundle)
    } else if (insuranceAppleCareContracts?.emptyStateUrl != null) {
        trackingRepo.trackCSQScreen(
            "Espace client",
            "Ecran principal - mes garanties Apple care + - webview"
        )
        // The URL and title go into one bundle under the keys the webview route reads.
        val bundle = Bundle().apply { putString("webview_url", insuranceAppleCareContracts.emptyStateUrl) }
        bundle.apply { putString("webview_title", context.getString(R.string.apple_entry)) }
        deepLinkManager.navigate("webview", bundle)
    } else {
        Toast.makeText(
            context,
            context.getString(R.string.account_apple_care_plus_empty),
            Toast.LENGTH_SHORT
        ).show()
    }
}
