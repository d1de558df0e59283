/*
 * Classifies throwables from several transports. A network check delegates to NetworkException,
 * and the 401 check recognizes Apollo and Retrofit HTTP errors by status, BFF errors by code, and
 * JaltaLia errors by description.
 */
@file:JvmName("ExceptionsKt")

package com.elsavia.data.utils

import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.apollographql.apollo.exception.ApolloHttpException
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.data.network.bff.BFFException
import retrofit2.HttpException

/**
 * JaltaLia error descriptions treated as 401.
 */
private val R5_401_ERRORS = listOf(ErrorCode.REVOKED_TOKEN.error, ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error)

fun Throwable.isNetwork() = NetworkException.isNetwork(this)

/**
 * Checks run in order and the first matching type decides; any other throwable is not a 401.
 */
fun Throwable.is401(): Boolean {
    return when {
        this is ApolloHttpException && this.statusCode == HTTP_STATUS_UNAUTHORIZED -> true
        this is HttpException && this.code() == HTTP_STATUS_UNAUTHORIZED -> true
        // Matches if any error in the list carries the string code "401", not only the first one.
        this is BFFException && this.errors.firstOrNull { it.code == "401" } != null -> true
        // JaltaLia errors are matched by description, not HTTP status.
        this is JaltaLiaError -> this.data?.errorDescription in R5_401_ERRORS
        else -> false
    }
}
