/*
 * Converts Library.Subject to and from any format by routing through LibrarySubjectSurrogate.
 * Encoding first builds the surrogate with fromModel, and decoding reads a surrogate and calls
 * toModel on it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Library
import dev.ohs.fhir.model.r5.surrogates.LibrarySubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LibrarySubjectSerializer : KSerializer<Library.Subject> {
  /**
   * Held lazily, so the surrogate's generated serializer is looked up on first use rather than
   * when this object is initialized.
   */
  internal val surrogateSerializer by lazy { LibrarySubjectSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Library.Subject =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Library.Subject) {
    surrogateSerializer.serialize(encoder, LibrarySubjectSurrogate.fromModel(value))
  }
}
