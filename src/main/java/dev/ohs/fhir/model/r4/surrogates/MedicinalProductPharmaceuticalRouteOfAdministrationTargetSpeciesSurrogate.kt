/*
 * Converts the TargetSpecies backbone element of a pharmaceutical route of administration to and
 * from a surrogate that kotlinx.serialization can encode. Empty lists become null on the way out
 * and null lists become empty on the way back. code is required on both sides. Each withdrawal
 * period is written by its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer
import kotlinx.serialization.Serializable

/**
 * code has no default, so input without it fails to deserialize. The list properties default to
 * null and stand for empty lists.
 */
@Serializable
internal data class MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  var withdrawalPeriod: List<@Serializable(with = MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer::class) MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies.WithdrawalPeriod>? = null,
) {
  /**
   * Copies id and code unchanged and replaces each null list with an empty one.
   */
  fun toModel(): MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies =
    MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      withdrawalPeriod = withdrawalPeriod.orEmpty(),
    )

  companion object {
    // Uses takeIf to map every empty list to null, so empty and absent lists share one serialized
    // form.
    fun fromModel(model: MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies): MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSurrogate =
      MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        withdrawalPeriod = model.withdrawalPeriod.takeIf { it.isNotEmpty() },
      )
  }
}
