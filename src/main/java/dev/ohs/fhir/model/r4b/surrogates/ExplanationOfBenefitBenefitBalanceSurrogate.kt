/*
 * Converts an ExplanationOfBenefit.BenefitBalance to and from a flat serializable form. Each
 * primitive field (excluded, name, description) is kept as a raw value plus a sibling
 * underscore-prefixed Element, as FHIR JSON carries primitives. toModel joins each pair back into
 * one typed field, and fromModel splits them apart. Lists are empty in the model but null here.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitBenefitBalanceSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var category: CodeableConcept,
  public var excluded: Boolean? = null,
  public var _excluded: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var network: CodeableConcept? = null,
  public var unit: CodeableConcept? = null,
  public var term: CodeableConcept? = null,
  public var financial: List<ExplanationOfBenefit.BenefitBalance.Financial>? = null,
) {
  /**
   * A missing list becomes an empty list. Each typed primitive is rebuilt by its of function from
   * the value and its matching Element. category is required here, so it has no default.
   */
  public fun toModel(): ExplanationOfBenefit.BenefitBalance =
    ExplanationOfBenefit.BenefitBalance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      excluded = dev.ohs.fhir.model.r4b.Boolean.of(excluded, _excluded),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      network = network,
      unit = unit,
      term = term,
      financial = financial.orEmpty(),
    )

  public companion object {
    public fun fromModel(model: ExplanationOfBenefit.BenefitBalance):
        ExplanationOfBenefitBenefitBalanceSurrogate = run {
      val id = model.id
      // ifEmpty { null } undoes orEmpty in toModel. An empty list and an absent list therefore
      // give the same null surrogate field.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val category = model.category
      // When model.excluded is null, the safe calls leave both excludedValue and excludedElement
      // null. The same holds for name and description below.
      val excludedValue = model.excluded?.value
      val excludedElement = model.excluded?.toElement()
      val nameValue = model.name?.value
      val nameElement = model.name?.toElement()
      val descriptionValue = model.description?.value
      val descriptionElement = model.description?.toElement()
      val network = model.network
      val unit = model.unit
      val term = model.term
      val financial = model.financial.ifEmpty { null }
      ExplanationOfBenefitBenefitBalanceSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        category = category,
        excluded = excludedValue,
        _excluded = excludedElement,
        name = nameValue,
        _name = nameElement,
        description = descriptionValue,
        _description = descriptionElement,
        network = network,
        unit = unit,
        term = term,
        financial = financial,
      )
    }
  }
}
