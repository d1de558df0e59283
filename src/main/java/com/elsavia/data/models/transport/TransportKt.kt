/*
 * Groups ready-made Transport instances into two shared lists, national and local, each built
 * once.
 */
@file:JvmName("TransportKt")

package com.elsavia.data.models.transport

val NATIONAL_TRANSPORTS: List<Transport> = listOf(
    Maps(),
    Waze(),
    Uber(),
    Moovit(),
    CityMapper()
)

val LOCAL_TRANSPORTS: List<Transport> = listOf(
    Ratp(),
    Mouveo()
)
