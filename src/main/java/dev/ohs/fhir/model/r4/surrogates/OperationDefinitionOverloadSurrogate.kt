/*
 * Maps OperationDefinition.Overload to and from its JSON shape, where the repeated parameterName
 * primitive travels as two parallel lists: raw values in parameterName and per-item Elements in
 * _parameterName.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.OperationDefinition
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class OperationDefinitionOverloadSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var parameterName: List<String?>? = null,
  var _parameterName: List<Element?>? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * The two lists are zipped by position, and a missing list is replaced by nulls matching the
   * other's length. Example: parameterName ["a", null] with no _parameterName yields the pairs
   * ("a", null) and (null, null). mapNotNull then drops any pair for which String.of gives null.
   * When both lists exist, zip stops at the shorter one.
   */
  fun toModel(): OperationDefinition.Overload =
    OperationDefinition.Overload(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      parameterName = if (parameterName == null && _parameterName == null) emptyList() else (parameterName ?: List(_parameterName!!.size) { null }).zip(_parameterName ?: List(parameterName!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
      comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
    )

  companion object {
    // Both lists keep one entry per model item, nulls included, so positions stay aligned. A list
    // becomes null only when none of its entries is non-null.
    fun fromModel(model: OperationDefinition.Overload): OperationDefinitionOverloadSurrogate =
      OperationDefinitionOverloadSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        parameterName = model.parameterName.map { it.value }.takeIf { it.any { v -> v != null } },
        _parameterName = model.parameterName.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
