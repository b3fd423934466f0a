/*
 * Encodes and decodes ResearchSubject.Progress through ResearchSubjectProgressSurrogate. The
 * surrogate's generated serializer does the reading and writing, and fromModel and toModel convert
 * on either side of it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchSubject
import dev.ohs.fhir.model.r5.surrogates.ResearchSubjectProgressSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchSubjectProgressSerializer : KSerializer<ResearchSubject.Progress> {
  /**
   * Obtained lazily rather than when the object is first loaded.
   */
  internal val surrogateSerializer by lazy { ResearchSubjectProgressSurrogate.serializer() }

  /**
   * Surrogate descriptor renamed "Progress"; also lazy, since it reads surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Progress", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchSubject.Progress =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchSubject.Progress) {
    surrogateSerializer.serialize(encoder, ResearchSubjectProgressSurrogate.fromModel(value))
  }
}
