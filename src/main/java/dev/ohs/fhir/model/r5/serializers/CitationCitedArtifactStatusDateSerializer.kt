/*
 * Reads and writes Citation.CitedArtifact.StatusDate through
 * CitationCitedArtifactStatusDateSurrogate, so the generated surrogate serializer owns the wire
 * shape while toModel and fromModel convert on each side.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationCitedArtifactStatusDateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactStatusDateSerializer : KSerializer<Citation.CitedArtifact.StatusDate> {
  /**
   * Created on first use and reused by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer by lazy { CitationCitedArtifactStatusDateSurrogate.serializer() }

  /**
   * Reports the surrogate's elements under the serial name "StatusDate".
   */
  override val descriptor by lazy { SerialDescriptor("StatusDate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.StatusDate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.StatusDate) {
    surrogateSerializer.serialize(encoder, CitationCitedArtifactStatusDateSurrogate.fromModel(value))
  }
}
