/*
 * Converts MedicinalProductInteraction.Interactant to and from a flat serializable form. fromModel
 * stores empty extension lists as null, and toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductInteraction
import dev.ohs.fhir.model.r4.serializers.MedicinalProductInteractionInteractantItemSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicinalProductInteractionInteractantSurrogate
  /**
   * item has no default, so its value must be present when this form is decoded; it is read and
   * written by the item serializer named on it.
   */
  constructor(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    @Serializable(with = MedicinalProductInteractionInteractantItemSerializer::class)
    var item: MedicinalProductInteraction.Interactant.Item,
  ) {
    // This is the inverse of fromModel: for example, a null modifierExtension comes back as an
    // empty list.
    fun toModel(): MedicinalProductInteraction.Interactant {
      return MedicinalProductInteraction.Interactant(
        id,
        extension.orEmpty(),
        modifierExtension.orEmpty(),
        item,
      )
    }

    companion object {
      // Empty lists are stored as null so they are left out when serialized.
      fun fromModel(model: MedicinalProductInteraction.Interactant) =
        MedicinalProductInteractionInteractantSurrogate(
          model.id,
          model.extension.takeIf { it.isNotEmpty() },
          model.modifierExtension.takeIf { it.isNotEmpty() },
          model.item,
        )
    }
  }
