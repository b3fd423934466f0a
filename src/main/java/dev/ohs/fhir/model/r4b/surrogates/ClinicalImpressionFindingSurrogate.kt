/*
 * Converts a clinical impression finding between its model form and a flat serializable form,
 * splitting the basis primitive into a plain string value and a separate element field; fromModel
 * and toModel are inverses for these fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalImpression
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ClinicalImpressionFindingSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var itemCodeableConcept: CodeableConcept? = null,
  var itemReference: Reference? = null,
  var basis: String? = null,
  var _basis: Element? = null,
) {
  companion object {
    fun fromModel(model: ClinicalImpression.Finding): ClinicalImpressionFindingSurrogate {
      return ClinicalImpressionFindingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        itemCodeableConcept = model.itemCodeableConcept,
        itemReference = model.itemReference,
        basis = model.basis?.value,
        _basis = model.basis?.toElement(),
      )
    }
  }

  fun toModel(): ClinicalImpression.Finding {
    return ClinicalImpression.Finding(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      itemCodeableConcept = itemCodeableConcept,
      itemReference = itemReference,
      basis = dev.ohs.fhir.model.r4b.String.of(basis, _basis),
    )
  }
}
