/*
 * Serializable flat form of a coverage eligibility response insurance entry, converted to and from
 * the model type. toModel merges the inforce value and its _inforce element into one Boolean, and
 * fromModel splits them back apart.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CoverageEligibilityResponseInsuranceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var coverage: Reference,
  var inforce: kotlin.Boolean? = null,
  var _inforce: dev.ohs.fhir.model.r4b.Element? = null,
  var benefitPeriod: Period? = null,
  var item: List<CoverageEligibilityResponse.Insurance.Item>? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds null collections.
   */
  fun toModel(): CoverageEligibilityResponse.Insurance =
    CoverageEligibilityResponse.Insurance(
      this.id,
      this.extension ?: listOf(),
      this.modifierExtension ?: listOf(),
      this.coverage,
      dev.ohs.fhir.model.r4b.Boolean.of(this.inforce, this._inforce),
      this.benefitPeriod,
      this.item ?: listOf(),
    )

  companion object {
    // Empty lists become null. A null inforce leaves both inforce and _inforce null.
    fun fromModel(model: CoverageEligibilityResponse.Insurance) =
      CoverageEligibilityResponseInsuranceSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.coverage,
        model.inforce?.value,
        model.inforce?.toElement(),
        model.benefitPeriod,
        model.item.ifEmpty { null },
      )
  }
}
