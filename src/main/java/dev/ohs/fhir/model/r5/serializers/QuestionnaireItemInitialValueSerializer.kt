/*
 * Converts Questionnaire.Item.Initial.Value by mapping it to and from
 * QuestionnaireItemInitialValueSurrogate. The surrogate's serializer does the actual encoding and
 * decoding on whatever format the caller uses.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.surrogates.QuestionnaireItemInitialValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemInitialValueSerializer : KSerializer<Questionnaire.Item.Initial.Value> {
  internal val surrogateSerializer by lazy { QuestionnaireItemInitialValueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * No resourceType removal or reshaping happens before the surrogate decodes.
   */
  override fun deserialize(decoder: Decoder): Questionnaire.Item.Initial.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire.Item.Initial.Value) {
    surrogateSerializer.serialize(encoder, QuestionnaireItemInitialValueSurrogate.fromModel(value))
  }
}
