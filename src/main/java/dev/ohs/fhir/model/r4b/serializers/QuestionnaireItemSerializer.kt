/*
 * Reads and writes Questionnaire.Item by way of QuestionnaireItemSurrogate. It decodes the
 * surrogate and then applies toModel, and it applies fromModel before encoding. No JSON-only
 * reshaping happens here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.surrogates.QuestionnaireItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemSerializer : KSerializer<Questionnaire.Item> {
  internal val surrogateSerializer: KSerializer<QuestionnaireItemSurrogate> by lazy { QuestionnaireItemSurrogate.serializer() }

  /**
   * The surrogate's descriptor, renamed "Item".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  /**
   * Failures in the surrogate decode or in toModel propagate.
   */
  override fun deserialize(decoder: Decoder): Questionnaire.Item = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire.Item) {
    surrogateSerializer.serialize(encoder, QuestionnaireItemSurrogate.fromModel(value))
  }
}
