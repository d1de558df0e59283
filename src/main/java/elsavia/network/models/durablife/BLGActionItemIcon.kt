/*
 * Lists the icons an action item can show, each paired with the raw string it is matched against.
 */
package elsavia.network.models.durablife

enum class BLGActionItemIcon(val value: String) {
    CONTACT("CONTACT"),
    CANCEL("CANCEL"),
    EDIT("EDIT"),
    DOC("DOC"),
    MORE("MORE"),
    STAR("STAR"),
    TOOL("TOOL"),
    CART("CART"),
    RETURN("RETURN"),
    WARNING("WARNING"),
    BOOK("BOOK"),
    DOCUMENT_SHEET("DOCUMENT_SHEET"),
    /**
     * Lookups compare the raw string "UNKNOWN__", not the constant name UNKNOWN, so both forms
     * must stay in step.
     */
    UNKNOWN("UNKNOWN__"),
}
