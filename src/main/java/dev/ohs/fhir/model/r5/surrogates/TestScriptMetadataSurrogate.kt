/*
 * Converts TestScript.Metadata to and from a serializable shape whose link and capability lists
 * are encoded item by item with their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptMetadataCapabilitySerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptMetadataLinkSerializer
import kotlinx.serialization.Serializable

/**
 * Each list field is nullable, so an absent array decodes as null rather than failing.
 */
@Serializable
internal data class TestScriptMetadataSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var link: List<@Serializable(with = TestScriptMetadataLinkSerializer::class) TestScript.Metadata.Link>? = null,
  var capability: List<@Serializable(with = TestScriptMetadataCapabilitySerializer::class) TestScript.Metadata.Capability>? = null,
) {
  /**
   * All four lists reach the model non-null, with an absent list becoming empty.
   */
  fun toModel(): TestScript.Metadata =
    TestScript.Metadata(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      link = link.orEmpty(),
      capability = capability.orEmpty(),
    )

  companion object {
    // Each empty list is written as null, so an empty link or capability list and a missing one
    // serialize the same and both read back as empty.
    fun fromModel(model: TestScript.Metadata): TestScriptMetadataSurrogate =
      TestScriptMetadataSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        link = model.link.ifEmpty { null },
        capability = model.capability.ifEmpty { null },
      )
  }
}
