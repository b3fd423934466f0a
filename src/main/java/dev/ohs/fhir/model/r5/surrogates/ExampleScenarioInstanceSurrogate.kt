/*
 * Converts an ExampleScenario.Instance to and from a flat, serializable form for
 * kotlinx.serialization. Each primitive field is split into a plain value and an
 * underscore-prefixed Element that carries its id and extensions. toModel merges each pair back
 * into a typed value, and fromModel splits them apart again. Lists are null here when empty and
 * empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioInstanceContainedInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioInstanceStructureProfileSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioInstanceVersionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * structureType is the only property with neither a default nor a nullable type, so
 * kotlinx.serialization rejects input that lacks it. Every other field may be missing.
 */
@Serializable
data class ExampleScenarioInstanceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var key: String? = null,
  var _key: Element? = null,
  @Serializable(CodingSerializer::class)
  var structureType: Coding,
  var structureVersion: String? = null,
  var _structureVersion: Element? = null,
  @Serializable(ExampleScenarioInstanceStructureProfileSerializer::class)
  var structureProfile: ExampleScenario.Instance.StructureProfile? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(ReferenceSerializer::class)
  var content: Reference? = null,
  var version: List<@Serializable(ExampleScenarioInstanceVersionSerializer::class) ExampleScenario.Instance.Version>? = null,
  var containedInstance: List<@Serializable(ExampleScenarioInstanceContainedInstanceSerializer::class) ExampleScenario.Instance.ContainedInstance>? = null
) {
  /**
   * Each value and its Element are joined through String.of or Markdown.of. For example, key "a"
   * with a null _key is passed as String.of(value = "a", element = null). If that call returns
   * null for key or title, the !! throws a NullPointerException. A null list becomes emptyList(),
   * so a round trip of an empty list gives back an empty list.
   */
  fun toModel(): ExampleScenario.Instance = ExampleScenario.Instance(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    key = dev.ohs.fhir.model.r5.String.of(value = key, element = _key)!!,
    structureType = structureType,
    structureVersion = dev.ohs.fhir.model.r5.String.of(value = structureVersion, element = _structureVersion),
    structureProfile = structureProfile,
    title = dev.ohs.fhir.model.r5.String.of(value = title, element = _title)!!,
    description = Markdown.of(value = description, element = _description),
    content = content,
    version = version ?: emptyList(),
    containedInstance = containedInstance ?: emptyList()
  )

  companion object {
    // takeIf turns empty lists into null. Required key and title always fill both halves of their
    // pair. Optional fields use safe calls, so an absent field leaves its value and its Element
    // null.
    fun fromModel(model: ExampleScenario.Instance): ExampleScenarioInstanceSurrogate =
        ExampleScenarioInstanceSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      key = model.key.value,
      _key = model.key.toElement(),
      structureType = model.structureType,
      structureVersion = model.structureVersion?.value,
      _structureVersion = model.structureVersion?.toElement(),
      structureProfile = model.structureProfile,
      title = model.title.value,
      _title = model.title.toElement(),
      description = model.description?.value,
      _description = model.description?.toElement(),
      content = model.content,
      version = model.version.takeIf { it.isNotEmpty() },
      containedInstance = model.containedInstance.takeIf { it.isNotEmpty() },
    )
  }
}
