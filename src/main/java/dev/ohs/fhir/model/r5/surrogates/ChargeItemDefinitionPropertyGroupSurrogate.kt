/*
 * Maps a ChargeItemDefinition.PropertyGroup to and from a serializable form whose list fields are
 * nullable, turning empty lists into null on the way out and null back into empty lists on the way
 * in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ChargeItemDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MonetaryComponent
import kotlinx.serialization.Serializable

@Serializable
internal data class ChargeItemDefinitionPropertyGroupSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var applicability: List<ChargeItemDefinition.Applicability>? = null,
  var priceComponent: List<MonetaryComponent>? = null,
) {
  companion object {
    /**
     * An empty applicability list becomes null here, and toModel turns that null back into an
     * empty list, so the round trip leaves the model unchanged.
     */
    fun fromModel(model: ChargeItemDefinition.PropertyGroup) =
      ChargeItemDefinitionPropertyGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        applicability = model.applicability.ifEmpty { null },
        priceComponent = model.priceComponent.ifEmpty { null },
      )
  }

  fun toModel() =
    ChargeItemDefinition.PropertyGroup(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      applicability = applicability ?: emptyList(),
      priceComponent = priceComponent ?: emptyList(),
    )
}
