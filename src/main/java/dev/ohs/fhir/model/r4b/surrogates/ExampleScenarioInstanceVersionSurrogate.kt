/*
 * Converts an example scenario instance version between its model type and a flat serializable
 * shape, where each primitive field is split into a raw value and an underscore-prefixed Element;
 * toModel rebuilds what fromModel produces.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExampleScenarioInstanceVersionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var versionId: String? = null,
  var _versionId: Element? = null,
  var description: String? = null,
  var _description: Element? = null
) {
  companion object {
    /**
     * Empty extension lists are stored as null, so toModel turns them back into empty lists.
     */
    fun fromModel(model: ExampleScenario.Instance.Version): ExampleScenarioInstanceVersionSurrogate {
      return ExampleScenarioInstanceVersionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        versionId = model.versionId.value,
        _versionId = model.versionId.toElement(),
        description = model.description.value,
        _description = model.description.toElement()
      )
    }
  }

  /**
   * Null extension lists become empty lists, and the !! after each of call makes conversion throw
   * whenever of returns null for versionId or description.
   */
  fun toModel(): ExampleScenario.Instance.Version {
    return ExampleScenario.Instance.Version(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      versionId = dev.ohs.fhir.model.r4b.String.of(versionId, _versionId)!!,
      description = Markdown.of(description, _description)!!
    )
  }
}
