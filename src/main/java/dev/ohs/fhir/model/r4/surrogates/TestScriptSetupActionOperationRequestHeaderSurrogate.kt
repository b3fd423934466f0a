/*
 * Converts a test-script request header between its model form and a flat serializable shape,
 * where each string is split into a raw value plus an underscore-prefixed companion Element;
 * toModel merges each pair back and fromModel splits them apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptSetupActionOperationRequestHeaderSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var field: String? = null,
  var _field: Element? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * Missing extension lists become empty lists, and the !! throws a NullPointerException if
   * String.of returns null for field or value.
   */
  fun toModel(): TestScript.Setup.Action.Operation.RequestHeader {
    return TestScript.Setup.Action.Operation.RequestHeader(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      field = dev.ohs.fhir.model.r4.String.of(field, _field)!!,
      value = dev.ohs.fhir.model.r4.String.of(value, _value)!!,
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, which toModel turns back into empty lists, so a
     * round trip keeps them equal.
     */
    fun fromModel(model: TestScript.Setup.Action.Operation.RequestHeader) =
      TestScriptSetupActionOperationRequestHeaderSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        field = model.field.value,
        _field = model.field.toElement(),
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}
