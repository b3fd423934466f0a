/*
 * Serializes Evidence.Statistic.ModelCharacteristic by delegating to the generated serializer of
 * EvidenceStatisticModelCharacteristicSurrogate. The model is converted with fromModel on the way
 * out and rebuilt with toModel on the way in, and no JSON-only step is involved.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.surrogates.EvidenceStatisticModelCharacteristicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceStatisticModelCharacteristicSerializer : KSerializer<Evidence.Statistic.ModelCharacteristic> {
  internal val surrogateSerializer by lazy { EvidenceStatisticModelCharacteristicSurrogate.serializer() }

  /**
   * Same structure as the surrogate, exposed under the name "ModelCharacteristic"; built lazily
   * together with surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("ModelCharacteristic", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Evidence.Statistic.ModelCharacteristic =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.Statistic.ModelCharacteristic) {
    surrogateSerializer.serialize(encoder, EvidenceStatisticModelCharacteristicSurrogate.fromModel(value))
  }
}
