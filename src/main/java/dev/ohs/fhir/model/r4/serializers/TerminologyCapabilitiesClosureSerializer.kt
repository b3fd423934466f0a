/*
 * Reads and writes TerminologyCapabilities.Closure by translating it to
 * TerminologyCapabilitiesClosureSurrogate and back. The actual encoding is left to the surrogate's
 * generated serializer, which receives the caller's encoder or decoder directly.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesClosureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesClosureSerializer : KSerializer<TerminologyCapabilities.Closure> {
  /**
   * Lazily created generated serializer for the surrogate. Because descriptor reads from it, it is
   * initialized first whenever descriptor is accessed.
   */
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesClosureSurrogate> by lazy {
    TerminologyCapabilitiesClosureSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Closure", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Closure {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Closure) {
    val surrogate = TerminologyCapabilitiesClosureSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
