/*
 * Serializes TerminologyCapabilities.Implementation by translating to and from
 * TerminologyCapabilitiesImplementationSurrogate with fromModel and toModel. The surrogate's
 * generated serializer reads and writes the data in any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesImplementationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesImplementationSerializer : KSerializer<TerminologyCapabilities.Implementation> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesImplementationSurrogate> by lazy {
    TerminologyCapabilitiesImplementationSurrogate.serializer()
  }

  /**
   * The surrogate's descriptor under the serial name Implementation. It is lazy, so the surrogate
   * serializer is created on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Implementation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Implementation {
    // Reads the surrogate straight from the given decoder, with no JSON-specific handling.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Implementation) {
    val surrogate = TerminologyCapabilitiesImplementationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
