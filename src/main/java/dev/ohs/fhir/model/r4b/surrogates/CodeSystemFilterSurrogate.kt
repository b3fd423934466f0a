package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

/**
 * Internal class to support the serialization of [CodeSystem.Filter]s. Functions as a mirror of the
 * [CodeSystem.Filter] class but "flattens" any FHIR [dev.ohs.fhir.model.r4b.Backbone] and
 * [dev.ohs.fhir.model.r4b.Primitive] extensions into a single list of fields.
 *
 * The [CodeSystem.Filter] contains a list of [Enumeration]s. The [Enumeration.value] and the
 * element data of each [Enumeration] are separated into two different lists: [operator] and
 * [_operator].
 */
@Serializable
internal data class CodeSystemFilterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var operator: List<String?>? = null,
  var _operator: List<Element?>? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * Converts the [CodeSystemFilterSurrogate] into a [CodeSystem.Filter]. We need to merge the
   * primitive data elements and their corresponding [Element]s.
   */
  fun toModel(): CodeSystem.Filter =
    CodeSystem.Filter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      operator =
        if (operator == null && _operator == null) {
          // When both lists are absent, the filter has no operators. Otherwise a missing list is
          // padded with nulls to the other's length so that codes and elements pair by index. zip
          // stops at the shorter list, and a null code throws, so every operator needs a code.
          listOf()
        } else {
          (operator ?: List(_operator!!.size) { null })
            .zip(_operator ?: List(operator!!.size) { null }) { code, element ->
              Enumeration.of(
                CodeSystem.FilterOperator.fromCode(code!!),
                element,
              )
            }
        },
      value = dev.ohs.fhir.model.r4b.String.of(value, _value)!!,
    )

  /**
   * fromModel drops operator when every code is null, and drops _operator when no entry has
   * element data. A kept _operator replaces nulls with an empty Element() so its positions line up
   * with operator. For example, three operators with element data only on the second give
   * [Element(), e, Element()].
   */
  companion object {
    /**
     * Converts a [CodeSystem.Filter] into a [CodeSystemFilterSurrogate]. We need to separate the
     * [dev.ohs.fhir.model.r4b.Primitive] elements into primitive data elements and their
     * corresponding [Element]s.
     */
    fun fromModel(model: CodeSystem.Filter): CodeSystemFilterSurrogate =
      CodeSystemFilterSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value,
        _code = model.code.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        operator =
          model.operator.map { it.value?.code }.takeUnless { codes -> codes.all { it == null } },
        _operator =
          model.operator
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}
