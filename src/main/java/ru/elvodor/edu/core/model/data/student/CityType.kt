/*
 * Lists the four settlement kinds that the type field of Address and AddressPatch takes.
 */
package ru.elvodor.edu.core.model.data.student

enum class CityType {
    CITY,
    URBAN_TYPE_SETTLEMENT,
    VILLAGE_WITH_CHURCH,
    VILLAGE_WITHOUT_CHURCH
}
