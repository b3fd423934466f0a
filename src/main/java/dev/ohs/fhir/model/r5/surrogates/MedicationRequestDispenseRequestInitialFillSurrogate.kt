/*
 * Converts a medication request's initial-fill dispense details between a serializable flat form
 * and the domain model. Serializers for extensions, quantity and duration are attached per field;
 * toModel builds the model from a decoded surrogate, and fromModel builds a surrogate for
 * encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationRequestDispenseRequestInitialFillSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var quantity: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  var duration: @Serializable(with = DurationSerializer::class) Duration? = null,
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null lists; the other
   * fields pass through unchanged.
   */
  fun toModel(): MedicationRequest.DispenseRequest.InitialFill =
    MedicationRequest.DispenseRequest.InitialFill(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      quantity = quantity,
      duration = duration,
    )

  companion object {
    fun fromModel(
      model: MedicationRequest.DispenseRequest.InitialFill,
    ): MedicationRequestDispenseRequestInitialFillSurrogate =
      with(model) {
        MedicationRequestDispenseRequestInitialFillSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          quantity = quantity,
          duration = duration,
        )
      }
  }
}
