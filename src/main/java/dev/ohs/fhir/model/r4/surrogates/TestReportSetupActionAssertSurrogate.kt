/*
 * Converts a TestReport setup assert between its model type and a flat serializable form that
 * splits each primitive into a value field and an underscore-prefixed Element field. toModel
 * rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TestReportSetupActionAssertSurrogate(
  public var id: String? = null,
  public var extension: List<
      @Serializable(ExtensionSerializer::class)
      Extension
      >? = null,
  public var modifierExtension: List<
      @Serializable(ExtensionSerializer::class)
      Extension
      >? = null,
  public var result: String? = null,
  public var _result: Element? = null,
  public var message: String? = null,
  public var _message: Element? = null,
  public var detail: String? = null,
  public var _detail: Element? = null,
) {

  /**
   * Requires result: result!! throws NullPointerException when it is absent. Its code goes through
   * fromCode and is paired with _result by Enumeration.of. Null extension lists become empty
   * lists.
   */
  public fun toModel(): TestReport.Setup.Action.Assert = TestReport.Setup.Action.Assert(
    id = id, extension = extension ?: emptyList(), modifierExtension = modifierExtension ?:
    emptyList(),
    result = Enumeration.of(TestReport.TestReportActionResult.fromCode(result!!), _result),
    message = Markdown.of(message, _message),
    detail = dev.ohs.fhir.model.r4.String.of(detail, _detail),
  )

  public companion object {
    // Empty extension lists become null, the reverse of toModel. Message and detail are nullable
    // in the model, so their value and Element fields both stay null when absent.
    public fun fromModel(model: TestReport.Setup.Action.Assert): TestReportSetupActionAssertSurrogate =
        TestReportSetupActionAssertSurrogate(
      id = model.id, extension = model.extension.ifEmpty { null }, modifierExtension =
      model.modifierExtension.ifEmpty { null },
      result = model.result.value?.code, _result = model.result.toElement(), message =
      model.message?.value, _message =
      model.message?.toElement(), detail = model.detail?.value, _detail = model.detail?.toElement(),
    )
  }
}
