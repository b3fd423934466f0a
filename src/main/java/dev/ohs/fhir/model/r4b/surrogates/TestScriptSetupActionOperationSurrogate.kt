/*
 * Converts a TestScript setup action operation between its domain model and a flat, serializable
 * form. In the flat form each primitive field is split into a raw value and a matching
 * underscore-prefixed `Element`, following the FHIR JSON pattern for primitive ids and extensions.
 * `toModel` joins each value with its `Element` through the typed `of` factories. `fromModel`
 * splits them apart again using `value` and `toElement()`. Lists that are empty in the model are
 * held as null here, and null lists are turned back into empty lists, so empty lists come through
 * a round trip unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupActionOperationRequestHeaderSerializer
import dev.ohs.fhir.model.r4b.terminologies.FHIRDefinedType
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization can decode input that
 * lacks any key. List elements and `type` use the named custom serializers rather than generated
 * ones.
 */
@Serializable
public data class TestScriptSetupActionOperationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: @Serializable(with = CodingSerializer::class) Coding? = null,
  public var resource: String? = null,
  public var _resource: Element? = null,
  public var label: String? = null,
  public var _label: Element? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var accept: String? = null,
  public var _accept: Element? = null,
  public var contentType: String? = null,
  public var _contentType: Element? = null,
  public var destination: Int? = null,
  public var _destination: Element? = null,
  public var encodeRequestUrl: Boolean? = null,
  public var _encodeRequestUrl: Element? = null,
  public var method: String? = null,
  public var _method: Element? = null,
  public var origin: Int? = null,
  public var _origin: Element? = null,
  public var params: String? = null,
  public var _params: Element? = null,
  public var requestHeader:
      List<@Serializable(with = TestScriptSetupActionOperationRequestHeaderSerializer::class)
          TestScript.Setup.Action.Operation.RequestHeader>? = null,
  public var requestId: String? = null,
  public var _requestId: Element? = null,
  public var responseId: String? = null,
  public var _responseId: Element? = null,
  public var sourceId: String? = null,
  public var _sourceId: Element? = null,
  public var targetId: String? = null,
  public var _targetId: Element? = null,
  public var url: String? = null,
  public var _url: Element? = null,
) {
  // `resource` and `method` are built only when their code string is non-null; if it is null, the
  // field stays null and its `_resource` or `_method` element is not used. A present string is
  // mapped to an enum constant through `fromCode`. The other primitives pass both parts to `of`.
  // The model field `encodeRequestUrl` is non-nullable, so the `!!` throws a NullPointerException
  // whenever `Boolean.of` returns null.
  public fun toModel(): TestScript.Setup.Action.Operation =
    TestScript.Setup.Action.Operation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      resource = resource?.let { Enumeration.of(FHIRDefinedType.fromCode(it), _resource) },
      label = dev.ohs.fhir.model.r4b.String.of(label, _label),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      accept = Code.of(accept, _accept),
      contentType = Code.of(contentType, _contentType),
      destination = dev.ohs.fhir.model.r4b.Integer.of(destination, _destination),
      encodeRequestUrl = dev.ohs.fhir.model.r4b.Boolean.of(encodeRequestUrl, _encodeRequestUrl)!!,
      method = method?.let { Enumeration.of(TestScript.TestScriptRequestMethodCode.fromCode(it), _method) },
      origin = dev.ohs.fhir.model.r4b.Integer.of(origin, _origin),
      params = dev.ohs.fhir.model.r4b.String.of(params, _params),
      requestHeader = requestHeader.orEmpty(),
      requestId = Id.of(requestId, _requestId),
      responseId = Id.of(responseId, _responseId),
      sourceId = Id.of(sourceId, _sourceId),
      targetId = Id.of(targetId, _targetId),
      url = dev.ohs.fhir.model.r4b.String.of(url, _url)
    )

  // Holds the factory that builds the flat form from a model, so callers need no existing
  // surrogate instance.
  public companion object {
    // Enumeration fields are stored as their `code` string, and the other primitives as their
    // `value`. For example, a method enumeration becomes its code in `method` and its element in
    // `_method`. `encodeRequestUrl` is read without a safe call because the model always holds it.
    // An empty `extension`, `modifierExtension` or `requestHeader` list is stored as null.
    public fun fromModel(model: TestScript.Setup.Action.Operation):
        TestScriptSetupActionOperationSurrogate =
      TestScriptSetupActionOperationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
        requestHeader = model.requestHeader.ifEmpty { null },
        requestId = model.requestId?.value,
        _requestId = model.requestId?.toElement(),
        responseId = model.responseId?.value,
        _responseId = model.responseId?.toElement(),
        sourceId = model.sourceId?.value,
        _sourceId = model.sourceId?.toElement(),
        targetId = model.targetId?.value,
        _targetId = model.targetId?.toElement(),
        url = model.url?.value,
        _url = model.url?.toElement()
      )
  }
}
