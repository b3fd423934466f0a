/*
 * Reads and writes TerminologyCapabilities.Expansion by converting to and from its surrogate. The
 * descriptor, deserialize and serialize all defer to the same lazily created surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesExpansionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesExpansionSerializer : KSerializer<TerminologyCapabilities.Expansion> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesExpansionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Expansion", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Expansion =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written, so an exception during conversion leaves the
   * encoder untouched by this method.
   */
  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Expansion) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesExpansionSurrogate.fromModel(value))
  }
}
