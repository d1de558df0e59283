/*
 * Home header holding only an optional store, open so subclasses can override it.
 */
package com.elsavia.catalog.models.bff

import com.elsavia.data.models.rest.store.socle.Store

open class AnonymousHomeHeader(open val store: Store?)
