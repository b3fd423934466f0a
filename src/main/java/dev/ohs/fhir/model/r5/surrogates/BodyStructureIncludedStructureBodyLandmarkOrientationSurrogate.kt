/*
 * Converts a body landmark orientation between its model type and a serializable form whose list
 * fields may be null. toModel turns null lists into empty ones, and fromModel turns empty lists
 * into null, so an empty list and an absent one convert into each other. A model converted to this
 * form and back has the same contents.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.BodyStructure
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional when
 * decoding, and a missing key becomes null.
 */
@Serializable
data class BodyStructureIncludedStructureBodyLandmarkOrientationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var landmarkDescription: List<CodeableConcept>? = null,
  var clockFacePosition: List<CodeableConcept>? = null,
  var distanceFromLandmark:
    List<BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark>? =
    null,
  var surfaceOrientation: List<CodeableConcept>? = null,
) {
  /**
   * Each null list becomes an empty list, and id passes through as it is. For example,
   * clockFacePosition = null gives an empty clockFacePosition.
   */
  fun toModel(): BodyStructure.IncludedStructure.BodyLandmarkOrientation =
    BodyStructure.IncludedStructure.BodyLandmarkOrientation(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      landmarkDescription = this.landmarkDescription.orEmpty(),
      clockFacePosition = this.clockFacePosition.orEmpty(),
      distanceFromLandmark = this.distanceFromLandmark.orEmpty(),
      surfaceOrientation = this.surfaceOrientation.orEmpty(),
    )

  companion object {
    // Does the reverse of toModel: empty lists become null and non-empty lists are kept. For
    // example, an empty extension and a one-item landmarkDescription give extension = null and a
    // one-item landmarkDescription.
    fun fromModel(
      model: BodyStructure.IncludedStructure.BodyLandmarkOrientation,
    ): BodyStructureIncludedStructureBodyLandmarkOrientationSurrogate =
      BodyStructureIncludedStructureBodyLandmarkOrientationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        landmarkDescription = model.landmarkDescription.ifEmpty { null },
        clockFacePosition = model.clockFacePosition.ifEmpty { null },
        distanceFromLandmark = model.distanceFromLandmark.ifEmpty { null },
        surfaceOrientation = model.surfaceOrientation.ifEmpty { null },
      )
  }
}
