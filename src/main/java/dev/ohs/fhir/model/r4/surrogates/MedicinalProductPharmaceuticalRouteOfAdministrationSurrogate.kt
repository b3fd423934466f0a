/*
 * Carries the fields of a MedicinalProductPharmaceutical.RouteOfAdministration in a form
 * kotlinx.serialization can encode and decode, with per-field serializers attached through
 * annotations. On decoding, the surrogate is filled from the input and toModel builds the model.
 * On encoding, fromModel builds the surrogate, which is then written. List fields are nullable
 * here but non-null in the model, so the two conversions map null and empty lists onto each other.
 * The code field has no default, so decoding input that lacks it fails.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

// MedicinalProductPharmaceutical.RouteOfAdministration
@Serializable
internal data class MedicinalProductPharmaceuticalRouteOfAdministrationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  @Serializable(with = QuantitySerializer::class)
  var firstDose: Quantity? = null,
  @Serializable(with = QuantitySerializer::class)
  var maxSingleDose: Quantity? = null,
  @Serializable(with = QuantitySerializer::class)
  var maxDosePerDay: Quantity? = null,
  @Serializable(with = RatioSerializer::class)
  var maxDosePerTreatmentPeriod: Ratio? = null,
  @Serializable(with = DurationSerializer::class)
  var maxTreatmentPeriod: dev.ohs.fhir.model.r4.Duration? = null,
  var targetSpecies: List<@Serializable(with = MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSerializer::class) MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies>? = null,
) {
  /**
   * Null lists become empty lists, and every other value is handed over unchanged, so the model
   * never holds a null list. For example, input with no targetSpecies decodes to null here and
   * yields listOf() in the model.
   */
  fun toModel(): MedicinalProductPharmaceutical.RouteOfAdministration = MedicinalProductPharmaceutical.RouteOfAdministration(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    code = code,
    firstDose = firstDose,
    maxSingleDose = maxSingleDose,
    maxDosePerDay = maxDosePerDay,
    maxDosePerTreatmentPeriod = maxDosePerTreatmentPeriod,
    maxTreatmentPeriod = maxTreatmentPeriod,
    targetSpecies = targetSpecies ?: listOf(),
  )

  companion object {
    // Empty lists become null through takeIf, matching the null defaults. A list with one
    // Extension is kept as is, so the round trip toModel(fromModel(m)) gives back the same list
    // contents, whether empty or not.
    fun fromModel(model: MedicinalProductPharmaceutical.RouteOfAdministration): MedicinalProductPharmaceuticalRouteOfAdministrationSurrogate =
      MedicinalProductPharmaceuticalRouteOfAdministrationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        firstDose = model.firstDose,
        maxSingleDose = model.maxSingleDose,
        maxDosePerDay = model.maxDosePerDay,
        maxDosePerTreatmentPeriod = model.maxDosePerTreatmentPeriod,
        maxTreatmentPeriod = model.maxTreatmentPeriod,
        targetSpecies = model.targetSpecies.takeIf { it.isNotEmpty() },
      )
  }
}
