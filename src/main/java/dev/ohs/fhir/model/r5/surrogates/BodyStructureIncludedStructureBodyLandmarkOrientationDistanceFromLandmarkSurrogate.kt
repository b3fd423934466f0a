/*
 * Converts between a serializable surrogate and the BodyStructure distance-from-landmark model,
 * turning null lists into empty ones on the way in and empty lists back into null on the way out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.BodyStructure
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import kotlinx.serialization.Serializable

@Serializable
data class BodyStructureIncludedStructureBodyLandmarkOrientationDistanceFromLandmarkSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var device: List<CodeableReference>? = null,
  var value: List<Quantity>? = null,
) {
  /**
   * Passes id through unchanged and replaces each absent list with an empty one, so the model
   * never holds null lists.
   */
  fun toModel() =
    BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      device.orEmpty(),
      value.orEmpty(),
    )

  companion object {
    fun fromModel(
      model: BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark,
    ) =
      with(model) {
        BodyStructureIncludedStructureBodyLandmarkOrientationDistanceFromLandmarkSurrogate(
          id,
          extension.ifEmpty { null },
          modifierExtension.ifEmpty { null },
          device.ifEmpty { null },
          value.ifEmpty { null },
        )
      }
  }
}
