/*
 * Converts a TestReport.Setup.Action.Operation to and from a flat serializable form. Each
 * primitive field is stored as a plain value string plus an underscore-named Element that holds
 * its id and extensions. toModel rebuilds the typed model from these pairs, and fromModel splits
 * the model back into them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Extension lists are null here when the model has none, so empty lists are left out of the
 * output, and toModel turns null back into an empty list.
 */
@Serializable
public data class TestReportSetupActionOperationSurrogate(
    public var id: kotlin.String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var result: kotlin.String? = null,
    public var _result: Element? = null,
    public var message: kotlin.String? = null,
    public var _message: Element? = null,
    public var detail: kotlin.String? = null,
    public var _detail: Element? = null,
) {
    /**
     * Result is required: if result is null, the non-null assertion throws NullPointerException
     * before any model is built.
     */
    public fun toModel(): TestReport.Setup.Action.Operation = TestReport.Setup.Action.Operation(
        id = this@TestReportSetupActionOperationSurrogate.id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        result = Enumeration.of(TestReport.TestReportActionResult.fromCode(this@TestReportSetupActionOperationSurrogate.result!!), _result),
        message = Markdown.of(message, _message),
        detail = Uri.of(detail, _detail),
    )

    public companion object {
        // Message and detail are optional, so both parts of each pair stay null when the model
        // lacks them.
        public fun fromModel(model: TestReport.Setup.Action.Operation): TestReportSetupActionOperationSurrogate =
            TestReportSetupActionOperationSurrogate(
                id = model.id,
                extension = if (model.extension.isNotEmpty()) model.extension else null,
                modifierExtension = if (model.modifierExtension.isNotEmpty()) model.modifierExtension
                else null,
                result = model.result.value?.code,
                _result = model.result.toElement(),
                message = model.message?.value,
                _message = model.message?.toElement(),
                detail = model.detail?.value,
                _detail = model.detail?.toElement(),
            )
    }
}
