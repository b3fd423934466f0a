/*
 * Converts a TestScript setup assert between the typed model and a flat serializable form. In the
 * flat form each primitive is split into a raw value property and an underscore-named Element
 * property. After deserialization, toModel folds each pair back into one typed value. For
 * serialization, fromModel splits each typed value into its raw value and its toElement() result.
 * The two methods share no state, can be called in either order, and each builds a new object.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.terminologies.FHIRDefinedType
import kotlinx.serialization.Serializable

/**
 * Every primitive appears as a pair: the plain property holds the serialized value, and the
 * underscore property holds the Element for that same value. All properties are nullable and
 * default to null, so any of them may be missing from the input without failing construction.
 */
@Serializable
data class TestScriptSetupActionAssertSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var label: String? = null,
    var _label: Element? = null,
    var description: String? = null,
    var _description: Element? = null,
    var direction: String? = null,
    var _direction: Element? = null,
    var compareToSourceId: String? = null,
    var _compareToSourceId: Element? = null,
    var compareToSourceExpression: String? = null,
    var _compareToSourceExpression: Element? = null,
    var compareToSourcePath: String? = null,
    var _compareToSourcePath: Element? = null,
    var contentType: String? = null,
    var _contentType: Element? = null,
    var expression: String? = null,
    var _expression: Element? = null,
    var headerField: String? = null,
    var _headerField: Element? = null,
    var minimumId: String? = null,
    var _minimumId: Element? = null,
    var navigationLinks: Boolean? = null,
    var _navigationLinks: Element? = null,
    var operator: String? = null,
    var _operator: Element? = null,
    var path: String? = null,
    var _path: Element? = null,
    var requestMethod: String? = null,
    var _requestMethod: Element? = null,
    var requestURL: String? = null,
    var _requestURL: Element? = null,
    var resource: String? = null,
    var _resource: Element? = null,
    var response: String? = null,
    var _response: Element? = null,
    var responseCode: String? = null,
    var _responseCode: Element? = null,
    var sourceId: String? = null,
    var _sourceId: Element? = null,
    var validateProfileId: String? = null,
    var _validateProfileId: Element? = null,
    var value: String? = null,
    var _value: Element? = null,
    var warningOnly: Boolean? = null,
    var _warningOnly: Element? = null
) {
    // Rebuilds the model by combining each value with its underscore Element. Free text goes
    // through String.of, contentType through Code.of, the two ids through Id.of, and the two flags
    // through Boolean.of. A null extension or modifierExtension becomes an empty list. warningOnly
    // is the only field passed through !!, so a null result from Boolean.of there ends the
    // conversion with a NullPointerException.
    fun toModel() =
        TestScript.Setup.Action.Assert(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            label = dev.ohs.fhir.model.r4b.String.of(label, _label),
            description = dev.ohs.fhir.model.r4b.String.of(description, _description),
            direction =
                direction?.let {
                    // A coded field is built only when its code string is present. For example,
                    // direction = null with _direction set yields a null direction, and that
                    // Element is not carried into the model. When the code is present, the
                    // matching enum's fromCode looks it up, and the result is wrapped in an
                    // Enumeration together with its Element.
                    Enumeration.of(
                        TestScript.AssertionDirectionType.fromCode(code = it),
                        _direction
                    )
                },
            compareToSourceId =
                dev.ohs.fhir.model.r4b.String.of(compareToSourceId, _compareToSourceId),
            compareToSourceExpression =
                dev.ohs.fhir.model.r4b.String.of(
                    compareToSourceExpression,
                    _compareToSourceExpression
                ),
            compareToSourcePath =
                dev.ohs.fhir.model.r4b.String.of(compareToSourcePath, _compareToSourcePath),
            contentType = Code.of(contentType, _contentType),
            expression = dev.ohs.fhir.model.r4b.String.of(expression, _expression),
            headerField = dev.ohs.fhir.model.r4b.String.of(headerField, _headerField),
            minimumId = dev.ohs.fhir.model.r4b.String.of(minimumId, _minimumId),
            navigationLinks =
                dev.ohs.fhir.model.r4b.Boolean.of(navigationLinks, _navigationLinks),
            operator =
                operator?.let {
                    // Same pattern as direction, with the code looked up in AssertionOperatorType.
                    Enumeration.of(
                        TestScript.AssertionOperatorType.fromCode(code = it),
                        _operator
                    )
                },
            path = dev.ohs.fhir.model.r4b.String.of(path, _path),
            requestMethod =
                requestMethod?.let {
                    // Same pattern, with the code looked up in TestScriptRequestMethodCode.
                    Enumeration.of(
                        TestScript.TestScriptRequestMethodCode.fromCode(code = it),
                        _requestMethod
                    )
                },
            requestURL = dev.ohs.fhir.model.r4b.String.of(requestURL, _requestURL),
            resource =
                resource?.let {
                    // resource looks its code up in the shared FHIRDefinedType terminology rather
                    // than in a type nested in TestScript. Otherwise it follows the same null rule
                    // as the other coded fields.
                    Enumeration.of(FHIRDefinedType.fromCode(code = it), _resource)
                },
            response =
                response?.let {
                    // Same pattern, with the code looked up in AssertionResponseTypes.
                    Enumeration.of(
                        TestScript.AssertionResponseTypes.fromCode(code = it),
                        _response
                    )
                },
            responseCode = dev.ohs.fhir.model.r4b.String.of(responseCode, _responseCode),
            sourceId = Id.of(sourceId, _sourceId),
            validateProfileId = Id.of(validateProfileId, _validateProfileId),
            value = dev.ohs.fhir.model.r4b.String.of(value, _value),
            warningOnly = dev.ohs.fhir.model.r4b.Boolean.of(warningOnly, _warningOnly)!!,
        )

    // Holds the reverse mapping, so a surrogate can be produced from a model without an existing
    // instance.
    companion object {
        // Splits each model field into its raw value and its Element using safe calls, so an
        // absent field leaves both properties null. Coded fields store the enum's code string,
        // which toModel later passes back to fromCode. Empty extension lists are stored as null;
        // toModel turns null back into an empty list, so both round-trip to empty. warningOnly is
        // read without a safe call because the model holds it as non-null.
        fun fromModel(model: TestScript.Setup.Action.Assert) =
            TestScriptSetupActionAssertSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                label = model.label?.value,
                _label = model.label?.toElement(),
                description = model.description?.value,
                _description = model.description?.toElement(),
                direction = model.direction?.value?.code,
                _direction = model.direction?.toElement(),
                compareToSourceId = model.compareToSourceId?.value,
                _compareToSourceId = model.compareToSourceId?.toElement(),
                compareToSourceExpression = model.compareToSourceExpression?.value,
                _compareToSourceExpression = model.compareToSourceExpression?.toElement(),
                compareToSourcePath = model.compareToSourcePath?.value,
                _compareToSourcePath = model.compareToSourcePath?.toElement(),
                contentType = model.contentType?.value,
                _contentType = model.contentType?.toElement(),
                expression = model.expression?.value,
                _expression = model.expression?.toElement(),
                headerField = model.headerField?.value,
                _headerField = model.headerField?.toElement(),
                minimumId = model.minimumId?.value,
                _minimumId = model.minimumId?.toElement(),
                navigationLinks = model.navigationLinks?.value,
                _navigationLinks = model.navigationLinks?.toElement(),
                operator = model.operator?.value?.code,
                _operator = model.operator?.toElement(),
                path = model.path?.value,
                _path = model.path?.toElement(),
                requestMethod = model.requestMethod?.value?.code,
                _requestMethod = model.requestMethod?.toElement(),
                requestURL = model.requestURL?.value,
                _requestURL = model.requestURL?.toElement(),
                resource = model.resource?.value?.code,
                _resource = model.resource?.toElement(),
                response = model.response?.value?.code,
                _response = model.response?.toElement(),
                responseCode = model.responseCode?.value,
                _responseCode = model.responseCode?.toElement(),
                sourceId = model.sourceId?.value,
                _sourceId = model.sourceId?.toElement(),
                validateProfileId = model.validateProfileId?.value,
                _validateProfileId = model.validateProfileId?.toElement(),
                value = model.value?.value,
                _value = model.value?.toElement(),
                warningOnly = model.warningOnly.value,
                _warningOnly = model.warningOnly.toElement(),
            )
    }
}
