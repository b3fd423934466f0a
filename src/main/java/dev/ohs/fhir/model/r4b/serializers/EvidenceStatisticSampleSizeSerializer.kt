/*
 * Maps Evidence.Statistic.SampleSize onto its surrogate and lets the surrogate's generated
 * serializer handle the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.surrogates.EvidenceStatisticSampleSizeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceStatisticSampleSizeSerializer : KSerializer<Evidence.Statistic.SampleSize> {
  /**
   * The surrogate's serializer is resolved lazily, once, and the same instance is shared by every
   * call below.
   */
  internal val surrogateSerializer: KSerializer<EvidenceStatisticSampleSizeSurrogate> by lazy { EvidenceStatisticSampleSizeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SampleSize", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded directly from the caller's decoder and then turned into the model
   * with toModel.
   */
  override fun deserialize(decoder: Decoder): Evidence.Statistic.SampleSize = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.Statistic.SampleSize) {
    // No JSON transformation takes place on output either.
    surrogateSerializer.serialize(encoder, EvidenceStatisticSampleSizeSurrogate.fromModel(value))
  }
}
