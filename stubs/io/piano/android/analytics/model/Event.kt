// Stand-in for the Piano Analytics SDK (io.piano.android:analytics is not served): an event, its
// properties and the privacy modes that filter them.
package io.piano.android.analytics.model

data class PropertyName(val key: String) : Comparable<PropertyName> {
    override fun compareTo(other: PropertyName) = key.compareTo(other.key)
    override fun toString() = key
}

data class Property(val name: PropertyName, val value: Any)

class Event(val name: String, val properties: Set<Property>) {

    class Builder(private val name: String) {
        val properties: MutableSet<Property> = LinkedHashSet()

        fun properties(vararg properties: Property) = apply { this.properties.addAll(properties) }

        fun build() = Event(name, LinkedHashSet(properties))
    }
}

/** A privacy mode and the events and property keys it lets through ("*" lets all through). */
class PrivacyMode(
    val visitorMode: String,
    val allowedEventNames: MutableSet<String>,
    val allowedPropertyKeys: MutableMap<String, MutableSet<PropertyName>> = mutableMapOf()
) {
    companion object {
        @JvmField val OPTIN = PrivacyMode("optin", mutableSetOf("*"))
        @JvmField val OPTOUT = PrivacyMode("optout", mutableSetOf())
        @JvmField val EXEMPT = PrivacyMode("exempt", mutableSetOf())
    }
}

enum class VisitorIDType { UUID }

enum class OfflineStorageMode { REQUIRED }

enum class VisitorStorageMode { FIXED }
