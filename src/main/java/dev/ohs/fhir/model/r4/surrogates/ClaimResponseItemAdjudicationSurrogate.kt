/*
 * Converts a claim-response adjudication between the ClaimResponse.Item.Adjudication model and a
 * flat @Serializable shape: toModel builds the model, and fromModel flattens a model back. The
 * decimal value travels as a Double plus an Element sidecar. This follows the FHIR JSON
 * convention, where an underscore-prefixed property carries a primitive's id and extensions. Lists
 * are normalized so that an absent list and an empty list map to the same model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * category has no default value, so decoding input that lacks it fails with a missing-field error;
 * every other property defaults to null.
 */
@Serializable
internal data class ClaimResponseItemAdjudicationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var reason: CodeableConcept? = null,
  @Serializable(with = MoneySerializer::class)
  var amount: Money? = null,
  @Serializable(with = DoubleSerializer::class) var `value`: Double? = null,
  var _value: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and Decimal.of combines the Double with its sidecar
   * element into the model's decimal.
   */
  fun toModel(): ClaimResponse.Item.Adjudication =
    ClaimResponse.Item.Adjudication(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      reason = reason,
      amount = amount,
      `value` = Decimal.of(`value`, _value),
    )

  companion object {
    fun fromModel(model: ClaimResponse.Item.Adjudication): ClaimResponseItemAdjudicationSurrogate =
      ClaimResponseItemAdjudicationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        category = model.category,
        reason = model.reason,
        amount = model.amount,
        `value` = model.`value`?.value?.toString()?.toDouble(),
        _value = model.`value`?.toElement(),
      )
  }
}
