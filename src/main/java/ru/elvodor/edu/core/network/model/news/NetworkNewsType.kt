/*
 * Gives each news type its integer wire key. Since NEWS is the only entry, findByKey throws
 * NoSuchElementException for any key other than 0.
 */
package ru.elvodor.edu.core.network.model.news

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.NewsTypeSerializer

@Serializable(with = NewsTypeSerializer::class)
enum class NetworkNewsType(val key: Int) {
    NEWS(0);

    companion object {
        fun findByKey(key: Int): NetworkNewsType = NetworkNewsType.entries.first { it.key == key }
    }
}
