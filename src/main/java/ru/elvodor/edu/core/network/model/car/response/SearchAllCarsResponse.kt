/*
 * Converts each car of a search response to TeacherCar in the same order, running the mapping
 * again on every access; an empty result gives an empty list.
 */
package ru.elvodor.edu.core.network.model.car.response

import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.network.model.car.NetworkTeacherCar
import ru.elvodor.edu.core.network.model.car.toInternalModel

internal val NetworkSearchAllCarsResponse.resultAsInternalModel: List<TeacherCar>
    get() = result.map(NetworkTeacherCar::toInternalModel)
