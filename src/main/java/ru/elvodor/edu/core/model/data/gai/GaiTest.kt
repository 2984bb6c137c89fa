/*
 * Holds a test's Int id together with its Int order value as one immutable data class.
 */
package ru.elvodor.edu.core.model.data.gai

data class GaiTest(
    val id: Int,
    val order: Int,
)
