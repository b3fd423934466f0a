/*
 * Serializes MedicinalProductDefinition.Characteristic.Value by converting it to and from
 * MedicinalProductDefinitionCharacteristicValueSurrogate. The surrogate serializer writes and
 * reads the data directly, so no JSON check or reshaping takes place and any format the encoder
 * supports works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.surrogates.MedicinalProductDefinitionCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionCharacteristicValueSerializer :
  KSerializer<MedicinalProductDefinition.Characteristic.Value> {
  internal val surrogateSerializer by lazy {
    MedicinalProductDefinitionCharacteristicValueSurrogate.serializer()
  }

  override fun deserialize(
    decoder: Decoder
  ): MedicinalProductDefinition.Characteristic.Value {
    return surrogateSerializer.deserialize(decoder = decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: MedicinalProductDefinition.Characteristic.Value,
  ) {
    val surrogateClass =
      MedicinalProductDefinitionCharacteristicValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogateClass)
  }

  /**
   * The descriptor copies the surrogate's descriptor under the serial name Value. Being lazy, its
   * first access also builds the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }
}
