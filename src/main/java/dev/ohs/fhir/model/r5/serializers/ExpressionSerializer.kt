/*
 * Serializes the Expression model through its surrogate, calling fromModel before encoding and
 * toModel after decoding, while the surrogate serializer reads and writes the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.surrogates.ExpressionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExpressionSerializer : KSerializer<Expression> {
  internal val surrogateSerializer by lazy { ExpressionSurrogate.serializer() }

  /**
   * Serial name "Expression" on top of the surrogate descriptor's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Expression", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Expression =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Expression) {
    surrogateSerializer.serialize(encoder, ExpressionSurrogate.fromModel(value))
  }
}
