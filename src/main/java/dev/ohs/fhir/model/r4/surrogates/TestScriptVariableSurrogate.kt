/*
 * Converts a TestScript variable between model and serialisable form. Every field except id and
 * the two extension lists is a primitive carried as a value plus an underscore Element. fromModel
 * splits each primitive apart, and toModel joins the halves again through the r4 String and Id
 * factories.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null; name is the only one whose absence toModel rejects.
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
  /**
   * name is required: !! throws NullPointerException if String.of yields null. The other fields
   * stay optional. sourceId uses Id, and the rest use the r4 String, written in full so it does
   * not clash with kotlin.String.
   */
  fun toModel(): TestScript.Variable =
    TestScript.Variable(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      defaultValue = dev.ohs.fhir.model.r4.String.of(defaultValue, _defaultValue),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      expression = dev.ohs.fhir.model.r4.String.of(expression, _expression),
      headerField = dev.ohs.fhir.model.r4.String.of(headerField, _headerField),
      hint = dev.ohs.fhir.model.r4.String.of(hint, _hint),
      path = dev.ohs.fhir.model.r4.String.of(path, _path),
      sourceId = Id.of(sourceId, _sourceId),
    )

  companion object {
    // name is read without ?. because the model holds it as non-null. Each optional field uses ?.,
    // so an absent field leaves both its value and its Element null.
    fun fromModel(model: TestScript.Variable): TestScriptVariableSurrogate =
      TestScriptVariableSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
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
