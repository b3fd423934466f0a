/*
 * Converts an allergy-intolerance reaction between its model type and a flat serializable form in
 * which each primitive field is stored as a plain value plus an underscore-prefixed Element.
 * toModel rebuilds the model from the surrogate, and fromModel builds the surrogate from the
 * model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AllergyIntolerance
import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import kotlinx.serialization.Serializable

@Serializable
data class AllergyIntoleranceReactionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,

  var modifierExtension: List<Extension>? = null,

  var substance: CodeableConcept? = null,

  var manifestation: List<CodeableReference>? = null,

  var description: String? = null,
  var _description: Element? = null,

  var onset: String? = null,
  var _onset: Element? = null,

  var severity: String? = null,
  var _severity: Element? = null,

  var exposureRoute: CodeableConcept? = null,

  var note: List<Annotation>? = null
) {
  /**
   * Absent lists become empty lists, and each primitive is rebuilt from its value and its Element
   * together.
   */
  fun toModel(): AllergyIntolerance.Reaction {
    return AllergyIntolerance.Reaction(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      substance = substance,
      manifestation = manifestation.orEmpty(),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      onset = DateTime.of(FhirDateTime.fromString(onset), _onset),
      severity = severity?.let {
        // This runs only when a severity code is present, so a `_severity` Element without a code
        // is dropped.
        Enumeration.of(AllergyIntolerance.AllergyIntoleranceSeverity.fromCode(it), _severity)
      },
      exposureRoute = exposureRoute,
      note = note.orEmpty()
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, so an empty list still comes back empty through toModel.
     * Onset is written through its string form and severity through its code, which is the form
     * toModel parses back.
     */
    fun fromModel(model: AllergyIntolerance.Reaction): AllergyIntoleranceReactionSurrogate {
      return AllergyIntoleranceReactionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        substance = model.substance,
        manifestation = model.manifestation.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        onset = model.onset?.value?.toString(),
        _onset = model.onset?.toElement(),
        severity = model.severity?.value?.code,
        _severity = model.severity?.toElement(),
        exposureRoute = model.exposureRoute,
        note = model.note.ifEmpty { null }
      )
    }
  }
}
