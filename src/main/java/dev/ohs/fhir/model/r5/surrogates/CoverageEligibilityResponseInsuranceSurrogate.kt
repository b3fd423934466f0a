/*
 * Converts a CoverageEligibilityResponse.Insurance model to and from a flat form that
 * kotlinx.serialization can encode. The model's inforce Boolean is split into a raw value and a
 * separate _inforce Element, and empty lists are held as null. fromModel builds the surrogate and
 * toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceItemSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CoverageEligibilityResponseInsuranceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var coverage: Reference,
  var inforce: Boolean? = null,
  var _inforce: Element? = null,
  @Serializable(with = PeriodSerializer::class) var benefitPeriod: Period? = null,
  var item:
    List<
      @Serializable(with = CoverageEligibilityResponseInsuranceItemSerializer::class)
      CoverageEligibilityResponse.Insurance.Item
    >? =
    null,
) {
  /**
   * Null lists become empty lists, and Boolean.of merges the raw inforce value with its _inforce
   * Element into one model value.
   */
  fun toModel(): CoverageEligibilityResponse.Insurance {
    return CoverageEligibilityResponse.Insurance(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      coverage = coverage,
      inforce = dev.ohs.fhir.model.r5.Boolean.of(inforce, _inforce),
      benefitPeriod = benefitPeriod,
      item = item ?: listOf(),
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, and a null inforce leaves both inforce and _inforce null.
     */
    fun fromModel(model: CoverageEligibilityResponse.Insurance) =
      CoverageEligibilityResponseInsuranceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        coverage = model.coverage,
        inforce = model.inforce?.value,
        _inforce = model.inforce?.toElement(),
        benefitPeriod = model.benefitPeriod,
        item = model.item.ifEmpty { null },
      )
  }
}
