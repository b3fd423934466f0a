/*
 * Converts a characteristic instance count to and from a flat form with a nullable Quantity field
 * and a nullable Range field, each encoded by its own kotlinx.serialization serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceVariableCharacteristicInstancesSurrogate(
  @Serializable(with = QuantitySerializer::class)
  var instancesQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  var instancesRange: Range? = null,
) {
  /**
   * The !! turns a null result from from into a NullPointerException during decoding.
   */
  fun toModel(): EvidenceVariable.Characteristic.Instances =
    EvidenceVariable.Characteristic.Instances.from(instancesQuantity, instancesRange)!!

  companion object {
    /**
     * The safe call leaves a field null when the model does not match that accessor.
     */
    fun fromModel(model: EvidenceVariable.Characteristic.Instances) =
      EvidenceVariableCharacteristicInstancesSurrogate(instancesQuantity = model.asQuantity()?.value,
        instancesRange = model.asRange()?.value)
  }
}
