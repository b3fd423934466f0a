/*
 * Serializes TerminologyCapabilities.CodeSystem through
 * TerminologyCapabilitiesCodeSystemSurrogate. Writing calls fromModel and then the surrogate
 * serializer; reading calls the surrogate serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesCodeSystemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesCodeSystemSerializer : KSerializer<TerminologyCapabilities.CodeSystem> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesCodeSystemSurrogate> by lazy {
    TerminologyCapabilitiesCodeSystemSurrogate.serializer()
  }

  /**
   * The descriptor holds the surrogate's elements under the name CodeSystem, so format code sees
   * the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CodeSystem", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.CodeSystem {
    // Works with any Decoder, not just JsonDecoder, because nothing here touches a JSON tree.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.CodeSystem) {
    val surrogate = TerminologyCapabilitiesCodeSystemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
