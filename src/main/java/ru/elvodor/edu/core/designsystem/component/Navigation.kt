/*
 * Wraps the Material 3 adaptive navigation suite so callers declare items through
 * ElvodorNavigationSuiteScope rather than the library scope. The layout type is computed from the
 * window's adaptive info, which by default is the current window. Each item shows its selected
 * icon or its plain icon according to its selected flag.
 */
package ru.elvodor.edu.core.designsystem.component

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Нижняя панель (или боковая, по размеру окна) с разделами приложения.
 */
@Composable
fun ElvodorNavigationSuiteScaffold(
    navigationItems: ElvodorNavigationSuiteScope.() -> Unit,
    modifier: Modifier = Modifier,
    info: WindowAdaptiveInfo = currentWindowAdaptiveInfo(),
    content: @Composable () -> Unit,
) {
    NavigationSuiteScaffold(
        navigationSuiteItems = { ElvodorNavigationSuiteScope(this).run(navigationItems) },
        modifier = modifier,
        layoutType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(info),
        content = content,
    )
}

/**
 * The internal constructor keeps creation inside this module, so callers outside it reach the
 * scope only through the scaffold's navigationItems lambda.
 */
class ElvodorNavigationSuiteScope internal constructor(
    private val navigationSuiteScope: NavigationSuiteScope,
) {
    fun item(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: @Composable () -> Unit,
        selectedIcon: @Composable () -> Unit = icon,
        label: @Composable (() -> Unit)? = null,
    ) = navigationSuiteScope.item(
        selected = selected,
        onClick = onClick,
        icon = { if (selected) selectedIcon() else icon() },
        label = label,
        modifier = modifier,
    )
}
