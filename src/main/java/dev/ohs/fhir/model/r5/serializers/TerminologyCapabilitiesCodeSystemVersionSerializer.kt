/*
 * Maps TerminologyCapabilities.CodeSystem.Version through its surrogate in both directions. There
 * is no JSON-specific handling, so any Decoder or Encoder that the surrogate's serializer supports
 * will work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesCodeSystemVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesCodeSystemVersionSerializer : KSerializer<TerminologyCapabilities.CodeSystem.Version> {
  /**
   * Resolved on first use by either method or by the descriptor. Kotlin's lazy is synchronized by
   * default, so concurrent first calls share a single instance.
   */
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesCodeSystemVersionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Version", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.CodeSystem.Version =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.CodeSystem.Version) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesCodeSystemVersionSurrogate.fromModel(value))
  }
}
