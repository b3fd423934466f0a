/*
 * Converts a contract term security label between its model form and a flat serializable form.
 * `toModel` rebuilds the model, turning absent lists into empty ones, and `fromModel` does the
 * reverse. The repeated `number` primitive is split into values and metadata on the way out and
 * zipped back together on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Contract.Term.SecurityLabel].
 *
 * The primitive `number` values are stored in [number], and their ids and extensions in the parallel list
 * [_number].
 */
@Serializable
data class ContractTermSecurityLabelSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var number: List<Int?>? = null,
  var _number: List<Element?>? = null,
  var classification: @Serializable(with = CodingSerializer::class) Coding,
  var category: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var control: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
) {
  /**
   * If only one of `number` or `_number` is present, the missing side is padded with nulls to the
   * same size. For example, number=[5,7] with no `_number` yields pairs (5,null) and (7,null).
   * `zip` stops at the shorter list, and the `!!` throws if `UnsignedInt.of` returns null for a
   * pair.
   */
  fun toModel(): Contract.Term.SecurityLabel =
    Contract.Term.SecurityLabel(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      number =
        if (this.number == null && this._number == null) {
          // This case must be checked first, because the padding branch below dereferences
          // whichever list is present with `!!`.
          emptyList()
        } else {
          (this.number ?: List(this._number!!.size) { null })
            .zip(this._number ?: List(this.number!!.size) { null }) { number, _number ->
              UnsignedInt.of(
                number,
                _number,
              )!!
            }
            .toList()
        },
      classification = classification,
      category = category ?: emptyList(),
      control = control ?: emptyList(),
    )

  companion object {
    // Empty lists become null so they are left out. `all` is true on an empty list, so an empty
    // `number` also gives null for both lists. Null elements are replaced by `Element()` to keep
    // positions aligned, so values [1,null] with elements [null,e] give `_number` [Element(),e].
    fun fromModel(model: Contract.Term.SecurityLabel): ContractTermSecurityLabelSurrogate =
      ContractTermSecurityLabelSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        number = model.number.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
        _number = model.number.map { it.toElement() }
            .takeUnless { list -> list.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        classification = model.classification,
        category = model.category.takeIf { it.isNotEmpty() },
        control = model.control.takeIf { it.isNotEmpty() },
      )
  }
}
