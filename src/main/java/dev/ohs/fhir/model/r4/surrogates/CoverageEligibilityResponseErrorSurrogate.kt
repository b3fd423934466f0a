/*
 * Converts a coverage eligibility response error between its serializable surrogate and the model
 * type. toModel and fromModel work in opposite directions: one turns null extension lists into
 * empty lists, and the other turns empty lists back into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so decoding fails when code is absent, while any of the other fields
 * may be missing.
 */
@Serializable
internal data class CoverageEligibilityResponseErrorSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept
) {
  /**
   * Null lists become empty lists; id and code are copied as they stand.
   */
  fun toModel(): CoverageEligibilityResponse.Error =
      CoverageEligibilityResponse.Error(
          id = id,
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          code = code)

  companion object {
    // Empty lists become null, so an absent list that was read as empty is written back as null.
    fun fromModel(model: CoverageEligibilityResponse.Error): CoverageEligibilityResponseErrorSurrogate =
        CoverageEligibilityResponseErrorSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            code = model.code)
  }
}
