/*
 * Maps EvidenceVariable.Characteristic.TimeFromStart onto its surrogate in both directions, and
 * the surrogate's generated serializer handles the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.surrogates.EvidenceVariableCharacteristicTimeFromStartSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicTimeFromStartSerializer : KSerializer<EvidenceVariable.Characteristic.TimeFromStart> {
  /**
   * The lazy delegate resolves the surrogate serializer once, on first use.
   */
  internal val surrogateSerializer: KSerializer<EvidenceVariableCharacteristicTimeFromStartSurrogate> by lazy { EvidenceVariableCharacteristicTimeFromStartSurrogate.serializer() }

  /**
   * The reported serial name is "TimeFromStart", and the element layout comes from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("TimeFromStart", surrogateSerializer.descriptor) }

  /**
   * Any decoder is accepted, with no JSON-specific preprocessing.
   */
  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.TimeFromStart = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.TimeFromStart) {
    surrogateSerializer.serialize(encoder, EvidenceVariableCharacteristicTimeFromStartSurrogate.fromModel(value))
  }
}
