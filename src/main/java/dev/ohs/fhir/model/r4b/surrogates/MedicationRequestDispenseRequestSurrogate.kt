/*
 * Converts a medication request's dispense request between its model class and a flat form that
 * kotlinx serialization can read and write. toModel builds the model from this surrogate, and
 * fromModel builds a surrogate from the model. The repeat count is split into a bare number and a
 * separate underscore-prefixed element, and the two parts are joined back together when the model
 * is built.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationRequestDispenseRequestInitialFillSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key decodes as null. Nested FHIR
 * types are encoded with their own serializers.
 */
@Serializable
internal data class MedicationRequestDispenseRequestSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = MedicationRequestDispenseRequestInitialFillSerializer::class) var initialFill: MedicationRequest.DispenseRequest.InitialFill? = null,
  @Serializable(with = DurationSerializer::class) var dispenseInterval: Duration? = null,
  @Serializable(with = PeriodSerializer::class) var validityPeriod: Period? = null,
  var numberOfRepeatsAllowed: Int? = null,
  var _numberOfRepeatsAllowed: Element? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = DurationSerializer::class) var expectedSupplyDuration: Duration? = null,
  @Serializable(with = ReferenceSerializer::class) var performer: Reference? = null,
) {
  /**
   * Null extension lists become empty lists. UnsignedInt.of receives both the number and its
   * element so that one repeat-count value can be rebuilt from the two fields.
   */
  fun toModel(): MedicationRequest.DispenseRequest = MedicationRequest.DispenseRequest(
    id,
    extension ?: listOf(),
    modifierExtension ?: listOf(),
    initialFill,
    dispenseInterval,
    validityPeriod,
    UnsignedInt.of(numberOfRepeatsAllowed, _numberOfRepeatsAllowed),
    quantity,
    expectedSupplyDuration,
    performer,
  )

  companion object {
    // Empty extension lists are turned back into null, the reverse of toModel. If
    // numberOfRepeatsAllowed is null, the safe calls leave both the value and its element null.
    fun fromModel(model: MedicationRequest.DispenseRequest): MedicationRequestDispenseRequestSurrogate = MedicationRequestDispenseRequestSurrogate(
      model.id,
      if (model.extension.isEmpty()) null else model.extension,
      if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
      model.initialFill,
      model.dispenseInterval,
      model.validityPeriod,
      model.numberOfRepeatsAllowed?.value,
      model.numberOfRepeatsAllowed?.toElement(),
      model.quantity,
      model.expectedSupplyDuration,
      model.performer,
    )
  }
}
