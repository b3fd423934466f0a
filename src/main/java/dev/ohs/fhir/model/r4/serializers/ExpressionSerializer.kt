/*
 * Converts Expression to and from its surrogate. The surrogate's generated serializer does the
 * actual encoding and decoding with the caller's own encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.surrogates.ExpressionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExpressionSerializer : KSerializer<Expression> {
  /**
   * Fetched lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<ExpressionSurrogate> by lazy {
    ExpressionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Expression", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Expression {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate is fully built before anything is written.
   */
  override fun serialize(encoder: Encoder, value: Expression) {
    val surrogate = ExpressionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
