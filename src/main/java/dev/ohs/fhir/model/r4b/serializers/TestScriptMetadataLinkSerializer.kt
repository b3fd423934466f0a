/*
 * Serializes TestScript.Metadata.Link by delegating to TestScriptMetadataLinkSurrogate. fromModel
 * builds the value that the surrogate's serializer writes. toModel turns a decoded surrogate back
 * into the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptMetadataLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptMetadataLinkSerializer : KSerializer<TestScript.Metadata.Link> {
  internal val surrogateSerializer: KSerializer<TestScriptMetadataLinkSurrogate> by lazy { TestScriptMetadataLinkSurrogate.serializer() }

  /**
   * Uses the serial name "Link", while element names, order and kind are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Metadata.Link = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * value goes through fromModel on every call, and nothing is kept between calls.
   */
  override fun serialize(encoder: Encoder, value: TestScript.Metadata.Link) {
    surrogateSerializer.serialize(encoder, TestScriptMetadataLinkSurrogate.fromModel(value))
  }
}
