/*
 * Converts an ExplanationOfBenefit.BenefitBalance to and from a flat serializable form, where each
 * primitive field is split into a raw value and a sibling underscore-prefixed Element, such as
 * excluded and _excluded. fromModel builds the surrogate from the model, and toModel rebuilds the
 * model from it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Boolean
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.String
import kotlinx.serialization.Serializable

/**
 * category is the only constructor parameter without a default, so decoding requires it while
 * every other field may be absent.
 */
@Serializable
public data class ExplanationOfBenefitBenefitBalanceSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<Extension>? = null,
  public var modifierExtension: kotlin.collections.List<Extension>? = null,
  public var category: CodeableConcept,
  public var excluded: kotlin.Boolean? = null,
  public var _excluded: Element? = null,
  public var name: kotlin.String? = null,
  public var _name: Element? = null,
  public var description: kotlin.String? = null,
  public var _description: Element? = null,
  public var network: CodeableConcept? = null,
  public var unit: CodeableConcept? = null,
  public var term: CodeableConcept? = null,
  public var financial: kotlin.collections.List<ExplanationOfBenefit.BenefitBalance.Financial>? =
      null,
) {
  /**
   * Each primitive is rebuilt with its type's of, which takes the raw value and the sibling
   * Element together. Null lists become empty lists, so an empty list that fromModel stored as
   * null comes back as an empty list.
   */
  public fun toModel(): ExplanationOfBenefit.BenefitBalance =
      ExplanationOfBenefit.BenefitBalance(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          category = category,
          excluded = Boolean.of(excluded, _excluded),
          name = String.of(name, _name),
          description = String.of(description, _description),
          network = network,
          unit = unit,
          term = term,
          financial = financial ?: emptyList(),
      )

  public companion object {
    // When a primitive such as excluded is null in the model, both the value field and the
    // underscore field become null. Empty lists are stored as null rather than as empty lists.
    public fun fromModel(model: ExplanationOfBenefit.BenefitBalance): ExplanationOfBenefitBenefitBalanceSurrogate =
        ExplanationOfBenefitBenefitBalanceSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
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
            financial = model.financial.ifEmpty { null },
        )
  }
}
