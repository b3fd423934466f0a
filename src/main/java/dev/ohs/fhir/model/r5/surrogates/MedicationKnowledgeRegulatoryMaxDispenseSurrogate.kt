/*
 * Maps a MedicationKnowledge.Regulatory.MaxDispense to and from a serializable record, passing
 * quantity and period through as they are.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * quantity has no default, so decoding fails with MissingFieldException when its key is absent.
 * period and the remaining properties may be omitted.
 */
@Serializable
internal data class MedicationKnowledgeRegulatoryMaxDispenseSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity,
  @Serializable(with = DurationSerializer::class) var period: Duration? = null,
) {
  /**
   * Null extension lists become empty here, and fromModel turns empty ones back into null, so an
   * empty list survives a round trip unchanged.
   */
  fun toModel(): MedicationKnowledge.Regulatory.MaxDispense =
    MedicationKnowledge.Regulatory.MaxDispense(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      quantity = quantity,
      period = period,
    )

  companion object {
    fun fromModel(model: MedicationKnowledge.Regulatory.MaxDispense): MedicationKnowledgeRegulatoryMaxDispenseSurrogate =
      MedicationKnowledgeRegulatoryMaxDispenseSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        quantity = model.quantity,
        period = model.period,
      )
  }
}
