/*
 * Serializes ClinicalUseDefinition.Interaction.Interactant by copying its id, its extension lists
 * and its required item into a surrogate and back. item is encoded by
 * ClinicalUseDefinitionInteractionInteractantItemSerializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionInteractionInteractantItemSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * item has no default, so decoding fails when it is missing, while id and the extension lists may
 * be absent.
 */
@Serializable
internal data class ClinicalUseDefinitionInteractionInteractantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ClinicalUseDefinitionInteractionInteractantItemSerializer::class) var item: ClinicalUseDefinition.Interaction.Interactant.Item,
) {
  /**
   * Extension lists that were absent decode as null and become empty lists here.
   */
  fun toModel(): ClinicalUseDefinition.Interaction.Interactant =
    ClinicalUseDefinition.Interaction.Interactant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      item = item,
    )

  companion object {
    fun fromModel(model: ClinicalUseDefinition.Interaction.Interactant): ClinicalUseDefinitionInteractionInteractantSurrogate =
      ClinicalUseDefinitionInteractionInteractantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        item = model.item,
      )
  }
}
