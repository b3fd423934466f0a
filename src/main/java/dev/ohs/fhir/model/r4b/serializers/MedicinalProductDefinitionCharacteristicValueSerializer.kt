/*
 * Serializes MedicinalProductDefinition.Characteristic.Value through
 * MedicinalProductDefinitionCharacteristicValueSurrogate by plain delegation, with no JSON tree
 * reshaping, unlike the enclosing Characteristic serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.MedicinalProductDefinitionCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionCharacteristicValueSerializer : KSerializer<MedicinalProductDefinition.Characteristic.Value> {
  /**
   * Looked up on first access and reused by the descriptor and both methods.
   */
  internal val surrogateSerializer: KSerializer<MedicinalProductDefinitionCharacteristicValueSurrogate> by lazy { MedicinalProductDefinitionCharacteristicValueSurrogate.serializer() }

  /**
   * Reports the name Value while reusing the surrogate's element list.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Decode the surrogate, then convert with toModel.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Characteristic.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Characteristic.Value) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionCharacteristicValueSurrogate.fromModel(value))
  }
}
