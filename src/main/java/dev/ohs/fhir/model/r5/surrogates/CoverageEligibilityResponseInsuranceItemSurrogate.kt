/*
 * Converts one insurance item of a FHIR R5 CoverageEligibilityResponse between its model class and
 * a flat shape that kotlinx.serialization can encode, following the FHIR JSON layout. Each
 * primitive field is held as a pair: a plain Kotlin value and an underscore-prefixed Element
 * holding that primitive's own id and extensions. toModel joins each pair into one typed model
 * primitive, and fromModel splits it back into the two parts. Lists are nullable here but never
 * null in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that leaves out any key still decodes.
 */
@Serializable
internal data class CoverageEligibilityResponseInsuranceItemSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var category: CodeableConcept? = null,
    var productOrService: CodeableConcept? = null,
    var modifier: List<CodeableConcept>? = null,
    var provider: Reference? = null,
    var excluded: Boolean? = null,
    var _excluded: Element? = null,
    var name: String? = null,
    var _name: Element? = null,
    var description: String? = null,
    var _description: Element? = null,
    var network: CodeableConcept? = null,
    var unit: CodeableConcept? = null,
    var term: CodeableConcept? = null,
    var benefit: List<CoverageEligibilityResponse.Insurance.Item.Benefit>? = null,
    var authorizationRequired: Boolean? = null,
    var _authorizationRequired: Element? = null,
    var authorizationSupporting: List<CodeableConcept>? = null,
    var authorizationUrl: String? = null,
    var _authorizationUrl: Element? = null,
) {
  /**
   * Each value and Element pair goes through its model type's of factory, for example
   * excluded=true with _excluded=null becomes Boolean.of(true, null). Each absent list becomes an
   * empty list, so the model never sees null collections.
   */
  fun toModel() =
      CoverageEligibilityResponse.Insurance.Item(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          category = category,
          productOrService = productOrService,
          modifier = modifier.orEmpty(),
          provider = provider,
          excluded = dev.ohs.fhir.model.r5.Boolean.of(excluded, this._excluded),
          name = dev.ohs.fhir.model.r5.String.of(name, this._name),
          description = dev.ohs.fhir.model.r5.String.of(description, this._description),
          network = network,
          unit = unit,
          term = term,
          benefit = benefit.orEmpty(),
          authorizationRequired = dev.ohs.fhir.model.r5.Boolean.of(
              authorizationRequired,
              this._authorizationRequired
          ),
          authorizationSupporting = authorizationSupporting.orEmpty(),
          authorizationUrl = Uri.of(authorizationUrl, this._authorizationUrl),
      )

  companion object {
    // A null model primitive sets both the value and its underscore Element to null. Each empty
    // list is turned into null, so an empty list read in by toModel comes back out as null, just
    // as it went in.
    fun fromModel(model: CoverageEligibilityResponse.Insurance.Item) =
        CoverageEligibilityResponseInsuranceItemSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            category = model.category,
            productOrService = model.productOrService,
            modifier = model.modifier.ifEmpty { null },
            provider = model.provider,
            excluded = model.excluded?.value,
            _excluded = model.excluded?.toElement(),
            name = model.name?.value,
            _name = model.name?.toElement(),
            description = model.description?.value,
            _description = model.description?.toElement(),
            network = model.network,
            unit = model.unit,
            term = model.term,
            benefit = model.benefit.ifEmpty { null },
            authorizationRequired = model.authorizationRequired?.value,
            _authorizationRequired = model.authorizationRequired?.toElement(),
            authorizationSupporting = model.authorizationSupporting.ifEmpty { null },
            authorizationUrl = model.authorizationUrl?.value,
            _authorizationUrl = model.authorizationUrl?.toElement(),
        )
  }
}
