/*
 * Holds a flat, serializable form of a CoverageEligibilityResponse insurance item and converts it
 * to and from the model type. Each FHIR primitive (excluded, name, description,
 * authorizationRequired, authorizationUrl) is split into a plain value field and an
 * underscore-prefixed Element field. toModel joins each such pair, and fromModel splits it again.
 * In both directions, an empty list and a null list stand for the same model value.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so kotlinx.serialization can decode input that lacks any key. A
 * value field and its underscore partner are independent, so either one may be present without the
 * other.
 */
@Serializable
public data class CoverageEligibilityResponseInsuranceItemSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var category: CodeableConcept? = null,
  public var productOrService: CodeableConcept? = null,
  public var modifier: List<CodeableConcept>? = null,
  public var provider: Reference? = null,
  public var excluded: Boolean? = null,
  public var _excluded: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var network: CodeableConcept? = null,
  public var unit: CodeableConcept? = null,
  public var term: CodeableConcept? = null,
  public var benefit:
    List<CoverageEligibilityResponse.Insurance.Item.Benefit>? =
    null,
  public var authorizationRequired: Boolean? = null,
  public var _authorizationRequired: Element? = null,
  public var authorizationSupporting: List<CodeableConcept>? = null,
  public var authorizationUrl: String? = null,
  public var _authorizationUrl: Element? = null,
) {
  /**
   * Each value/Element pair is joined through the matching primitive's of factory. Lists come back
   * as non-null via orEmpty. For example, excluded = true with _excluded = null passes true and a
   * null element to Boolean.of.
   */
  public fun toModel(): CoverageEligibilityResponse.Insurance.Item =
    CoverageEligibilityResponse.Insurance.Item(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      category = this.category,
      productOrService = this.productOrService,
      modifier = this.modifier.orEmpty(),
      provider = this.provider,
      excluded = dev.ohs.fhir.model.r4.Boolean.of(
          value = this.excluded,
          element = this._excluded,
        ),
      name = dev.ohs.fhir.model.r4.String.of(
          value = this.name,
          element = this._name,
        ),
      description = dev.ohs.fhir.model.r4.String.of(
          value = this.description,
          element = this._description,
        ),
      network = this.network,
      unit = this.unit,
      term = this.term,
      benefit = this.benefit.orEmpty(),
      authorizationRequired = dev.ohs.fhir.model.r4.Boolean.of(
          value = this.authorizationRequired,
          element = this._authorizationRequired,
        ),
      authorizationSupporting = this.authorizationSupporting.orEmpty(),
      authorizationUrl = Uri.of(
          value = this.authorizationUrl,
          element = this._authorizationUrl,
        ),
    )

  /**
   * Builds surrogates from model items; it is the counterpart of toModel.
   */
  public companion object {
    // Inside with(receiver = model), this refers to the model, not to a surrogate. ifEmpty { null
    // } turns each empty list into null, so modifier = emptyList() is stored as null and toModel
    // turns it back into emptyList(). A null model primitive sets both its value field and its
    // Element field to null.
    public fun fromModel(model: CoverageEligibilityResponse.Insurance.Item):
        CoverageEligibilityResponseInsuranceItemSurrogate = with(receiver = model) {
      // Non-list, non-primitive fields such as category, provider and term are copied by reference
      // without conversion.
      CoverageEligibilityResponseInsuranceItemSurrogate(
        id = this.id,
        extension = this.extension.ifEmpty { null },
        modifierExtension = this.modifierExtension.ifEmpty { null },
        category = this.category,
        productOrService = this.productOrService,
        modifier = this.modifier.ifEmpty { null },
        provider = this.provider,
        excluded = this.excluded?.value,
        _excluded = this.excluded?.toElement(),
        name = this.name?.value,
        _name = this.name?.toElement(),
        description = this.description?.value,
        _description = this.description?.toElement(),
        network = this.network,
        unit = this.unit,
        term = this.term,
        benefit = this.benefit.ifEmpty { null },
        authorizationRequired = this.authorizationRequired?.value,
        _authorizationRequired = this.authorizationRequired?.toElement(),
        authorizationSupporting = this.authorizationSupporting.ifEmpty { null },
        authorizationUrl = this.authorizationUrl?.value,
        _authorizationUrl = this.authorizationUrl?.toElement(),
      )
    }
  }
}
