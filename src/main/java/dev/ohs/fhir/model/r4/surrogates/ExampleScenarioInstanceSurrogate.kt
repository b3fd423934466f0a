/*
 * Converts an ExampleScenario.Instance to and from a flat, kotlinx-serializable shape in which
 * each primitive is split into a plain value field and an underscore-prefixed Element field.
 * Encoding builds the surrogate through fromModel and decoding ends in toModel, so the two methods
 * must stay symmetric field by field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioInstanceContainedInstanceSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioInstanceVersionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts absent keys; the fields the model requires
 * are checked only later, in toModel.
 */
@Serializable
data class ExampleScenarioInstanceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4.Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4.Extension>? = null,
  var resourceId: String? = null,
  var _resourceId: dev.ohs.fhir.model.r4.Element? = null,
  var resourceType: String? = null,
  var _resourceType: dev.ohs.fhir.model.r4.Element? = null,
  var name: String? = null,
  var _name: dev.ohs.fhir.model.r4.Element? = null,
  var description: String? = null,
  var _description: dev.ohs.fhir.model.r4.Element? = null,
  var version: List<@Serializable(with = ExampleScenarioInstanceVersionSerializer::class) dev.ohs.fhir.model.r4.ExampleScenario.Instance.Version>? = null,
  var containedInstance: List<@Serializable(with = ExampleScenarioInstanceContainedInstanceSerializer::class) dev.ohs.fhir.model.r4.ExampleScenario.Instance.ContainedInstance>? =
    null
) {
  /**
   * Rebuilds the model by pairing each value with its Element. A null resourceType throws
   * NullPointerException before fromCode is called, and resourceId throws if String.of returns
   * null. Null lists become empty lists.
   */
  fun toModel() =
    ExampleScenario.Instance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      resourceId = dev.ohs.fhir.model.r4.String.of(resourceId, _resourceId)!!,
      resourceType =
        dev.ohs.fhir.model.r4.Enumeration.of(
          ExampleScenario.ResourceType.fromCode(resourceType!!),
          _resourceType
        ),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      description = dev.ohs.fhir.model.r4.Markdown.of(description, _description),
      version = version.orEmpty(),
      containedInstance = containedInstance.orEmpty()
    )
  companion object {
    // Empty lists become null here, and toModel turns null back into an empty list, so an empty
    // list comes out of a round trip unchanged.
    fun fromModel(model: ExampleScenario.Instance) =
      ExampleScenarioInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        resourceId = model.resourceId.value,
        _resourceId = model.resourceId.toElement(),
        resourceType =
          model.resourceType.value?.code,
        _resourceType = model.resourceType.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        version = model.version.ifEmpty { null },
        containedInstance = model.containedInstance.ifEmpty { null }
      )
  }
}
