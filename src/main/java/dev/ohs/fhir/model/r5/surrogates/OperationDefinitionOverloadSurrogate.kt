/*
 * Converts an operation definition overload between its model form and a serializable shape that
 * stores each primitive's value and its element metadata in separate fields. toModel rebuilds the
 * model, and fromModel splits it back out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class OperationDefinitionOverloadSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var parameterName: List<String?>? = null,
  var _parameterName: List<Element?>? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {

  /**
   * Pairs names with elements by position; zip stops at the shorter list, so 3 values and 2
   * elements give 2 names, and a null String.of result throws.
   */
  fun toModel(): OperationDefinition.Overload {
    return OperationDefinition.Overload(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      parameterName =
        if (parameterName == null && _parameterName == null) {
          // Both sides absent yields an empty list, not null.
          listOf()
        } else {
          // Pair each value with its element, padding the missing side with nulls
          (parameterName ?: List(_parameterName!!.size) { null }).zip(
              _parameterName ?: List(parameterName!!.size) { null }
            )
            .map { (value, element) ->
              dev.ohs.fhir.model.r5.String.of(value, element)!!
            }
            .toList()
        },
      comment = dev.ohs.fhir.model.r5.String.of(comment, _comment),
    )
  }

  companion object {
    /**
     * A list side becomes null only when every entry is null; otherwise missing elements become
     * empty Element() so positions stay aligned with values.
     */
    fun fromModel(model: OperationDefinition.Overload) =
      OperationDefinitionOverloadSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        parameterName =
          model.parameterName.map { it.value }.toList().takeUnless { it.all { it == null } },
        _parameterName =
          model.parameterName
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
