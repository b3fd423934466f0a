/*
 * Converts between Measure.SupplementalData and a flat serializable form that stores each
 * primitive's value and its Element metadata (the underscore fields) side by side. toModel
 * rebuilds the model from this form, and fromModel flattens a model into it, so the two functions
 * are meant to round-trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Measure
import kotlinx.serialization.Serializable

/**
 * Only criteria lacks a default, so deserialization requires it; every other field may be absent
 * and becomes null.
 */
@Serializable
internal data class MeasureSupplementalDataSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var code: CodeableConcept? = null,
  var usage: List<CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var criteria: Expression,
) {
  /**
   * Absent lists become empty lists, and linkId and description are each rebuilt by pairing the
   * value with its underscore Element.
   */
  fun toModel() =
    Measure.SupplementalData(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      linkId = dev.ohs.fhir.model.r5.String.of(linkId, _linkId),
      code = code,
      usage = usage ?: listOf(),
      description = Markdown.of(description, _description),
      criteria = criteria,
    )

  companion object {
    // Empty lists become null, and the reverse of toModel's defaulting. For example, an empty
    // usage list becomes null here and is restored to an empty list by toModel. A null linkId
    // leaves both linkId and _linkId null.
    fun fromModel(model: Measure.SupplementalData) =
      MeasureSupplementalDataSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
        code = model.code,
        usage = model.usage.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        criteria = model.criteria,
      )
  }
}
