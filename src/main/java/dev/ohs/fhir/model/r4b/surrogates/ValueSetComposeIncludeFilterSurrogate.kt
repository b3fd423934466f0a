/*
 * Converts a value set filter between its model form and a flat serializable shape, where each
 * primitive field is split into a plain value and an underscore-prefixed Element holding its id
 * and extensions. Serialization uses fromModel before encoding and toModel after decoding. Empty
 * extension lists become null on the way out, and null becomes an empty list on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.String as FhirString
import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ValueSetComposeIncludeFilterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var property: String? = null,
  var _property: Element? = null,
  var op: String? = null,
  var _op: Element? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * Property, op and value are required: a null op throws at the !! before fromCode is called, and
   * a null from Code.of or FhirString.of throws at its !!.
   */
  fun toModel(): ValueSet.Compose.Include.Filter {
    return ValueSet.Compose.Include.Filter(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      property = Code.of(this.property, this._property)!!,
      op = Enumeration.of(ValueSet.FilterOperator.fromCode(this.op!!), this._op),
      value = FhirString.of(this.value, this._value)!!
    )
  }

  companion object {
    /**
     * For op, only the enum's code string is stored, and toModel turns it back into the enum
     * through fromCode.
     */
    fun fromModel(model: ValueSet.Compose.Include.Filter): ValueSetComposeIncludeFilterSurrogate {
      return ValueSetComposeIncludeFilterSurrogate(
        id = model.id,
        extension = if (model.extension.isEmpty()) null else model.extension,
        modifierExtension =
          if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
        property = model.property.value,
        _property = model.property.toElement(),
        op = model.op.value?.code,
        _op = model.op.toElement(),
        value = model.value.value,
        _value = model.value.toElement()
      )
    }
  }
}
