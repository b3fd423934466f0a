/*
 * Converts a TestScript.Variable to and from a flat serializable form. In that form each primitive
 * field is split into a raw value and an underscore-prefixed Element partner. fromModel flattens a
 * model and stores empty extension lists as null. toModel rebuilds the model and turns null lists
 * back into empty ones. A round trip relies on both directions pairing each value with its
 * matching underscore field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.TestScript
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds the serializer from these properties, and each defaults to null so
 * that absent keys still decode.
 */
@Serializable
data class TestScriptVariableSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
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

  /**
   * If String.of yields null for the name pair, the !! throws, because name is the only required
   * field. sourceId is rebuilt as an Id, not a String.
   */
  fun toModel() =
    TestScript.Variable(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
      defaultValue = dev.ohs.fhir.model.r4b.String.of(defaultValue, _defaultValue),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      expression = dev.ohs.fhir.model.r4b.String.of(expression, _expression),
      headerField = dev.ohs.fhir.model.r4b.String.of(headerField, _headerField),
      hint = dev.ohs.fhir.model.r4b.String.of(hint, _hint),
      path = dev.ohs.fhir.model.r4b.String.of(path, _path),
      sourceId = Id.of(sourceId, _sourceId),
    )

  companion object {

    // A variable with no hint gives both hint and _hint as null. name is read without a safe call
    // because the model holds it as non-null.
    fun fromModel(model: TestScript.Variable) =
      TestScriptVariableSurrogate(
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
