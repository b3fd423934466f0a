/*
 * Serializes CodeableReference by round-tripping it through its surrogate, with fromModel for
 * output and toModel for input.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.surrogates.CodeableReferenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeableReferenceSerializer : KSerializer<CodeableReference> {
  /**
   * Initialized lazily, once.
   */
  internal val surrogateSerializer by lazy { CodeableReferenceSurrogate.serializer() }

  /**
   * Surrogate descriptor reported as CodeableReference.
   */
  override val descriptor by lazy { SerialDescriptor("CodeableReference", surrogateSerializer.descriptor) }

  /**
   * The surrogate is read directly from the decoder, with no tree or key rewriting.
   */
  override fun deserialize(decoder: Decoder): CodeableReference =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeableReference) {
    surrogateSerializer.serialize(encoder, CodeableReferenceSurrogate.fromModel(value))
  }
}
