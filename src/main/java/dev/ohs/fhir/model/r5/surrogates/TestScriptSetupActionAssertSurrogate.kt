/*
 * Holds the flat, serializable form of a TestScript setup-action assert and converts it to and
 * from the typed model. Each FHIR primitive is split into a raw value field and an
 * underscore-prefixed Element field, the pair the FHIR JSON format uses for a primitive's value
 * and its id or extensions. toModel recombines every pair through the matching type's of factory
 * and turns code strings into enumerations. fromModel takes each typed value apart again. Lists
 * travel as null when empty and come back as empty lists, so a round trip keeps them equal.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionAssertRequirementSerializer
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer from these constructor properties, and none
 * carries a SerialName, so each property name is the encoded field name; renaming one changes the
 * wire format. Every property defaults to null, so a decoded object may lack any of them. The
 * extension and requirement lists name explicit serializers for their element types.
 */
@Serializable
public data class TestScriptSetupActionAssertSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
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
    var defaultManualCompletion: String? = null,
    var _defaultManualCompletion: Element? = null,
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
    var stopTestOnFail: Boolean? = null,
    var _stopTestOnFail: Element? = null,
    var validateProfileId: String? = null,
    var _validateProfileId: Element? = null,
    var value: String? = null,
    var _value: Element? = null,
    var warningOnly: Boolean? = null,
    var _warningOnly: Element? = null,
    var requirement:
        List<
            @Serializable(with = TestScriptSetupActionAssertRequirementSerializer::class)
            TestScript.Setup.Action.Assert.Requirement
        >? =
        null,
) {
  // Builds the model assert by passing each value and its underscore Element to the factory for
  // that field's type, such as String.of, Code.of, Uri.of, Id.of or Boolean.of. Null extension,
  // modifierExtension and requirement lists become empty lists, so the model never receives null
  // for them. stopTestOnFail and warningOnly are forced non-null with !!: if Boolean.of returns
  // null for their pair, toModel throws NullPointerException instead of returning a model.
  public fun toModel(): TestScript.Setup.Action.Assert =
      TestScript.Setup.Action.Assert(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          label =
              dev.ohs.fhir.model.r5.String.of(
                  value = label,
                  element = _label,
              ),
          description =
              dev.ohs.fhir.model.r5.String.of(
                  value = description,
                  element = _description,
              ),
          direction =
              direction?.let {
                // The enumeration is built only when direction holds a code string; a null code
                // yields a null field whatever _direction holds. Otherwise fromCode maps the
                // string to an AssertionDirectionType, and Enumeration.of attaches _direction to
                // it.
                Enumeration.of(
                    TestScript.AssertionDirectionType.fromCode(it), _direction)
              },
          compareToSourceId =
              dev.ohs.fhir.model.r5.String.of(value = compareToSourceId, element = _compareToSourceId),
          compareToSourceExpression = dev.ohs.fhir.model.r5.String.of(value = compareToSourceExpression,
              element = _compareToSourceExpression),
          compareToSourcePath = dev.ohs.fhir.model.r5.String.of(value = compareToSourcePath, element = _compareToSourcePath),
          contentType = Code.of(value = contentType, element = _contentType),
          defaultManualCompletion = defaultManualCompletion?.let {
            // defaultManualCompletion follows the same pattern: its code string goes through
            // AssertionManualCompletionType.fromCode, and _defaultManualCompletion is attached
            // only when that string is non-null.
            Enumeration.of(TestScript.AssertionManualCompletionType.fromCode(it), _defaultManualCompletion)
          },
          expression =
              dev.ohs.fhir.model.r5.String.of(
                  value = expression,
                  element = _expression,
              ),
          headerField =
              dev.ohs.fhir.model.r5.String.of(
                  value = headerField,
                  element = _headerField,
              ),
          minimumId =
              dev.ohs.fhir.model.r5.String.of(
                  value = minimumId,
                  element = _minimumId,
              ),
          navigationLinks =
              dev.ohs.fhir.model.r5.Boolean.of(
                  value = navigationLinks,
                  element = _navigationLinks,
              ),
          operator =
              operator?.let {
                // operator is decoded through AssertionOperatorType.fromCode; when the string is
                // null the let block is skipped and the field stays null.
                Enumeration.of(
                    TestScript.AssertionOperatorType.fromCode(it), _operator)
              },
          path =
              dev.ohs.fhir.model.r5.String.of(
                  value = path,
                  element = _path,
              ),
          requestMethod =
              requestMethod?.let {
                // requestMethod codes map through TestScriptRequestMethodCode.fromCode, with
                // _requestMethod passed as the element of the resulting Enumeration.
                Enumeration.of(
                  TestScript.TestScriptRequestMethodCode.fromCode(it),
                  _requestMethod,
                )
              },
          requestURL =
              dev.ohs.fhir.model.r5.String.of(
                  value = requestURL,
                  element = _requestURL,
              ),
          resource =
              Uri.of(
                  value = resource,
                  element = _resource,
              ),
          response =
              response?.let {
                // response codes map through AssertionResponseTypes.fromCode. Like the other four
                // enumeration fields, it is built only from a non-null string.
                Enumeration.of(
                    TestScript.AssertionResponseTypes.fromCode(it), _response)
              },
          responseCode =
              dev.ohs.fhir.model.r5.String.of(
                  value = responseCode,
                  element = _responseCode,
              ),
          sourceId =
              Id.of(
                  value = sourceId,
                  element = _sourceId,
              ),
          stopTestOnFail =
              dev.ohs.fhir.model.r5.Boolean.of(
                  value = stopTestOnFail,
                  element = _stopTestOnFail,
              )!!,
          validateProfileId =
              Id.of(
                  value = validateProfileId,
                  element = _validateProfileId,
              ),
          value =
              dev.ohs.fhir.model.r5.String.of(
                  value = value,
                  element = _value,
              ),
          warningOnly =
              dev.ohs.fhir.model.r5.Boolean.of(
                  value = warningOnly,
                  element = _warningOnly,
              )!!,
          requirement = requirement ?: emptyList(),
      )

  // Holds the reverse conversion, so a surrogate can be built from a model without an existing
  // instance.
  public companion object {
    // Splits each typed model field back into its value and the metadata returned by toElement().
    // Enumerations are stored by code string: a direction enumeration becomes its value's code in
    // direction, plus the element in _direction. Empty lists become null through takeUnless, and
    // toModel turns null back into an empty list. stopTestOnFail and warningOnly are read without
    // safe calls because the model declares them non-null, so both their value and element fields
    // are always filled from the model.
    public fun fromModel(model: TestScript.Setup.Action.Assert): TestScriptSetupActionAssertSurrogate =
        TestScriptSetupActionAssertSurrogate(
            id = model.id,
            extension = model.extension.takeUnless { it.isEmpty() },
            modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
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
            defaultManualCompletion = model.defaultManualCompletion?.value?.code,
            _defaultManualCompletion = model.defaultManualCompletion?.toElement(),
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
            resource = model.resource?.value,
            _resource = model.resource?.toElement(),
            response = model.response?.value?.code,
            _response = model.response?.toElement(),
            responseCode = model.responseCode?.value,
            _responseCode = model.responseCode?.toElement(),
            sourceId = model.sourceId?.value,
            _sourceId = model.sourceId?.toElement(),
            stopTestOnFail = model.stopTestOnFail.value,
            _stopTestOnFail = model.stopTestOnFail.toElement(),
            validateProfileId = model.validateProfileId?.value,
            _validateProfileId = model.validateProfileId?.toElement(),
            value = model.value?.value,
            _value = model.value?.toElement(),
            warningOnly = model.warningOnly.value,
            _warningOnly = model.warningOnly.toElement(),
            requirement = model.requirement.takeUnless { it.isEmpty() },
        )
  }
}
