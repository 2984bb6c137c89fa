package ru.elvodor.edu.feature.authentication.ui.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.elvodor.edu.feature.authentication.model.login.LoginScreenUiEvent
import ru.elvodor.edu.feature.authentication.model.login.LoginScreenUiState

// Preview content: the login screen with a default state and no-op callbacks.
internal object `ComposableSingletons$LoginScreenKt$8` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // If the low two bits of changed equal 2 and the composer can skip, the body is not re-run and
    // skipToGroupEnd skips the whole group.
    if (changed and 3 != 2 || !composer.skipping) {
      // This trace key matches the key lambda_7 registers this object under.
      if (isTraceInProgress()) traceEventStart(1051942681, changed, -1, "ru.elvodor.edu.feature.authentication.ui.login.ComposableSingletons${'$'}LoginScreenKt.lambda-7.<anonymous> (LoginScreen.kt:199)")
      composer.startReplaceGroup(-1326851914)
      var rememberedEffect = composer.rememberedValue()
      // Composer.Empty appears only on the first composition. Remembering keeps one effect
      // instance across recompositions instead of a new one each pass.
      if (rememberedEffect === Composer.Empty) {
        rememberedEffect = `ComposableSingletons$LoginScreenKt$8$1$1`(null)
        composer.updateRememberedValue(rememberedEffect)
      }
      @Suppress("UNCHECKED_CAST")
      val loginScreenPreviewEffect = rememberedEffect as Function2<Any?, Any?, Any?>
      composer.endReplaceGroup()
      // Not remembered, so a fresh default state is built on every pass.
      val state = LoginScreenUiState()
      composer.startReplaceGroup(-1326849116)
      var rememberedOnEvent = composer.rememberedValue()
      // The no-op handler is remembered so LoginScreen receives the same onEvent instance each
      // time.
      if (rememberedOnEvent === Composer.Empty) {
        rememberedOnEvent = { _: LoginScreenUiEvent -> }
        composer.updateRememberedValue(rememberedOnEvent)
      }
      @Suppress("UNCHECKED_CAST")
      val onEvent = rememberedOnEvent as (LoginScreenUiEvent) -> Unit
      composer.endReplaceGroup()
      LoginScreen(loginScreenPreviewEffect, state, onEvent, composer, 384)
      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
