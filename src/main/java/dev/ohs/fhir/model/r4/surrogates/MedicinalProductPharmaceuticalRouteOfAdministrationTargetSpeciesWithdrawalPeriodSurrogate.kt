/*
 * Converts the WithdrawalPeriod backbone element to and from a surrogate that
 * kotlinx.serialization can encode. supportingInformation is split into a raw string and its
 * Element when writing, and joined again through the model's string wrapper factory when reading.
 * Lists swap between empty and null in the same way in both directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * tissue and value have no default, so input lacking either one fails to deserialize.
 * supportingInformation and _supportingInformation may each appear without the other.
 */
@Serializable
internal data class MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var tissue: CodeableConcept,
  @Serializable(with = QuantitySerializer::class)
  var `value`: Quantity,
  var supportingInformation: String? = null,
  var _supportingInformation: Element? = null,
) {
  /**
   * Joins supportingInformation with its Element and replaces null lists with empty ones. The
   * fully qualified String keeps the model's wrapper type distinct from kotlin.String, which the
   * surrogate field uses.
   */
  fun toModel(): MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies.WithdrawalPeriod =
    MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies.WithdrawalPeriod(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      tissue = tissue,
      `value` = `value`,
      supportingInformation = dev.ohs.fhir.model.r4.String.of(supportingInformation, _supportingInformation),
    )

  companion object {
    // Reads the wrapper's value and toElement() separately, and uses takeIf to map empty lists to
    // null.
    fun fromModel(model: MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies.WithdrawalPeriod): MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate =
      MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        tissue = model.tissue,
        `value` = model.`value`,
        supportingInformation = model.supportingInformation?.value,
        _supportingInformation = model.supportingInformation?.toElement(),
      )
  }
}
