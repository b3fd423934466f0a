/*
 * Converts Expression values by delegating to a surrogate serializer. deserialize decodes the
 * surrogate and maps it with toModel. serialize maps with fromModel and encodes, with no format
 * restriction or key reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.surrogates.ExpressionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExpressionSerializer : KSerializer<Expression> {
  internal val surrogateSerializer: KSerializer<ExpressionSurrogate> by lazy { ExpressionSurrogate.serializer() }

  /**
   * Surrogate layout under the serial name Expression. It is created lazily on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Expression", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Expression = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Expression) {
    surrogateSerializer.serialize(encoder, ExpressionSurrogate.fromModel(value))
  }
}
