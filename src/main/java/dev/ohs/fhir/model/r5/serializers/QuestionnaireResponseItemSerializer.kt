/*
 * Converts QuestionnaireResponse.Item by mapping it to and from
 * QuestionnaireResponseItemSurrogate. The surrogate's serializer reads and writes the data; this
 * object only runs toModel after reading and fromModel before writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.QuestionnaireResponse
import dev.ohs.fhir.model.r5.surrogates.QuestionnaireResponseItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireResponseItemSerializer : KSerializer<QuestionnaireResponse.Item> {
  internal val surrogateSerializer by lazy { QuestionnaireResponseItemSurrogate.serializer() }

  /**
   * QuestionnaireItemSerializer also uses the serial name Item.
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): QuestionnaireResponse.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: QuestionnaireResponse.Item) {
    surrogateSerializer.serialize(encoder, QuestionnaireResponseItemSurrogate.fromModel(value))
  }
}
