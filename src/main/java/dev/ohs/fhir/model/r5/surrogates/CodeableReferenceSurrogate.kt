/*
 * Mirrors a CodeableReference as a serializable surrogate. fromModel copies the model out and
 * writes an empty extension list as null. toModel copies it back and reads a null list as empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * concept and reference are nested types handed to their own serializers, so both methods pass
 * them through unchanged. Only id and extension need any conversion.
 */
@Serializable
internal data class CodeableReferenceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var concept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var reference: Reference? = null,
) {
  fun toModel(): CodeableReference =
    CodeableReference(
      id = id,
      extension = extension.orEmpty(),
      concept = concept,
      reference = reference,
    )

  companion object {
    fun fromModel(model: CodeableReference): CodeableReferenceSurrogate =
      CodeableReferenceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        concept = model.concept,
        reference = model.reference,
      )
  }
}
