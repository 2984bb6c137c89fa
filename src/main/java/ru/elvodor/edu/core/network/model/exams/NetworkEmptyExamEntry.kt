/*
 * Singleton, fieldless NetworkExamEntry subtype that is marked serializable.
 */
package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.Serializable

@Serializable
data object NetworkEmptyExamEntry : NetworkExamEntry()
