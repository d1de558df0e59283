/*
 * A marker class with no fields, so only its type carries meaning.
 */
package com.elsavia.data.event

class AddressMessageEvent
