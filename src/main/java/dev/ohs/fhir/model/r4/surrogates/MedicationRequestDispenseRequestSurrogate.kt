/*
 * Maps a medication request's dispense request between the model type and a flat serializable
 * shape. Decoding fills this surrogate and `toModel` builds the model from it. For encoding,
 * `fromModel` flattens the model back into the surrogate. The repeats count is stored as a raw
 * `Int` beside an `_numberOfRepeatsAllowed` `Element` sibling, and the two are rejoined through
 * `UnsignedInt.of`.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationRequestDispenseRequestInitialFillSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes to null instead of
 * failing. Nested model types are routed through their own serializers.
 */
@Serializable
public data class MedicationRequestDispenseRequestSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(MedicationRequestDispenseRequestInitialFillSerializer::class)
  public var initialFill: MedicationRequest.DispenseRequest.InitialFill? = null,
  @Serializable(DurationSerializer::class)
  public var dispenseInterval: Duration? = null,
  @Serializable(PeriodSerializer::class)
  public var validityPeriod: Period? = null,
  public var numberOfRepeatsAllowed: Int? = null,
  public var _numberOfRepeatsAllowed: Element? = null,
  @Serializable(QuantitySerializer::class)
  public var quantity: Quantity? = null,
  @Serializable(DurationSerializer::class)
  public var expectedSupplyDuration: Duration? = null,
  @Serializable(ReferenceSerializer::class)
  public var performer: Reference? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists. The raw repeats
   * value and its element sibling are passed together to `UnsignedInt.of`.
   */
  public fun toModel(): MedicationRequest.DispenseRequest = MedicationRequest.DispenseRequest(
    id,
    extension ?: emptyList(),
    modifierExtension ?: emptyList(),
    initialFill,
    dispenseInterval,
    validityPeriod,
    UnsignedInt.of(numberOfRepeatsAllowed, _numberOfRepeatsAllowed),
    quantity,
    expectedSupplyDuration,
    performer,
  )

  public companion object {
    // Empty lists become null, so a model with `extension = []` yields a null `extension` here,
    // and `toModel` turns it back into an empty list. Both repeats fields are read from the same
    // `UnsignedInt`, and both are null when it is absent.
    public fun fromModel(model: MedicationRequest.DispenseRequest): MedicationRequestDispenseRequestSurrogate = MedicationRequestDispenseRequestSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      initialFill = model.initialFill,
      dispenseInterval = model.dispenseInterval,
      validityPeriod = model.validityPeriod,
      numberOfRepeatsAllowed = model.numberOfRepeatsAllowed?.value,
      _numberOfRepeatsAllowed = model.numberOfRepeatsAllowed?.toElement(),
      quantity = model.quantity,
      expectedSupplyDuration = model.expectedSupplyDuration,
      performer = model.performer,
    )
  }
}
