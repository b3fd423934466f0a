/*
 * Converts EvidenceVariable.Characteristic.Duration by going through
 * EvidenceVariableCharacteristicDurationSurrogate. fromModel runs before writing and toModel runs
 * after reading. The surrogate's generated serializer defines the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.surrogates.EvidenceVariableCharacteristicDurationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicDurationSerializer : KSerializer<EvidenceVariable.Characteristic.Duration> {
  internal val surrogateSerializer by lazy { EvidenceVariableCharacteristicDurationSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Duration" and leaves its element layout as it is.
   */
  override val descriptor by lazy { SerialDescriptor("Duration", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.Duration =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.Duration) {
    surrogateSerializer.serialize(encoder, EvidenceVariableCharacteristicDurationSurrogate.fromModel(value))
  }
}
