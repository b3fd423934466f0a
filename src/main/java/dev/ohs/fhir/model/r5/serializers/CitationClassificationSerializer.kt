/*
 * Reads and writes Citation.Classification through CitationClassificationSurrogate in any format,
 * with toModel applied after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationClassificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationClassificationSerializer : KSerializer<Citation.Classification> {
  /**
   * Created on first use and shared by every member here.
   */
  internal val surrogateSerializer by lazy { CitationClassificationSurrogate.serializer() }

  /**
   * Surrogate structure, serial name "Classification".
   */
  override val descriptor by lazy { SerialDescriptor("Classification", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.Classification =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.Classification) {
    surrogateSerializer.serialize(encoder, CitationClassificationSurrogate.fromModel(value))
  }
}
