package com.elsavia.ui.account.main

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.FragmentActivity
import com.elsavia.core.R
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Builds the account menu as stacked white rounded cards. When the user is logged out, only store,
 * wishlist, notification settings, data management, about and contact are shown.
 */
@Composable
private fun Totem(model: AccountViewModel, state: AccountUiState) {
    val logged = state.isLogged
    Column(
        modifier = Modifier
            .padding(Spacing.XL)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // The purchases card and its title appear only for a logged-in user. The spacer closing
        // this block keeps the XL gap above the management section only when the card is present.
        if (logged) {
            Text(
                text = stringResource(R.string.account_my_purchase),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.dsColorsV2.white,
                        shape = RoundedCornerShape(Radius.XL_2)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                AccountEntry(
                    icon = R.drawable.ic_purchase,
                    title = stringResource(R.string.account_my_purchase),
                    onClick = {
                        model.redirectToPurchases()
                    }
                )

                AccountEntry(
                    icon = R.drawable.assistance_sav,
                    title = stringResource(R.string.account_assistance),
                    onClick = {
                        model.redirectToDurablife()
                    }
                )

                AccountEntry(
                    icon = R.drawable.ic_return_product,
                    title = stringResource(R.string.account_make_return),
                    onClick = {
                        model.redirectReturn()
                    }
                )

                AccountEntry(
                    icon = R.drawable.apple_outline,
                    title = stringResource(R.string.account_applecare),
                    loading = state.isAppleCarePlusLoading,
                    onClick = {
                        model.redirectToAppleCarePlus()
                    }
                )
            }
            Spacer(modifier = Modifier.size(Spacing.XL))
        }

        if (logged) {
            Text(
                text = stringResource(R.string.account_management_title),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400
            )
        }

        // This spacer sits outside any logged check, so the MD gap above this card stays even when
        // the title is hidden.
        Spacer(modifier = Modifier.size(Spacing.MD))
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            if (logged) {
                AccountEntry(
                    icon = R.drawable.ic_user_lock,
                    title = stringResource(R.string.account_my_credentials),
                    onClick = {
                        model.redirectToIdentifier()
                    }
                )
                AccountEntry(
                    icon = R.drawable.ic_user_data,
                    title = stringResource(R.string.account_my_personnal_data),
                    onClick = {
                        model.redirectToProfile()
                    }
                )

                AccountEntry(
                    icon = R.drawable.ic_map_location,
                    title = stringResource(R.string.account_delivery_address),
                    onClick = {
                        model.redirectDeliveryAddresses()
                    }
                )

                AccountEntry(
                    icon = R.drawable.ic_credit_card,
                    title = stringResource(R.string.account_payment_cards),
                    onClick = {
                        model.redirectToPaymentCards()
                    }
                )
            }

            AccountEntry(
                icon = R.drawable.ic_store_favorite,
                title = stringResource(R.string.account_my_store),
                onClick = {
                    model.redirectStore()
                }
            )

            AccountEntry(
                icon = R.drawable.ic_heart_outline,
                title = stringResource(R.string.account_wishlist),
                onClick = {
                    model.goToWishlist()
                }
            )

            // Exactly one loyalty entry is shown for a logged-in user, depending on isPro. Non-pro
            // users go to redirectToLoyalty, pro users to redirectToInfinity.
            if (logged && !state.isPro) {
                AccountEntry(
                    icon = R.drawable.ic_elsavia,
                    title = stringResource(
                        when (state.userProgramLoyalty?.program) {
                            null -> R.string.account_no_program
                            ProgramLoyalty.INFINITY -> R.string.account_infinity_program
                            else -> R.string.account_fidelity
                        }
                    ),
                    onClick = {
                        model.redirectToLoyalty()
                    }
                )
            }

            if (logged && state.isPro) {
                AccountEntry(
                    icon = R.drawable.ic_elsavia,
                    title = if (state.userProgramLoyalty?.program == ProgramLoyalty.INFINITY) {
                        stringResource(R.string.account_infinity_program)
                    } else {
                        stringResource(R.string.account_discover_club_infinity)
                    },
                    onClick = {
                        model.redirectToInfinity()
                    }
                )
            }

        }

        Spacer(modifier = Modifier.size(Spacing.XL))

        if (logged) {
            Text(
                text = stringResource(R.string.account_entry_my_app),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400
            )
            // Unlike the spacer above the management card, this one is skipped when logged out.
            // The app card then follows the XL spacer directly.
            Spacer(modifier = Modifier.size(Spacing.MD))
        }

        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // LocalActivity is a composition local, so it must be read here during composition and
            // captured by the click lambda below. It cannot be read inside onClick.
            val activity = LocalActivity.current
            AccountEntry(
                icon = R.drawable.picto_preferences,
                title = stringResource(R.string.notification_info_entry),
                onClick = {
                    if (activity is FragmentActivity) {
                        // Runs only when the host activity is a FragmentActivity. If the activity
                        // is null or of another type, the click does nothing.
                        model.redirectToParameters(activity)
                    }
                }
            )

            AccountEntry(
                icon = R.drawable.cookie,
                title = stringResource(R.string.manage_data_info_entry),
                onClick = {
                    model.redirectToPreferences()
                }
            )
            if (logged) {
                AccountEntry(
                    icon = R.drawable.star_outline,
                    title = stringResource(R.string.account_rating_application),
                    colorFilter = null,
                    onClick = {
                        model.displayAppStorePage()
                    }
                )
            }

            AccountEntry(
                icon = R.drawable.information_circle,
                title = stringResource(R.string.about_entry),
                onClick = {
                    model.redirectToAbout()
                }
            )
        }


        Spacer(modifier = Modifier.size(Spacing.MD))

        // The contact entry is wrapped in a Row that fills the full width, whereas the cards above
        // are Columns sized to their content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            AccountEntry(
                icon = R.drawable.customer_support,
                title = stringResource(R.string.account_need_help_information),
                onClick = {
                    model.redirectToContact()
                }
            )
        }
    }
}
