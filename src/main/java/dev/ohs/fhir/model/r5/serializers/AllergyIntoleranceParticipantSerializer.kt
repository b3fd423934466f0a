/*
 * Converts AllergyIntolerance.Participant to and from any serial format by handing encoding and
 * decoding to a generated surrogate serializer, with fromModel before writing and toModel after
 * reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AllergyIntolerance
import dev.ohs.fhir.model.r5.surrogates.AllergyIntoleranceParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AllergyIntoleranceParticipantSerializer : KSerializer<AllergyIntolerance.Participant> {
  /**
   * Lazy, so the surrogate serializer is built only when first needed.
   */
  internal val surrogateSerializer by lazy { AllergyIntoleranceParticipantSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to "Participant".
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AllergyIntolerance.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AllergyIntolerance.Participant) {
    surrogateSerializer.serialize(encoder, AllergyIntoleranceParticipantSurrogate.fromModel(value))
  }
}
