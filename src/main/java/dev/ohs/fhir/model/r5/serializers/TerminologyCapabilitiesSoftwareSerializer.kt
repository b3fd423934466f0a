/*
 * Converts TerminologyCapabilities.Software through its surrogate. deserialize decodes a surrogate
 * from the given decoder and calls toModel, and serialize writes the surrogate produced by
 * fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesSoftwareSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesSoftwareSerializer : KSerializer<TerminologyCapabilities.Software> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesSoftwareSurrogate.serializer() }

  /**
   * The descriptor takes the serial name "Software" and reuses the surrogate's element layout. It
   * is created on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Software", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Software =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Software) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesSoftwareSurrogate.fromModel(value))
  }
}
