/*
 * National and local option lists, built once when the top-level class loads.
 */
@file:JvmName("TransportKt")

package com.elsavia.catalog.models.transport

val NATIONAL_TRANSPORTS: List<Transport> = listOf(Maps(), Waze(), Uber(), Moovit(), CityMapper())

val LOCAL_TRANSPORTS: List<Transport> = listOf(Ratp(), Mouveo())
