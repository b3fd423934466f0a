package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * A species for which this route applies.
 *
 * @param id Unique id for the element within a resource (for internal references). This may be
 *   any string value that does not contain spaces.
 * @param extension May be used to represent additional information that is not part of the basic
 *   definition of the resource. To make the use of extensions safe and manageable, there is a
 *   strict set of governance applied to the definition and use of extensions. Though any
 *   implementer can define an extension, there is a set of requirements that SHALL be met as part
 *   of the definition of the extension.
 * @param modifierExtension May be used to represent additional information that is not part of the
 *   basic definition of the resource and that modifies the understanding of the element that
 *   contains it and/or the understanding of the containing element's descendants. Usually
 *   modifier elements provide negation or qualification. To make the use of extensions safe and
 *   manageable, there is a strict set of governance applied to the definition and use of
 *   extensions. Though any implementer is allowed to define an extension, there is a set of
 *   requirements that SHALL be met as part of the definition of the extension. Applications
 *   processing a resource are required to check for modifier extensions. Modifier extensions SHALL
 *   NOT change the meaning of any elements on Resource or DomainResource (including cannot change
 *   the meaning of modifierExtension itself).
 * @param code Coded information on the target species.
 * @param withdrawalPeriod A species specific time during which consumption of animal product is not
 *   appropriate.
 */
@Serializable
public data class AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate(
  public var id: String? = null,
  public var extension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept,
  public var withdrawalPeriod:
    List<
      @Serializable(
        with = AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer::class
      )
      AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod>? =
    null,
) {
  /**
   * Absent lists become empty lists, so the model never holds null collections. Combined with
   * fromModel, a decoded empty array and a missing field both become an empty list, and both are
   * omitted when written back. The code field has no default, so input that lacks it fails to
   * decode before this runs.
   */
  public fun toModel(): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies =
    AdministrableProductDefinition.RouteOfAdministration.TargetSpecies(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = code,
      withdrawalPeriod = withdrawalPeriod ?: listOf(),
    )

  public companion object {
    // Empty lists become null so that, with their null defaults, these fields can be left out of
    // the encoded output rather than written as empty arrays. That holds as long as the format is
    // not set to encode default values. An element with no extensions, modifier extensions or
    // withdrawal periods therefore yields a surrogate holding only id and code.
    public fun
      fromModel(model: AdministrableProductDefinition.RouteOfAdministration.TargetSpecies):
      AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate =
      AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        withdrawalPeriod = model.withdrawalPeriod.takeIf { it.isNotEmpty() },
      )
  }
}
