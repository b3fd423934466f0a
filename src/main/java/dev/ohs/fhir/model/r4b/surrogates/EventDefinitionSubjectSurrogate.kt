/*
 * Converts an EventDefinition.Subject choice value to and from a flat kotlinx.serialization shape
 * with one nullable property per alternative. fromModel copies whatever the asCodeableConcept and
 * asReference accessors return, and toModel passes both properties back to Subject.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.EventDefinition
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** Serialized form of the [EventDefinition.Subject] choice type, one property per choice. */
@Serializable
internal data class EventDefinitionSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subjectReference: Reference? = null,
) {
  /**
   * Both properties go to Subject.from together, and the !! throws NullPointerException instead of
   * returning null if from yields no Subject.
   */
  fun toModel(): EventDefinition.Subject {
    return EventDefinition.Subject.from(
      this.subjectCodeableConcept,
      this.subjectReference,
    )!!
  }

  companion object {
    /**
     * A property stays null whenever its accessor returns null.
     */
    fun fromModel(model: EventDefinition.Subject): EventDefinitionSubjectSurrogate {
      return EventDefinitionSubjectSurrogate(
        subjectCodeableConcept =
          model
            .asCodeableConcept()
            ?.value,
        subjectReference = model.asReference()?.value,
      )
    }
  }
}
