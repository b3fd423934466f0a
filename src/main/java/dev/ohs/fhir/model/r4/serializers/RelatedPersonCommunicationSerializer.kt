/*
 * Converts RelatedPerson.Communication to RelatedPersonCommunicationSurrogate and back, and lets
 * the surrogate's generated serializer handle the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RelatedPerson
import dev.ohs.fhir.model.r4.surrogates.RelatedPersonCommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RelatedPersonCommunicationSerializer : KSerializer<RelatedPerson.Communication> {
  internal val surrogateSerializer: KSerializer<RelatedPersonCommunicationSurrogate> by lazy {
    RelatedPersonCommunicationSurrogate.serializer()
  }

  /**
   * Uses the nested type's short name "Communication" as the serial name over the surrogate's
   * layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Communication", surrogateSerializer.descriptor)
  }

  /**
   * Decoding does not depend on the format: the surrogate serializer reads from the decoder
   * directly, and toModel converts the result.
   */
  override fun deserialize(decoder: Decoder): RelatedPerson.Communication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before any output, so a conversion failure leaves the encoder untouched.
   */
  override fun serialize(encoder: Encoder, value: RelatedPerson.Communication) {
    val surrogate = RelatedPersonCommunicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
