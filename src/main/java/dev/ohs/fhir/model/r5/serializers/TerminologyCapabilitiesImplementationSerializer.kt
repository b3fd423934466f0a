/*
 * Serializes TerminologyCapabilities.Implementation through its surrogate. The surrogate's
 * serializer does the encoding, and fromModel and toModel convert at each end.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesImplementationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesImplementationSerializer : KSerializer<TerminologyCapabilities.Implementation> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesImplementationSurrogate.serializer() }

  /**
   * The serial name is "Implementation", but the elements come from the surrogate's descriptor.
   * Any change to the surrogate's fields therefore shows up here as well.
   */
  override val descriptor by lazy { SerialDescriptor("Implementation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Implementation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Implementation) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesImplementationSurrogate.fromModel(value))
  }
}
