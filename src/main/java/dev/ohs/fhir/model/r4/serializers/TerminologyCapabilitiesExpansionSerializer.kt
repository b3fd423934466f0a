/*
 * Converts TerminologyCapabilities.Expansion to TerminologyCapabilitiesExpansionSurrogate for
 * writing and back for reading. The encoding itself is delegated to the surrogate's generated
 * serializer with whatever encoder or decoder is passed in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesExpansionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesExpansionSerializer : KSerializer<TerminologyCapabilities.Expansion> {
  /**
   * Created on first use, and used by descriptor and both conversion methods.
   */
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesExpansionSurrogate> by lazy {
    TerminologyCapabilitiesExpansionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Expansion", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Expansion {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Expansion) {
    // fromModel runs before the encoder is touched.
    val surrogate = TerminologyCapabilitiesExpansionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
