/*
 * Converts Questionnaire to QuestionnaireSurrogate with fromModel for writing, and back with
 * toModel after reading, around the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.surrogates.QuestionnaireSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireSerializer : KSerializer<Questionnaire> {
  internal val surrogateSerializer: KSerializer<QuestionnaireSurrogate> by lazy {
    QuestionnaireSurrogate.serializer()
  }

  /**
   * Lazy, so the surrogate serializer is not created until the descriptor is first asked for.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Questionnaire", surrogateSerializer.descriptor)
  }

  /**
   * The whole decode is delegated; the surrogate's toModel decides how its fields become the
   * Questionnaire.
   */
  override fun deserialize(decoder: Decoder): Questionnaire {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Questionnaire) {
    val surrogate = QuestionnaireSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
