/*
 * Maps TerminologyCapabilities.Software to TerminologyCapabilitiesSoftwareSurrogate and back. The
 * encoder or decoder goes straight to the surrogate's generated serializer, so this object works
 * with any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesSoftwareSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesSoftwareSerializer : KSerializer<TerminologyCapabilities.Software> {
  /**
   * Built on first access; the descriptor and both methods depend on it.
   */
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesSoftwareSurrogate> by lazy {
    TerminologyCapabilitiesSoftwareSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Software", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Software {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Software) {
    // The model is fully converted before writing starts.
    val surrogate = TerminologyCapabilitiesSoftwareSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
