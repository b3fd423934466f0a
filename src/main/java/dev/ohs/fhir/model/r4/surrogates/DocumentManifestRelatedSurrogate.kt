/*
 * Converts DocumentManifest.Related to and from a flat serializable form. Lists that are empty in
 * the model are held as null here, and null lists become empty again on the way back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DocumentManifest
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key missing from the input deserializes as null. Nested
 * types go through the serializer named on each field.
 */
@Serializable
internal data class DocumentManifestRelatedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(IdentifierSerializer::class) var identifier: Identifier? = null,
  @Serializable(ReferenceSerializer::class) var ref: Reference? = null,
) {
  /**
   * The model's extension lists are non-null, so a null read from input becomes emptyList().
   */
  fun toModel() =
    DocumentManifest.Related(
      id = id,
      `extension` = `extension` ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier,
      `ref` = ref,
    )

  companion object {
    // ifEmpty { null } maps an empty list to null. An empty list in the model therefore comes back
    // through toModel as an empty list.
    fun fromModel(model: DocumentManifest.Related) =
      DocumentManifestRelatedSurrogate(
        id = model.id,
        extension = model.`extension`.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier,
        ref = model.`ref`,
      )
  }
}
