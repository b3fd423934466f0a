/*
 * Converts a coverage eligibility insurance item between the domain model and a flat form that
 * kotlinx.serialization can encode and decode. Each FHIR primitive is split into two properties:
 * the raw Kotlin value, and an underscore-prefixed Element that holds that primitive's id and
 * extensions, as in the FHIR JSON layout. On decoding, this class is filled first and toModel then
 * rebuilds the item. On encoding, fromModel runs first and its result is serialized. Complex
 * fields such as CodeableConcept and Reference pass through unchanged, using the serializer named
 * on each property.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceItemBenefitSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field missing from the input still decodes. Each list
 * names the serializer for its element type.
 */
@Serializable
internal data class CoverageEligibilityResponseInsuranceItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept? = null,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var provider: Reference? = null,
  var excluded: Boolean? = null,
  var _excluded: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var network: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var unit: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var term: CodeableConcept? = null,
  var benefit:
    List<
      @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitSerializer::class)
      CoverageEligibilityResponse.Insurance.Item.Benefit
    >? =
    null,
  var authorizationRequired: Boolean? = null,
  var _authorizationRequired: Element? = null,
  var authorizationSupporting:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var authorizationUrl: String? = null,
  var _authorizationUrl: Element? = null
) {
  // Lists that were absent become empty lists, so the model never holds a null list. Each
  // primitive is rebuilt by passing its value and its underscore Element together to the matching
  // of factory; for example, name = "Dental" with _name = null goes to String.of("Dental", null).
  // Boolean and String are written with their full package names because the plain Kotlin Boolean
  // and String types are also in use in this class.
  fun toModel() =
    CoverageEligibilityResponse.Insurance.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      productOrService = productOrService,
      modifier = modifier.orEmpty(),
      provider = provider,
      excluded = dev.ohs.fhir.model.r4b.Boolean.of(excluded, _excluded),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      network = network,
      unit = unit,
      term = term,
      benefit = benefit.orEmpty(),
      authorizationRequired =
        dev.ohs.fhir.model.r4b.Boolean.of(authorizationRequired, _authorizationRequired),
      authorizationSupporting = authorizationSupporting.orEmpty(),
      authorizationUrl = Uri.of(authorizationUrl, _authorizationUrl)
    )

  companion object {
    // Empty lists are stored as null, so an empty list and a missing one look the same here, and
    // toModel turns both back into empty lists. Each optional primitive is read twice through safe
    // calls: value gives the raw value and toElement gives the id and extensions. Both are null
    // when the model field is null.
    fun fromModel(model: CoverageEligibilityResponse.Insurance.Item) =
      CoverageEligibilityResponseInsuranceItemSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        category = model.category,
        productOrService = model.productOrService,
        modifier = model.modifier.takeIf { it.isNotEmpty() },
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
        benefit = model.benefit.takeIf { it.isNotEmpty() },
        authorizationRequired = model.authorizationRequired?.value,
        _authorizationRequired = model.authorizationRequired?.toElement(),
        authorizationSupporting = model.authorizationSupporting.takeIf { it.isNotEmpty() },
        authorizationUrl = model.authorizationUrl?.value,
        _authorizationUrl = model.authorizationUrl?.toElement()
      )
  }
}
