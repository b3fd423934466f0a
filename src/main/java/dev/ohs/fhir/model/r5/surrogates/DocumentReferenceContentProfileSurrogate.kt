package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceContentProfileValueSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate for serializing DocumentReference.Content.Profile. `value` has no default, so decoding
 * fails when the payload lacks it.
 */
@Serializable
public data class DocumentReferenceContentProfileSurrogate(
  // Optional properties are declared as nullable `var`s with a default value of `null`.
  // This allows us to check whether the surrogate contains each property or not.
  //
  // If a property is present in JSON payload, this property will be set by `kotlinx.serialization`
  // even if the property value is `null`.
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = DocumentReferenceContentProfileValueSerializer::class)
  var `value`: DocumentReference.Content.Profile.Value,
) {
  /**
   * Absent lists become empty lists, so the model never holds null extensions.
   */
  fun toModel(): DocumentReference.Content.Profile =
    DocumentReference.Content.Profile(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      `value` = `value`,
    )

  companion object {
    fun fromModel(model: DocumentReference.Content.Profile): DocumentReferenceContentProfileSurrogate =
      with(model) {
        DocumentReferenceContentProfileSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          `value` = `value`,
        )
      }
  }
}
