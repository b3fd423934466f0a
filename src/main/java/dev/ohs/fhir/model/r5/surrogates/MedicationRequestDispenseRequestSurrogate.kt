/*
 * Converts a MedicationRequest.DispenseRequest to and from a flat, serializable data class, so
 * that kotlinx.serialization can encode and decode the dispense request through this surrogate.
 * fromModel builds the surrogate from the model, and toModel rebuilds the model from it. Most
 * fields are passed through unchanged. The exceptions are the three lists, and
 * numberOfRepeatsAllowed, which is stored as two separate fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.UnsignedInt
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a decoded surrogate can be built from input
 * that leaves any field out.
 */
@Serializable
internal data class MedicationRequestDispenseRequestSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  /**
   * First fill details
   */
  var initialFill: MedicationRequest.DispenseRequest.InitialFill? = null,
  /**
   * Minimum period of time between dispenses
   */
  var dispenseInterval: Duration? = null,
  /**
   * Time period supply is authorized for
   */
  var validityPeriod: Period? = null,
  /**
   * Number of refills authorized
   */
  var numberOfRepeatsAllowed: Int? = null,
  var _numberOfRepeatsAllowed: Element? = null,
  /**
   * Amount of medication to supply per dispense
   */
  var quantity: Quantity? = null,
  /**
   * Number of days supply per dispense
   */
  var expectedSupplyDuration: Duration? = null,
  /**
   * Intended dispenser
   */
  var dispenser: Reference? = null,
  /**
   * Additional information for the dispenser
   */
  var dispenserInstruction: List<Annotation>? = null,
  /**
   * Type of adherence packaging to use for the dispense
   */
  var doseAdministrationAid: CodeableConcept? = null,
) {
  companion object {
    /**
     * An empty extension, modifierExtension or dispenserInstruction list becomes null here. A null
     * numberOfRepeatsAllowed leaves both of its surrogate fields null. Otherwise its value goes to
     * numberOfRepeatsAllowed and its toElement() result goes to _numberOfRepeatsAllowed.
     */
    fun fromModel(model: MedicationRequest.DispenseRequest): MedicationRequestDispenseRequestSurrogate =
      with(model) {
        MedicationRequestDispenseRequestSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          initialFill = initialFill,
          dispenseInterval = dispenseInterval,
          validityPeriod = validityPeriod,
          numberOfRepeatsAllowed = numberOfRepeatsAllowed?.value,
          _numberOfRepeatsAllowed = numberOfRepeatsAllowed?.toElement(),
          quantity = quantity,
          expectedSupplyDuration = expectedSupplyDuration,
          dispenser = dispenser,
          dispenserInstruction = dispenserInstruction.takeIf { it.isNotEmpty() },
          doseAdministrationAid = doseAdministrationAid,
        )
      }
  }

  /**
   * Reverses fromModel. Null lists become empty lists, so an empty extension list round-trips as
   * empty, then null, then empty again. UnsignedInt.of rebuilds numberOfRepeatsAllowed from the
   * value and its sibling _numberOfRepeatsAllowed element.
   */
  fun toModel(): MedicationRequest.DispenseRequest =
    MedicationRequest.DispenseRequest(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      initialFill = initialFill,
      dispenseInterval = dispenseInterval,
      validityPeriod = validityPeriod,
      numberOfRepeatsAllowed = UnsignedInt.of(numberOfRepeatsAllowed, _numberOfRepeatsAllowed),
      quantity = quantity,
      expectedSupplyDuration = expectedSupplyDuration,
      dispenser = dispenser,
      dispenserInstruction = dispenserInstruction.orEmpty(),
      doseAdministrationAid = doseAdministrationAid,
    )
}
