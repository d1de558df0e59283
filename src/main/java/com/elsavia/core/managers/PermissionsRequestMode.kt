package com.elsavia.core.managers

/**
 * Define the mode of runtime permission requests.
 */
enum class PermissionsRequestMode {
    /**
     * Quietly check if the permissions are granted but don't ask.
     */
    QUIET,
    /**
     * Check and ask the permissions if needed.
     */
    ASK,
    /**
     * withPermissions only tests for QUIET, so this mode requests permissions just as ASK does.
     */
    ASK_ONCE,
}
