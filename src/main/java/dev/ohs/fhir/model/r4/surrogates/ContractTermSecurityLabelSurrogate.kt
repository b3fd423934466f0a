/*
 * Converts between the Contract.Term.SecurityLabel model and a serializable flat form in which the
 * repeated number field is split into a list of plain values and a parallel _number list of
 * element data. toModel joins the two lists back by index into UnsignedInt entries. fromModel
 * splits them and drops either side that holds nothing. Empty model lists become null on the way
 * out and are restored as empty lists on the way in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.UnsignedInt
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermSecurityLabelSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  // Extensions that cannot be ignored
  val modifierExtension: List<Extension>? = null,
  // Link to Security Labels
  val number: List<Int?>? = null,
  val _number: List<Element?>? = null,
  // Confidentiality Protection
  val classification: Coding,
  // Applicable Policy
  val category: List<Coding>? = null,
  // Handling Instructions
  val control: List<Coding>? = null,
) {
  /**
   * When both lists are present, zip stops at the shorter one, so pairing relies on the two lists
   * having equal lengths.
   */
  fun toModel() =
    Contract.Term.SecurityLabel(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      number =
        if (number == null && _number == null) {
          emptyList()
        } else {
          // Pad the missing side with nulls so values and elements pair up by index
          (number ?: List(_number!!.size) { null })
            .zip(_number ?: List(number!!.size) { null })
            .map { (value, element) -> UnsignedInt.of(value, element)!! }
            .toList()
        },
      classification = classification,
      category = category.orEmpty(),
      control = control.orEmpty(),
    )

  companion object {
    // Entries with no element data become Element() in _number so positions stay aligned with
    // number. For example, values [5, 7] with element data only on the second give number [5, 7]
    // and _number [Element(), that element].
    fun fromModel(model: Contract.Term.SecurityLabel) =
      ContractTermSecurityLabelSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        number =
          model.number
            .map { it.value }
            .toList()
            .takeUnless { it.all { it == null } },
        _number =
          model.number
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        classification = model.classification,
        category = model.category.ifEmpty { null },
        control = model.control.ifEmpty { null },
      )
  }
}
