/*
 * Converts a MedicinalProductIngredient model to and from a flat serializable form. Each primitive
 * wrapper is split into a raw value field and an underscore-prefixed Element sibling, and toModel
 * joins the pair again. Lists pass as null when empty, and toModel turns them back into empty
 * lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Role is the only property without a default, so decoding input that lacks role fails instead of
 * producing a surrogate.
 */
@Serializable
data class MedicinalProductIngredientSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var role: CodeableConcept,
  var allergenicIndicator: Boolean? = null,
  var _allergenicIndicator: Element? = null,
  var manufacturer: List<Reference>? = null,
  var specifiedSubstance: List<MedicinalProductIngredient.SpecifiedSubstance>? = null,
  var substance: MedicinalProductIngredient.Substance? = null,
) {
  /**
   * The fully qualified Boolean.of is needed because plain Boolean here means kotlin.Boolean, the
   * type of allergenicIndicator. Each of Uri.of, Code.of and that Boolean.of receives both the
   * value and its Element half. For example, a null contained becomes an empty list through
   * orEmpty.
   */
  fun toModel() =
    MedicinalProductIngredient(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained.orEmpty(),
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      identifier,
      role,
      dev.ohs.fhir.model.r4.Boolean.of(allergenicIndicator, _allergenicIndicator),
      manufacturer.orEmpty(),
      specifiedSubstance.orEmpty(),
      substance,
    )

  companion object {
    // takeIf turns a list of zero items into null and keeps a list of one or more items. An empty
    // manufacturer list therefore comes back empty after a round trip through toModel.
    fun fromModel(model: MedicinalProductIngredient) =
      MedicinalProductIngredientSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier,
        role = model.role,
        allergenicIndicator = model.allergenicIndicator?.value,
        _allergenicIndicator = model.allergenicIndicator?.toElement(),
        manufacturer = model.manufacturer.takeIf { it.isNotEmpty() },
        specifiedSubstance = model.specifiedSubstance.takeIf { it.isNotEmpty() },
        substance = model.substance,
      )
  }
}
