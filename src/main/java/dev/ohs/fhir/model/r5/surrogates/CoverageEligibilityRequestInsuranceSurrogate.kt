/*
 * Converts a CoverageEligibilityRequest.Insurance model to and from a flat serializable form in
 * which each primitive is split into a raw value field and an underscore-prefixed Element field.
 * fromModel splits focal and businessArrangement into value and toElement() parts and turns empty
 * extension lists into null. toModel rejoins each pair through Boolean.of or String.of and turns
 * null lists back into empty ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only coverage has no default, so decoding requires it; every other property may be absent and
 * becomes null.
 */
@Serializable
data class CoverageEligibilityRequestInsuranceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var focal: Boolean? = null,
  var _focal: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var coverage: Reference,
  var businessArrangement: String? = null,
  var _businessArrangement: Element? = null,
) {
  /**
   * The value and its Element go to the same of call, so a primitive with extensions but no value
   * can still be rebuilt.
   */
  fun toModel(): CoverageEligibilityRequest.Insurance =
    CoverageEligibilityRequest.Insurance(
      this@CoverageEligibilityRequestInsuranceSurrogate.id,
      this@CoverageEligibilityRequestInsuranceSurrogate.extension ?: emptyList(),
      this@CoverageEligibilityRequestInsuranceSurrogate.modifierExtension ?: emptyList(),
      dev.ohs.fhir.model.r5.Boolean.of(
        this@CoverageEligibilityRequestInsuranceSurrogate.focal,
        this@CoverageEligibilityRequestInsuranceSurrogate._focal,
      ),
      this@CoverageEligibilityRequestInsuranceSurrogate.coverage,
      dev.ohs.fhir.model.r5.String.of(
        this@CoverageEligibilityRequestInsuranceSurrogate.businessArrangement,
        this@CoverageEligibilityRequestInsuranceSurrogate._businessArrangement,
      ),
    )

  companion object {
    // An empty list maps to null here and back to emptyList() in toModel, so a round trip leaves
    // empty lists empty.
    fun fromModel(model: CoverageEligibilityRequest.Insurance): CoverageEligibilityRequestInsuranceSurrogate =
      CoverageEligibilityRequestInsuranceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        focal = model.focal?.value,
        _focal = model.focal?.toElement(),
        coverage = model.coverage,
        businessArrangement = model.businessArrangement?.value,
        _businessArrangement = model.businessArrangement?.toElement(),
      )
  }
}
