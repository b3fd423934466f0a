/*
 * Converts between the SubstanceDefinition.Code model and a flat serializable form that splits
 * statusDate into a text value plus a separate element field. toModel rebuilds the model and
 * fromModel flattens it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceDefinitionCodeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var status: CodeableConcept? = null,
  var statusDate: String? = null,
  var _statusDate: Element? = null,
  var note: List<Annotation>? = null,
  var source: List<Reference>? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds null collections.
   */
  fun toModel(): SubstanceDefinition.Code =
    SubstanceDefinition.Code(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      status = status,
      statusDate = DateTime.of(FhirDateTime.fromString(statusDate), _statusDate),
      note = note ?: emptyList(),
      source = source ?: emptyList(),
    )

  companion object {
    fun fromModel(model: SubstanceDefinition.Code) =
      with(model) {
        SubstanceDefinitionCodeSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          code = code,
          status = status,
          statusDate = statusDate?.value?.toString(),
          _statusDate = statusDate?.toElement(),
          note = note.ifEmpty { null },
          source = source.ifEmpty { null },
        )
      }
  }
}
