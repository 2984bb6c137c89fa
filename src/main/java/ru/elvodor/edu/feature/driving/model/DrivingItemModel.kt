/*
 * Holds one instructor list per transmission type, manual and automatic.
 */
package ru.elvodor.edu.feature.driving.model

data class DrivingItemModel(
    val manualTransmission: List<InstructorItemModel>,
    val automaticTransmission: List<InstructorItemModel>
)
