/*
 * Converts Questionnaire.Item by translating it to and from QuestionnaireItemSurrogate, handing
 * the encoder and decoder directly to the surrogate's serializer. Unlike
 * QuestionnaireItemInitialSerializer and QuestionnaireItemEnableWhenSerializer, it does no JSON
 * cast or key transformation.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.surrogates.QuestionnaireItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemSerializer : KSerializer<Questionnaire.Item> {
  internal val surrogateSerializer by lazy { QuestionnaireItemSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Questionnaire.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire.Item) {
    surrogateSerializer.serialize(encoder, QuestionnaireItemSurrogate.fromModel(value))
  }
}
