/*
 * Home navigation destinations, each paired with its route string.
 */
package com.elsavia.ui.home

enum class HomeRoute(val route: String) {
  HOME_MAIN("home_main")
}
