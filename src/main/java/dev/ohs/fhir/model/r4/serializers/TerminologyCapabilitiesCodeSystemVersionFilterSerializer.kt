/*
 * Maps TerminologyCapabilities.CodeSystem.Version.Filter to
 * TerminologyCapabilitiesCodeSystemVersionFilterSurrogate and back. The surrogate's generated
 * serializer does all reading and writing in whatever format the caller uses.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesCodeSystemVersionFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesCodeSystemVersionFilterSerializer : KSerializer<TerminologyCapabilities.CodeSystem.Version.Filter> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesCodeSystemVersionFilterSurrogate> by lazy {
    TerminologyCapabilitiesCodeSystemVersionFilterSurrogate.serializer()
  }

  /**
   * Only the innermost name, Filter, is used as the serial name; the element layout comes from the
   * surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Filter", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.CodeSystem.Version.Filter {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.CodeSystem.Version.Filter) {
    // The surrogate is built in full before the encoder receives anything.
    val surrogate = TerminologyCapabilitiesCodeSystemVersionFilterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
