/*
 * Delegates Evidence.Statistic to EvidenceStatisticSurrogate's generated serializer. fromModel
 * converts the model before writing and toModel rebuilds it after reading, for any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.surrogates.EvidenceStatisticSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceStatisticSerializer : KSerializer<Evidence.Statistic> {
  internal val surrogateSerializer by lazy { EvidenceStatisticSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name "Statistic".
   */
  override val descriptor by lazy { SerialDescriptor("Statistic", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Evidence.Statistic =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.Statistic) {
    surrogateSerializer.serialize(encoder, EvidenceStatisticSurrogate.fromModel(value))
  }
}
