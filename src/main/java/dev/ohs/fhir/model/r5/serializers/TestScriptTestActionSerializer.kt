/*
 * Converts TestScript.Test.Action to and from TestScriptTestActionSurrogate. The surrogate's
 * generated serializer performs the encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptTestActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTestActionSerializer : KSerializer<TestScript.Test.Action> {
  /**
   * Lazy, so it is resolved only when first needed.
   */
  internal val surrogateSerializer by lazy { TestScriptTestActionSurrogate.serializer() }

  /**
   * Keeps the surrogate descriptor's elements under the name "Action".
   */
  override val descriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded in full before toModel runs.
   */
  override fun deserialize(decoder: Decoder): TestScript.Test.Action =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Test.Action) {
    surrogateSerializer.serialize(encoder, TestScriptTestActionSurrogate.fromModel(value))
  }
}
