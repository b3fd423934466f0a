/*
 * Converts between the serialized form of an example scenario actor and its model type. Each
 * primitive is split into a plain value field and an underscore-prefixed Element field, and
 * toModel joins each pair back together. fromModel splits them apart again. Empty extension lists
 * are written as null, and a null list is read back as empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExampleScenarioActorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var key: String? = null,
  var _key: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  /**
   * Key, type and title are required: a missing type throws at type!! before fromCode runs, and
   * the !! after each String.of call throws if String.of returns null.
   */
  fun toModel(): ExampleScenario.Actor =
    ExampleScenario.Actor(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      key = dev.ohs.fhir.model.r5.String.of(key, _key)!!,
      type =
        Enumeration.of(ExampleScenario.ExampleScenarioActorType.fromCode(type!!), _type),
      title = dev.ohs.fhir.model.r5.String.of(title, _title)!!,
      description = Markdown.of(description, _description),
    )

  companion object {
    // Description is optional, so both of its fields stay null when the model has none.
    fun fromModel(model: ExampleScenario.Actor): ExampleScenarioActorSurrogate =
      ExampleScenarioActorSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        key = model.key.value,
        _key = model.key.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        title = model.title.value,
        _title = model.title.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
      )
  }
}
