/*
 * Serializes Questionnaire through QuestionnaireSurrogate, using fromModel on the way out and
 * toModel on the way in. It works with any format the surrogate serializer supports.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.surrogates.QuestionnaireSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireSerializer : KSerializer<Questionnaire> {
  internal val surrogateSerializer: KSerializer<QuestionnaireSurrogate> by lazy { QuestionnaireSurrogate.serializer() }

  /**
   * The descriptor has the surrogate's shape and the name "Questionnaire", and it is built on
   * first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Questionnaire", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Questionnaire = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire) {
    surrogateSerializer.serialize(encoder, QuestionnaireSurrogate.fromModel(value))
  }
}
