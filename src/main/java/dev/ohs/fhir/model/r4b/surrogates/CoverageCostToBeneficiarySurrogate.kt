/*
 * Converts between the Coverage.CostToBeneficiary model and a kotlinx-serializable flat form. Each
 * list field goes through its own element serializer. fromModel and toModel mirror each other:
 * fromModel stores empty lists as null, and toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageCostToBeneficiaryExceptionSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageCostToBeneficiaryValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The value property has no default, so decoding fails with a missing-field error when it is
 * absent; every other property may be left out.
 */
@Serializable
public data class CoverageCostToBeneficiarySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  @Serializable(with = CoverageCostToBeneficiaryValueSerializer::class)
  public var value: Coverage.CostToBeneficiary.Value,
  public var exception:
      List<@Serializable(with = CoverageCostToBeneficiaryExceptionSerializer::class) Coverage.CostToBeneficiary.Exception>? =
      null,
) {
  /**
   * Null lists become empty lists, so the model never holds null collections, while id and type
   * stay null when absent.
   */
  public fun toModel(): Coverage.CostToBeneficiary = Coverage.CostToBeneficiary(
      id, extension ?: emptyList(), modifierExtension ?: emptyList(), type, value, exception ?:
      emptyList())

  public companion object {
    // Empty model lists are stored as null, the reverse of toModel, so an empty exception list
    // becomes null here and empty again after toModel.
    public fun fromModel(model: Coverage.CostToBeneficiary): CoverageCostToBeneficiarySurrogate =
        CoverageCostToBeneficiarySurrogate(model.id, model.extension.ifEmpty { null },
            model.modifierExtension.ifEmpty { null }, model.type, model.value,
            model.exception.ifEmpty { null })
  }
}
