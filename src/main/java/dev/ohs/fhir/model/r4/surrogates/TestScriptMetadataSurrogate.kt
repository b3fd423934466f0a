/*
 * Gives TestScript.Metadata a serializable shape in which each element list carries its own
 * element serializer and an empty list becomes null. fromModel builds this shape from the model,
 * and toModel turns it back into the model, so an empty list and a null list both come back as an
 * empty list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptMetadataCapabilitySerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptMetadataLinkSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptMetadataSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var link: List<@Serializable(with = TestScriptMetadataLinkSerializer::class) TestScript.Metadata.Link>? =
    null,
  var capability:
    List<
      @Serializable(
        with =
          TestScriptMetadataCapabilitySerializer::class
      )
      TestScript.Metadata.Capability
    >? =
    null
) {

  /**
   * A null list, such as one for a field missing from the input, becomes an empty list, so the
   * model never receives a null list.
   */
  fun toModel() =
    TestScript.Metadata(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      link = link ?: emptyList(),
      capability = capability ?: emptyList()
    )

  /**
   * fromModel swaps each empty list for null through ifEmpty. For example, link = [] becomes null
   * here, and toModel later turns it back into [].
   */
  companion object {
    // region Model mappings
    fun fromModel(model: TestScript.Metadata) =
      TestScriptMetadataSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        link = model.link.ifEmpty { null },
        capability = model.capability.ifEmpty { null }
      )
  }
}
