/*
 * Gives the allocation target item choice a flat serializable shape with one nullable field per
 * variant: a string, an Identifier or a positive integer. Each primitive variant has an underscore
 * companion that holds its Element data, as FHIR JSON does. toModel folds the fields into the
 * model through TargetItem.from, and fromModel splits a model back out into those fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.PaymentReconciliation
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentReconciliationAllocationTargetItemSurrogate(
  var targetItemString: String? = null,
  var _targetItemString: Element? = null,
  @Serializable(with = IdentifierSerializer::class) var targetItemIdentifier: Identifier? = null,
  var targetItemPositiveInt: Int? = null,
  var _targetItemPositiveInt: Element? = null,
) {
  /**
   * The `!!` makes a null result from `from` throw a NullPointerException instead of returning
   * null.
   */
  fun toModel(): PaymentReconciliation.Allocation.TargetItem =
    PaymentReconciliation.Allocation.TargetItem.from(
      dev.ohs.fhir.model.r5.String.of(targetItemString, _targetItemString),
      targetItemIdentifier,
      PositiveInt.of(targetItemPositiveInt, _targetItemPositiveInt),
    )!!

  companion object {
    fun fromModel(model: PaymentReconciliation.Allocation.TargetItem): PaymentReconciliationAllocationTargetItemSurrogate =
      PaymentReconciliationAllocationTargetItemSurrogate(
        targetItemString = model.asString()?.value?.value,
        _targetItemString = model.asString()?.value?.toElement(),
        targetItemIdentifier = model.asIdentifier()?.value,
        targetItemPositiveInt = model.asPositiveInt()?.value?.value,
        _targetItemPositiveInt = model.asPositiveInt()?.value?.toElement(),
      )
  }
}
