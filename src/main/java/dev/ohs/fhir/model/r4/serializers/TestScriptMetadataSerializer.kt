/*
 * Converts TestScript.Metadata through TestScriptMetadataSurrogate: deserialize decodes the
 * surrogate and maps it with toModel, and serialize builds one with fromModel before handing it to
 * the surrogate serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptMetadataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptMetadataSerializer : KSerializer<TestScript.Metadata> {
  internal val surrogateSerializer: KSerializer<TestScriptMetadataSurrogate> by lazy {
    TestScriptMetadataSurrogate.serializer()
  }

  /**
   * Depends on surrogateSerializer, so reading it also triggers that lazy value, and it reuses its
   * elements under the name "Metadata".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Metadata", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Metadata {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Metadata) {
    val surrogate = TestScriptMetadataSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
