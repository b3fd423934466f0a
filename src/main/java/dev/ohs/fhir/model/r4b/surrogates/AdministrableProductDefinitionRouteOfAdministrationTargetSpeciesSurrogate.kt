/*
 * Converts a route-of-administration target species between its domain model and a kotlinx
 * serializable form. toModel replaces absent lists with empty ones, and fromModel turns empty
 * lists back into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so kotlinx.serialization treats it as required when decoding, while
 * every other property may be absent.
 */
@Serializable
data class AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var withdrawalPeriod: List<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod>? =
    null,
) {
  /**
   * Null lists become empty lists, so the model never holds null collections, while id and code
   * are passed through unchanged.
   */
  fun toModel(): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies {
    return AdministrableProductDefinition.RouteOfAdministration.TargetSpecies(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      withdrawalPeriod = withdrawalPeriod.orEmpty(),
    )
  }

  companion object {
    /**
     * This reverses toModel by mapping each empty list to null, so a null list and an empty list
     * both come back from a round trip as an empty list.
     */
    fun fromModel(
      model: AdministrableProductDefinition.RouteOfAdministration.TargetSpecies,
    ): AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate {
      return AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate(
        id = model.id,
        extension = model.extension.let { it.ifEmpty { null } },
        modifierExtension = model.modifierExtension.let { it.ifEmpty { null } },
        code = model.code,
        withdrawalPeriod = model.withdrawalPeriod.let { it.ifEmpty { null } },
      )
    }
  }
}
