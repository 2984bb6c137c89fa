package ru.elvodor.edu.feature.authentication.ui.login

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$LoginScreenKt$9` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) traceEventStart(-637096748, changed, -1, "ru.elvodor.edu.feature.authentication.ui.login.ComposableSingletons${'$'}LoginScreenKt.lambda-8.<anonymous> (LoginScreen.kt:198)")
      // Shows lambda_7, the login screen preview, inside a Surface with default arguments. The
      // trace key matches the key lambda_8 registers under.
      Surface(null, null, 0L, 0L, 0f, 0f, null, `ComposableSingletons$LoginScreenKt`.lambda_7, composer, 12582912, 127)
      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
