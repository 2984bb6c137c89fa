package ru.elvodor.edu.core.network.model

/**
 * A network response body that has a parameterizable [meta] model.
 */
abstract class MetaNetworkResponse<M> : NetworkResponse {
    /**
     * The model type M is chosen by each subclass.
     */
    abstract val meta: M
}
