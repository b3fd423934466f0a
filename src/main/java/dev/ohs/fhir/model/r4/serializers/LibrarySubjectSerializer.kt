/*
 * Serializes Library.Subject through LibrarySubjectSurrogate by plain delegation. Unlike
 * LibrarySerializer, it works with any encoder or decoder and applies no JSON reshaping.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Library
import dev.ohs.fhir.model.r4.surrogates.LibrarySubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LibrarySubjectSerializer : KSerializer<Library.Subject> {
  internal val surrogateSerializer: KSerializer<LibrarySubjectSurrogate> by lazy {
    LibrarySubjectSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's elements under the serial name Subject.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Library.Subject {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before anything is written, so if it throws, nothing has been encoded yet.
   */
  override fun serialize(encoder: Encoder, value: Library.Subject) {
    val surrogate = LibrarySubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
