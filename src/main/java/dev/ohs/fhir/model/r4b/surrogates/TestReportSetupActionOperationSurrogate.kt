/*
 * Converts a TestReport setup action operation to and from a flat serializable shape. Each
 * primitive field is split into a plain value and an Element of the same name with a leading
 * underscore.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Extension list items go through ExtensionSerializer, and every property defaults to null.
 */
@Serializable
data class TestReportSetupActionOperationSurrogate(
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
  companion object {
    /**
     * Empty extension lists become null and result keeps only its enum code string, so an empty
     * list returns as an empty list after toModel.
     */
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

  /**
   * result must be set, because the non-null assertion throws otherwise; null extension lists are
   * rebuilt as empty lists.
   */
  fun toModel(): TestReport.Setup.Action.Operation =
    TestReport.Setup.Action.Operation(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      result = Enumeration.of(TestReport.TestReportActionResult.fromCode(result!!), _result),
      message = Markdown.of(message, _message),
      detail = Uri.of(detail, _detail),
    )
}
