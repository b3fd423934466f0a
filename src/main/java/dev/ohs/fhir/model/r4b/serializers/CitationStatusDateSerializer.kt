/*
 * Handles Citation.StatusDate for any format by decoding or encoding its surrogate and converting
 * it with toModel or fromModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationStatusDateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationStatusDateSerializer : KSerializer<Citation.StatusDate> {
  internal val surrogateSerializer: KSerializer<CitationStatusDateSurrogate> by lazy { CitationStatusDateSurrogate.serializer() }

  /**
   * Uses the same serial name, StatusDate, as CitationCitedArtifactStatusDateSerializer; the
   * elements come from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("StatusDate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.StatusDate = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.StatusDate) {
    // The surrogate is built before anything is written to the encoder.
    surrogateSerializer.serialize(encoder, CitationStatusDateSurrogate.fromModel(value))
  }
}
