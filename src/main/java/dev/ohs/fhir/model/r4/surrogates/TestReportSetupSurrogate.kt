/*
 * Converts a TestReport setup between model and serialisable form. It holds only an id, extensions
 * and a list of actions, and each action is handled by TestReportSetupActionSerializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportSetupSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var action: List<@Serializable(with = TestReportSetupActionSerializer::class) TestReport.Setup.Action>? = null,
) {
  /**
   * Absent lists become empty lists. No field here is required, so toModel has nothing to check.
   */
  fun toModel(): TestReport.Setup =
    TestReport.Setup(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      action = action.orEmpty(),
    )

  companion object {
    // Empty lists are written as null, the inverse of orEmpty in toModel, so empty and absent
    // lists end up as the same model.
    fun fromModel(model: TestReport.Setup): TestReportSetupSurrogate =
      TestReportSetupSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        action = model.action.takeIf { it.isNotEmpty() },
      )
  }
}
