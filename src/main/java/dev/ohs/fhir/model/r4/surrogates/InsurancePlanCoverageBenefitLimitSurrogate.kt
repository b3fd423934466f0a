/*
 * Converts an InsurancePlan coverage benefit limit between its domain model and a
 * kotlinx-serializable form with the same five fields. toModel and fromModel are inverses, except
 * that a missing extension list and an empty one become the same model value.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Extension, Quantity and CodeableConcept values are encoded with the explicitly named
 * serializers.
 */
@Serializable
data class InsurancePlanCoverageBenefitLimitSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class) var value: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
) {
  fun toModel(): InsurancePlan.Coverage.Benefit.Limit =
    InsurancePlan.Coverage.Benefit.Limit(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      value = value,
      code = code,
    )

  companion object {
    fun fromModel(model: InsurancePlan.Coverage.Benefit.Limit): InsurancePlanCoverageBenefitLimitSurrogate =
      with(model) {
        InsurancePlanCoverageBenefitLimitSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          value = value,
          code = code,
        )
      }
  }
}
