/*
 * Converts a TestReport setup assert between its model form and a flat serializable form. Each
 * primitive is split into a plain value field and an underscore-prefixed Element. toModel rebuilds
 * the model. The companion's fromModel flattens it. Empty lists become null one way and null lists
 * become empty the other way.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.TestReport
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [TestReport.Setup.Action.Assert].
 *
 * Primitive values are held as plain values, with the matching `_`-prefixed [Element] carrying
 * the rest of the primitive element.
 */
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
  var requirement: List<TestReport.Setup.Action.Assert.Requirement>? = null,
) {
  /**
   * Result is required. The `!!` throws NullPointerException when no result code is present, so
   * any decoded data must carry one. Message and detail are optional and go to their factories as
   * they are.
   */
  fun toModel(): TestReport.Setup.Action.Assert {
    return TestReport.Setup.Action.Assert(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      result =
        Enumeration.of(TestReport.TestReportActionResult.fromCode(this.result!!), this._result),
      message = Markdown.of(this.message, this._message),
      detail = dev.ohs.fhir.model.r5.String.of(this.detail, this._detail),
      requirement = this.requirement.orEmpty()
    )
  }

  companion object {
    /**
     * The result code is read through value?.code, so a result without a value gives a null code
     * while _result still holds its element.
     */
    fun fromModel(model: TestReport.Setup.Action.Assert): TestReportSetupActionAssertSurrogate {
      // Empty lists are turned into null here, which mirrors the orEmpty calls in toModel.
      return TestReportSetupActionAssertSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        result = model.result.value?.code,
        _result = model.result.toElement(),
        message = model.message?.value,
        _message = model.message?.toElement(),
        detail = model.detail?.value,
        _detail = model.detail?.toElement(),
        requirement = model.requirement.ifEmpty { null },
      )
    }
  }
}
