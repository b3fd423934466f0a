/*
 * Converts a Library.Subject choice value to and from two nullable fields that
 * kotlinx.serialization can encode, one per variant.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Library
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class LibrarySubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subjectReference: Reference? = null,
) {
  /**
   * Library.Subject.from builds the model from both fields; the !! throws NullPointerException
   * whenever it returns null, so a decoded subject must resolve to a value.
   */
  fun toModel(): Library.Subject = Library.Subject.from(subjectCodeableConcept, subjectReference)!!

  companion object {
    fun fromModel(model: Library.Subject): LibrarySubjectSurrogate = model.let {
      // Each field takes the value of its matching variant, or null when that variant accessor
      // returns null.
      LibrarySubjectSurrogate(it.asCodeableConcept()?.value, it.asReference()?.value)
    }
  }
}
