/*
 * Converts DetectedIssue.Mitigation to and from a serializable form where the date is held as text
 * plus an Element and the extension lists are nullable. action is the one member that toModel
 * requires.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.DetectedIssue
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class DetectedIssueMitigationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var action: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
  var author: Reference? = null,
) {
  /**
   * action!! throws a NullPointerException when the decoded data has no action, so a missing
   * action fails at conversion rather than at decoding. The date string goes through
   * FhirDateTime.fromString, and absent extension lists become empty.
   */
  fun toModel(): DetectedIssue.Mitigation = DetectedIssue.Mitigation(
    id = this@DetectedIssueMitigationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    action = action!!,
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    author = author,
  )

  companion object {
    // Empty extension lists become null, the state that toModel turns back into empty lists. The
    // date is written as the toString text that toModel parses again.
    fun fromModel(model: DetectedIssue.Mitigation): DetectedIssueMitigationSurrogate = DetectedIssueMitigationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      action = model.action,
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      author = model.author,
    )
  }
}
