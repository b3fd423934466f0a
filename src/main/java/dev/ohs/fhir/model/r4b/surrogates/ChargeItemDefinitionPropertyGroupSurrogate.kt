/*
 * Converts a ChargeItemDefinition.PropertyGroup to and from a flat serializable form, treating an
 * empty list in the model and a null field here as the same thing.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ChargeItemDefinition
import dev.ohs.fhir.model.r4b.Extension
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
   * Null lists become empty lists, so the model never receives a null collection; id passes
   * through unchanged, even when null.
   */
  fun toModel() =
    ChargeItemDefinition.PropertyGroup(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      applicability ?: emptyList(),
      priceComponent ?: emptyList(),
    )

  companion object {
    // Each empty list becomes null, so a group with no applicability stores null here and gets an
    // empty list back from toModel.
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
