/*
 * Converts the Coverage.CostToBeneficiary.Exception model to and from a flat form that
 * kotlinx.serialization can encode, with each nested value using its own serializer. Extension
 * lists are the only values that change on the way: toModel turns null into an empty list, and
 * fromModel turns an empty list into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coverage
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/** Serializable surrogate for [Coverage.CostToBeneficiary.Exception]. */
@Serializable
internal data class CoverageCostToBeneficiaryExceptionSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept,
    @Serializable(with = PeriodSerializer::class)
    var period: Period? = null,
) {
  /**
   * A missing extension list becomes empty. type has no default, so decoding input that lacks it
   * fails before this method runs.
   */
  fun toModel(): Coverage.CostToBeneficiary.Exception {
    return Coverage.CostToBeneficiary.Exception(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        type = type,
        period = period,
    )
  }

  companion object {
    fun fromModel(
        model: Coverage.CostToBeneficiary.Exception,
    ): CoverageCostToBeneficiaryExceptionSurrogate {
      // ifEmpty { null } makes an empty list equal to an absent one. A model with no extensions
      // then gives the same surrogate as one decoded without the field.
      return CoverageCostToBeneficiaryExceptionSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          type = model.type,
          period = model.period,
      )
    }
  }
}
