package com.elsavia.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.data.managers.ChatManager
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.PlayBoxViewModel
import com.elsavia.core.ui.compose.navbar.NavBarViewModel
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import com.elsavia.navigation.LocalBottomBarConfig
import com.elsavia.navigation.LocalNavController
import com.elsavia.navigation.LocalSnackBarHostConfig
import com.elsavia.navigation.LocalTopBarConfig
import com.elsavia.navigation.rememberBottomBarConfig
import com.elsavia.navigation.rememberSnackBarHostConfig
import com.elsavia.navigation.rememberTopBarConfig
import com.elsavia.ui.home.homemain.HomePageViewModel
import com.elsavia.ui.home.search.HomeSearchViewModel
import com.elsavia.ui.search.ProductSearchViewModel
import com.elsavia.ui.search.catalog.CatalogViewModel
import com.elsavia.ui.search.catalog.search.CatalogSearchViewModel
import com.elsavia.ui.search.comparator.ComparatorSummaryViewModel
import com.elsavia.ui.search.filter.FiltersViewModel
import com.elsavia.ui.store.details.StoreDetailsViewModel
import org.koin.dsl.module
import org.robolectric.Robolectric

/**
 * The view models of these screens as catalog/viewmodels/ViewModelsModule declares them, and the
 * ChatManager that the catalog needs as catalog/managers/ManagersModule declares it (neither module
 * is in the build yet).
 */
val screenViewModels = module {
    single { ChatManager(get(), get(), get(), get()) }
    factory { ComparatorSummaryViewModel(inject(), inject(), inject(), inject(), inject()) }
    factory { HomePageViewModel() }
    factory { StorePickerViewModel() }
    factory { PlaceBaseSearchViewModel() }
    factory { NavBarViewModel() }
    factory { CatalogViewModel() }
    factory { CatalogSearchViewModel() }
    factory { HomeSearchViewModel() }
    factory { ProductSearchViewModel() }
    factory { FiltersViewModel() }
    factory { PlayBoxViewModel() }
    factory { StoreDetailsViewModel() }
}

/** Shows [content] in a FragmentActivity under what MainActivity gives its screens. */
fun showScreen(content: @Composable () -> Unit): FragmentActivity {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.setContent {
        CompositionLocalProvider(
            LocalNavController provides rememberNavController(),
            LocalTopBarConfig provides rememberTopBarConfig(),
            LocalBottomBarConfig provides rememberBottomBarConfig(),
            LocalSnackBarHostConfig provides rememberSnackBarHostConfig(),
        ) {
            ElsaviaDSTheme { content() }
        }
    }
    return activity
}
