/*
 * Bridges TerminologyCapabilities.Expansion and kotlinx.serialization by sending every read and
 * write to the serializer of TerminologyCapabilitiesExpansionSurrogate. It converts with fromModel
 * on the way out and with toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.surrogates.TerminologyCapabilitiesExpansionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesExpansionSerializer : KSerializer<TerminologyCapabilities.Expansion> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesExpansionSurrogate> by lazy { TerminologyCapabilitiesExpansionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Expansion", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is decoded before toModel runs, so any decoder exception surfaces before a
   * model object is built.
   */
  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Expansion = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Expansion) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesExpansionSurrogate.fromModel(value))
  }
}
