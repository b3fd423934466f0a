/*
 * Bridges ResearchSubject and its surrogate for kotlinx.serialization. Decoding reads a
 * ResearchSubjectSurrogate and converts it with toModel; encoding converts with fromModel and
 * writes the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ResearchSubject
import dev.ohs.fhir.model.r4.surrogates.ResearchSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchSubjectSerializer : KSerializer<ResearchSubject> {
  /**
   * Initialized on first access in the default synchronized lazy mode, so concurrent first use
   * still creates it once.
   */
  internal val surrogateSerializer: KSerializer<ResearchSubjectSurrogate> by lazy {
    ResearchSubjectSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ResearchSubject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ResearchSubject {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ResearchSubject) {
    val surrogate = ResearchSubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
