package ru.elvodor.edu.core.network.model.payment

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.PaymentTypeSerializer

/**
 * Serialized through its integer key, not its name.
 */
@Serializable(with = PaymentTypeSerializer::class)
enum class NetworkPaymentType(val key: Int) {
    THEORY(key = 1),
    DRIVING(key = 2),
    EXAM(key = 5);

    companion object {
        /**
         * Keys are 1, 2 and 5; any other value, including 3 or 4, throws NoSuchElementException.
         */
        fun findByKey(key: Int): NetworkPaymentType {
            return entries.first { it.key == key }
        }
    }
}
