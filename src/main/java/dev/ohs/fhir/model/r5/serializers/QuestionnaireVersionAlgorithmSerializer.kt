/*
 * Serializes Questionnaire.VersionAlgorithm by mapping it to and from a surrogate whose serializer
 * does the reading and writing. No JSON cast is made, so any encoder or decoder format is
 * accepted.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.surrogates.QuestionnaireVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireVersionAlgorithmSerializer : KSerializer<Questionnaire.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { QuestionnaireVersionAlgorithmSurrogate.serializer() }

  /**
   * Lazy, so the first read of the descriptor also creates the surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Questionnaire.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, QuestionnaireVersionAlgorithmSurrogate.fromModel(value))
  }
}
