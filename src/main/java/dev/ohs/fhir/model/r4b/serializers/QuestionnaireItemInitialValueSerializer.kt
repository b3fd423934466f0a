/*
 * Serializes Questionnaire.Item.Initial.Value through QuestionnaireItemInitialValueSurrogate. The
 * surrogate's serializer reads and writes, toModel converts after each read, and fromModel
 * converts before each write. The code has no format check.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.surrogates.QuestionnaireItemInitialValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemInitialValueSerializer : KSerializer<Questionnaire.Item.Initial.Value> {
  internal val surrogateSerializer: KSerializer<QuestionnaireItemInitialValueSurrogate> by lazy { QuestionnaireItemInitialValueSurrogate.serializer() }

  /**
   * Publishes the surrogate's structure under the serial name "Value".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Decode or conversion errors propagate without handling.
   */
  override fun deserialize(decoder: Decoder): Questionnaire.Item.Initial.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire.Item.Initial.Value) {
    surrogateSerializer.serialize(encoder, QuestionnaireItemInitialValueSurrogate.fromModel(value))
  }
}
