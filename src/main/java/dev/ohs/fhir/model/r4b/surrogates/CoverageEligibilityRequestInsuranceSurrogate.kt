/*
 * Converts a coverage eligibility request's insurance entry between its domain model and a flat
 * serializable form, where each primitive is split into a raw value and an underscore-prefixed
 * Element. toModel joins each value with its Element again, and fromModel splits them apart.
 * Extension lists are null in the surrogate and empty in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * coverage is the only parameter without a default, so it must be given when this is built.
 */
@Serializable
public data class CoverageEligibilityRequestInsuranceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  public var focal: Boolean? = null,
  public var _focal: Element? = null,
  public var coverage: @Serializable(with = ReferenceSerializer::class) Reference,
  public var businessArrangement: String? = null,
  public var _businessArrangement: Element? = null
) {
  /**
   * Null extension lists become empty lists, and each value is passed to of together with its
   * underscore Element.
   */
  public fun toModel(): CoverageEligibilityRequest.Insurance = CoverageEligibilityRequest.Insurance(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    focal = dev.ohs.fhir.model.r4b.Boolean.of(focal, _focal),
    coverage = coverage,
    businessArrangement = dev.ohs.fhir.model.r4b.String.of(businessArrangement,
        _businessArrangement)
  )


  public companion object {
    // ifEmpty { null } maps an empty list to null, which toModel turns back into an empty list; a
    // null focal leaves both focal and _focal null.
    public fun fromModel(model: CoverageEligibilityRequest.Insurance):
        CoverageEligibilityRequestInsuranceSurrogate = CoverageEligibilityRequestInsuranceSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      focal = model.focal?.value,
      _focal = model.focal?.toElement(),
      coverage = model.coverage,
      businessArrangement = model.businessArrangement?.value,
      _businessArrangement = model.businessArrangement?.toElement()
    )
  }
}
