/*
 * Converts a ClaimResponse.Item.Adjudication model to and from a kotlinx.serialization form, with
 * each nested FHIR value handled by its own serializer. toModel turns missing extension lists into
 * empty lists, and fromModel turns empty lists back into null, so "absent" and "empty" become the
 * same model value. The category property has no default, so decoding fails when it is missing.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate serializable class :
 * [dev.ohs.fhir.model.r5.ClaimResponse.Item.Adjudication]
 */
@Serializable
public data class ClaimResponseItemAdjudicationSurrogate(
  /** Unique id for inter-element referencing */
  public var id: String? = null,
  /** Additional content defined by implementations */
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** Extensions that cannot be ignored even if unrecognized */
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** Type of adjudication information */
  @Serializable(with = CodeableConceptSerializer::class)
  public var category: CodeableConcept,
  /** Explanation of adjudication outcome */
  @Serializable(with = CodeableConceptSerializer::class)
  public var reason: CodeableConcept? = null,
  /** Monetary amount */
  @Serializable(with = MoneySerializer::class) public var amount: Money? = null,
  /** Non-monetary value */
  @Serializable(with = QuantitySerializer::class) public var quantity: Quantity? = null,
) {
  /**
   * The id, category, reason, amount and quantity references pass through unchanged. A null
   * extension or modifierExtension becomes emptyList(), so the model never holds a null list.
   */
  public fun toModel(): ClaimResponse.Item.Adjudication =
    ClaimResponse.Item.Adjudication(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      category = category,
      reason = reason,
      amount = amount,
      quantity = quantity,
    )

  public companion object {
    // takeIf keeps a list only when it has elements, so an empty list is stored as null. For
    // example, extension = emptyList() becomes null here, and toModel turns it back into
    // emptyList(), so the round trip keeps the model's value.
    public fun fromModel(model: ClaimResponse.Item.Adjudication): ClaimResponseItemAdjudicationSurrogate =
      ClaimResponseItemAdjudicationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        category = model.category,
        reason = model.reason,
        amount = model.amount,
        quantity = model.quantity,
      )
  }
}
