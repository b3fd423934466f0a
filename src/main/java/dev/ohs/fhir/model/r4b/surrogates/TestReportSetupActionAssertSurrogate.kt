/*
 * Converts the assert outcome of a TestReport setup action to and from a serializable record.
 * result is carried as its code text, while message and detail are each split into a value and an
 * underscore Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.TestReport
import kotlinx.serialization.Serializable

@Serializable
data class TestReportSetupActionAssertSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var result: String? = null,
  var _result: Element? = null,
  var message: String? = null,
  var _message: Element? = null,
  var detail: String? = null,
  var _detail: Element? = null,
) {
  /**
   * Requires the result text: the !! throws NullPointerException when it is missing. fromCode
   * turns the text into a TestReportActionResult before Enumeration.of attaches _result. message
   * becomes Markdown and detail a String.
   */
  fun toModel(): TestReport.Setup.Action.Assert = TestReport.Setup.Action.Assert(
    id = this@TestReportSetupActionAssertSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    result = Enumeration.of(TestReport.TestReportActionResult.fromCode(result!!), _result),
    message = Markdown.of(message, _message),
    detail = dev.ohs.fhir.model.r4b.String.of(detail, _detail),
  )

  companion object {
    // Writes result as the code of the enumeration's value. When that value is null, only _result
    // carries anything.
    fun fromModel(model: TestReport.Setup.Action.Assert): TestReportSetupActionAssertSurrogate = TestReportSetupActionAssertSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      result = model.result.value?.code,
      _result = model.result.toElement(),
      message = model.message?.value,
      _message = model.message?.toElement(),
      detail = model.detail?.value,
      _detail = model.detail?.toElement(),
    )
  }
}
