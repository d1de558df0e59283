package com.elsavia.data.network.bff

import com.apollographql.apollo.cache.http.CachingHttpInterceptor

/**
 * HTTP cache of a BFF Apollo client (a directory and its size limit); each call says how to use it
 * with its fetch policy.
 */
typealias ApolloCache = CachingHttpInterceptor
