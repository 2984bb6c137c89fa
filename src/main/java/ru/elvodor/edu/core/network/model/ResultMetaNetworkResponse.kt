/*
 * Base for responses carrying both a result of type R and metadata M.
 */
package ru.elvodor.edu.core.network.model

abstract class ResultMetaNetworkResponse<R, out M> : NetworkResponse {
    abstract val meta: M
    abstract val result: R
}
