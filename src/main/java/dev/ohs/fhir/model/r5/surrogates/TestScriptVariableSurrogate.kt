/*
 * Holds a flat, serializable form of TestScript.Variable, in which each primitive field is split
 * into a plain value and an underscore-prefixed Element that carries that primitive's id and
 * extensions, following FHIR JSON's paired-key convention. fromModel builds this form from the
 * model, and toModel rebuilds the model from it, so the two are inverse directions of one
 * conversion.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so the class can be decoded from input that omits any key.
 */
@Serializable
internal data class TestScriptVariableSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var defaultValue: String? = null,
  var _defaultValue: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null,
  var headerField: String? = null,
  var _headerField: Element? = null,
  var hint: String? = null,
  var _hint: Element? = null,
  var path: String? = null,
  var _path: Element? = null,
  var sourceId: String? = null,
  var _sourceId: Element? = null,
) {
  companion object {
    /**
     * The model's name is read without a safe call, so it is required there, while each other
     * field is optional. Empty extension lists become null here, and toModel turns null back into
     * an empty list, so absent and empty lists end up the same.
     */
    fun fromModel(model: TestScript.Variable): TestScriptVariableSurrogate {
      return TestScriptVariableSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        defaultValue = model.defaultValue?.value,
        _defaultValue = model.defaultValue?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        expression = model.expression?.value,
        _expression = model.expression?.toElement(),
        headerField = model.headerField?.value,
        _headerField = model.headerField?.toElement(),
        hint = model.hint?.value,
        _hint = model.hint?.toElement(),
        path = model.path?.value,
        _path = model.path?.toElement(),
        sourceId = model.sourceId?.value,
        _sourceId = model.sourceId?.toElement(),
      )
    }
  }

  /**
   * String.of and Id.of merge each value with its Element. For name, a null result from String.of
   * throws a NullPointerException. sourceId is rebuilt as an Id, not a String.
   */
  fun toModel() =
    TestScript.Variable(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      defaultValue = dev.ohs.fhir.model.r5.String.of(defaultValue, _defaultValue),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      expression = dev.ohs.fhir.model.r5.String.of(expression, _expression),
      headerField = dev.ohs.fhir.model.r5.String.of(headerField, _headerField),
      hint = dev.ohs.fhir.model.r5.String.of(hint, _hint),
      path = dev.ohs.fhir.model.r5.String.of(path, _path),
      sourceId = Id.of(sourceId, _sourceId),
    )
}
