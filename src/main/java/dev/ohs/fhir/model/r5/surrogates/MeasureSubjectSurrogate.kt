/*
 * Converts a Measure.Subject to and from two nullable fields, a concept and a reference, so
 * kotlinx.serialization can encode the subject through this surrogate.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subjectReference: Reference? = null,
) {
  /**
   * The !! throws NullPointerException whenever Measure.Subject.from returns null for the decoded
   * pair.
   */
  fun toModel(): Measure.Subject =
    Measure.Subject.from(subjectCodeableConcept, subjectReference)!!

  companion object {
    /**
     * A null accessor result leaves its field null.
     */
    fun fromModel(model: Measure.Subject): MeasureSubjectSurrogate {
      val concept = model.asCodeableConcept()
      val reference = model.asReference()
      return MeasureSubjectSurrogate(
        subjectCodeableConcept = concept?.value,
        subjectReference = reference?.value,
      )
    }
  }
}
