/*
 * Maps app-level icon names onto vector images from the Material icon library, so the rest of the
 * app picks icons by these names rather than by Material names. Several features come in pairs:
 * the plain name holds the filled glyph and the Border name holds the outlined glyph of the same
 * shape. Because AppIcons is a Kotlin object, all of its property initializers run together on
 * first access, so reading any one icon builds every vector listed here.
 */
package ru.elvodor.edu.core.designsystem.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.automirrored.filled.LibraryBooks
import androidx.compose.material.icons.automirrored.filled.ListAlt
import androidx.compose.material.icons.automirrored.outlined.FactCheck
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.AssignmentTurnedIn
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChecklistRtl
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayLesson
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.MapsHomeWork
import androidx.compose.material.icons.outlined.MedicalInformation
import androidx.compose.material.icons.outlined.OndemandVideo
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.AssignmentTurnedIn as OutlinedAssignmentTurnedIn
import androidx.compose.material.icons.outlined.DirectionsCar as OutlinedDirectionsCar
import androidx.compose.material.icons.outlined.Key as OutlinedKey
import androidx.compose.material.icons.outlined.Newspaper as OutlinedNewspaper
import androidx.compose.material.icons.outlined.Person as OutlinedPerson
import androidx.compose.material.icons.outlined.PlayLesson as OutlinedPlayLesson
import androidx.compose.material.icons.outlined.Star as OutlinedStar
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * App icons, taken from the Material icon set.
 */
object AppIcons {
    /**
     * AutoMirrored icons flip horizontally in right-to-left layouts, so back and forward arrows
     * keep pointing the way the reading direction expects.
     */
    val ArrowBack: ImageVector = Icons.AutoMirrored.Default.ArrowBack
    val ArrowForward: ImageVector = Icons.AutoMirrored.Default.ArrowForward
    /**
     * Icons.Default is the filled set; the drop-down arrows point vertically, so they are not
     * taken from the mirrored set.
     */
    val ArrowDropDown: ImageVector = Icons.Default.ArrowDropDown
    val ArrowDropUp: ImageVector = Icons.Default.ArrowDropUp
    val ArrowForwardIos: ImageVector = Icons.AutoMirrored.Default.ArrowForwardIos

    /**
     * The outlined variants are reached through the import aliases, because the filled and
     * outlined sets both expose a property named Key (and likewise Person, Star and the rest),
     * which would clash in this file.
     */
    val Authentication: ImageVector = Icons.Default.Key
    val AuthenticationBorder: ImageVector = Icons.Outlined.OutlinedKey

    val Driving: ImageVector = Icons.Default.DirectionsCar
    val DrivingBorder: ImageVector = Icons.Outlined.OutlinedDirectionsCar

    val Edit: ImageVector = Icons.Outlined.Edit
    /**
     * Error and Mistakes both resolve to the same ErrorOutline vector; they are separate
     * properties, so changing one leaves the other as it is.
     */
    val Error: ImageVector = Icons.Default.ErrorOutline
    val Exam: ImageVector = Icons.Default.AssignmentTurnedIn
    val ExamBorder: ImageVector = Icons.Outlined.OutlinedAssignmentTurnedIn
    val ExpandLess: ImageVector = Icons.Default.ExpandLess
    val ExpandMore: ImageVector = Icons.Default.ExpandMore

    val FinalAttestation: ImageVector = Icons.Default.Check
    val GaiTests: ImageVector = Icons.AutoMirrored.Default.LibraryBooks
    val Info: ImageVector = Icons.Outlined.Info
    val IntermediateAttestation: ImageVector = Icons.Default.ChecklistRtl

    val Learn: ImageVector = Icons.Default.PlayLesson
    val LearnBorder: ImageVector = Icons.Outlined.OutlinedPlayLesson
    val MeetingPlace: ImageVector = Icons.Outlined.Place

    val Mistakes: ImageVector = Icons.Default.ErrorOutline

    val News: ImageVector = Icons.Default.Newspaper
    val NewsBorder: ImageVector = Icons.Outlined.OutlinedNewspaper

    val Profile: ImageVector = Icons.Default.Person
    val ProfileBorder: ImageVector = Icons.Outlined.OutlinedPerson

    val Rating: ImageVector = Icons.Default.Star
    val Schedule: ImageVector = Icons.Outlined.CalendarMonth

    /**
     * FactCheck and ListAlt also come from the auto-mirrored sets, so they flip in right-to-left
     * layouts like the arrows above.
     */
    val Test: ImageVector = Icons.AutoMirrored.Outlined.FactCheck
    val Topics: ImageVector = Icons.AutoMirrored.Default.ListAlt
    val Video: ImageVector = Icons.Outlined.OndemandVideo

    val Visibility: ImageVector = Icons.Default.Visibility
    val VisibilityOff: ImageVector = Icons.Default.VisibilityOff

    /**
     * Person holds the same vector as ProfileBorder, and DirectionsCar the same as DrivingBorder;
     * editing either name of a pair does not update the other.
     */
    val Person: ImageVector = Icons.Outlined.OutlinedPerson
    val Groups: ImageVector = Icons.Outlined.Groups
    val DirectionsCar: ImageVector = Icons.Outlined.OutlinedDirectionsCar
    val Badge: ImageVector = Icons.Outlined.Badge
    val MedicalInformation: ImageVector = Icons.Outlined.MedicalInformation
    val MapsHomeWork: ImageVector = Icons.Outlined.MapsHomeWork
    val Payment: ImageVector = Icons.Outlined.Payment

    /**
     * Star repeats Rating. In the next line, Icons.Outlined.OutlinedStar resolves to the imported
     * alias, not to this object's own OutlinedStar property, because it is read on the
     * Icons.Outlined receiver.
     */
    val Star: ImageVector = Icons.Default.Star
    val OutlinedStar: ImageVector = Icons.Outlined.OutlinedStar
}
