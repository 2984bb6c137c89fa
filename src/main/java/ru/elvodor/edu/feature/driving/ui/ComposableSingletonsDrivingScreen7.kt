package ru.elvodor.edu.feature.driving.ui

import androidx.compose.runtime.Composable
import ru.elvodor.edu.core.model.data.common.Coordinates
import ru.elvodor.edu.feature.driving.model.InstructorItemModel

internal object ComposableSingletonsDrivingScreen7 {
    @Composable
    public fun Content() {
        // The preview uses a fixed point, so the card renders the same each time.
        val coordinates: Coordinates = Coordinates(
          latitude = 55.978594,
          longitude = 37.173911,
        )
        // Every field is filled, including both image URLs, so all parts of the card can show.
        val model: InstructorItemModel = InstructorItemModel(
          id = 1,
          autoschoolId = 1,
          cityId = 1,
          logoUrl =
              "https://edu.school.example/uploads/st-web2.0-media/31edf600-130b-11ed-8c80-f11ab38dc8d3.png",
          carModelName = "Ford Focus 3",
          postName = "Иванов И.  И.",
          instructorInfo = "instructor@mail.example",
          contact = "8 800 000 00 00",
          photoInstructor =
              "https://edu.school.example/uploads/st-web2.0-media/ae832700-d88a-11ec-a813-dd5f15c14c7a.JPG",
          extraNumber = 45,
          rating = 4.9f,
          coordinates = coordinates,
        )
        // Both callbacks do nothing, so taps in this preview change no state and navigate nowhere.
        InstructorCard(
          model,
          { _: Coordinates -> },
          { _: Int -> },
        )
    }
}
