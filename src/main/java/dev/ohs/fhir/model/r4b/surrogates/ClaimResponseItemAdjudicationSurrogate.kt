/*
 * Converts ClaimResponse.Item.Adjudication to and from a serializable record, splitting the
 * decimal value into a Double and an _value Element and storing empty extension lists as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimResponseItemAdjudicationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var category: CodeableConcept? = null,
  var reason: CodeableConcept? = null,
  var amount: Money? = null,
  @Serializable(with = DoubleSerializer::class) var value: Double? = null,
  var _value: Element? = null,
) {
  /**
   * category is required and throws NullPointerException through !! when null. reason, amount and
   * value are optional, and value is rebuilt by Decimal.of from its pair.
   */
  fun toModel(): ClaimResponse.Item.Adjudication = ClaimResponse.Item.Adjudication(
    id = this@ClaimResponseItemAdjudicationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    category = category!!,
    reason = reason,
    amount = amount,
    value = Decimal.of(value, _value),
  )

  companion object {
    // value goes through the model value's string form into a Double, so 12.5 becomes 12.5, and
    // both value fields stay null when the model has none.
    fun fromModel(model: ClaimResponse.Item.Adjudication): ClaimResponseItemAdjudicationSurrogate = ClaimResponseItemAdjudicationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      category = model.category,
      reason = model.reason,
      amount = model.amount,
      value = model.value?.value?.toString()?.toDouble(),
      _value = model.value?.toElement(),
    )
  }
}
