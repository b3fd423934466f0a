/*
 * Serializes TestScript.Destination through TestScriptDestinationSurrogate. Writing converts with
 * fromModel and encodes the surrogate. Reading decodes a surrogate and converts it with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptDestinationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptDestinationSerializer : KSerializer<TestScript.Destination> {
  internal val surrogateSerializer: KSerializer<TestScriptDestinationSurrogate> by lazy { TestScriptDestinationSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name "Destination", so the structure it describes
   * matches what surrogateSerializer writes.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Destination", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Destination = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Destination) {
    surrogateSerializer.serialize(encoder, TestScriptDestinationSurrogate.fromModel(value))
  }
}
