/*
 * Serializes TestScript.Metadata by delegating to TestScriptMetadataSurrogate's generated
 * serializer. It converts with fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptMetadataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptMetadataSerializer : KSerializer<TestScript.Metadata> {
  internal val surrogateSerializer by lazy { TestScriptMetadataSurrogate.serializer() }

  /**
   * Element names and kinds are those of the surrogate; only the serial name is replaced.
   */
  override val descriptor by lazy { SerialDescriptor("Metadata", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Metadata =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Works with any format, since no JSON-specific handling happens here.
   */
  override fun serialize(encoder: Encoder, value: TestScript.Metadata) {
    surrogateSerializer.serialize(encoder, TestScriptMetadataSurrogate.fromModel(value))
  }
}
