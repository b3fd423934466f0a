/*
 * Reads and writes QuestionnaireResponse by converting it to and from
 * QuestionnaireResponseSurrogate. All field-level encoding is left to the surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.QuestionnaireResponse
import dev.ohs.fhir.model.r4b.surrogates.QuestionnaireResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireResponseSerializer : KSerializer<QuestionnaireResponse> {
  internal val surrogateSerializer: KSerializer<QuestionnaireResponseSurrogate> by lazy { QuestionnaireResponseSurrogate.serializer() }

  /**
   * Uses the serial name "QuestionnaireResponse" with the surrogate's element layout. It is built
   * lazily because it needs surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("QuestionnaireResponse", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): QuestionnaireResponse = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: QuestionnaireResponse) {
    surrogateSerializer.serialize(encoder, QuestionnaireResponseSurrogate.fromModel(value))
  }
}
