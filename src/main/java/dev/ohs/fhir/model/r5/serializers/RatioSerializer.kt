/*
 * Delegates Ratio serialization to a surrogate: the model is converted with fromModel before
 * encoding and rebuilt with toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.surrogates.RatioSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RatioSerializer : KSerializer<Ratio> {
  internal val surrogateSerializer by lazy { RatioSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Ratio", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate serializer has decoded the value, so decoding errors
   * surface before any model is built.
   */
  override fun deserialize(decoder: Decoder): Ratio =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ratio) {
    surrogateSerializer.serialize(encoder, RatioSurrogate.fromModel(value))
  }
}
