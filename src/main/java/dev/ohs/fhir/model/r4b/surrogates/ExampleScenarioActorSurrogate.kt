/*
 * Converts an example scenario actor between its flat serialized form and its model object. Each
 * primitive field is split into a plain value plus an underscore-prefixed Element. toModel merges
 * each pair back into one model value, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.ExampleScenario
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.String as R4bString
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Null extension lists here correspond to empty lists in the model.
 */
@Serializable
data class ExampleScenarioActorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,


  var actorId: String? = null,


  var _actorId: Element? = null,


  var type: String? = null,


  var _type: Element? = null,


  var name: String? = null,


  var _name: Element? = null,


  var description: String? = null,


  var _description: Element? = null
) {
  /**
   * type!! throws when type is null, and the !! after R4bString.of throws if that call returns
   * null. Both fields therefore behave as required.
   */
  fun toModel(): ExampleScenario.Actor =
      ExampleScenario.Actor(
          id = id,
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          actorId = R4bString.of(actorId, _actorId)!!,
          type = Enumeration.of(ExampleScenario.ExampleScenarioActorType.fromCode(type!!), _type),
          name = R4bString.of(name, _name),
          description = Markdown.of(description, _description),
      )

  companion object {
    // Empty extension lists become null, and the type is stored as its code. An absent name or
    // description leaves both of its fields null.
    fun fromModel(model: ExampleScenario.Actor): ExampleScenarioActorSurrogate =
        ExampleScenarioActorSurrogate(
            id = model.id,
            extension = model.extension.takeUnless { it.isEmpty() },
            modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },


            actorId = model.actorId.value,


            _actorId = model.actorId.toElement(),


            type = model.type.value?.code,


            _type = model.type.toElement(),


            name = model.name?.value,


            _name = model.name?.toElement(),


            description = model.description?.value,


            _description = model.description?.toElement(),
        )
  }
}
