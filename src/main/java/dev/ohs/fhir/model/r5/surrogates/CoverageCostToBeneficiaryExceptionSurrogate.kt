/*
 * Converts between the Coverage.CostToBeneficiary.Exception model and a kotlinx.serialization
 * surrogate with the same fields, where the surrogate keeps extension lists nullable and the model
 * keeps them non-null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CoverageCostToBeneficiaryExceptionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * Missing extension lists become empty lists, so the model never holds null lists; the required
   * type is passed through unchanged.
   */
  fun toModel() =
    Coverage.CostToBeneficiary.Exception(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      period = period,
    )

  companion object {
    // Empty lists become null to match the null defaults, which kotlinx.serialization omits unless
    // encodeDefaults is set; as a result, both null and empty lists read back as an empty list.
    fun fromModel(model: Coverage.CostToBeneficiary.Exception) =
      CoverageCostToBeneficiaryExceptionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        period = model.period,
      )
  }
}
