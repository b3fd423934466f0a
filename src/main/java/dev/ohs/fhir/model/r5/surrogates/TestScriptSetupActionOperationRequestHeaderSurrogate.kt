/*
 * Converts a TestScript setup operation request header between its model type and a flat
 * serializable form. Each string is split into its raw value and a companion Element in the
 * underscore property, which fromModel fills and toModel joins back. Empty extension lists become
 * null, and toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TestScriptSetupActionOperationRequestHeaderSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var field: String? = null,
  var _field: Element? = null,
  var `value`: String? = null,
  var _value: Element? = null,
) {

  companion object {
    /**
     * Builds the flat form from a model, taking the raw text and the Element of both field and
     * value.
     */
    fun fromModel(
      model: TestScript.Setup.Action.Operation.RequestHeader,
    ) = TestScriptSetupActionOperationRequestHeaderSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      field = model.field.value,
      _field = model.field.toElement(),
      value = model.value.value,
      _value = model.value.toElement(),
    )
  }

  /**
   * The !! operators require String.of to return non-null for both field and value; a null result
   * throws NullPointerException instead of building the header.
   */
  fun toModel() = TestScript.Setup.Action.Operation.RequestHeader(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    field = dev.ohs.fhir.model.r5.String.of(field, _field)!!,
    value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
  )
}
