/*
 * Serializes Communication through CommunicationSurrogate, converting with fromModel before
 * writing and toModel after reading; no JSON-specific step runs, so any format can be used.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Communication
import dev.ohs.fhir.model.r4b.surrogates.CommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationSerializer : KSerializer<Communication> {
  internal val surrogateSerializer: KSerializer<CommunicationSurrogate> by lazy { CommunicationSurrogate.serializer() }

  /**
   * The surrogate's descriptor under the serial name of the model, created on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Communication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Communication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Communication) {
    surrogateSerializer.serialize(encoder, CommunicationSurrogate.fromModel(value))
  }
}
