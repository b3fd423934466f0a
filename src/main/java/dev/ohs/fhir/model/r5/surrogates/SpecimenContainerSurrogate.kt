/*
 * Converts a Specimen.Container to and from a serializable flat form, switching between empty and
 * null extension lists so both sides agree.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Specimen
import kotlinx.serialization.Serializable

/**
 * Only device has no default, so kotlinx decoding fails when it is missing.
 */
@Serializable
internal data class SpecimenContainerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var device: Reference,
  var location: Reference? = null,
  var specimenQuantity: Quantity? = null,
) {
  /**
   * Null extension lists become empty lists, and the other fields pass through unchanged.
   */
  fun toModel(): Specimen.Container = Specimen.Container(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    device = device,
    location = location,
    specimenQuantity = specimenQuantity,
  )

  companion object {
    // Empty extension lists become null, so an empty list and a missing list map to the same form.
    fun fromModel(model: Specimen.Container): SpecimenContainerSurrogate =
      SpecimenContainerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        device = model.device,
        location = model.location,
        specimenQuantity = model.specimenQuantity,
      )
  }
}
