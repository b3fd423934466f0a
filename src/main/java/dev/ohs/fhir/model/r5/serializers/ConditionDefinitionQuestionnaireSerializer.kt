/*
 * Serializes ConditionDefinition.Questionnaire by delegating to its surrogate, and works with any
 * Encoder or Decoder because nothing here is specific to JSON.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.surrogates.ConditionDefinitionQuestionnaireSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionDefinitionQuestionnaireSerializer : KSerializer<ConditionDefinition.Questionnaire> {
  internal val surrogateSerializer by lazy { ConditionDefinitionQuestionnaireSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name "Questionnaire"; this descriptor and
   * surrogateSerializer are both resolved lazily on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Questionnaire", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded in full before toModel builds the model value.
   */
  override fun deserialize(decoder: Decoder): ConditionDefinition.Questionnaire =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConditionDefinition.Questionnaire) {
    surrogateSerializer.serialize(encoder, ConditionDefinitionQuestionnaireSurrogate.fromModel(value))
  }
}
