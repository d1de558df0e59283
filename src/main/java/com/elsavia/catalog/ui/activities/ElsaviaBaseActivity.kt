package com.elsavia.catalog.ui.activities

/**
 * Request code for the SmartLock save resolution; SmartLockSaveResultHandler passes 97 directly,
 * so both values must stay equal.
 */
private const val RC_WRITE_SMARTLOCK = 97

private const val RC_READ_SMARTLOCK = 98
