/*
 * Converts TestScript.Setup.Action.Assert.Requirement.Link to and from
 * TestScriptSetupActionAssertRequirementLinkSurrogate. The surrogate's generated serializer
 * encodes and decodes it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptSetupActionAssertRequirementLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionAssertRequirementLinkSerializer : KSerializer<TestScript.Setup.Action.Assert.Requirement.Link> {
  /**
   * Lazy, so this lookup happens only when the descriptor, encode or decode first needs it.
   */
  internal val surrogateSerializer by lazy { TestScriptSetupActionAssertRequirementLinkSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements and only renames the descriptor "Link".
   */
  override val descriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Assert.Requirement.Link =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Builds the surrogate before anything reaches the encoder.
   */
  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Assert.Requirement.Link) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionAssertRequirementLinkSurrogate.fromModel(value))
  }
}
