/*
 * Maps the Measure.Subject choice to and from a flat serializable shape with one nullable field
 * per alternative, serialized under the subjectCodeableConcept and subjectReference keys.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Measure
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeasureSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  @SerialName("subjectCodeableConcept")
  var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  @SerialName("subjectReference")
  var subjectReference: Reference? = null,
) {
  fun toModel(): Measure.Subject {
    // If Measure.Subject.from returns null, the !! throws NullPointerException, so decoding fails
    // instead of producing a null subject.
    return Measure.Subject.from(
      subjectCodeableConcept,
      subjectReference,
    )!!
  }

  companion object {
    /**
     * When asCodeableConcept or asReference returns null, the matching field stays null and is
     * left out or written as null, depending on the serializer settings.
     */
    fun fromModel(model: Measure.Subject): MeasureSubjectSurrogate {
      return MeasureSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
      )
    }
  }
}
