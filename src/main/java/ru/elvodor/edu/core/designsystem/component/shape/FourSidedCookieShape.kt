package ru.elvodor.edu.core.designsystem.component.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.star
import androidx.graphics.shapes.toPath

/**
 * A Compose [Shape] implementation that creates a cookie shape from a rounded star polygon, centered in the
 * available size, scaled up and rotated by 45 degrees plus [rotation].
 *
 * @param numVerticesPerRadius The number of outer vertices (lobes) of the star. Defaults to 4.
 * @param innerRatio The ratio (0..1) between the inner and outer radius of the star shape. Lower values create
 * more pronounced lobes. Default is 1/3.
 * @param roundingRatio The amount of rounding applied to the corners of the shape, as a ratio (0..1) of the
 * shape's size. Higher values create smoother edges. Default is 1/4.
 * @param rotation Additional rotation angle in degrees. Default is 0.
 */
class FourSidedCookieShape(
    private val numVerticesPerRadius: Int = 4,
    private val innerRatio: Float = 1.0f / 3.0f,
    private val roundingRatio: Float = 1.0f / 4.0f,
    private val rotation: Float = 0.0f,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // The star is sized from the shorter side so it fits a non-square bounds the same way on
        // both axes.
        val width = size.minDimension

        // The outer radius equals the full minimum dimension, so before scaling the shape spans
        // twice the available size and is clipped by the bounds.
        val outerRadius = width
        val innerRadius = width * innerRatio
        val roundingRadius = roundingRatio * width

        // The polygon is built around the origin; the transform below moves it to the centre.
        val path = RoundedPolygon.star(
            numVerticesPerRadius = numVerticesPerRadius,
            radius = outerRadius,
            innerRadius = innerRadius,
            rounding = CornerRounding(roundingRadius),
        ).toPath().asComposePath()

        path.transform(
            Matrix().apply {
                // Matrix steps apply to the path in reverse order: rotate first, then scale by
                // 1.2, then move to the centre. With a 200 by 100 size the centre is (100, 50).
                translate(size.width / 2, size.height / 2)
                val scale = 1.2f
                scale(scale, scale)
                // The 45 degree base turn is added to any caller rotation, so rotation 0 already
                // gives the tilted shape.
                rotateZ(rotation + 45f)
            },
        )

        return Outline.Generic(path)
    }
}

/**
 * A 200 dp box clipped to the default shape, filled black so the outline shows plainly.
 */
@Composable
fun FourSidedCookiePreview() = Box(
    modifier = Modifier
        .size(200.dp)
        .clip(FourSidedCookieShape())
        .background(Color.Black),
)
