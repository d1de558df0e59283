/*
 * Supplies the body of each destination in the main navigation graph as a composable lambda that
 * receives the current back stack entry. Each body first writes visibility flags on the top and
 * bottom bar configs taken from composition locals. It then either calls a Compose screen directly
 * or copies route values into a Bundle and hosts a Fragment through AndroidFragment. Most bodies
 * get typed values with toRoute. The chat and comparator bodies instead pull values by key through
 * arg and decodeArg. The bar configs are shared by every body, so each body sets both flags
 * itself.
 */
package com.elsavia.catalog.ui.activities

import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.elsavia.data.models.catalog.ProductsComparison
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.navigation.LocalBottomBarConfig
import com.elsavia.navigation.LocalTopBarConfig
import com.elsavia.navigation.MainDestination
import com.elsavia.navigation.arg
import com.elsavia.navigation.decodeArg
import com.elsavia.ui.account.login.completed.ProfileCompletedScreen
import com.elsavia.ui.account.login.onboarding.OnboardingScreen
import com.elsavia.ui.account.marketplace.chat.MkpChatFragment
import com.elsavia.ui.account.marketplace.incident.HandleIncidentFragment
import com.elsavia.ui.article.bundle.BundleListFragment
import com.elsavia.ui.article.productsheet.ProductSheetFragment
import com.elsavia.ui.home.HomePageScreen
import com.elsavia.ui.home.lock.AppLockScreen
import com.elsavia.ui.home.splash.SplashScreen
import com.elsavia.ui.search.catalog.CatalogScreen
import com.elsavia.ui.search.comparator.ComparatorDetailFragment
import com.elsavia.ui.search.filter.FiltersFragment
import com.elsavia.ui.webview.cart.CartFragment
import com.elsavia.ui.webview.cart.EmptyUnloggedCartFragment
import com.elsavia.ui.webview.omc.OmcWebViewFragment
import com.google.gson.Gson

object ComposableSingletonsMainNavHost {

    // <editor-fold desc="splash">

    internal val splashScreenEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false

