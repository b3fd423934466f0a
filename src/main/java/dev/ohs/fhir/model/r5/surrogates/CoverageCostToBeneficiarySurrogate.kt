/*
 * Mirrors Coverage.CostToBeneficiary as a serializable data class, with a custom serializer
 * attached to each model-typed field, so the element can be encoded and decoded. toModel and
 * fromModel convert between the two forms. The only change they make is to the three lists: the
 * model holds empty lists, while the surrogate holds null for them. An empty list and a missing
 * one therefore end up as the same model value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageCostToBeneficiaryExceptionSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageCostToBeneficiaryValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding accepts input in which any of the
 * fields are absent.
 */
@Serializable
internal data class CoverageCostToBeneficiarySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var network: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var unit: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var term: CodeableConcept? = null,
  @Serializable(with = CoverageCostToBeneficiaryValueSerializer::class)
  var value: Coverage.CostToBeneficiary.Value? = null,
  var exception:
    List<
      @Serializable(with = CoverageCostToBeneficiaryExceptionSerializer::class)
      Coverage.CostToBeneficiary.Exception
    >? =
    null
) {
  /**
   * Single values and CodeableConcept fields pass through unchanged. A null extension,
   * modifierExtension or exception list becomes an empty list, so the built model never receives a
   * null list.
   */
  fun toModel(): Coverage.CostToBeneficiary {
    return Coverage.CostToBeneficiary(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      category = category,
      network = network,
      unit = unit,
      term = term,
      value = value,
      exception = exception ?: emptyList()
    )
  }

  companion object {
    /**
     * ifEmpty { null } maps an empty list to null. For example, a model with no exceptions gives
     * exception = null, and toModel on that result gives back an empty list, so the model's
     * content survives the round trip.
     */
    fun fromModel(model: Coverage.CostToBeneficiary): CoverageCostToBeneficiarySurrogate {
      return CoverageCostToBeneficiarySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        category = model.category,
        network = model.network,
        unit = model.unit,
        term = model.term,
        value = model.value,
        exception = model.exception.ifEmpty { null }
      )
    }
  }
}
