/*
 * Converts a research subject progress entry between the domain model and a flat serializable
 * form, in which each dateTime is split into a string value and a separate underscore-prefixed
 * Element. toModel rebuilds the model after decoding, and fromModel flattens a model before
 * encoding. The two mirror each other: empty lists become null in one direction and empty again in
 * the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.ResearchSubject
import kotlinx.serialization.Serializable

@Serializable
internal data class ResearchSubjectProgressSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var subjectState: CodeableConcept? = null,
  var milestone: CodeableConcept? = null,
  var reason: CodeableConcept? = null,
  var startDate: String? = null,
  var _startDate: Element? = null,
  var endDate: String? = null,
  var _endDate: Element? = null,
) {
  /**
   * Null lists become empty lists. Each date string is parsed and passed to DateTime.of together
   * with its matching Element, so the value and its metadata are recombined.
   */
  fun toModel(): ResearchSubject.Progress {
    return ResearchSubject.Progress(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      type = this.type,
      subjectState = this.subjectState,
      milestone = this.milestone,
      reason = this.reason,
      startDate = DateTime.of(FhirDateTime.fromString(this.startDate), this._startDate),
      endDate = DateTime.of(FhirDateTime.fromString(this.endDate), this._endDate),
    )
  }

  companion object {
    /**
     * Empty lists map to null, which orEmpty in toModel undoes. A null date leaves both its string
     * and its Element field null.
     */
    fun fromModel(model: ResearchSubject.Progress): ResearchSubjectProgressSurrogate {
      return ResearchSubjectProgressSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        subjectState = model.subjectState,
        milestone = model.milestone,
        reason = model.reason,
        startDate = model.startDate?.value?.toString(),
        _startDate = model.startDate?.toElement(),
        endDate = model.endDate?.value?.toString(),
        _endDate = model.endDate?.toElement(),
      )
    }
  }
}
