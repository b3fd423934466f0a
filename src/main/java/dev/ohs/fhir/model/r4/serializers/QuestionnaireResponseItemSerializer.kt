/*
 * Serializes QuestionnaireResponse.Item via QuestionnaireResponseItemSurrogate, translating with
 * fromModel on the way out and toModel on the way in; the surrogate serializer does all the
 * reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.QuestionnaireResponse
import dev.ohs.fhir.model.r4.surrogates.QuestionnaireResponseItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireResponseItemSerializer : KSerializer<QuestionnaireResponse.Item> {
  /**
   * Built lazily on first use and shared by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer: KSerializer<QuestionnaireResponseItemSurrogate> by lazy {
    QuestionnaireResponseItemSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): QuestionnaireResponse.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Anything fromModel throws propagates before a single value is written to the encoder.
   */
  override fun serialize(encoder: Encoder, value: QuestionnaireResponse.Item) {
    val surrogate = QuestionnaireResponseItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
