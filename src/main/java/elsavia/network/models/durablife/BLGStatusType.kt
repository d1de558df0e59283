/*
 * Status kinds whose raw values equal their constant names, so name-based valueOf lookups match
 * the server strings.
 */
package elsavia.network.models.durablife

enum class BLGStatusType(val rawValue: String) {
    SUCCESS(rawValue = "SUCCESS"),
    INFO(rawValue = "INFO"),
    WARNING(rawValue = "WARNING"),
    ERROR(rawValue = "ERROR"),
    CANCELLED(rawValue = "CANCELLED"),
    UNKNOWN__(rawValue = "UNKNOWN__");
}
