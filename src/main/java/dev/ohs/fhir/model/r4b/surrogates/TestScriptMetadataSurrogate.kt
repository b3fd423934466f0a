/*
 * Converts a TestScript.Metadata to and from a serializable form whose list fields may be null, so
 * an empty list and an absent one stand for the same model value.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript
import kotlinx.serialization.Serializable

/** A surrogate class for [TestScript.Metadata]. */
@Serializable
public data class TestScriptMetadataSurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var link: List<TestScript.Metadata.Link>? = null,
  var capability: List<TestScript.Metadata.Capability>? = null,
) {
  /**
   * Each null list becomes an empty list, so link = null yields an empty link; id passes through
   * as it is, null included.
   */
  public fun toModel(): TestScript.Metadata {
    return TestScript.Metadata(
      id = this@TestScriptMetadataSurrogate.id,
      extension = this@TestScriptMetadataSurrogate.extension.orEmpty(),
      modifierExtension = this@TestScriptMetadataSurrogate.modifierExtension.orEmpty(),
      link = this@TestScriptMetadataSurrogate.link.orEmpty(),
      capability = this@TestScriptMetadataSurrogate.capability.orEmpty(),
    )
  }

  public companion object {
    /**
     * Each empty list becomes null, the reverse of toModel, so a model converted here and back
     * keeps equal list contents.
     */
    public fun fromModel(model: TestScript.Metadata): TestScriptMetadataSurrogate {
      return TestScriptMetadataSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        link = model.link.ifEmpty { null },
        capability = model.capability.ifEmpty { null },
      )
    }
  }
}
