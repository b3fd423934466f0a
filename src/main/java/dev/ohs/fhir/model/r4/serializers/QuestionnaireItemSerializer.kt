/*
 * Serializes Questionnaire.Item by converting it to a QuestionnaireItemSurrogate with fromModel
 * and letting the surrogate's serializer write it; decoding reads a surrogate and calls toModel on
 * it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.surrogates.QuestionnaireItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemSerializer : KSerializer<Questionnaire.Item> {
  internal val surrogateSerializer: KSerializer<QuestionnaireItemSurrogate> by lazy {
    QuestionnaireItemSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  /**
   * Unlike the Initial and Answer serializers, this one removes and reshapes no keys, so the input
   * must already match the surrogate's layout.
   */
  override fun deserialize(decoder: Decoder): Questionnaire.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Questionnaire.Item) {
    val surrogate = QuestionnaireItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
