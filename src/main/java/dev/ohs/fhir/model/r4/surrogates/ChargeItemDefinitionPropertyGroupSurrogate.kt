/*
 * Maps a ChargeItemDefinition.PropertyGroup to and from a serializable form in which each list
 * field may be null. toModel turns null lists into empty ones, and fromModel turns empty lists
 * back into null, so a missing list and an empty one end up the same.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ChargeItemDefinition
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class ChargeItemDefinitionPropertyGroupSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var applicability: List<ChargeItemDefinition.Applicability>? = null,
  var priceComponent: List<ChargeItemDefinition.PropertyGroup.PriceComponent>? = null,
) {
  /**
   * Each null list becomes emptyList(), so the model never holds a null list; id passes through as
   * is, null included.
   */
  fun toModel() =
    ChargeItemDefinition.PropertyGroup(
      id = this@ChargeItemDefinitionPropertyGroupSurrogate.id,
      extension = this@ChargeItemDefinitionPropertyGroupSurrogate.extension ?: emptyList(),
      modifierExtension =
        this@ChargeItemDefinitionPropertyGroupSurrogate.modifierExtension ?: emptyList(),
      applicability = this@ChargeItemDefinitionPropertyGroupSurrogate.applicability ?: emptyList(),
      priceComponent = this@ChargeItemDefinitionPropertyGroupSurrogate.priceComponent ?: emptyList(),
    )

  companion object {
    // Reverses toModel: an empty list becomes null. So a surrogate built with applicability =
    // emptyList() gives a model with an empty list, and converting that back yields null.
    fun fromModel(model: ChargeItemDefinition.PropertyGroup) =
      ChargeItemDefinitionPropertyGroupSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        applicability = model.applicability.takeIf { it.isNotEmpty() },
        priceComponent = model.priceComponent.takeIf { it.isNotEmpty() },
      )
  }
}
