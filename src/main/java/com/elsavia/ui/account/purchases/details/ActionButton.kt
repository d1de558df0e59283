/*
 * Renders one tappable row for a purchase action item and turns a tap into a route name plus a
 * Bundle passed to onNavigate. The click handler switches on the action's type. It reports a
 * tracking event first for some types, but only when a page is supplied. It reads the purchase and
 * product objects from the untyped parameters map under the "purchase" and "product" keys. The row
 * shows an optional icon chosen from the item's icon enum, the label, a badge for unread seller
 * messages and a trailing chevron.
 */
package com.elsavia.ui.account.purchases.details

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import elsavia.network.models.durablife.BLGActionItemIcon
import elsavia.network.models.durablife.BLGActionType
import elsavia.network.models.purchase.BLGActionItem
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseDetailProduct
import com.elsavia.core.R
import com.elsavia.core.enums.HandleIncidentMode
import com.elsavia.core.utils.putLocalDate
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.tracking.Page
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.datetime.toJavaLocalDate
import org.threeten.bp.LocalDate

/**
 * The casts from parameters use as?, so a missing key or a value of another type gives null
 * instead of throwing, and the affected bundle entries end up null. A null page skips every
 * tracking call but still navigates.
 */
@Composable
fun ActionButton(
    action: BLGActionItem,
    onNavigate: (String, Bundle?) -> Unit,
    onTrackClickNavigation: (Page, String, String, String?, String?) -> Unit,
    page: Page? = null,
    parameters: Map<String, Any?>? = null
) {
    // Modifier order matters here: clip comes before clickable so the press ripple keeps the
    // rounded corners, and padding comes after clickable so the padded area is also tappable.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.XL_2))
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable {
                // Routes the click to the screen matching the action type
                val bundle = Bundle()
                // If action.action is null, the type is null and falls into the empty else branch,
                // so the tap does nothing. The shared bundle is used only by the first branches;
                // the incident branches build their own.
                when (action.action?.actionType) {
                    // Both product-opening types use the action's value as the product id and go
                    // to the same route.
                    BLGActionType.PRODUCT, BLGActionType.PURCHASE_AGAIN -> {
                        bundle.putString("product_id", action.action?.value)
                        onNavigate("product", bundle)
                    }
                    BLGActionType.VIEW_INSTRUCTIONS -> {
                        // Tracking receives the given page, a fixed click label and section, no
                        // sub-label, and the cat1 of a newly built PurchaseDetails page.
                        page?.let {
                            onTrackClickNavigation(it, "consulter_la_notice", "mes_commandes-detail", null, Page.PurchaseDetails().cat1)
                        }
                        // Here the action's value is used as the URL to load.
                        bundle.putString("webview_url", action.action?.value)
                        onNavigate("webview", bundle)
                    }
                    BLGActionType.PRODUCT_REVIEW -> {
                        page?.let {
                            onTrackClickNavigation(it, "donner_mon_avis", "mes_commandes-detail", null, Page.PurchaseDetails().cat1)
                        }
                        val purchase = parameters?.get("purchase") as? BLGPurchaseDetail
                        val product = parameters?.get("product") as? BLGPurchaseDetailProduct

                        // The product id comes from the action's value, while the purchase id,
                        // name and image come from the objects in parameters.
                        bundle.putString("product_id", action.action?.value)
                        bundle.putString("purchase_id", purchase?.id)
                        bundle.putString("product_name", product?.name)
                        bundle.putString("product_image", product?.imgUrl)
                        // The delivery date is converted to a java.time date and rebuilt field by
                        // field as a threeten LocalDate. If any step in the chain is null, the
                        // delivery_date key is not written at all rather than stored as null.
                        product?.deliveryDate?.localDateTime?.date?.toJavaLocalDate()?.let {
                            bundle.putLocalDate("delivery_date", LocalDate.of(it.year, it.monthValue, it.dayOfMonth))
                        }
                        // Both flags are fixed to true for every review opened from this row.
                        bundle.putBoolean("is_from_purchase", true)
                        bundle.putBoolean("is_reviewable", true)

                        onNavigate("product_review", bundle)
                    }
                    // All three discussion types share this branch. Only the unread variant
                    // differs, by the badge drawn further down.
                    BLGActionType.CONTACT_MARKETPLACE_SELLER,
                    BLGActionType.MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES,
                    BLGActionType.MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES -> {
                        page?.let {
                            onTrackClickNavigation(it, "marketplace_contact", "mes_commandes-detail", "contacter_le_vendeur", Page.PurchaseDetails().cat1)
                        }
                        val purchase = parameters?.get("purchase") as? BLGPurchaseDetail
                        val product = parameters?.get("product") as? BLGPurchaseDetailProduct

                        // Here the action's value is a thread reference. The product id is taken
                        // from the product object, unlike the review branch, which takes it from
                        // the action's value.
                        bundle.putString("mk_thread", action.action?.value)
                        bundle.putString("purchase_id", purchase?.id)
                        bundle.putString("product_id", product?.id)
                        onNavigate("mkp_seller_contact", bundle)
                    }
                    BLGActionType.DURABLIFE_DEVICE_DETAIL -> {
                        val product = parameters?.get("product") as? BLGPurchaseDetailProduct
                        val purchase = parameters?.get("purchase") as? BLGPurchaseDetail

                        // The product id is converted with asPimId before navigation, and the
                        // purchase id is used as the external sale id.
                        val productReference = product?.id?.asPimId()
                        val externalSaleId = purchase?.id

                        // Navigation happens only when both values are present. Otherwise the tap
                        // does nothing and reports no tracking. The support case entry is always
                        // passed as null.
                        if (productReference != null && externalSaleId != null) {
                            onNavigate(
                                "durablife_device_detail",
                                bundleOf(
                                    "durablife_device_detail_product_reference" to productReference,
                                    "durablife_device_detail_sale_id" to externalSaleId,
                                    "durablife_device_detail_support_case_id" to null
                                )
                            )
                        }
                    }
                    BLGActionType.MARKETPLACE_OPEN_INCIDENT -> {
                        val product = parameters?.get("product")  as? BLGPurchaseDetailProduct
                        val purchase = parameters?.get("purchase")  as? BLGPurchaseDetail

                        // Unlike the branches above, these marketplace ids may be null and are
                        // still written into the bundle.
                        val saleId = purchase?.mkpSaleId
                        val mkpLineId = product?.mkpLineid

                        // This local bundle shadows the one created at the top of the click
                        // handler, which stays unused in this branch.
                        val bundle = Bundle().apply {
                            putParcelable("handle_incident_mode", HandleIncidentMode.OPEN)
                            putString("handle_incident_mkp_line_id", mkpLineId)
                            putString("handle_incident_mkp_sale_id", saleId)
                        }

                        onNavigate("handle_incident", bundle)
                    }
                    BLGActionType.MARKETPLACE_CLOSE_INCIDENT -> {
                        val product = parameters?.get("product")  as? BLGPurchaseDetailProduct
                        val purchase = parameters?.get("purchase")  as? BLGPurchaseDetail

                        val saleId = purchase?.mkpSaleId
                        val mkpLineId = product?.mkpLineid
                        // The reason code comes from the product's currently opened incident and
                        // is null when the product has none.
                        val reasonCode = product?.mkpOpenedIncident?.openingReasonCode

                        val bundle = Bundle().apply {
                            putParcelable("handle_incident_mode", HandleIncidentMode.CLOSE)
                            putString("handle_incident_opening_reason_code", reasonCode)
                            putString("handle_incident_mkp_line_id", mkpLineId)
                            putString("handle_incident_mkp_sale_id", saleId)
                        }

                        onNavigate("handle_incident", bundle)
                    }
                    else -> {
                    }
                }
            }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its spacer are drawn only when an icon is set, so without one the label
        // starts at the row's left padding.
        action.icon?.let {
            // Any icon value not listed falls back to the generic paper drawable.
            val idRes = when (it) {
                BLGActionItemIcon.CONTACT -> R.drawable.ic_messages
                BLGActionItemIcon.DOC -> R.drawable.ic_book_open
                BLGActionItemIcon.STAR -> R.drawable.ic_star_outline
                BLGActionItemIcon.TOOL -> R.drawable.ic_tool
                BLGActionItemIcon.CART -> R.drawable.cart_tab_icon
                BLGActionItemIcon.RETURN -> R.drawable.ic_return_policy
                BLGActionItemIcon.WARNING -> R.drawable.picto_alert_circle
                else -> R.drawable.ic_paper
            }

            Image(
                painter = painterResource(idRes),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue500)
            )

            Spacer(Modifier.size(Spacing.MD))
        }

        // A null label is shown as empty text, so the row still renders with its icon and chevron.
        Text(
            text = action.label ?: "",
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM
        )

        // This weighted spacer takes all remaining width, pushing the badge and chevron to the end
        // of the row.
        Spacer(Modifier.weight(1f))

        // Unread messages badge
        if (action.action?.actionType == BLGActionType.MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES) {
            // The badge text is the constant "1". The 1dp top padding sits inside the 16dp
            // coloured square and shifts the text down within it.
            Text(
                text = "1",
                modifier = Modifier
                    .size(16.dp)
                    .background(
                        MaterialTheme.dsColorsV2.orange.orange700,
                        RoundedCornerShape(Radius.XXS)
                    )
                    .padding(top = 1.dp),
                color = MaterialTheme.dsColorsV2.white,
                fontSize = FontSize.TEXT_XXS,
                textAlign = TextAlign.Center
            )
            // Keeps a medium gap between the badge and the chevron. It exists only when the badge
            // is shown.
            Spacer(Modifier.width(Spacing.MD))
        }

        // The chevron is drawn for every action type, including those that do nothing on tap. It
        // uses a darker tint than the leading icon.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
        )
    }
}
