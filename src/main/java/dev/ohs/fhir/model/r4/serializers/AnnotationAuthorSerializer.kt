/*
 * Reads and writes an annotation author by converting between the model and its surrogate, and
 * lets the surrogate serializer handle the actual format. The serializer and the descriptor are
 * both created lazily on first use.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.surrogates.AnnotationAuthorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AnnotationAuthorSerializer : KSerializer<Annotation.Author> {
  internal val surrogateSerializer by lazy { AnnotationAuthorSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Author", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Annotation.Author =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The conversion through fromModel happens before any output is written.
   */
  override fun serialize(encoder: Encoder, value: Annotation.Author) =
    surrogateSerializer.serialize(encoder, AnnotationAuthorSurrogate.fromModel(value))
}
