/*
 * Converts TestScript.Metadata.Link to and from any serial format by way of
 * TestScriptMetadataLinkSurrogate, decoding the surrogate and calling toModel on read, calling
 * fromModel and encoding the surrogate on write.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptMetadataLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptMetadataLinkSerializer : KSerializer<TestScript.Metadata.Link> {
  internal val surrogateSerializer: KSerializer<TestScriptMetadataLinkSurrogate> by lazy {
    TestScriptMetadataLinkSurrogate.serializer()
  }

  /**
   * Gives the surrogate's structure the serial name "Link", and both are built lazily on first
   * use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Link", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Metadata.Link {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Metadata.Link) {
    val surrogate = TestScriptMetadataLinkSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
