/*
 * Converts a TestReport setup action operation between model and serialisable form. Each primitive
 * is split into a value and an underscore Element on encode and joined back on decode.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportSetupActionOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var result: String? = null,
  var _result: Element? = null,
  var message: String? = null,
  var _message: Element? = null,
  var detail: String? = null,
  var _detail: Element? = null,
) {
  /**
   * result is required: a missing result string throws NullPointerException at !!. Otherwise
   * fromCode maps the string to TestReportActionResult and Enumeration.of attaches _result.
   * message is Markdown and detail is Uri, and both are optional.
   */
  fun toModel(): TestReport.Setup.Action.Operation =
    TestReport.Setup.Action.Operation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      result = Enumeration.of(TestReport.TestReportActionResult.fromCode(result!!), _result),
      message = Markdown.of(message, _message),
      detail = Uri.of(detail, _detail),
    )

  companion object {
    // Writes the result's code string and its Element. Empty extension lists become null, and
    // orEmpty in toModel turns them back into empty lists.
    fun fromModel(model: TestReport.Setup.Action.Operation): TestReportSetupActionOperationSurrogate =
      TestReportSetupActionOperationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        result = model.result.value?.code,
        _result = model.result.toElement(),
        message = model.message?.value,
        _message = model.message?.toElement(),
        detail = model.detail?.value,
        _detail = model.detail?.toElement(),
      )
  }
}
