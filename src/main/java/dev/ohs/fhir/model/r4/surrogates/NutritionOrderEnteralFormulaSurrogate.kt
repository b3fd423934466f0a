/*
 * Converts a NutritionOrder.EnteralFormula to and from a flat serializable form in which each
 * string field is carried as two properties: the raw value and an underscore-prefixed Element.
 * toModel rebuilds the model from a decoded surrogate, and fromModel builds a surrogate from a
 * model before encoding. The two are near inverses, except that lists empty in the model are
 * stored as null here and null lists read back as empty. So after a round trip a missing list and
 * an empty list cannot be told apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [NutritionOrder.EnteralFormula].
 */
@Serializable
internal data class NutritionOrderEnteralFormulaSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val baseFormulaType: CodeableConcept? = null,
  val baseFormulaProductName: String? = null,
  val _baseFormulaProductName: Element? = null,
  val additiveType: CodeableConcept? = null,
  val additiveProductName: String? = null,
  val _additiveProductName: Element? = null,
  val caloricDensity: Quantity? = null,
  val routeofAdministration: CodeableConcept? = null,
  val administration: List<NutritionOrder.EnteralFormula.Administration>? = null,
  val maxVolumeToDeliver: Quantity? = null,
  val administrationInstruction: String? = null,
  val _administrationInstruction: Element? = null,
) {
  /**
   * Null lists become empty lists, and each string value is passed to String.of together with its
   * underscore Element. All other fields pass through unchanged.
   */
  fun toModel() =
    NutritionOrder.EnteralFormula(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      baseFormulaType = baseFormulaType,
      baseFormulaProductName =
        dev.ohs.fhir.model.r4.String.of(baseFormulaProductName, _baseFormulaProductName),
      additiveType = additiveType,
      additiveProductName = dev.ohs.fhir.model.r4.String.of(additiveProductName, _additiveProductName),
      caloricDensity = caloricDensity,
      routeofAdministration = routeofAdministration,
      administration = administration.orEmpty(),
      maxVolumeToDeliver = maxVolumeToDeliver,
      administrationInstruction =
        dev.ohs.fhir.model.r4.String.of(administrationInstruction, _administrationInstruction),
    )

  companion object {
    // Empty lists become null, matching the constructor defaults. Each string field is split into
    // its value and its toElement() result, and a null model field leaves both halves null.
    fun fromModel(model: NutritionOrder.EnteralFormula) =
      NutritionOrderEnteralFormulaSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        baseFormulaType = model.baseFormulaType,
        baseFormulaProductName = model.baseFormulaProductName?.value,
        _baseFormulaProductName = model.baseFormulaProductName?.toElement(),
        additiveType = model.additiveType,
        additiveProductName = model.additiveProductName?.value,
        _additiveProductName = model.additiveProductName?.toElement(),
        caloricDensity = model.caloricDensity,
        routeofAdministration = model.routeofAdministration,
        administration = model.administration.takeIf { it.isNotEmpty() },
        maxVolumeToDeliver = model.maxVolumeToDeliver,
        administrationInstruction = model.administrationInstruction?.value,
        _administrationInstruction = model.administrationInstruction?.toElement(),
      )
  }
}
