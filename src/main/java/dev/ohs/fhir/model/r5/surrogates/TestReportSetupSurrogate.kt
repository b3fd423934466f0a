/*
 * Maps a test report setup between the model and its serializable form. Absent extension and
 * action lists become empty lists in the model, and empty lists become null again in the
 * surrogate.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionSerializer
import kotlinx.serialization.Serializable

/**
 * Each action is encoded by TestReportSetupActionSerializer, and a missing action key decodes to
 * null.
 */
@Serializable
internal data class TestReportSetupSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var action: List<@Serializable(with = TestReportSetupActionSerializer::class) TestReport.Setup.Action>? = null,
) {
  fun toModel(): TestReport.Setup =
    TestReport.Setup(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      action = action.orEmpty(),
    )

  companion object {
    // ifEmpty { null } maps a setup with no actions to a null action list, so a round trip of an
    // absent list comes back null.
    fun fromModel(model: TestReport.Setup): TestReportSetupSurrogate =
      TestReportSetupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        action = model.action.ifEmpty { null },
      )
  }
}
