/*
 * Converts Questionnaire.Item.EnableWhen.Answer through
 * QuestionnaireItemEnableWhenAnswerSurrogate: fromModel runs before the surrogate serializer
 * writes, and toModel runs after it reads. The encoder and decoder pass straight through, so no
 * format restriction or key reshaping applies.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.surrogates.QuestionnaireItemEnableWhenAnswerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemEnableWhenAnswerSerializer : KSerializer<Questionnaire.Item.EnableWhen.Answer> {
  internal val surrogateSerializer by lazy { QuestionnaireItemEnableWhenAnswerSurrogate.serializer() }

  /**
   * QuestionnaireResponseItemAnswerSerializer also uses the serial name Answer.
   */
  override val descriptor by lazy { SerialDescriptor("Answer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Questionnaire.Item.EnableWhen.Answer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire.Item.EnableWhen.Answer) {
    surrogateSerializer.serialize(encoder, QuestionnaireItemEnableWhenAnswerSurrogate.fromModel(value))
  }
}