            SplashScreen()
        }

    // </editor-fold>

    // <editor-fold desc="home page">

    internal val homePageEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            HomePageScreen()
        }

    // </editor-fold>

    // <editor-fold desc="product sheet">

    internal val productSheetEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            val args: MainDestination.ProductSheet = backStackEntry.toRoute()
            val params = bundleOf(
                backStackEntry.arg("mode", args.mode),
                backStackEntry.arg("product_id", args.productId),
                backStackEntry.arg("product_offer_id", args.productOfferId),
                backStackEntry.arg("product_algolia_query_id", args.productQueryId),
                backStackEntry.arg("product_algolia_index_name", args.productAlgoliaIndexName),
                backStackEntry.arg("product_search_query", args.productSearchQuery),
                backStackEntry.arg("product_is_top_product", args.productIsTopProduct),
                backStackEntry.arg("site_id", args.productStoreId),
                backStackEntry.arg("anchor", args.productAnchor),
            )

            AndroidFragment<ProductSheetFragment>(
                arguments = params,
            )
        }

    // </editor-fold>

    // <editor-fold desc="catalog">

    internal val catalogEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            val args: MainDestination.Catalog = backStackEntry.toRoute()

            CatalogScreen(
                redirectUniverseCode = args.redirectUniverseCode,
                redirectProductId = args.redirectProductId,
            )
        }

    // </editor-fold>

    // <editor-fold desc="cart">

    internal val cartEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            val args: MainDestination.Cart = backStackEntry.toRoute()
            val params = bundleOf(
                backStackEntry.arg("return_url", args.returnUrl),
            )

            AndroidFragment<CartFragment>(
                arguments = params,
            )
        }

    /**
     * This destination takes no route values, so it hands the fragment Bundle.EMPTY rather than
     * building a bundle with bundleOf. The fragment therefore gets an arguments bundle that exists
     * but holds no keys. The filters entry below follows the same pattern. Like the logged-in cart
     * entry above, it hides the top bar and shows the bottom bar, so moving between the two cart
     * destinations leaves the bars unchanged.
     */
    internal val emptyUnloggedCartEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            AndroidFragment<EmptyUnloggedCartFragment>(
                arguments = Bundle.EMPTY,
            )
        }

    // </editor-fold>

    // <editor-fold desc="bundle list">

    internal val bundleListEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            val args: MainDestination.BundleList = backStackEntry.toRoute()
            val params = bundleOf(
                backStackEntry.arg("product_id", args.productId),
                backStackEntry.arg("bundle_total", args.bundleTotal),
            )

            AndroidFragment<BundleListFragment>(
                arguments = params,
            )
        }

    // </editor-fold>

    // <editor-fold desc="filters">

    internal val filtersEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            AndroidFragment<FiltersFragment>(
                arguments = Bundle.EMPTY,
            )
        }

    // </editor-fold>

    // <editor-fold desc="profile completed">

    internal val profileCompletedEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false

            val args: MainDestination.CompletedAccount = backStackEntry.toRoute()

            ProfileCompletedScreen(
                workflow = args.workflow?.let {
                    // The workflow travels in the route as an optional string holding
                    // percent-encoded JSON. When the string is absent, the let block is skipped
                    // and the screen receives null. Otherwise Uri.decode first turns escapes such
                    // as %7B and %22 back into braces and quotes. Gson then maps the resulting
                    // JSON text onto LoginWorkflow through reflection. For example, a route value
                    // of %7B%7D decodes to {} and yields a LoginWorkflow whose fields keep Gson's
                    // defaults. Text that is not valid JSON makes fromJson throw, and nothing here
                    // catches that. A new Gson instance is built each time this lambda runs.
                    Gson().fromJson(
                        Uri.decode(it),
                        LoginWorkflow::class.java
                    )
                }
            )
        }

    // </editor-fold>

    // <editor-fold desc="mkp chat">

    internal val mkpChatEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            val params = bundleOf(
                backStackEntry.arg("MK_THREAD"),
                backStackEntry.arg("PRODUCT_ID"),
                backStackEntry.arg("PURCHASE_ID"),
            )

            AndroidFragment<MkpChatFragment>(
                arguments = params,
            )
        }

    // </editor-fold>

    // <editor-fold desc="handle incident">

    internal val handleIncidentEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false

            val args: MainDestination.HandleIncident = backStackEntry.toRoute()
            val params = bundleOf(
                backStackEntry.arg("arg-incident-mode", args.mode),
                backStackEntry.arg("arg-opening-reason-code", args.openingReasonCode),
                backStackEntry.arg("arg-mkp-line-id", args.mkpLineId),
                backStackEntry.arg("arg-mkp-sale-id", args.mkpSaleId),
            )

            AndroidFragment<HandleIncidentFragment>(
                arguments = params,
            )
        }

    // </editor-fold>

    // <editor-fold desc="onboarding">

    internal val onboardingEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = false

            OnboardingScreen()
        }

    // </editor-fold>

    // <editor-fold desc="webView">

    internal val webViewEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            val args: MainDestination.WebView = backStackEntry.toRoute()
            val params = bundleOf(
                backStackEntry.arg("title", args.title),
                backStackEntry.arg("url", args.url),
                backStackEntry.arg("type_event", args.typeEvent),
                backStackEntry.arg("params_event", args.paramsEvent),
                backStackEntry.arg("is_caast", args.isCaast),
                backStackEntry.arg("hide_navbar", args.hideNavbar),
            )

            AndroidFragment<OmcWebViewFragment>(
                arguments = params,
            )
        }

    // </editor-fold>

    // <editor-fold desc="comparator detail">

    internal val comparatorDetailEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            val params = bundleOf(
                backStackEntry.decodeArg("products_comparison", ProductsComparison::class.java),
                backStackEntry.arg("list_name_comparison"),
            )

            AndroidFragment<ComparatorDetailFragment>(
                arguments = params,
            )
        }

    // </editor-fold>

    // <editor-fold desc="app lock">

    internal val appLockEntry: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val args: MainDestination.AppLock = backStackEntry.toRoute()

            LocalTopBarConfig.current.visible.value = false
            LocalBottomBarConfig.current.visible.value = true

            AppLockScreen(
                message = args.lockMessage,
            )
        }

    // </editor-fold>
}
