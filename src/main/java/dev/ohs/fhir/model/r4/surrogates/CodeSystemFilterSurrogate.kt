/*
 * Converts a code-system filter between its model form and a flat serializable shape. In the flat
 * shape, each primitive is split into a raw value field and an underscore-prefixed Element field.
 * toModel rebuilds the filter by recombining each pair, and fromModel splits them again. Empty
 * extension lists become null on the way out. The operator values and their Elements travel as two
 * parallel lists matched by position.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

@Serializable
data class CodeSystemFilterSurrogate(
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
  fun toModel(): CodeSystem.Filter {
    // Code and value are required: the !! throws if the pair yields null.
    val code = Code.of(this.code, _code)!!
    val description = dev.ohs.fhir.model.r4.String.of(this.description, _description)
    // If only one list is present, the other is padded with nulls to its length, and when both are
    // present zip truncates to the shorter one. Every raw operator must be non-null, since o!!
    // throws otherwise.
    val operator =
      if (this.operator == null && _operator == null) listOf()
      else {
        (this.operator ?: List(_operator!!.size) { null })
          .zip(_operator ?: List(this.operator!!.size) { null }) { o, otoElement: Element? ->
            Enumeration.of(CodeSystem.FilterOperator.fromCode(o!!), otoElement)
          }
      }
    val value = dev.ohs.fhir.model.r4.String.of(this.value, _value)!!
    return CodeSystem.Filter(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      code,
      description,
      operator,
      value,
    )
  }

  companion object {
    fun fromModel(model: CodeSystem.Filter) = model.run {
      // Each operator list becomes null when all its entries are null. Otherwise, null Elements
      // are replaced with an empty Element(), so _operator stays aligned with operator by index.
      CodeSystemFilterSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        code = code.value,
        _code = code.toElement(),
        description = description?.value,
        _description = description?.toElement(),
        operator =
          operator.map { it.value?.code }.let { if (it.all { it == null }) null else it },
        _operator =
          operator.map { it.toElement() }.let { if (it.all { it == null }) null else it.map { it ?: Element() } },
        value = this@run.value.value,
        _value = this@run.value.toElement(),
      )
    }
  }
}
