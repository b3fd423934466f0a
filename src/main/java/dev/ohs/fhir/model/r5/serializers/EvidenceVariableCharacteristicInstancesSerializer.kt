/*
 * Writes EvidenceVariable.Characteristic.Instances as an
 * EvidenceVariableCharacteristicInstancesSurrogate built with fromModel. It reads it back by
 * decoding that surrogate and calling toModel. This works for any kotlinx format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.surrogates.EvidenceVariableCharacteristicInstancesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicInstancesSerializer : KSerializer<EvidenceVariable.Characteristic.Instances> {
  internal val surrogateSerializer by lazy { EvidenceVariableCharacteristicInstancesSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the name "Instances"; computed lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Instances", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.Instances =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.Instances) {
    surrogateSerializer.serialize(encoder, EvidenceVariableCharacteristicInstancesSurrogate.fromModel(value))
  }
}
