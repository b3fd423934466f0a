/*
 * Converts an insurance plan benefit limit between its model and its serializable form, copying
 * id, value and code unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class InsurancePlanCoverageBenefitLimitSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class) var value: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
) {
  /**
   * Null extension lists from the input become empty lists, so the model always receives a list.
   */
  fun toModel(): InsurancePlan.Coverage.Benefit.Limit =
    InsurancePlan.Coverage.Benefit.Limit(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      value = value,
      code = code,
    )

  companion object {
    // Empty extension lists become null, the reverse of toModel, so an entity with no extensions
    // comes back with empty lists after a round trip.
    fun fromModel(model: InsurancePlan.Coverage.Benefit.Limit): InsurancePlanCoverageBenefitLimitSurrogate =
      InsurancePlanCoverageBenefitLimitSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        value = model.value,
        code = model.code,
      )
  }
}
