/*
 * A class with no fields, so each instance is interchangeable with any other.
 */
package com.elsavia.data.event

class ClearHeaderCacheEvent
