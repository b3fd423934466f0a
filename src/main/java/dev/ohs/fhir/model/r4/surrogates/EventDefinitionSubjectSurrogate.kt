/*
 * Flattens the EventDefinition subject choice into two nullable fields that kotlinx.serialization
 * can encode, and rebuilds the choice from them with EventDefinition.Subject.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.EventDefinition
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EventDefinitionSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subjectReference: Reference? = null,
) {
  /**
   * The !! makes a null result from Subject.from throw a NullPointerException, so decoding stops
   * instead of returning a missing subject.
   */
  fun toModel() = EventDefinition.Subject.from(subjectCodeableConcept, subjectReference)!!

  companion object {
    /**
     * Each field takes its value from the matching as* accessor, and stays null when that accessor
     * returns null.
     */
    fun fromModel(model: EventDefinition.Subject) =
      EventDefinitionSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
      )
  }
}
