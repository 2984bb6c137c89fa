/*
 * Holds two full palettes of Compose colors, one with a Light suffix and one with a Dark suffix
 * under the same role names, followed by four extra role families in both variants. Each value is
 * a packed ARGB literal, and every one here starts with FF, so all are fully opaque. The values
 * are duplicated literals, not references, so editing a shared colour in one place leaves its
 * copies unchanged.
 */
package ru.elvodor.edu.core.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Roles come in pairs. Each base colour X has an onX for content drawn on it, and most also have
 * an XContainer and an onXContainer.
 */
val primaryLight = Color(0xFF565992)
val onPrimaryLight = Color(0xFFFFFFFF)
val primaryContainerLight = Color(0xFFE0E0FF)
val onPrimaryContainerLight = Color(0xFF11144B)
val secondaryLight = Color(0xFF505B92)
val onSecondaryLight = Color(0xFFFFFFFF)
val secondaryContainerLight = Color(0xFFDEE1FF)
val onSecondaryContainerLight = Color(0xFF09164B)
val tertiaryLight = Color(0xFF69548D)
val onTertiaryLight = Color(0xFFFFFFFF)
val tertiaryContainerLight = Color(0xFFECDCFF)
val onTertiaryContainerLight = Color(0xFF240E45)
val errorLight = Color(0xFF904A41)
val onErrorLight = Color(0xFFFFFFFF)
val errorContainerLight = Color(0xFFFFDAD5)
val onErrorContainerLight = Color(0xFF3B0905)
val backgroundLight = Color(0xFFFBF8FF)
val onBackgroundLight = Color(0xFF1B1B21)
/**
 * Equal to backgroundLight, and surfaceBrightLight repeats the same FBF8FF literal.
 */
val surfaceLight = Color(0xFFFBF8FF)
val onSurfaceLight = Color(0xFF1B1B21)
val surfaceVariantLight = Color(0xFFE4E1EC)
val onSurfaceVariantLight = Color(0xFF46464F)
val outlineLight = Color(0xFF777680)
val outlineVariantLight = Color(0xFFC7C5D0)
val scrimLight = Color(0xFF000000)
val inverseSurfaceLight = Color(0xFF303036)
val inverseOnSurfaceLight = Color(0xFFF3EFF7)
/**
 * Same value as primaryDark, BFC2FF. inversePrimaryDark mirrors this by equalling primaryLight, so
 * changing either primary should be matched in the other palette.
 */
val inversePrimaryLight = Color(0xFFBFC2FF)
val surfaceDimLight = Color(0xFFDCD9E0)
val surfaceBrightLight = Color(0xFFFBF8FF)
/**
 * The five surfaceContainer shades, from Lowest to Highest, step from FFFFFF down to E4E1E9, and
 * the last one equals surfaceVariantLight's neighbour onBackgroundDark.
 */
val surfaceContainerLowestLight = Color(0xFFFFFFFF)
val surfaceContainerLowLight = Color(0xFFF5F2FA)
val surfaceContainerLight = Color(0xFFF0ECF4)
val surfaceContainerHighLight = Color(0xFFEAE7EF)
val surfaceContainerHighestLight = Color(0xFFE4E1E9)

/**
 * Dark palette using the same role names as above. Several dark "on" and container values reuse
 * light literals, such as onPrimaryContainerDark equalling primaryContainerLight, E0E0FF.
 */
