/*
 * Converts ActivityDefinition's subject choice value to and from a flat serializable shape with
 * one nullable property per alternative. fromModel fills properties from the model's accessors,
 * and toModel rebuilds the choice from them. A canonical is split into its string and a separate
 * Element in _subjectCanonical.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDefinitionSubjectSurrogate(
  @Serializable(CodeableConceptSerializer::class) var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(ReferenceSerializer::class) var subjectReference: Reference? = null,
  var subjectCanonical: String? = null,
  var _subjectCanonical: Element? = null,
) {

  fun toModel(): ActivityDefinition.Subject {
    // The !! makes this throw a NullPointerException whenever Subject.from returns null.
    return ActivityDefinition.Subject.from(this.subjectCodeableConcept, this.subjectReference, Canonical.of(this.subjectCanonical, this._subjectCanonical))!!
  }

  companion object {

    fun fromModel(model: ActivityDefinition.Subject): ActivityDefinitionSubjectSurrogate {
      // Each accessor result is nullable, so only properties whose accessor returns a value are
      // set.
      return ActivityDefinitionSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
        subjectCanonical = model.asCanonical()?.value?.value,
        _subjectCanonical = model.asCanonical()?.value?.toElement(),
      )
    }
  }
}
