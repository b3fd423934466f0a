/*
 * Converts an InitialFill to and from a serializable data class with the same five fields, so a
 * round trip through fromModel and toModel keeps every value.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationRequest.DispenseRequest.InitialFill
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationRequestDispenseRequestInitialFillSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var quantity: Quantity? = null,
  var duration: Duration? = null,
) {
  internal companion object {
    /**
     * Empty extension lists become null, so an empty list and an absent one give the same
     * surrogate.
     */
    fun fromModel(model: InitialFill) =
      MedicationRequestDispenseRequestInitialFillSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        duration = model.duration,
      )
  }

  /**
   * orEmpty turns null lists back into empty ones, undoing the null mapping in fromModel.
   */
  fun toModel(): InitialFill =
    InitialFill(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      quantity = quantity,
      duration = duration,
    )
}
