// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served):
// the value of one location, mapped to the caller's class (value types, maps, or a class whose
// fields take the children's names).
package com.google.firebase.database

import java.lang.reflect.Modifier

class DataSnapshot internal constructor(
    val ref: DatabaseReference,
    val value: Any?
) {
    val key: String? get() = ref.key

    fun exists() = value != null

    /**
     * Children come in the HashMap's iteration order. The Firebase SDK gives them in query order,
     * which is by key when no order is set.
     */
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(ref.child(k.toString()), v) }.orEmpty()

    fun <T> getValue(valueType: Class<T>): T? = convert(value, valueType)

    override fun toString() = "DataSnapshot { key = $key, value = $value }"

    private companion object {
        val boxes = mapOf<Class<*>, Class<*>>(
            java.lang.Boolean.TYPE to java.lang.Boolean::class.java,
            java.lang.Long.TYPE to java.lang.Long::class.java,
            java.lang.Integer.TYPE to java.lang.Integer::class.java,
            java.lang.Double.TYPE to java.lang.Double::class.java,
            java.lang.Float.TYPE to java.lang.Float::class.java,
            java.lang.Short.TYPE to java.lang.Short::class.java
        )

        @Suppress("UNCHECKED_CAST")
        fun <T> convert(value: Any?, type: Class<T>): T? {
            if (value == null) return null
            val cls = boxes[type] ?: type
            fun fail(): Nothing = throw DatabaseException("Failed to convert value of type ${value.javaClass.name} to ${cls.name}")
            return when {
                cls == Any::class.java -> value
                cls == String::class.java -> value as? String ?: fail()
                cls == java.lang.Boolean::class.java -> value as? Boolean ?: fail()
                cls == java.lang.Long::class.java -> (value as? Number ?: fail()).toLong()
                // Numbers are narrowed with Kotlin's conversions, so a Long outside Int's range
                // wraps around here. The Firebase mapper raises a DatabaseException for it
                // instead.
                cls == java.lang.Integer::class.java -> (value as? Number ?: fail()).toInt()
                cls == java.lang.Double::class.java -> (value as? Number ?: fail()).toDouble()
                cls == java.lang.Float::class.java -> (value as? Number ?: fail()).toFloat()
                cls == java.lang.Short::class.java -> (value as? Number ?: fail()).toShort()
                Map::class.java.isAssignableFrom(cls) -> value as? Map<*, *> ?: fail()
                List::class.java.isAssignableFrom(cls) -> (value as? Map<*, *> ?: fail()).entries
                    .sortedBy { it.key.toString().toIntOrNull() ?: Int.MAX_VALUE }.map { it.value }
                cls.isEnum -> cls.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: fail()
                else -> toBean(value as? Map<*, *> ?: fail(), cls)
            } as T
        }

        /**
         * Every non-static declared field is set directly, private ones included, and no setters
         * are called. The Firebase mapper reads only public fields and setters.
         */
        fun toBean(map: Map<*, *>, cls: Class<*>): Any {
            val bean = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            val fields = generateSequence<Class<*>>(cls) { it.superclass }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) }
                .associateBy { it.name }
            map.forEach { (k, v) ->
                val name = k.toString()
                val field = fields[name] ?: fields["is" + name.replaceFirstChar { it.uppercase() }] ?: return@forEach
                field.isAccessible = true
                field.set(bean, convert(v, field.type))
            }
            return bean
        }
    }
}
