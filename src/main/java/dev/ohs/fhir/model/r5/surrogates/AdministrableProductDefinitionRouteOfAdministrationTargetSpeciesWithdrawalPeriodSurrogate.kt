package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer

import kotlinx.serialization.Serializable

/**
 * The shortest period (for example, to cover any variability in metabolism of different individual
 * animals) for which the human food product from livestock species treated with the marketed
 * product, in accordance with the authorized conditions of use, is likely to contain the specified
 * residues of the marketed product at or below the maximum residue concentrations (MRLs) accepted
 * by regulators.
 */
@Serializable
public data class AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var tissue: CodeableConcept,
  @Serializable(with = QuantitySerializer::class)
  var `value`: Quantity,
  var supportingInformation: kotlin.String? = null,
  var _supportingInformation: Element? = null,
) {
  /**
   * A null or empty extension list both become an empty list, so the two cannot be told apart
   * after a round trip. supportingInformation is rebuilt from its value and its
   * underscore-prefixed element together.
   */
  public fun toModel(): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod
      = AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      tissue = this.tissue,
      `value` = this.`value`,
      supportingInformation = dev.ohs.fhir.model.r5.String.of(supportingInformation,
      _supportingInformation),
  )

  public companion object {
    // Empty extension lists are stored as null, so a surrogate built from a model never holds an
    // empty list. The supportingInformation string is split into its plain value and its element
    // part, which hold the id and extensions under the underscore-prefixed name.
    public fun fromModel(model: AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod): AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate
        = AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate(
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
