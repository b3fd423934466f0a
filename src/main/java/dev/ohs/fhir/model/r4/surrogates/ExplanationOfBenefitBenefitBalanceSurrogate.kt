/*
 * Converts an explanation-of-benefit benefit-balance entry to and from a flat serializable shape.
 * Each primitive is carried as two fields: a plain value and an underscore-prefixed Element.
 * fromModel splits the primitive into these two fields, and toModel joins them back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Boolean
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String
import kotlinx.serialization.Serializable

/**
 * category is the only constructor parameter without a default, so decoding needs it present.
 */
@Serializable
public data class ExplanationOfBenefitBenefitBalanceSurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var category: CodeableConcept,
  var excluded: kotlin.Boolean? = null,
  var _excluded: Element? = null,
  var name: kotlin.String? = null,
  var _name: Element? = null,
  var description: kotlin.String? = null,
  var _description: Element? = null,
  var network: CodeableConcept? = null,
  var unit: CodeableConcept? = null,
  var term: CodeableConcept? = null,
  var financial: List<ExplanationOfBenefit.BenefitBalance.Financial>? = null,
) {
  /**
   * Turns null lists into empty ones and rejoins each value with its underscore Element through
   * of. For example, name "X" with _name null becomes String.of("X", null).
   */
  fun toModel() =
    ExplanationOfBenefit.BenefitBalance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      excluded = Boolean.of(excluded, _excluded),
      name = String.of(name, _name),
      description = String.of(description, _description),
      network = network,
      unit = unit,
      term = term,
      financial = financial.orEmpty(),
    )

  /**
   * When a primitive is absent, both of its fields become null. When it is present, value fills
   * the plain field and toElement() fills the underscore one.
   */
  public companion object {
    // Empty lists are stored as null so they are left out of the serialized form.
    public fun fromModel(model: ExplanationOfBenefit.BenefitBalance) =
      ExplanationOfBenefitBenefitBalanceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        category = model.category,
        excluded = model.excluded?.value,
        _excluded = model.excluded?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        network = model.network,
        unit = model.unit,
        term = model.term,
        financial = model.financial.takeIf { it.isNotEmpty() },
      )
  }
}
