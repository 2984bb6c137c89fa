/*
 * Lists the three transmission kinds used by Car and TeacherCar.
 */
package ru.elvodor.edu.core.model.data.car

enum class TransmissionType {
    MANUAL,
    AUTOMATIC,
    MANUAL_PLUS_AUTOMATIC,
}
