/*
 * Converts between a flat serializable form of an example scenario instance version and its model
 * type. Each primitive field is stored as a raw value plus an underscore-prefixed Element. toModel
 * combines each pair back into one model value, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ExampleScenarioInstanceVersionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var versionId: String? = null,
  var _versionId: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  public fun toModel(): ExampleScenario.Instance.Version {
    val id = id
    // A null extension list becomes an empty list, which is the inverse of the ifEmpty calls in
    // fromModel.
    val extension = extension ?: listOf<Extension>()
    val modifierExtension = modifierExtension ?: listOf<Extension>()
    // The non-null assertion throws whenever of returns null, so versionId and description are
    // both required to build the model.
    val versionId = dev.ohs.fhir.model.r4.String.of(versionId, _versionId)!!
    val description = Markdown.of(description, _description)!!

    return ExampleScenario.Instance.Version(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      versionId = versionId,
      description = description
    )
  }

  public companion object {
    public fun fromModel(model: ExampleScenario.Instance.Version): ExampleScenarioInstanceVersionSurrogate {
      val id = model.id
      // An empty list becomes null, so absent and empty extension lists round-trip to the same
      // model value.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val versionId = model.versionId.value
      // The value and its Element are stored in separate fields, matching the pair that toModel
      // reads back.
      val _versionId = model.versionId.toElement()
      val description = model.description.value
      val _description = model.description.toElement()

      return ExampleScenarioInstanceVersionSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        versionId = versionId,
        _versionId = _versionId,
        description = description,
        _description = _description
      )
    }
  }
}
