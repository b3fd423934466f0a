/*
 * Converts a coverage eligibility request insurance entry between its domain model and a flat
 * serializable form. Each primitive is split into a raw value and an underscore-prefixed Element,
 * so toModel and fromModel reverse each other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityRequestInsuranceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var focal: Boolean? = null,
  var _focal: Element? = null,
  @Serializable(ReferenceSerializer::class) var coverage: Reference,
  var businessArrangement: String? = null,
  var _businessArrangement: Element? = null
) {

  /**
   * Null extension lists become empty lists, while focal and businessArrangement are rebuilt by
   * passing the raw value and its Element together to each type's of factory.
   */
  fun toModel(): CoverageEligibilityRequest.Insurance {
    return CoverageEligibilityRequest.Insurance(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      focal = dev.ohs.fhir.model.r4.Boolean.of(focal, _focal),
      coverage = coverage,
      businessArrangement = dev.ohs.fhir.model.r4.String.of(businessArrangement, _businessArrangement),
    )
  }

  companion object {
    fun fromModel(
      model: CoverageEligibilityRequest.Insurance
    ): CoverageEligibilityRequestInsuranceSurrogate {
      return CoverageEligibilityRequestInsuranceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        focal = model.focal?.value,
        _focal = model.focal?.toElement(),
        coverage = model.coverage,
        businessArrangement = model.businessArrangement?.value,
        _businessArrangement = model.businessArrangement?.toElement())
    }
  }
}
