/*
 * Converts a library subject, which holds either a CodeableConcept or a Reference, to and from a
 * serializable form with one nullable field per alternative, each written by its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Library
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LibrarySubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subjectReference: Reference? = null,
) {
  fun toModel(): Library.Subject {
    return Library.Subject.from(
      codeableConceptType = subjectCodeableConcept,
      referenceType = subjectReference,
    )!!
  }

  companion object {
    /**
     * Each field is filled only when the matching as-accessor returns a non-null wrapper, so an
     * alternative with no wrapper stays null.
     */
    fun fromModel(model: Library.Subject): LibrarySubjectSurrogate {
      val subjectCodeableConcept = model.asCodeableConcept()
      val subjectReference = model.asReference()
      return LibrarySubjectSurrogate(
        subjectCodeableConcept = subjectCodeableConcept?.value,
        subjectReference = subjectReference?.value,
      )
    }
  }
}
