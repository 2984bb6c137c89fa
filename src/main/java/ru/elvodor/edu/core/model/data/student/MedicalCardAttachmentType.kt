/*
 * Two attachment sides, named in parallel with MedicalCard's photoFront and photoBack properties.
 */
package ru.elvodor.edu.core.model.data.student

public enum class MedicalCardAttachmentType {
    FRONT,
    BACK
}
