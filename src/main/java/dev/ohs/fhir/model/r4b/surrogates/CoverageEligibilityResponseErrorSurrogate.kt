/*
 * Converts a coverage eligibility error between its model form and a form that
 * kotlinx.serialization can encode, with extensions and the code going through their own
 * serializers. fromModel builds the serializable form before encoding, and toModel rebuilds the
 * model after decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable stand-in for [CoverageEligibilityResponse.Error]; empty extension lists are
 * stored as null and restored as empty lists.
 */
@Serializable
internal data class CoverageEligibilityResponseErrorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
) {
  /**
   * Null lists become empty lists, whether they come from an absent JSON field or from fromModel,
   * so the model is never given null extension lists.
   */
  fun toModel(): CoverageEligibilityResponse.Error {
    return CoverageEligibilityResponse.Error(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      code,
    )
  }

  companion object {
    /**
     * ifEmpty passes a non-empty list through unchanged, so only empty lists turn into null; id is
     * copied as is, even when null.
     */
    fun fromModel(model: CoverageEligibilityResponse.Error): CoverageEligibilityResponseErrorSurrogate =
      CoverageEligibilityResponseErrorSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
      )
  }
}
