/*
 * Converts a plan definition action input between its model type and a flat serializable form in
 * which each primitive field is split into a plain value plus a sibling Element named with a
 * leading underscore. toModel merges each value and Element pair back into one field, and
 * fromModel splits them apart.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.PlanDefinition
import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionActionInputSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var title: String? = null,
    public var _title: Element? = null,
    public var requirement: DataRequirement? = null,
    public var relatedData: String? = null,
    public var _relatedData: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and title and relatedData are each rebuilt from their
   * value and Element pair.
   */
  public fun toModel(): PlanDefinition.Action.Input =
      PlanDefinition.Action.Input(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          title = dev.ohs.fhir.model.r5.String.of(title, _title),
          requirement = requirement,
          relatedData = Id.of(relatedData, _relatedData),
      )

  public companion object {
    // ifEmpty turns empty extension lists into null, which toModel turns back into empty lists. A
    // null title or relatedData leaves both its value and its Element null.
    public fun fromModel(model: PlanDefinition.Action.Input): PlanDefinitionActionInputSurrogate =
        PlanDefinitionActionInputSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            title = model.title?.value,
            _title = model.title?.toElement(),
            requirement = model.requirement,
            relatedData = model.relatedData?.value,
            _relatedData = model.relatedData?.toElement(),
        )
  }
}
