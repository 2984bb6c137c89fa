/*
 * Four identity-document kinds; ordinals follow declaration order, so reordering changes them.
 */
package ru.elvodor.edu.core.model.data.student

public enum class DocumentType {
    PASSPORT,
    TEMPORARY_DOCUMENT,
    FOREIGN_PASSPORT,
    OTHER
}