val primaryDark = Color(0xFFBFC2FF)
val onPrimaryDark = Color(0xFF272B60)
val primaryContainerDark = Color(0xFF3E4278)
val onPrimaryContainerDark = Color(0xFFE0E0FF)
val secondaryDark = Color(0xFFB9C3FF)
val onSecondaryDark = Color(0xFF212C61)
val secondaryContainerDark = Color(0xFF394379)
val onSecondaryContainerDark = Color(0xFFDEE1FF)
val tertiaryDark = Color(0xFFD5BBFC)
val onTertiaryDark = Color(0xFF3A255B)
val tertiaryContainerDark = Color(0xFF513C73)
val onTertiaryContainerDark = Color(0xFFECDCFF)
val errorDark = Color(0xFFFFB4A9)
val onErrorDark = Color(0xFF561E17)
val errorContainerDark = Color(0xFF73342B)
val onErrorContainerDark = Color(0xFFFFDAD5)
val backgroundDark = Color(0xFF131318)
val onBackgroundDark = Color(0xFFE4E1E9)
val surfaceDark = Color(0xFF131318)
val onSurfaceDark = Color(0xFFE4E1E9)
val surfaceVariantDark = Color(0xFF46464F)
val onSurfaceVariantDark = Color(0xFFC7C5D0)
val outlineDark = Color(0xFF918F9A)
val outlineVariantDark = Color(0xFF46464F)
val scrimDark = Color(0xFF000000)
val inverseSurfaceDark = Color(0xFFE4E1E9)
val inverseOnSurfaceDark = Color(0xFF303036)
val inversePrimaryDark = Color(0xFF565992)
/**
 * Equal to surfaceDark and backgroundDark, 131318. Unlike in the light set, the dark container
 * shades rise in lightness from Lowest, 0E0E13, to Highest, 35343A.
 */
val surfaceDimDark = Color(0xFF131318)
val surfaceBrightDark = Color(0xFF39393F)
val surfaceContainerLowestDark = Color(0xFF0E0E13)
val surfaceContainerLowDark = Color(0xFF1B1B21)
val surfaceContainerDark = Color(0xFF1F1F25)
val surfaceContainerHighDark = Color(0xFF2A292F)
val surfaceContainerHighestDark = Color(0xFF35343A)



/**
 * Four extra role families, darkGreen, lightGreen, lightRed and darkAccentColor. Each has a base,
 * on, Container and onContainer value, following the four-colour pattern of the standard roles.
 */
val darkGreenLight = Color(0xFF406835)
val onDarkGreenLight = Color(0xFFFFFFFF)
val darkGreenContainerLight = Color(0xFFC1EFAF)
val onDarkGreenContainerLight = Color(0xFF012200)
val lightGreenLight = Color(0xFF3D6838)
val onLightGreenLight = Color(0xFFFFFFFF)
val lightGreenContainerLight = Color(0xFFBEF0B2)
val onLightGreenContainerLight = Color(0xFF002202)
val lightRedLight = Color(0xFF904A44)
val onLightRedLight = Color(0xFFFFFFFF)
val lightRedContainerLight = Color(0xFFFFDAD6)
val onLightRedContainerLight = Color(0xFF3B0907)
val darkAccentColorLight = Color(0xFF705289)
val onDarkAccentColorLight = Color(0xFFFFFFFF)
val darkAccentColorContainerLight = Color(0xFFF1DAFF)
val onDarkAccentColorContainerLight = Color(0xFF290C41)

/**
 * Dark versions of the extra roles. Each onXContainerDark reuses the matching XContainerLight
 * literal, for example onDarkGreenContainerDark equals darkGreenContainerLight, C1EFAF.
 */
val darkGreenDark = Color(0xFFA6D395)
val onDarkGreenDark = Color(0xFF12380B)
val darkGreenContainerDark = Color(0xFF294F20)
val onDarkGreenContainerDark = Color(0xFFC1EFAF)
val lightGreenDark = Color(0xFFA2D398)
val onLightGreenDark = Color(0xFF0D380E)
val lightGreenContainerDark = Color(0xFF255023)
val onLightGreenContainerDark = Color(0xFFBEF0B2)
val lightRedDark = Color(0xFFFFB4AC)
val onLightRedDark = Color(0xFF561E1A)
val lightRedContainerDark = Color(0xFF73332E)
val onLightRedContainerDark = Color(0xFFFFDAD6)
val darkAccentColorDark = Color(0xFFDCB9F8)
val onDarkAccentColorDark = Color(0xFF3F2358)
val darkAccentColorContainerDark = Color(0xFF573A70)
val onDarkAccentColorContainerDark = Color(0xFFF1DAFF)
