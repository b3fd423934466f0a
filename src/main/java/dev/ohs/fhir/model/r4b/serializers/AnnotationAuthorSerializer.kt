/*
 * Converts Annotation.Author to and from its serialized form by way of a surrogate. Decoding reads
 * an AnnotationAuthorSurrogate and turns it into the model with toModel, and encoding builds the
 * surrogate with fromModel before writing it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.surrogates.AnnotationAuthorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AnnotationAuthorSerializer : KSerializer<Annotation.Author> {
  /**
   * Built on first access and shared by deserialize, serialize and the descriptor.
   */
  internal val surrogateSerializer: KSerializer<AnnotationAuthorSurrogate> by lazy {
    AnnotationAuthorSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The surrogate's structure is reused under the serial name "Author".
    SerialDescriptor("Author", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Annotation.Author {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Annotation.Author) {
    surrogateSerializer.serialize(encoder, AnnotationAuthorSurrogate.fromModel(value))
  }
}
