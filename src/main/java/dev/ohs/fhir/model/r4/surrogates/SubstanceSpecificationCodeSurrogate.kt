/*
 * Converts between a serializable form of a SubstanceSpecification code entry and its model class.
 * Each primitive field is carried as a raw value plus an underscore-prefixed Element, which
 * toModel joins and fromModel splits again. Lists are null here but never null in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceSpecification
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceSpecificationCodeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var status: CodeableConcept? = null,
  var statusDate: String? = null,
  var _statusDate: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var source: List<Reference>? = null
) {
  fun toModel(): SubstanceSpecification.Code {
    // Null lists become empty lists, and each value is wrapped with its matching Element through
    // of().
    return SubstanceSpecification.Code(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = code,
      status = status,
      statusDate = DateTime.of(FhirDateTime.fromString(statusDate), _statusDate),
      comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
      source = source ?: listOf(),
    )
  }

  companion object {
    fun fromModel(model: SubstanceSpecification.Code): SubstanceSpecificationCodeSurrogate {
      // ifEmpty turns empty model lists back into null. For example, extension = [] is written as
      // null and reads back as []. The statusDate value is written with toString, and toModel
      // parses it again with FhirDateTime.fromString.
      return SubstanceSpecificationCodeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        status = model.status,
        statusDate = model.statusDate?.value?.toString(),
        _statusDate = model.statusDate?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        source = model.source.ifEmpty { null }
      )
    }
  }
}
