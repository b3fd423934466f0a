/*
 * Converts a TestScript setup action operation between model and serialisable form. Most fields
 * are optional primitives, each split into a value and an underscore Element. resource and method
 * are coded values mapped through FHIRDefinedType and TestScriptRequestMethodCode. requestHeader
 * and type carry complex values through their own serializers. toModel joins the value and Element
 * halves, and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionOperationRequestHeaderSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRDefinedType
import kotlinx.serialization.Serializable

/**
 * Every property, encodeRequestUrl included, defaults to null, so decoding accepts any subset of
 * keys; requirements are applied later in toModel. destination and origin are plain Int values
 * here and become r4 Integer wrappers in the model.
 */
@Serializable
internal data class TestScriptSetupActionOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodingSerializer::class)
  var type: Coding? = null,
  var resource: String? = null,
  var _resource: Element? = null,
  var label: String? = null,
  var _label: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var accept: String? = null,
  var _accept: Element? = null,
  var contentType: String? = null,
  var _contentType: Element? = null,
  var destination: Int? = null,
  var _destination: Element? = null,
  var encodeRequestUrl: Boolean? = null,
  var _encodeRequestUrl: Element? = null,
  var method: String? = null,
  var _method: Element? = null,
  var origin: Int? = null,
  var _origin: Element? = null,
  var params: String? = null,
  var _params: Element? = null,
  var requestHeader: List<@Serializable(with = TestScriptSetupActionOperationRequestHeaderSerializer::class) TestScript.Setup.Action.Operation.RequestHeader>? = null,
  var requestId: String? = null,
  var _requestId: Element? = null,
  var responseId: String? = null,
  var _responseId: Element? = null,
  var sourceId: String? = null,
  var _sourceId: Element? = null,
  var targetId: String? = null,
  var _targetId: Element? = null,
  var url: String? = null,
  var _url: Element? = null,
) {
  // encodeRequestUrl is the only required field: !! throws NullPointerException if Boolean.of
  // yields null. resource and method are built through let, so each becomes an Enumeration only
  // when its code string is present; an Element in _resource or _method that has no code is not
  // kept. The remaining primitives go through their type's of factory. accept and contentType use
  // Code, and the four request, response, source and target ids use Id. label, description, params
  // and url use the r4 String, named in full so it does not clash with kotlin.String.
  fun toModel(): TestScript.Setup.Action.Operation =
    TestScript.Setup.Action.Operation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      resource = resource?.let { Enumeration.of(FHIRDefinedType.fromCode(it), _resource) },
      label = dev.ohs.fhir.model.r4.String.of(label, _label),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      accept = Code.of(accept, _accept),
      contentType = Code.of(contentType, _contentType),
      destination = Integer.of(destination, _destination),
      encodeRequestUrl = dev.ohs.fhir.model.r4.Boolean.of(encodeRequestUrl, _encodeRequestUrl)!!,
      method = method?.let { Enumeration.of(TestScript.TestScriptRequestMethodCode.fromCode(it), _method) },
      origin = Integer.of(origin, _origin),
      params = dev.ohs.fhir.model.r4.String.of(params, _params),
      requestHeader = requestHeader.orEmpty(),
      requestId = Id.of(requestId, _requestId),
      responseId = Id.of(responseId, _responseId),
      sourceId = Id.of(sourceId, _sourceId),
      targetId = Id.of(targetId, _targetId),
      url = dev.ohs.fhir.model.r4.String.of(url, _url),
    )

  companion object {
    // Coded fields write value?.code, so an enumeration with no value gives a null code while its
    // Element still goes to the underscore field. encodeRequestUrl is read without ?. because the
    // model holds it as non-null. Empty requestHeader and extension lists become null, the inverse
    // of orEmpty in toModel.
    fun fromModel(model: TestScript.Setup.Action.Operation): TestScriptSetupActionOperationSurrogate =
      TestScriptSetupActionOperationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        resource = model.resource?.value?.code,
        _resource = model.resource?.toElement(),
        label = model.label?.value,
        _label = model.label?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        accept = model.accept?.value,
        _accept = model.accept?.toElement(),
        contentType = model.contentType?.value,
        _contentType = model.contentType?.toElement(),
        destination = model.destination?.value,
        _destination = model.destination?.toElement(),
        encodeRequestUrl = model.encodeRequestUrl.value,
        _encodeRequestUrl = model.encodeRequestUrl.toElement(),
        method = model.method?.value?.code,
        _method = model.method?.toElement(),
        origin = model.origin?.value,
        _origin = model.origin?.toElement(),
        params = model.params?.value,
        _params = model.params?.toElement(),
        requestHeader = model.requestHeader.takeIf { it.isNotEmpty() },
        requestId = model.requestId?.value,
        _requestId = model.requestId?.toElement(),
        responseId = model.responseId?.value,
        _responseId = model.responseId?.toElement(),
        sourceId = model.sourceId?.value,
        _sourceId = model.sourceId?.toElement(),
        targetId = model.targetId?.value,
        _targetId = model.targetId?.toElement(),
        url = model.url?.value,
        _url = model.url?.toElement(),
      )
  }
}
