/*
 * Enumerates group kinds, each bound to an integer key; serialization goes through
 * GroupTypeSerializer instead of enum names.
 */
package ru.elvodor.edu.core.network.model.group

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.GroupTypeSerializer

@Serializable(with = GroupTypeSerializer::class)
enum class NetworkGroupType(val key: Int) {
    SCHOOL(0),
    GAI(1);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given key.
         */
        fun findByKey(key: Int) = entries.first { it.key == key }
    }
}
