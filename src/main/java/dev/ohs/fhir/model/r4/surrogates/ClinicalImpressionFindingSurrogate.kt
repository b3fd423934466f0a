/*
 * Converts a ClinicalImpression finding between its domain model and a flat kotlinx-serializable
 * form, in both directions. The surrogate keeps the basis text as a plain string in basis and
 * keeps its id and extensions as an Element in _basis, as FHIR JSON does with its underscore
 * fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClinicalImpression
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.String as FhirString
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClinicalImpressionFindingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var itemCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var itemReference: Reference? = null,
  var basis: String? = null,
  var _basis: Element? = null,
) {
  /**
   * A null extension list becomes an empty list, and basis and _basis are joined again into one
   * FhirString.
   */
  fun toModel(): ClinicalImpression.Finding {
    return ClinicalImpression.Finding(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      itemCodeableConcept = itemCodeableConcept,
      itemReference = itemReference,
      basis = FhirString.of(basis, _basis),
    )
  }

  companion object {
    /**
     * An empty list becomes null here, the reverse of toModel, so a round trip still gives an
     * empty list. When model.basis is null, both basis and _basis stay null.
     */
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
}
