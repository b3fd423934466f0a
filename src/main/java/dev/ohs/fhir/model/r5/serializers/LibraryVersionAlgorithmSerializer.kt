/*
 * Maps Library.VersionAlgorithm through LibraryVersionAlgorithmSurrogate in both directions. The
 * surrogate's generated serializer decides the wire shape.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Library
import dev.ohs.fhir.model.r5.surrogates.LibraryVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LibraryVersionAlgorithmSerializer : KSerializer<Library.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { LibraryVersionAlgorithmSurrogate.serializer() }

  /**
   * Reuses the surrogate's element structure under the serial name "VersionAlgorithm". Being lazy,
   * it also delays touching surrogateSerializer until the descriptor is first read.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Library.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Library.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, LibraryVersionAlgorithmSurrogate.fromModel(value))
  }
}
