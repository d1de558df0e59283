/*
 * Returns a copy of a ShoppingToolRoute with the step appended unless it repeats the last one;
 * past ten steps the oldest is dropped first, so the route never exceeds eleven.
 */
@file:JvmName("ShoppingToolKt")

package com.elsavia.data.repo.tracking

fun ShoppingToolRoute.updateShoppingToolRoute(step: ShoppingToolType): ShoppingToolRoute {
    val route: List<ShoppingToolType> =
        if (route.size <=LAST_STEP_SIZE) {
            route.toMutableList().also {
                // lastOrNull lets an empty route take its first step.
                if (it.lastOrNull() != step) it.add(step)
            }
        } else {
            route.toMutableList().also {
                it.removeAt(FIRST_STEP)
                if (it.last() != step) it.add(step)
            }
        }
    return copy(route = route)
}

private const val LAST_STEP_SIZE = 10
private const val FIRST_STEP = 0
