/*
 * Converts TestReport.Setup.Action.Assert.Requirement.Link to and from its surrogate. The
 * surrogate's serializer does all encoding and decoding, and toModel and fromModel translate to
 * and from the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportSetupActionAssertRequirementLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupActionAssertRequirementLinkSerializer : KSerializer<TestReport.Setup.Action.Assert.Requirement.Link> {
  internal val surrogateSerializer by lazy { TestReportSetupActionAssertRequirementLinkSurrogate.serializer() }

  /**
   * Lazily renames the surrogate's descriptor to "Link". The element layout follows the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Setup.Action.Assert.Requirement.Link =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Setup.Action.Assert.Requirement.Link) {
    surrogateSerializer.serialize(encoder, TestReportSetupActionAssertRequirementLinkSurrogate.fromModel(value))
  }
}
