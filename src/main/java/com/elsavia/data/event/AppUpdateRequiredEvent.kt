/*
 * A marker class with no fields or state; its type alone signals the case.
 */
package com.elsavia.data.event

class AppUpdateRequiredEvent
