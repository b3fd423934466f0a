/*
 * Serializes EvidenceVariable.Characteristic.ParticipantEffective by delegating to the generated
 * serializer of EvidenceVariableCharacteristicParticipantEffectiveSurrogate and converting with
 * toModel and fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EvidenceVariable
import dev.ohs.fhir.model.r4.surrogates.EvidenceVariableCharacteristicParticipantEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicParticipantEffectiveSerializer : KSerializer<EvidenceVariable.Characteristic.ParticipantEffective> {
  internal val surrogateSerializer: KSerializer<EvidenceVariableCharacteristicParticipantEffectiveSurrogate> by lazy {
    EvidenceVariableCharacteristicParticipantEffectiveSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Renames the surrogate descriptor to "ParticipantEffective" and is built lazily because it
    // reads surrogateSerializer.
    SerialDescriptor("ParticipantEffective", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.ParticipantEffective {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Unlike EvidenceVariableCharacteristicSerializer, this writes the surrogate straight to the
   * encoder with no JSON-only check or flattening step, so it accepts any format.
   */
  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.ParticipantEffective) {
    val surrogate = EvidenceVariableCharacteristicParticipantEffectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
