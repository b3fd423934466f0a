/*
 * Converts Practitioner.Communication values to and from any format by routing them through
 * PractitionerCommunicationSurrogate. On write, serialize maps the model with fromModel and hands
 * the result to the surrogate's serializer. On read, deserialize decodes a surrogate and turns it
 * back into the model with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Practitioner
import dev.ohs.fhir.model.r5.surrogates.PractitionerCommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerCommunicationSerializer : KSerializer<Practitioner.Communication> {
  internal val surrogateSerializer by lazy { PractitionerCommunicationSurrogate.serializer() }
  /**
   * Reuses the surrogate's element layout under the serial name "Communication"; lazy delegation
   * means the surrogate serializer is not touched until the first use.
   */
  override val descriptor by lazy { SerialDescriptor("Communication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Practitioner.Communication {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Practitioner.Communication) {
    return surrogateSerializer.serialize(encoder, PractitionerCommunicationSurrogate.fromModel(value))
  }
}
