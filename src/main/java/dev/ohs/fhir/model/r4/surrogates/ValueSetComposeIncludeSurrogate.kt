/*
 * Converts a value set compose include between its model type and a flat serializable shape in
 * which each primitive is split into a raw value and an underscore-prefixed Element. toModel
 * rebuilds the model and turns absent lists into empty ones, while fromModel reverses this,
 * mapping empty lists and all-null columns to null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.ValueSet
import kotlinx.serialization.Serializable

@Serializable
data class ValueSetComposeIncludeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var system: String? = null,
  var _system: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var concept: List<ValueSet.Compose.Include.Concept>? = null,
  var filter: List<ValueSet.Compose.Include.Filter>? = null,
  var valueSet: List<String?>? = null,
  var _valueSet: List<Element?>? = null
) {
  fun toModel(): ValueSet.Compose.Include =
    ValueSet.Compose.Include(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      system = Uri.of(this.system, this._system),
      version = dev.ohs.fhir.model.r4.String.of(this.version, this._version),
      concept = this.concept ?: emptyList(),
      filter = this.filter ?: emptyList(),
      valueSet =
        if (this.valueSet != null || this._valueSet != null) {
          // A missing side is padded with nulls so values and elements pair up by index.
          val values = this.valueSet ?: List(this._valueSet!!.size) { null }
          // With only valueSet present, for example ["a", null], elements become [null, null].
          val elements = this._valueSet ?: List(values.size) { null }
          // zip stops at the shorter list, and the !! requires Canonical.of to return non-null for
          // every pair, otherwise this throws.
          values.zip(elements).map { (value, element) -> Canonical.of(value, element)!! }
        } else {
          emptyList()
        }
    )

  companion object {
    // The valueSet column becomes null when no entry has a value, which includes an empty list.
    // Likewise, _valueSet becomes null only when every element is null. Otherwise its null slots
    // are filled with an empty Element so positions stay aligned with valueSet.
    fun fromModel(model: ValueSet.Compose.Include): ValueSetComposeIncludeSurrogate =
      ValueSetComposeIncludeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        system = model.system?.value,
        _system = model.system?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        concept = model.concept.takeIf { it.isNotEmpty() },
        filter = model.filter.takeIf { it.isNotEmpty() },
        valueSet = model.valueSet.map { it.value }.takeUnless { it.all { value -> value == null } },
        _valueSet =
          model.valueSet.map { it.toElement() }.takeUnless { it.all { element -> element == null } }
            ?.map { it ?: Element() }
      )
  }
}
