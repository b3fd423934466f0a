/*
 * Serializes TestScript.Metadata.Capability through TestScriptMetadataCapabilitySurrogate. The
 * model becomes a surrogate via fromModel when written, and a decoded surrogate becomes the model
 * via toModel when read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptMetadataCapabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptMetadataCapabilitySerializer : KSerializer<TestScript.Metadata.Capability> {
  /**
   * Lazy initialization postpones resolving the surrogate serializer until the first call that
   * needs it.
   */
  internal val surrogateSerializer by lazy { TestScriptMetadataCapabilitySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Capability", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Metadata.Capability =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The surrogate built here is the only thing handed to the encoder.
   */
  override fun serialize(encoder: Encoder, value: TestScript.Metadata.Capability) {
    surrogateSerializer.serialize(encoder, TestScriptMetadataCapabilitySurrogate.fromModel(value))
  }
}
