/*
 * Serializes RelatedPerson.Communication through RelatedPersonCommunicationSurrogate. Encoding
 * runs fromModel then the surrogate serializer; decoding runs the surrogate serializer then
 * toModel. No format is excluded.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RelatedPerson
import dev.ohs.fhir.model.r4b.surrogates.RelatedPersonCommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RelatedPersonCommunicationSerializer : KSerializer<RelatedPerson.Communication> {
  internal val surrogateSerializer: KSerializer<RelatedPersonCommunicationSurrogate> by lazy { RelatedPersonCommunicationSurrogate.serializer() }

  /**
   * The descriptor is named "Communication" and mirrors the surrogate's elements so it matches the
   * written data.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Communication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RelatedPerson.Communication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RelatedPerson.Communication) {
    surrogateSerializer.serialize(encoder, RelatedPersonCommunicationSurrogate.fromModel(value))
  }
}
