/*
 * Converts a value set compose include filter between its model object and a flat serializable
 * form. Each primitive (property, op, value) is split into a raw string plus an
 * underscore-prefixed Element. toModel joins each pair back together and fromModel splits it
 * apart. Null extension lists become empty in the model, and empty ones become null here.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String as R4String
import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ValueSetComposeIncludeFilterSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var property: String? = null,
  public var _property: Element? = null,
  public var op: String? = null,
  public var _op: Element? = null,
  public var `value`: String? = null,
  public var _value: Element? = null,
) {
  /**
   * The !! on op throws when the raw op string is absent, even if _op is set. The other two throw
   * NullPointerException when their of call yields null.
   */
  public fun toModel(): ValueSet.Compose.Include.Filter = ValueSet.Compose.Include.Filter(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    property = Code.of(property, _property)!!,
    op = Enumeration.of(ValueSet.FilterOperator.fromCode(op!!), _op),
    `value` = R4String.of(`value`, _value)!!,
  )

  public companion object {
    // op.value?.code leaves op null when the enumeration holds no value, while _op still keeps its
    // element data.
    public fun fromModel(model: ValueSet.Compose.Include.Filter): ValueSetComposeIncludeFilterSurrogate = with(model) {
      ValueSetComposeIncludeFilterSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        property = property.value,
        _property = property.toElement(),
        op = op.value?.code,
        _op = op.toElement(),
        `value` = this@with.value.value,
        _value = this@with.value.toElement(),
      )
    }
  }
}
