/*
 * Converts an InsurancePlan coverage benefit limit between its model class and a serializable form
 * whose fields are all nullable, using toModel and fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

@Serializable
internal data class InsurancePlanCoverageBenefitLimitSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var value: Quantity? = null,
  var code: CodeableConcept? = null,
) {
  fun toModel():
    InsurancePlan.Coverage.Benefit.Limit {
    return InsurancePlan.Coverage.Benefit.Limit(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      value = value,
      code = code,
    )
  }

  companion object {
    fun fromModel(
      model: InsurancePlan.Coverage.Benefit.Limit,
    ): InsurancePlanCoverageBenefitLimitSurrogate {
      return InsurancePlanCoverageBenefitLimitSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        value = model.value,
        code = model.code,
      )
    }
  }
}
