/*
 * Converts an OperationDefinition.Overload between the model and a flat @Serializable form. The
 * repeated parameterName primitive is split into a list of raw strings and a parallel list of
 * Elements.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.OperationDefinition
import kotlinx.serialization.Serializable

@Serializable
data class OperationDefinitionOverloadSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var parameterName: List<String?>? = null,
  var _parameterName: List<Element?>? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * parameterName is rebuilt by padding whichever list is null with nulls to the other's length,
   * then zipping by position. For example, ["a", "b"] with null elements gives the pairs ("a",
   * null) and ("b", null), each passed to the model's String.of. mapNotNull drops any pair for
   * which String.of returns null, and zip stops at the shorter list when both are present.
   */
  fun toModel(): OperationDefinition.Overload = OperationDefinition.Overload(
    id = this@OperationDefinitionOverloadSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    parameterName = if (parameterName == null && _parameterName == null) emptyList() else (parameterName ?: List(_parameterName!!.size) { null }).zip(_parameterName ?: List(parameterName!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4b.String.of(v, e) },
    comment = dev.ohs.fhir.model.r4b.String.of(comment, _comment),
  )

  companion object {
    // Each parameterName list is kept only if some entry is non-null, so an empty model list, or
    // one whose elements are all null, leaves that side null.
    fun fromModel(model: OperationDefinition.Overload): OperationDefinitionOverloadSurrogate = OperationDefinitionOverloadSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      parameterName = model.parameterName.map { it.value }.takeIf { l -> l.any { it != null } },
      _parameterName = model.parameterName.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      comment = model.comment?.value,
      _comment = model.comment?.toElement(),
    )
  }
}
