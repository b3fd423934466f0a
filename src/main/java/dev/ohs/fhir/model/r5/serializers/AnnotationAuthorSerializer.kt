/*
 * Converts Annotation.Author in any serial format through a generated surrogate serializer, using
 * fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.surrogates.AnnotationAuthorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AnnotationAuthorSerializer : KSerializer<Annotation.Author> {
  /**
   * Lazy, so it is built on first use.
   */
  internal val surrogateSerializer by lazy { AnnotationAuthorSurrogate.serializer() }

  /**
   * Names the surrogate's descriptor "Author".
   */
  override val descriptor by lazy { SerialDescriptor("Author", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Annotation.Author =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Annotation.Author) {
    surrogateSerializer.serialize(encoder, AnnotationAuthorSurrogate.fromModel(value))
  }
}
