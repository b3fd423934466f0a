/*
 * Converts a substance definition code between its model type and a flat serializable form, in
 * both directions. The two directions undo each other: fromModel turns empty lists into null and
 * splits statusDate into a string value plus a separate Element, while toModel turns null lists
 * back into empty ones and rebuilds the date from both fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubstanceDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceDefinitionCodeSurrogate(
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
  internal companion object {
    /**
     * Because each empty list is stored as null, an absent list and an empty list end up identical
     * after conversion.
     */
    fun fromModel(model: SubstanceDefinition.Code): SubstanceDefinitionCodeSurrogate {
      return SubstanceDefinitionCodeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        status = model.status,
        statusDate = model.statusDate?.value?.toString(),
        _statusDate = model.statusDate?.toElement(),
        note = model.note.ifEmpty { null },
        source = model.source.ifEmpty { null },
      )
    }
  }

  /**
   * The statusDate string and its _statusDate Element must both reach DateTime.of, since each
   * holds a different half of the date.
   */
  fun toModel(): SubstanceDefinition.Code {
    return SubstanceDefinition.Code(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      status = status,
      statusDate = DateTime.of(FhirDateTime.fromString(statusDate), _statusDate),
      note = note.orEmpty(),
      source = source.orEmpty(),
    )
  }
}
