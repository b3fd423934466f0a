/*
 * Converts Evidence.Statistic.ModelCharacteristic through its surrogate, leaving the format work
 * to the surrogate's generated serializer in both directions.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.surrogates.EvidenceStatisticModelCharacteristicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceStatisticModelCharacteristicSerializer : KSerializer<Evidence.Statistic.ModelCharacteristic> {
  /**
   * The lazy delegate fetches the surrogate serializer on first use and then caches it.
   */
  internal val surrogateSerializer: KSerializer<EvidenceStatisticModelCharacteristicSurrogate> by lazy { EvidenceStatisticModelCharacteristicSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ModelCharacteristic", surrogateSerializer.descriptor) }

  /**
   * Nothing here inspects the decoder type, so no JSON reshaping happens for this nested type.
   */
  override fun deserialize(decoder: Decoder): Evidence.Statistic.ModelCharacteristic = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.Statistic.ModelCharacteristic) {
    // The value is converted with fromModel before encoding, so the encoder only ever sees the
    // surrogate's fields.
    surrogateSerializer.serialize(encoder, EvidenceStatisticModelCharacteristicSurrogate.fromModel(value))
  }
}
