/*
 * Converts between the typed FHIR R5 TestScript setup operation model and a flat serializable
 * shape. In that shape, each primitive field is stored as a raw Kotlin value plus an
 * underscore-prefixed Element companion, and list and Coding fields use their named serializers.
 * Reading a surrogate means calling toModel, which wraps each value/element pair back into its
 * typed primitive. Writing goes through the companion's fromModel, which splits each primitive and
 * turns empty lists into null. A round trip through both methods therefore maps an empty list to
 * null and back to an empty list.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionOperationRequestHeaderSerializer
import kotlinx.serialization.Serializable

/**  The operation to perform.  */
@Serializable
public data class TestScriptSetupActionOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: @Serializable(with = CodingSerializer::class) Coding? = null,
  /**  Resource type.  */
  var resource: String? = null,
  var _resource: Element? = null,
  /**  Tracking/reporting operation label.  */
  var label: String? = null,
  var _label: Element? = null,
  /**  Tracking/reporting operation description.  */
  var description: String? = null,
  var _description: Element? = null,
  /**  Mime type to accept in the payload of the response, with charset etc.  */
  var accept: String? = null,
  var _accept: Element? = null,
  /**  Mime type of the request payload contents, with charset etc.  */
  var contentType: String? = null,
  var _contentType: Element? = null,
  /**  Server responding to the request.  */
  var destination: Int? = null,
  var _destination: Element? = null,
  /**  Whether or not to send the request url in encoded format.  */
  var encodeRequestUrl: Boolean? = null,
  var _encodeRequestUrl: Element? = null,
  /**  Request method code.  */
  var method: String? = null,
  var _method: Element? = null,
  /**  Server initiating the request.  */
  var origin: Int? = null,
  var _origin: Element? = null,
  /**  Explicitly defined path parameters.  */
  var params: String? = null,
  var _params: Element? = null,
  /**  Each operation can have one or more header elements.  */
  var requestHeader: List<
      @Serializable(with = TestScriptSetupActionOperationRequestHeaderSerializer::class)
      TestScript.Setup.Action.Operation.RequestHeader>? = null,
  var requestId: String? = null,
  var _requestId: Element? = null,
  var responseId: String? = null,
  var _responseId: Element? = null,
  var sourceId: String? = null,
  var _sourceId: Element? = null,
  var targetId: String? = null,
  var _targetId: Element? = null,
  /**  Request URL.  */
  var url: String? = null,
  var _url: Element? = null
) {
  // Builds the model field by field: id and type pass through unchanged, null lists become empty,
  // and each value/element pair goes to the matching primitive type's of factory. The results are
  // then passed positionally to the Operation constructor.
  public fun toModel(): TestScript.Setup.Action.Operation {
    val convertedId = this.id
    // The model's list fields are non-nullable, so a missing list in the surrogate becomes an
    // empty list here rather than null.
    val convertedExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> =
        extension.orEmpty()
    val convertedModifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> =
        modifierExtension.orEmpty()
    val convertedType: dev.ohs.fhir.model.r5.Coding? = this.type
    // The raw value and its underscore Element are always handed to the factory together, so the
    // primitive is rebuilt from both; every other primitive conversion below follows this pattern
    // with its own wrapper type.
    val convertedResource: dev.ohs.fhir.model.r5.Uri? =
        Uri.of(this.resource, this._resource)
    val convertedLabel: dev.ohs.fhir.model.r5.String? =
        dev.ohs.fhir.model.r5.String.of(this.label, this._label)
    val convertedDescription: dev.ohs.fhir.model.r5.String? =
        dev.ohs.fhir.model.r5.String.of(this.description, this._description)
    // accept and contentType share the Code wrapper, while label, description, params and url use
    // the model's own String type rather than kotlin.String.
    val convertedAccept: dev.ohs.fhir.model.r5.Code? = Code.of(this.accept, this._accept)
    val convertedContentType: dev.ohs.fhir.model.r5.Code? =
        Code.of(this.contentType, this._contentType)
    val convertedDestination: dev.ohs.fhir.model.r5.Integer? =
        dev.ohs.fhir.model.r5.Integer.of(this.destination, this._destination)
    // The model's encodeRequestUrl is non-nullable, so the !! makes toModel throw a
    // NullPointerException whenever Boolean.of returns null for this pair.
    val convertedEncodeRequestUrl: dev.ohs.fhir.model.r5.Boolean =
        dev.ohs.fhir.model.r5.Boolean.of(this.encodeRequestUrl, this._encodeRequestUrl)!!
    // method is a mutable property, so Kotlin cannot smart-cast it after the null check and the !!
    // is needed. The string is mapped to an enum constant through fromCode. When method is null,
    // _method is never read and the result is null even if _method holds data.
    val convertedMethod: Enumeration<TestScript.TestScriptRequestMethodCode>? =
        if (method != null)
            Enumeration.of(
                TestScript.TestScriptRequestMethodCode.fromCode(method!!),
                this._method
            )
        else null
    val convertedOrigin: dev.ohs.fhir.model.r5.Integer? =
        dev.ohs.fhir.model.r5.Integer.of(this.origin, this._origin)
    val convertedParams: dev.ohs.fhir.model.r5.String? =
        dev.ohs.fhir.model.r5.String.of(this.params, this._params)
    // Header entries are already model objects (decoded by their own serializer), so no per-item
    // conversion happens here.
    val convertedRequestHeader: kotlin.collections.List<
        TestScript.Setup.Action.Operation.RequestHeader> =
        requestHeader.orEmpty()
    val convertedRequestId: dev.ohs.fhir.model.r5.Id? =
        Id.of(this.requestId, this._requestId)
    val convertedResponseId: dev.ohs.fhir.model.r5.Id? =
        Id.of(this.responseId, this._responseId)
    val convertedSourceId: dev.ohs.fhir.model.r5.Id? =
        Id.of(this.sourceId, this._sourceId)
    val convertedTargetId: dev.ohs.fhir.model.r5.Id? =
        Id.of(this.targetId, this._targetId)
    val convertedUrl: dev.ohs.fhir.model.r5.String? =
        dev.ohs.fhir.model.r5.String.of(this.url, this._url)
    // Arguments are positional, so this order must stay aligned with the Operation constructor's
    // parameter order.
    return dev.ohs.fhir.model.r5.TestScript.Setup.Action.Operation(
      convertedId,
      convertedExtension,
      convertedModifierExtension,
      convertedType,
      convertedResource,
      convertedLabel,
      convertedDescription,
      convertedAccept,
      convertedContentType,
      convertedDestination,
      convertedEncodeRequestUrl,
      convertedMethod,
      convertedOrigin,
      convertedParams,
      convertedRequestHeader,
      convertedRequestId,
      convertedResponseId,
      convertedSourceId,
      convertedTargetId,
      convertedUrl
    )
  }

  // Holds the model-to-surrogate direction as a factory, so it can be called without an existing
  // surrogate.
  public companion object {
    /**
     * Reverses toModel: each typed primitive is split into its plain value and the Element from
     * toElement(), enum fields become their code strings, and empty lists become null.
     */
    public fun fromModel(model: TestScript.Setup.Action.Operation):
        TestScriptSetupActionOperationSurrogate {
      val convertedId: kotlin.String? = model.id
      // takeIf yields null for an empty list, so a model with no extensions produces a surrogate
      // whose extension is null, not an empty list.
      val convertedExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension>? =
        model.extension.takeIf { it.isNotEmpty() }
      val convertedModifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension>? =
        model.modifierExtension.takeIf { it.isNotEmpty() }
      val convertedType: dev.ohs.fhir.model.r5.Coding? = model.type
      // Safe calls mean an absent model field leaves both the value and its underscore companion
      // null.
      val convertedResource: kotlin.String? = model.resource?.value
      // The Element half carries whatever toElement() extracts from the primitive, kept apart from
      // the raw value in the _resource field.
      val convertedResourceExt: dev.ohs.fhir.model.r5.Element? = model.resource?.toElement()
      val convertedLabel: kotlin.String? = model.label?.value
      val convertedLabelExt: dev.ohs.fhir.model.r5.Element? = model.label?.toElement()
      val convertedDescription: kotlin.String? = model.description?.value
      val convertedDescriptionExt: dev.ohs.fhir.model.r5.Element? =
        model.description?.toElement()
      val convertedAccept: kotlin.String? = model.accept?.value
      val convertedAcceptExt: dev.ohs.fhir.model.r5.Element? = model.accept?.toElement()
      val convertedContentType: kotlin.String? = model.contentType?.value
      val convertedContentTypeExt: dev.ohs.fhir.model.r5.Element? =
        model.contentType?.toElement()
      val convertedDestination: kotlin.Int? = model.destination?.value
      val convertedDestinationExt: dev.ohs.fhir.model.r5.Element? =
        model.destination?.toElement()
      // No safe call here because the model field is non-nullable, so its Element companion is
      // always computed.
      val convertedEncodeRequestUrl: kotlin.Boolean? = model.encodeRequestUrl.value
      val convertedEncodeRequestUrlExt: dev.ohs.fhir.model.r5.Element? =
        model.encodeRequestUrl.toElement()
      // Stores the enum's code string, which toModel later maps back through fromCode; the element
      // half still comes from the Enumeration wrapper itself.
      val convertedMethod: kotlin.String? = model.method?.value?.code
      val convertedMethodExt: dev.ohs.fhir.model.r5.Element? = model.method?.toElement()
      val convertedOrigin: kotlin.Int? = model.origin?.value
      val convertedOriginExt: dev.ohs.fhir.model.r5.Element? = model.origin?.toElement()
      val convertedParams: kotlin.String? = model.params?.value
      val convertedParamsExt: dev.ohs.fhir.model.r5.Element? = model.params?.toElement()
      // Same empty-to-null rule as the extensions; requestHeader is the only value field with no
      // underscore companion.
      val convertedRequestHeader: kotlin.collections.List<
          TestScript.Setup.Action.Operation.RequestHeader>? =
        model.requestHeader.takeIf { it.isNotEmpty() }
      val convertedRequestId: kotlin.String? = model.requestId?.value
      val convertedRequestIdExt: dev.ohs.fhir.model.r5.Element? = model.requestId?.toElement()
      val convertedResponseId: kotlin.String? = model.responseId?.value
      val convertedResponseIdExt: dev.ohs.fhir.model.r5.Element? = model.responseId?.toElement()
      val convertedSourceId: kotlin.String? = model.sourceId?.value
      val convertedSourceIdExt: dev.ohs.fhir.model.r5.Element? = model.sourceId?.toElement()
      val convertedTargetId: kotlin.String? = model.targetId?.value
      val convertedTargetIdExt: dev.ohs.fhir.model.r5.Element? = model.targetId?.toElement()
      val convertedUrl: kotlin.String? = model.url?.value
      val convertedUrlExt: dev.ohs.fhir.model.r5.Element? = model.url?.toElement()
      // Positional arguments must follow the surrogate's declaration order, with each primitive's
      // value immediately followed by its Ext element; swapping two adjacent pairs of the same
      // types would compile but mix up the fields.
      return TestScriptSetupActionOperationSurrogate(
        convertedId,
        convertedExtension,
        convertedModifierExtension,
        convertedType,
        convertedResource,
        convertedResourceExt,
        convertedLabel,
        convertedLabelExt,
        convertedDescription,
        convertedDescriptionExt,
        convertedAccept,
        convertedAcceptExt,
        convertedContentType,
        convertedContentTypeExt,
        convertedDestination,
        convertedDestinationExt,
        convertedEncodeRequestUrl,
        convertedEncodeRequestUrlExt,
        convertedMethod,
        convertedMethodExt,
        convertedOrigin,
        convertedOriginExt,
        convertedParams,
        convertedParamsExt,
        convertedRequestHeader,
        convertedRequestId,
        convertedRequestIdExt,
        convertedResponseId,
        convertedResponseIdExt,
        convertedSourceId,
        convertedSourceIdExt,
        convertedTargetId,
        convertedTargetIdExt,
        convertedUrl,
        convertedUrlExt
      )
    }
  }
}
