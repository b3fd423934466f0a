/*
 * Converts a ClaimResponse.Error to and from a serializable shape in which each primitive is split
 * into a plain value field and an underscore-prefixed Element field holding that value's id and
 * extensions. toModel merges each pair back into model types, and fromModel splits them apart
 * again. Empty model lists become null here, while null lists read back as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so input without it cannot be decoded.
 */
@Serializable
data class ClaimResponseErrorSurrogate(

  var id: String? = null,

  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var itemSequence: Int? = null,

  var _itemSequence: Element? = null,

  var detailSequence: Int? = null,

  var _detailSequence: Element? = null,

  var subDetailSequence: Int? = null,

  var _subDetailSequence: Element? = null,

  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,

  var expression: List<String?>? = null,

  var _expression: List<Element?>? = null,
) {
  /**
   * For expression, if only one of the two lists is present, the other is padded with nulls to the
   * same size; zip stops at the shorter list. Example: expression ["a", "b"] with _expression null
   * gives pairs ("a", null) and ("b", null), each passed to String.of.
   */
  fun toModel(): ClaimResponse.Error =
    ClaimResponse.Error(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      itemSequence = PositiveInt.of(itemSequence, _itemSequence),
      detailSequence = PositiveInt.of(detailSequence, _detailSequence),
      subDetailSequence = PositiveInt.of(subDetailSequence, _subDetailSequence),
      code = code,
      expression =
        if (expression == null && _expression == null) listOf()
        else {
          (expression ?: List(_expression!!.size) { null }).zip(
            _expression ?: List(expression!!.size) { null },
          ) { valueString: String?, element: Element? ->
            dev.ohs.fhir.model.r5.String.of(valueString, element)!!
          }
        },
    )

  companion object {
    // Each expression list is dropped to null when every entry is null, so a list holding only
    // values writes no _expression list.
    fun fromModel(model: ClaimResponse.Error): ClaimResponseErrorSurrogate =
      ClaimResponseErrorSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        itemSequence = model.itemSequence?.value,
        _itemSequence = model.itemSequence?.toElement(),
        detailSequence = model.detailSequence?.value,
        _detailSequence = model.detailSequence?.toElement(),
        subDetailSequence = model.subDetailSequence?.value,
        _subDetailSequence = model.subDetailSequence?.toElement(),
        code = model.code,
        expression =
          model.expression
            .map { it.value }
            .takeUnless { it.all { it == null } },
        _expression =
          model.expression.map { it.toElement() }.takeUnless { it.all { it == null } }?.map {
            // Null elements become an empty Element so that each position still lines up with its
            // value in expression.
            it ?: Element()
          },
      )
  }
}
