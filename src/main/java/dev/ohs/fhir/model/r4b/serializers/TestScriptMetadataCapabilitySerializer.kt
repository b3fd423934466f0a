/*
 * Encodes and decodes TestScript.Metadata.Capability through
 * TestScriptMetadataCapabilitySurrogate. It converts with fromModel before writing and with
 * toModel after reading. The encoded field layout is whatever the surrogate's serializer defines.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptMetadataCapabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptMetadataCapabilitySerializer : KSerializer<TestScript.Metadata.Capability> {
  internal val surrogateSerializer: KSerializer<TestScriptMetadataCapabilitySurrogate> by lazy { TestScriptMetadataCapabilitySurrogate.serializer() }

  /**
   * This descriptor is lazy and depends on surrogateSerializer, so its first access triggers that
   * field's initialization.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Capability", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Metadata.Capability = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Metadata.Capability) {
    surrogateSerializer.serialize(encoder, TestScriptMetadataCapabilitySurrogate.fromModel(value))
  }
}
