/*
 * Handles Questionnaire.Item.AnswerOption.Value by converting it to
 * QuestionnaireItemAnswerOptionValueSurrogate and passing the encoder or decoder straight to that
 * surrogate's generated serializer. It does no JSON check, key removal or flattening of its own.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.surrogates.QuestionnaireItemAnswerOptionValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemAnswerOptionValueSerializer : KSerializer<Questionnaire.Item.AnswerOption.Value> {
  internal val surrogateSerializer: KSerializer<QuestionnaireItemAnswerOptionValueSurrogate> by lazy {
    QuestionnaireItemAnswerOptionValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Named "Value" but laid out exactly like the surrogate's descriptor.
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Questionnaire.Item.AnswerOption.Value {
    // Reads the surrogate at the decoder's current position, then converts it.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Questionnaire.Item.AnswerOption.Value) {
    val surrogate = QuestionnaireItemAnswerOptionValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
