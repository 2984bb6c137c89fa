package ru.elvodor.edu.feature.authentication.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$LoginScreenKt` {
  /**
   * Each key must stay unique and equal to the traceEventStart key inside its object, for example
   * 1051942681 for lambda_7.
   */
  internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(529804871, false, `ComposableSingletons$LoginScreenKt$1`) as Function3<ColumnScope, Composer, Int, Unit>
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-109442022, false, `ComposableSingletons$LoginScreenKt$3`) as Function2<Composer, Int, Unit>
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(484751427, false, `ComposableSingletons$LoginScreenKt$4`) as Function2<Composer, Int, Unit>
  internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-626752542, false, `ComposableSingletons$LoginScreenKt$5`) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_5: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-2048301630, false, `ComposableSingletons$LoginScreenKt$6`) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1565548043, false, `ComposableSingletons$LoginScreenKt$7`) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(1051942681, false, `ComposableSingletons$LoginScreenKt$8`) as Function2<Composer, Int, Unit>
  /**
   * Nests lambda_7: lambda_8 supplies the Surface and lambda_7 supplies its content.
   */
  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-637096748, false, `ComposableSingletons$LoginScreenKt$9`) as Function2<Composer, Int, Unit>
  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-913505804, false, `ComposableSingletons$LoginScreenKt$10`) as Function2<Composer, Int, Unit>
  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(188645999, false, `ComposableSingletons$LoginScreenKt$2`) as Function2<Composer, Int, Unit>
}
