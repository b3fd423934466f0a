/*
 * Maps a target amount, held as a quantity, range or string, to and from flat nullable fields that
 * kotlinx.serialization can encode.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.SubstanceReferenceInformation.Target.Amount
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceReferenceInformationTargetAmountSurrogate(
  @Serializable(with = QuantitySerializer::class) var amountQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var amountRange: Range? = null,
  var amountString: String? = null,
  var _amountString: Element? = null,
) {
  /**
   * Rejoins the string value with its element before passing all three candidates to Amount.from;
   * the non-null assertion throws if from returns null.
   */
  fun toModel(): Amount =
    Amount.from(
      this.amountQuantity,
      this.amountRange,
      dev.ohs.fhir.model.r5.String.of(this.amountString, this._amountString),
    )!!

  companion object {
    /**
     * A string amount is split into its raw value and an Element under the underscore-prefixed
     * name, as FHIR JSON does for primitives.
     */
    fun fromModel(model: Amount): SubstanceReferenceInformationTargetAmountSurrogate =
      with(model) {
        SubstanceReferenceInformationTargetAmountSurrogate(
          this.asQuantity()?.value,
          this.asRange()?.value,
          this.asString()?.value?.value,
          this.asString()?.value?.toElement(),
        )
      }
  }
}
