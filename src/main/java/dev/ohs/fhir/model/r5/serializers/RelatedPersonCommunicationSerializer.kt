/*
 * Serializes RelatedPerson.Communication through its surrogate, converting with fromModel on
 * encode and toModel on decode while the surrogate's serializer handles the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RelatedPerson
import dev.ohs.fhir.model.r5.surrogates.RelatedPersonCommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RelatedPersonCommunicationSerializer : KSerializer<RelatedPerson.Communication> {
  internal val surrogateSerializer by lazy { RelatedPersonCommunicationSurrogate.serializer() }

  /**
   * Reports the surrogate's structure under the short name Communication. It is lazy, so it
   * creates the surrogate serializer only when first read.
   */
  override val descriptor by lazy { SerialDescriptor("Communication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RelatedPerson.Communication =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RelatedPerson.Communication) {
    surrogateSerializer.serialize(encoder, RelatedPersonCommunicationSurrogate.fromModel(value))
  }
}
