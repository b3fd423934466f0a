/*
 * Converts between the typed TestScript setup assert model and a flat serializable form, where
 * each primitive is split into a plain value field and an underscore-prefixed Element field, as in
 * FHIR's JSON layout for primitives. toModel rebuilds the typed object from the flat fields, and
 * fromModel flattens one back. The two are meant to round-trip, so adding or moving a field means
 * changing the constructor, both conversion methods and their argument order together.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.terminologies.FHIRDefinedType
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an absent JSON key leaves that field null.
 * Each value field pairs with the Element field after it, which holds the primitive's id and
 * extensions. Enumerated fields keep only the raw code string here. Extension lists read from a
 * model are null rather than empty.
 */
@Serializable
public data class TestScriptSetupActionAssertSurrogate(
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

  var _warningOnly: Element? = null,
) {
  // Null extension lists become empty lists. Each primitive is rebuilt with X.of(value, element).
  // Enumerated fields are mapped through fromCode only when their code string is non-null, so an
  // underscore Element with no code, such as _operator alone, is dropped. The !! on warningOnly
  // makes it mandatory: if Boolean.of returns null, this throws NullPointerException.
  public fun toModel(): TestScript.Setup.Action.Assert {
    // Arguments are positional and must follow the Assert constructor's order. Many neighbours are
    // String-valued, so a swap can still compile but will put values in the wrong fields.
    return TestScript.Setup.Action.Assert(
      this.id,
      this.extension ?: listOf(),
      this.modifierExtension ?: listOf(),
      dev.ohs.fhir.model.r4.String.of(this.label, this._label),
      dev.ohs.fhir.model.r4.String.of(this.description, this._description),
      this.direction?.let { Enumeration.of(TestScript.AssertionDirectionType.fromCode(it),
          this._direction) },
      dev.ohs.fhir.model.r4.String.of(this.compareToSourceId, this._compareToSourceId),
      dev.ohs.fhir.model.r4.String.of(this.compareToSourceExpression, this._compareToSourceExpression),
      dev.ohs.fhir.model.r4.String.of(this.compareToSourcePath, this._compareToSourcePath),
      Code.of(this.contentType, this._contentType),
      dev.ohs.fhir.model.r4.String.of(this.expression, this._expression),
      dev.ohs.fhir.model.r4.String.of(this.headerField, this._headerField),
      dev.ohs.fhir.model.r4.String.of(this.minimumId, this._minimumId),
      dev.ohs.fhir.model.r4.Boolean.of(this.navigationLinks, this._navigationLinks),
      this.operator?.let { Enumeration.of(TestScript.AssertionOperatorType.fromCode(it),
          this._operator) },
      dev.ohs.fhir.model.r4.String.of(this.path, this._path),
      this.requestMethod?.let { Enumeration.of(TestScript.TestScriptRequestMethodCode.fromCode(it),
          this._requestMethod) },
      dev.ohs.fhir.model.r4.String.of(this.requestURL, this._requestURL),
      this.resource?.let { Enumeration.of(FHIRDefinedType.fromCode(it), this._resource) },
      this.response?.let { Enumeration.of(TestScript.AssertionResponseTypes.fromCode(it),
          this._response) },
      dev.ohs.fhir.model.r4.String.of(this.responseCode, this._responseCode),
      Id.of(this.sourceId, this._sourceId),
      Id.of(this.validateProfileId, this._validateProfileId),
      dev.ohs.fhir.model.r4.String.of(this.value, this._value),
      dev.ohs.fhir.model.r4.Boolean.of(this.warningOnly, this._warningOnly)!!
    )
  }

  // Builds surrogates from models, the reverse of toModel.
  public companion object {
    /**
     * Each optional primitive becomes its value plus toElement(); enumerations store value?.code.
     * For example, a label of "x" yields label = "x" and _label = label.toElement(). takeIf turns
     * an empty extension list into null, and toModel turns null back into an empty list, so
     * emptiness survives the round trip. warningOnly is read without ?., since the model holds it
     * as non-null.
     */
    public fun fromModel(model: TestScript.Setup.Action.Assert): TestScriptSetupActionAssertSurrogate
        {
      // Positional arguments must match the primary constructor, with each value directly before
      // its Element partner. A shift by one pairs every later value with the wrong Element.
      return TestScriptSetupActionAssertSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.label?.value,
        model.label?.toElement(),
        model.description?.value,
        model.description?.toElement(),
        model.direction?.value?.code,
        model.direction?.toElement(),
        model.compareToSourceId?.value,
        model.compareToSourceId?.toElement(),
        model.compareToSourceExpression?.value,
        model.compareToSourceExpression?.toElement(),
        model.compareToSourcePath?.value,
        model.compareToSourcePath?.toElement(),
        model.contentType?.value,
        model.contentType?.toElement(),
        model.expression?.value,
        model.expression?.toElement(),
        model.headerField?.value,
        model.headerField?.toElement(),
        model.minimumId?.value,
        model.minimumId?.toElement(),
        model.navigationLinks?.value,
        model.navigationLinks?.toElement(),
        model.operator?.value?.code,
        model.operator?.toElement(),
        model.path?.value,
        model.path?.toElement(),
        model.requestMethod?.value?.code,
        model.requestMethod?.toElement(),
        model.requestURL?.value,
        model.requestURL?.toElement(),
        model.resource?.value?.code,
        model.resource?.toElement(),
        model.response?.value?.code,
        model.response?.toElement(),
        model.responseCode?.value,
        model.responseCode?.toElement(),
        model.sourceId?.value,
        model.sourceId?.toElement(),
        model.validateProfileId?.value,
        model.validateProfileId?.toElement(),
        model.value?.value,
        model.value?.toElement(),
        model.warningOnly.value,
        model.warningOnly.toElement()
      )
    }
  }
}
