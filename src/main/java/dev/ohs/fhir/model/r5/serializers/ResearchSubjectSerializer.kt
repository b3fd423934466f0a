/*
 * Handles the ResearchSubject resource through ResearchSubjectSurrogate. On encode, fromModel
 * builds the surrogate and its serializer writes it; on decode, the surrogate is read first and
 * toModel produces the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchSubject
import dev.ohs.fhir.model.r5.surrogates.ResearchSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchSubjectSerializer : KSerializer<ResearchSubject> {
  /**
   * Lazy, so the surrogate serializer is built on first use.
   */
  internal val surrogateSerializer by lazy { ResearchSubjectSurrogate.serializer() }

  /**
   * Serial name "ResearchSubject" over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("ResearchSubject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchSubject =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchSubject) {
    surrogateSerializer.serialize(encoder, ResearchSubjectSurrogate.fromModel(value))
  }
}
