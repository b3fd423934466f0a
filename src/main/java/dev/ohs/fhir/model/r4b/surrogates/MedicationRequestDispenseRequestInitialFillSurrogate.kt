/*
 * Carries a dispense request's initial fill between its model form and a serializable form, with
 * extension lists stored as nullable fields; toModel and fromModel are inverses apart from how
 * empty extension lists are treated.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Quantity, Duration and each Extension element are encoded through their own serializers.
 */
@Serializable
internal data class MedicationRequestDispenseRequestInitialFillSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = DurationSerializer::class)
  var duration: Duration? = null
) {
  /**
   * A missing extension or modifierExtension list becomes an empty list, so model code never sees
   * null there; id, quantity and duration pass through unchanged.
   */
  fun toModel(): MedicationRequest.DispenseRequest.InitialFill =
      MedicationRequest.DispenseRequest.InitialFill(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          quantity = quantity,
          duration = duration
      )

  companion object {
    // Empty extension lists become null here, so a model with no extensions and a decoded
    // surrogate without them give the same surrogate.
    fun fromModel(model: MedicationRequest.DispenseRequest.InitialFill) =
        MedicationRequestDispenseRequestInitialFillSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            quantity = model.quantity,
            duration = model.duration
        )
  }
}
