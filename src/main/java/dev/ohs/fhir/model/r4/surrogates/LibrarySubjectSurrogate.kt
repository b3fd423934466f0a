/*
 * Converts a Library.Subject choice value to and from a flat serializable form with one nullable
 * field per alternative. fromModel copies each alternative's value into its field, and toModel
 * rebuilds the choice from those two fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Library
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LibrarySubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subjectReference: Reference? = null,
) {
  companion object {
    fun fromModel(model: Library.Subject): LibrarySubjectSurrogate {
      return LibrarySubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
      )
    }
  }

  /**
   * The !! turns a null result from Library.Subject.from into a NullPointerException, so a failed
   * rebuild throws rather than returning no subject.
   */
  fun toModel(): Library.Subject =
    Library.Subject.from(
        subjectCodeableConcept,
        subjectReference,
      )!!
}
