/*
 * Top-level serializer for TerminologyCapabilities that does no encoding of its own. It maps the
 * model to TerminologyCapabilitiesSurrogate with fromModel and lets that surrogate's serializer
 * write it. When reading, it reverses the path with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.surrogates.TerminologyCapabilitiesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesSerializer : KSerializer<TerminologyCapabilities> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesSurrogate> by lazy { TerminologyCapabilitiesSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("TerminologyCapabilities", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Conversion happens on every call, and the only things this object caches are the serializer
   * and the descriptor.
   */
  override fun serialize(encoder: Encoder, value: TerminologyCapabilities) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesSurrogate.fromModel(value))
  }
}
