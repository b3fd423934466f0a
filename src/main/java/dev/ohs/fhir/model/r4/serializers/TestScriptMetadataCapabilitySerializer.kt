/*
 * Converts TestScript.Metadata.Capability to and from any serial format through
 * TestScriptMetadataCapabilitySurrogate: reading decodes the surrogate and calls toModel, writing
 * calls fromModel and encodes that surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptMetadataCapabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptMetadataCapabilitySerializer : KSerializer<TestScript.Metadata.Capability> {
  /**
   * Created on first access, so the generated surrogate serializer is looked up only once this
   * object is first used.
   */
  internal val surrogateSerializer: KSerializer<TestScriptMetadataCapabilitySurrogate> by lazy {
    TestScriptMetadataCapabilitySurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout and gives it the serial name "Capability".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Capability", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Metadata.Capability {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Metadata.Capability) {
    val surrogate = TestScriptMetadataCapabilitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
