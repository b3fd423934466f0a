/*
 * Converts a test report setup between its in-memory model and a flat serializable form, so a
 * serializer can encode the surrogate in place of the model. fromModel copies the id and the three
 * lists into the surrogate, and toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportSetupActionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [TestReport.Setup]; empty lists of the model are stored as null.
 */
@Serializable
internal data class TestReportSetupSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var action: List<@Serializable(with = TestReportSetupActionSerializer::class) TestReport.Setup.Action>? = null,
) {
  /**
   * A list that is absent from the decoded data arrives here as null and is handed to the model as
   * an empty list, while id passes through nullable.
   */
  public fun toModel(): TestReport.Setup =
    TestReport.Setup(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      action ?: listOf(),
    )

  public companion object {
    public fun fromModel(model: TestReport.Setup): TestReportSetupSurrogate {
      val id = model.id
      val extension = model.extension
      // For example, a setup with no extensions yields extension = null, which toModel turns back
      // into listOf(), so the round trip keeps the empty list.
      val extensionSurrogate = if (extension.isEmpty()) null else extension
      val modifierExtension = model.modifierExtension
      val modifierExtensionSurrogate = if (modifierExtension.isEmpty()) null else modifierExtension
      val action = model.action
      val actionSurrogate = if (action.isEmpty()) null else action
      return TestReportSetupSurrogate(
        id,
        extensionSurrogate,
        modifierExtensionSurrogate,
        actionSurrogate,
      )
    }
  }
}
