/*
 * Opens a map app at the given coordinates through an ACTION_VIEW intent on a geo URI.
 */
package ru.elvodor.edu.feature.driving.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import ru.elvodor.edu.core.model.data.common.Coordinates

fun showMeetingPlace(
    context: Context,
    coordinates: Coordinates,
    label: String = ""
) {
    val latitude = coordinates.latitude
    val longitude = coordinates.longitude
    // Coordinates 55.7, 37.6 with label "Start" give geo:55.7,37.6?q=55.7,37.6(Start), where the q
    // part adds a labelled marker.
    val geoUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($label)")
    val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)
    // Opens nothing if no installed app handles geo URIs.
    try {
        context.startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
    }
}
