/*
 * Maps decoded driving-lesson JSON onto the app's models level by level: the lessons map their
 * item lists, each item maps its entries and photo, and each entry converts its status, keeping
 * list order.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.StudentDrivingEntry
import ru.elvodor.edu.core.model.data.student.StudentDrivingItem
import ru.elvodor.edu.core.model.data.student.StudentDrivingLessons
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.driving.toInternalModel

/**
 * Decoding requires current, while old defaults to null.
 */
@Serializable
data class NetworkStudentDrivingLessons(
    val old: List<NetworkStudentDrivingItem>? = null,
    val current: List<NetworkStudentDrivingItem>,
)

/**
 * A missing old list stays null in the result rather than becoming empty.
 */
fun NetworkStudentDrivingLessons.toInternalModel() = StudentDrivingLessons(
    old = old?.map(NetworkStudentDrivingItem::toInternalModel),
    current = current.map(NetworkStudentDrivingItem::toInternalModel)
)

fun NetworkStudentDrivingItem.toInternalModel() = StudentDrivingItem(
    carID = carID,
    carName = carName,
    entries = entries.map(NetworkStudentDrivingEntry::toInternalModel),
    teacherID = teacherID,
    teacherName = teacherName,
    teacherPhoto = teacherPhoto?.toInternalModel()
)

/**
 * Status goes through the driving package's toInternalModel, while date, id and rate pass through
 * unchanged.
 */
fun NetworkStudentDrivingEntry.toInternalModel() = StudentDrivingEntry(
    date = date,
    id = id,
    rate = rate,
    status = status.toInternalModel()
)
