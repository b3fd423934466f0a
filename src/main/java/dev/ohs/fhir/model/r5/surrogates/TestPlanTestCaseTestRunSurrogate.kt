/*
 * Maps a test plan test case's test run between the model and its serializable form. The markdown
 * narrative is split into raw text and an Element for encoding and joined again when decoding, and
 * script is handled by its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseTestRunScriptSerializer
import kotlinx.serialization.Serializable

/**
 * narrative and _narrative are the two halves of one Markdown value, and script is encoded by
 * TestPlanTestCaseTestRunScriptSerializer.
 */
@Serializable
internal data class TestPlanTestCaseTestRunSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var narrative: String? = null,
  var _narrative: Element? = null,
  @Serializable(with = TestPlanTestCaseTestRunScriptSerializer::class) var script: TestPlan.TestCase.TestRun.Script? = null,
) {
  /**
   * Markdown.of joins the narrative text with its Element, and orEmpty makes each missing
   * extension list an empty one.
   */
  fun toModel(): TestPlan.TestCase.TestRun =
    TestPlan.TestCase.TestRun(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      narrative = Markdown.of(narrative, _narrative),
      script = script,
    )

  companion object {
    // A null narrative leaves both halves null. Empty extension lists become null, so they match a
    // surrogate decoded without them.
    fun fromModel(model: TestPlan.TestCase.TestRun): TestPlanTestCaseTestRunSurrogate =
      TestPlanTestCaseTestRunSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        narrative = model.narrative?.value,
        _narrative = model.narrative?.toElement(),
        script = model.script,
      )
  }
}
