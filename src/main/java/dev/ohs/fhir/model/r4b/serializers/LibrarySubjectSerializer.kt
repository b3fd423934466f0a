/*
 * Turns Library.Subject into LibrarySubjectSurrogate for writing and back through toModel for
 * reading. The surrogate's generated serializer handles the fields, with no JSON-specific steps,
 * unlike LibrarySerializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Library
import dev.ohs.fhir.model.r4b.surrogates.LibrarySubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LibrarySubjectSerializer : KSerializer<Library.Subject> {
  internal val surrogateSerializer: KSerializer<LibrarySubjectSurrogate> by lazy {
    LibrarySubjectSurrogate.serializer()
  }
  /**
   * Named Subject but laid out exactly as the surrogate's descriptor, which is built on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(serialName = "Subject", surrogateSerializer.descriptor)
  }

  override fun serialize(encoder: Encoder, value: Library.Subject) {
    surrogateSerializer.serialize(encoder, LibrarySubjectSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): Library.Subject = surrogateSerializer.deserialize(decoder).toModel()
}
