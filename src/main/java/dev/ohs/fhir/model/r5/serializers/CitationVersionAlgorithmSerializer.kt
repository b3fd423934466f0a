/*
 * Converts Citation.VersionAlgorithm through CitationVersionAlgorithmSurrogate with no
 * JSON-specific handling: the surrogate is decoded and then mapped with toModel, or built with
 * fromModel and then encoded.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationVersionAlgorithmSerializer : KSerializer<Citation.VersionAlgorithm> {
  /**
   * Lazily initialised; all members below use this one instance.
   */
  internal val surrogateSerializer by lazy { CitationVersionAlgorithmSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name "VersionAlgorithm".
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, CitationVersionAlgorithmSurrogate.fromModel(value))
  }
}
