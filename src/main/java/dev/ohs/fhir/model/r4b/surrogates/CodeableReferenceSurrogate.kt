/*
 * Maps a codeable reference, which holds an optional concept and an optional reference, to and
 * from a serializable surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CodeableReferenceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var concept: CodeableConcept? = null,
  var reference: Reference? = null,
) {
  fun toModel(): CodeableReference = CodeableReference(
    id = this@CodeableReferenceSurrogate.id,
    extension = extension.orEmpty(),
    concept = concept,
    reference = reference,
  )

  companion object {
    // An empty extension list is stored as null, and toModel restores it with orEmpty(). Concept
    // and reference pass through unchanged in both directions.
    fun fromModel(model: CodeableReference): CodeableReferenceSurrogate = CodeableReferenceSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      concept = model.concept,
      reference = model.reference,
    )
  }
}
