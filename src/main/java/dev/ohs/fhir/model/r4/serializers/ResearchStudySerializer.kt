/*
 * Serializes ResearchStudy by round-tripping through ResearchStudySurrogate: fromModel then the
 * surrogate serializer on output, and the surrogate serializer then toModel on input.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ResearchStudy
import dev.ohs.fhir.model.r4.surrogates.ResearchStudySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudySerializer : KSerializer<ResearchStudy> {
  internal val surrogateSerializer: KSerializer<ResearchStudySurrogate> by lazy {
    ResearchStudySurrogate.serializer()
  }

  /**
   * Carries the surrogate's elements under the serial name "ResearchStudy", so formats that
   * inspect the descriptor see the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ResearchStudy", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ResearchStudy {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ResearchStudy) {
    val surrogate = ResearchStudySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
