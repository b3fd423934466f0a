/*
 * Converts a characteristic duration to and from a flat form with two nullable fields, one
 * Quantity and one Range, so kotlinx.serialization can encode each with its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceVariableCharacteristicDurationSurrogate(
  @Serializable(with = QuantitySerializer::class)
  var durationQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  var durationRange: Range? = null,
) {
  /**
   * Hands both fields to from and asserts a non-null result, so a null from from throws
   * NullPointerException here.
   */
  fun toModel(): EvidenceVariable.Characteristic.Duration =
    EvidenceVariable.Characteristic.Duration.from(durationQuantity, durationRange)!!

  companion object {
    /**
     * A field is null whenever asQuantity or asRange returns null.
     */
    fun fromModel(model: EvidenceVariable.Characteristic.Duration) =
      EvidenceVariableCharacteristicDurationSurrogate(durationQuantity = model.asQuantity()?.value,
        durationRange = model.asRange()?.value)
  }
}
