/*
 * Serializable mirror of AdministrableProductDefinition.RouteOfAdministration that converts to and
 * from the model class. The two conversions map list fields so that a null list here and an empty
 * list in the model stand for the same value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import kotlinx.serialization.Serializable

/**
 * code is the only property without a default, so decoding fails when it is absent.
 */
@Serializable
data class AdministrableProductDefinitionRouteOfAdministrationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var firstDose: Quantity? = null,
  var maxSingleDose: Quantity? = null,
  var maxDosePerDay: Quantity? = null,
  var maxDosePerTreatmentPeriod: Ratio? = null,
  var maxTreatmentPeriod: Duration? = null,
  var targetSpecies:
    List<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies>? =
    null,
) {
  /**
   * Arguments are passed by position, so their order must match the model constructor's
   * parameters. Each null list becomes an empty list.
   */
  fun toModel(): AdministrableProductDefinition.RouteOfAdministration =
    AdministrableProductDefinition.RouteOfAdministration(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      code,
      firstDose,
      maxSingleDose,
      maxDosePerDay,
      maxDosePerTreatmentPeriod,
      maxTreatmentPeriod,
      targetSpecies.orEmpty(),
    )

  companion object {
    // Empty lists become null. For example, a model with no extensions gives extension = null, and
    // toModel turns that back into an empty list.
    fun fromModel(
      model: AdministrableProductDefinition.RouteOfAdministration,
    ): AdministrableProductDefinitionRouteOfAdministrationSurrogate =
      AdministrableProductDefinitionRouteOfAdministrationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        firstDose = model.firstDose,
        maxSingleDose = model.maxSingleDose,
        maxDosePerDay = model.maxDosePerDay,
        maxDosePerTreatmentPeriod = model.maxDosePerTreatmentPeriod,
        maxTreatmentPeriod = model.maxTreatmentPeriod,
        targetSpecies = model.targetSpecies.ifEmpty { null },
      )
  }
}
