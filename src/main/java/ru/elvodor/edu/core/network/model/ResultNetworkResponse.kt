/*
 * Base for responses carrying only a result, covariant in its type.
 */
package ru.elvodor.edu.core.network.model

abstract class ResultNetworkResponse<out T> : NetworkResponse {
    abstract val result: T
}
