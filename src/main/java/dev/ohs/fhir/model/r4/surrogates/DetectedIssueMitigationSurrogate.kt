/*
 * Converts a DetectedIssue mitigation between its domain model and a flat serializable form that
 * carries the date as a string value plus a separate _date element, as FHIR JSON splits
 * primitives.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.DetectedIssue
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
data class DetectedIssueMitigationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var action: CodeableConcept,
  var date: String? = null,
  var _date: Element? = null,
  var author: Reference? = null,
) {
  /**
   * Null extension lists become empty lists, and the date is rebuilt by parsing the string and
   * pairing it with _date.
   */
  fun toModel() = DetectedIssue.Mitigation(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    action = action,
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    author = author,
  )

  companion object {
    // Reverses toModel: empty extension lists are stored as null, and a null date leaves both date
    // and _date null.
    fun fromModel(model: DetectedIssue.Mitigation) = DetectedIssueMitigationSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      action = model.action,
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      author = model.author,
    )
  }
}
