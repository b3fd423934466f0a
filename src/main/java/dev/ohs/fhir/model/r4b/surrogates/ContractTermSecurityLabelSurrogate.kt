/*
 * Converts between Contract.Term.SecurityLabel and a serializable surrogate that flattens it for
 * JSON. fromModel turns empty lists into null and splits each number into a value list and a
 * parallel element list. toModel reverses this, turning nulls back into empty lists and pairing
 * the two number lists by position.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.UnsignedInt
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermSecurityLabelSurrogate(
  /** Unique id for the element within a resource (for internal references). */
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  /**
   * Numeric Security label number.
   */
  var number: List<Int?>? = null,

  var _number: List<Element?>? = null,
  var classification: Coding,
  /**
   * Security label category that is related to the confidentiality label.
   */
  var category: List<Coding>? = null,
  /**
   * Security label policy that is related to the confidentiality label.
   */
  var control: List<Coding>? = null
) {
  fun toModel(): Contract.Term.SecurityLabel {
    return Contract.Term.SecurityLabel(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      number =  if (this.number == null && this._number == null) listOf()  else (this.number ?: List(_number!!.size) {
        null
      }).zip(_number ?: List(this.number!!.size) { null }).map { (a, b) ->
        UnsignedInt.of(a,b)!!
      },
      classification = this.classification,
      category = this.category ?: listOf(),
      control = this.control ?: listOf()
    )
  }

  companion object {
    fun fromModel(model: Contract.Term.SecurityLabel): ContractTermSecurityLabelSurrogate {
      return ContractTermSecurityLabelSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        number =  model.number.map {it.value}.takeUnless { it.all { it==null } },
        _number = model.number.map { it.toElement() }.takeUnless { it.all { it==null } }?.map { it ?: Element() },
        classification = model.classification,
        category = model.category.takeIf { it.isNotEmpty() },
        control = model.control.takeIf { it.isNotEmpty() }
      )
    }
  }
}
