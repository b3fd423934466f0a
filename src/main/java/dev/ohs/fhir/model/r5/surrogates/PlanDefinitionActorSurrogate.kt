/*
 * Converts a PlanDefinition.Actor to and from a flat serializable form in which each primitive's
 * value and its element data sit in paired fields, such as title and _title. toModel rebuilds the
 * model, and fromModel splits it back out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.PlanDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActorSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var option: List<PlanDefinition.Actor.Option>? = null,
) {
  /**
   * Missing lists become empty lists, and each primitive is rebuilt by passing its value and its
   * underscore partner to of.
   */
  fun toModel(): PlanDefinition.Actor {
    return PlanDefinition.Actor(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      description = Markdown.of(description, _description),
      option = option ?: listOf(),
    )
  }

  companion object {
    /**
     * takeIf turns an empty list into null. toModel turns that null back into an empty list, so a
     * round trip keeps the list empty.
     */
    fun fromModel(model: PlanDefinition.Actor): PlanDefinitionActorSurrogate {
      return PlanDefinitionActorSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        title = model.title?.value,
        _title = model.title?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        option = model.option.takeIf { it.isNotEmpty() },
      )
    }
  }
}
