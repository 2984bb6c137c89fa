package ru.elvodor.edu.feature.profile.ui.aboutApp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.profile.R

@Composable
fun AboutAppScreen() {
    val context = LocalContext.current
    val contactEmail = stringResource(R.string.contact_email)
    val contactPhoneOne = stringResource(R.string.contact_phone_one)
    val contactPhoneSecond = stringResource(R.string.contact_phone_second)

    // remember has no keys, so the package lookup runs once while this composable stays in
    // composition and is not repeated on recomposition.
    val versionName = remember { deriveVersionName(context) }

    val dateYearString = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
    val scrollState = rememberScrollState()

    Column(modifier = Modifier
        .fillMaxSize()
    ) {

        // weight(1f) gives this body whatever height the footer leaves, and verticalScroll lets
        // the contacts scroll when they are taller than that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.titleLarge
                )
                // The label and the version are joined with a single space, so an unavailable
                // version reads as the label followed by "N/A" or "Unknown".
                Text(
                    text = "${stringResource(R.string.build_version)} $versionName",
                    modifier = Modifier.padding(top = 30.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
                Text(
                    text = stringResource(R.string.contacts),
                    modifier = Modifier.padding(top = 30.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
                Text(
                    text = contactEmail,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .clickable {
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                // ACTION_SENDTO with a mailto URI limits the handlers to email
                                // apps; the address is taken verbatim from the resource, followed
                                // by an empty query.
                                val mailto = "mailto:$contactEmail?"
                                data = Uri.parse(mailto)
                            }
                            // Opens nothing if no app handles ACTION_SENDTO for mailto.
                            context.startActivityIfHandled(intent)
                        },
                    textDecoration = TextDecoration.Underline
                )
                // The visible text comes from the same resource as contactPhoneOne, so the label
                // that is shown and the number that is dialled stay the same.
                Text(
                    text = stringResource(R.string.contact_phone_one),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clickable {
                            val intent = Intent(Intent.ACTION_DIAL).apply {
                                // Only digits and the plus sign are kept, so "+7 (495) 123-45-67"
                                // dials as tel:+74951234567.
                                val cleanedPhone = contactPhoneOne.filter { it.isDigit() || it == '+' }
                                val phoneNumber = "tel:$cleanedPhone"
                                data = Uri.parse(phoneNumber)
                            }
                            // ACTION_DIAL only fills in the dialer, so no CALL_PHONE permission is
                            // needed; without a dialer nothing opens.
                            context.startActivityIfHandled(intent)
                        },
                    textDecoration = TextDecoration.Underline
                )
                Text(
                    text = stringResource(R.string.contact_phone_second),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clickable {
                            val intent = Intent(Intent.ACTION_DIAL).apply {
                                // The second number is cleaned the same way as the first, so it is
                                // dialled in the same digits-and-plus form.
                                val cleanedPhone = contactPhoneSecond.filter { it.isDigit() || it == '+' }
                                val phoneNumber = "tel:$cleanedPhone"
                                data = Uri.parse(phoneNumber)
                            }
                            context.startActivityIfHandled(intent)
                        },
                    textDecoration = TextDecoration.Underline
                )
            }
        }

        // The footer sits outside the scrolling body, so it stays on screen whatever the content
        // height, raised 70dp from the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 70.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.company_name),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
            // The year is passed as an Int, so the all_rights format string takes it as a numeric
            // argument.
            Text(
                text = stringResource(R.string.all_rights, dateYearString.toInt()),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Tries the installed package's versionName first. On API 33 and above it uses the
 * PackageInfoFlags overload, and below that the deprecated int overload, with no extra flags in
 * either case. A null versionName, or any exception from the lookup such as the package not being
 * found, falls through to the BuildConfig reflection.
 */
private fun deriveVersionName(context: Context): String {
    return try {
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }

        packageInfo.versionName ?: getVersionFromBuildConfig()
    } catch (_: Exception) {
        getVersionFromBuildConfig()
    }
}

// A contact whose intent no installed app handles opens nothing.
private fun Context.startActivityIfHandled(intent: Intent) {
    // Only ActivityNotFoundException is caught, so a tap with no matching app does nothing, while
    // any other exception from startActivity still propagates to the caller.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

// Reads VERSION_NAME from the app module's BuildConfig by reflection.
private fun getVersionFromBuildConfig(): String {
    return try {
        // If the class cannot be loaded by this fully qualified name, or it has no public
        // VERSION_NAME field, the catch returns "Unknown".
        val buildConfigClass = Class.forName("ru.elvodor.edu.BuildConfig")
        val versionNameField = buildConfigClass.getField("VERSION_NAME")
        // get(null) reads a static field; a value that is null or not a String gives "N/A".
        versionNameField.get(null) as? String ?: "N/A"
    } catch (_: Exception) {
        "Unknown"
    }
}

/**
 * Both preview annotations render the screen inside ElvodorTheme, once with a dark configuration
 * and once with a light one.
 */
@Composable
@DarkMediumPhonePreview
@LightMediumPhonePreview
private fun AboutAppScreenPreview() {
    ElvodorTheme {
        AboutAppScreen()
    }
}
