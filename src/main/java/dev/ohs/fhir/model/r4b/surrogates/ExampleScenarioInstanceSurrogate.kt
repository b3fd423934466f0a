/*
 * Converts between the ExampleScenario.Instance model and a flat serializable shape in which each
 * primitive is split into a raw value and an underscore-prefixed Element. toModel rebuilds the
 * model and turns absent lists into empty ones. fromModel flattens the model and turns empty lists
 * into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding accepts missing keys. Required fields
 * are only enforced when toModel runs.
 */
@Serializable
data class ExampleScenarioInstanceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var resourceId: String? = null,
  var _resourceId: Element? = null,
  var resourceType: String? = null,
  var _resourceType: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var version: List<ExampleScenario.Instance.Version>? = null,
  var containedInstance: List<ExampleScenario.Instance.ContainedInstance>? = null,
) {
  /**
   * resourceType is dereferenced with !!, so a null value throws before ResourceType.fromCode is
   * reached. The result of String.of for resourceId is also asserted non-null. Name and
   * description stay nullable and are passed through as they are.
   */
  fun toModel() =
    ExampleScenario.Instance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      resourceId =
        dev.ohs.fhir.model.r4b.String.of(
          value = resourceId,
          element = _resourceId,
        )!!,
      resourceType =
        Enumeration.of(value = ResourceType.fromCode(resourceType!!), element = _resourceType),
      name =
        dev.ohs.fhir.model.r4b.String.of(
          value = name,
          element = _name,
        ),
      description =
        Markdown.of(
          value = description,
          element = _description,
        ),
      version = version.orEmpty(),
      containedInstance = containedInstance.orEmpty(),
    )

  companion object {
    // Optional name and description become null value and element pairs when absent. The resource
    // type is stored as its code string.
    fun fromModel(model: ExampleScenario.Instance) =
      ExampleScenarioInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        resourceId = model.resourceId.value,
        _resourceId = model.resourceId.toElement(),
        resourceType = model.resourceType.value?.code,
        _resourceType = model.resourceType.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        version = model.version.ifEmpty { null },
        containedInstance = model.containedInstance.ifEmpty { null },
      )
  }
}
