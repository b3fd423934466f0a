/*
 * Holds a flat, serializable form of a plan definition action output, splitting each string into a
 * plain value and an underscore-prefixed element. toModel rebuilds the model object and fromModel
 * flattens one back, so the two are used as a pair around serialization.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PlanDefinition
import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionActionOutputSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var requirement: DataRequirement? = null,
  var relatedData: String? = null,
  var _relatedData: Element? = null,
) {
  /**
   * Null extension lists become empty lists here, and each string is rebuilt from its value and
   * element halves.
   */
  public fun toModel(): PlanDefinition.Action.Output = PlanDefinition.Action.Output(
    id = id, extension = extension ?: listOf(), modifierExtension = modifierExtension ?:
        listOf(),
    title = dev.ohs.fhir.model.r5.String.of(title, _title), requirement = requirement,
    relatedData = dev.ohs.fhir.model.r5.String.of(relatedData, _relatedData),
  )

  public companion object {
    // Empty extension lists become null, so an absent list and an empty one give the same
    // surrogate.
    public fun fromModel(model: PlanDefinition.Action.Output): PlanDefinitionActionOutputSurrogate = PlanDefinitionActionOutputSurrogate(
      id = model.id, extension = model.extension.takeIf { it.isNotEmpty() }, modifierExtension =
          model.modifierExtension.takeIf { it.isNotEmpty() },
      title = model.title?.value, _title = model.title?.toElement(), requirement =
          model.requirement,
      relatedData = model.relatedData?.value, _relatedData = model.relatedData?.toElement(),
    )
  }
}
