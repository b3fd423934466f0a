/*
 * Holds the choice value ActivityDefinition.Subject as one optional property per alternative, plus
 * _subjectCanonical for the canonical's element data. fromModel sets each property from the
 * matching as… accessor, and toModel hands all of them to ActivityDefinition.Subject.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ActivityDefinitionSubjectSurrogate(
  var subjectCodeableConcept: CodeableConcept? = null,
  var subjectReference: Reference? = null,
  var subjectCanonical: String? = null,
  var _subjectCanonical: Element? = null,
) {
  /**
   * If from returns null, the !! throws NullPointerException.
   */
  fun toModel(): ActivityDefinition.Subject = ActivityDefinition.Subject.from(
    subjectCodeableConcept,
    subjectReference,
    Canonical.of(subjectCanonical, _subjectCanonical),
  )!!

  companion object {
    fun fromModel(model: ActivityDefinition.Subject): ActivityDefinitionSubjectSurrogate = ActivityDefinitionSubjectSurrogate(
      subjectCodeableConcept = model.asCodeableConcept()?.value,
      subjectReference = model.asReference()?.value,
      subjectCanonical = model.asCanonical()?.value?.value,
      _subjectCanonical = model.asCanonical()?.value?.toElement(),
    )
  }
}
