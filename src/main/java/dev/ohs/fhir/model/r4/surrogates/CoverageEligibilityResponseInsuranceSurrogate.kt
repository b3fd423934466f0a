/*
 * Converts a CoverageEligibilityResponse.Insurance to and from a flat serializable form. fromModel
 * splits the inforce value into a raw Boolean and its Element part, and turns empty lists into
 * null. toModel reverses this: it passes both inforce parts to Boolean.of and replaces null lists
 * with empty ones.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceItemSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Coverage is the only property without a default, so input that lacks it cannot be decoded into
 * this class.
 */
@Serializable
internal data class CoverageEligibilityResponseInsuranceSurrogate(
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
   * Each list the model receives is non-null, because null surrogate lists become empty via
   * orEmpty.
   */
  fun toModel(): CoverageEligibilityResponse.Insurance =
    CoverageEligibilityResponse.Insurance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      coverage = coverage,
      inforce = dev.ohs.fhir.model.r4.Boolean.of(inforce, _inforce),
      benefitPeriod = benefitPeriod,
      item = item.orEmpty(),
    )
  companion object {
    fun fromModel(model: CoverageEligibilityResponse.Insurance): CoverageEligibilityResponseInsuranceSurrogate {
      val id = model.id
      // An empty list becomes null here. After a round trip through toModel, an empty list and an
      // absent one both end up as an empty list.
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val coverage = model.coverage
      val inforce = model.inforce
      // Both inforce parts stay null when the model has no inforce.
      val inforce_value = inforce?.value
      val inforce_element = inforce?.toElement()
      val benefitPeriod = model.benefitPeriod
      val item = model.item.takeIf { it.isNotEmpty() }
      return CoverageEligibilityResponseInsuranceSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        coverage = coverage,
        inforce = inforce_value,
        _inforce = inforce_element,
        benefitPeriod = benefitPeriod,
        item = item,
      )
    }
  }
}
