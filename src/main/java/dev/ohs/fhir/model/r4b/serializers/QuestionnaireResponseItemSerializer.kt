/*
 * Serializes QuestionnaireResponse.Item through QuestionnaireResponseItemSurrogate. The model is
 * mapped with fromModel before writing and rebuilt with toModel after reading. No format check is
 * made, so any encoder or decoder is accepted.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.QuestionnaireResponse
import dev.ohs.fhir.model.r4b.surrogates.QuestionnaireResponseItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireResponseItemSerializer : KSerializer<QuestionnaireResponse.Item> {
  internal val surrogateSerializer: KSerializer<QuestionnaireResponseItemSurrogate> by lazy { QuestionnaireResponseItemSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name "Item", so formats see the same
   * structure that serialize actually writes.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): QuestionnaireResponse.Item = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: QuestionnaireResponse.Item) {
    surrogateSerializer.serialize(encoder, QuestionnaireResponseItemSurrogate.fromModel(value))
  }
}
