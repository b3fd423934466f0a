/*
 * Converts a value set include filter between the domain model and a flat serializable form, where
 * each primitive's value and its element metadata sit in separate fields. toModel rebuilds the
 * filter from those pairs, and fromModel splits a filter back into them, storing empty extension
 * lists as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [ValueSet.Compose.Include.Filter], carrying each primitive value separately from its
 * [Element] (the `_`-prefixed properties).
 */
@Serializable
public data class ValueSetComposeIncludeFilterSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var property: kotlin.String? = null,
  public var _property: Element? = null,
  public var op: kotlin.String? = null,
  public var _op: Element? = null,
  public var value: kotlin.String? = null,
  public var _value: Element? = null,
) {
  /**
   * Property, op and value are required here: each `!!` throws NullPointerException when its
   * operand is null, so a missing op string fails even if _op carries metadata.
   */
  public fun toModel(): ValueSet.Compose.Include.Filter =
    ValueSet.Compose.Include.Filter(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      property = Code.of(property, _property)!!,
      op = Enumeration.of(ValueSet.FilterOperator.fromCode(op!!), _op),
      value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
    )

  public companion object {
    public fun fromModel(model: ValueSet.Compose.Include.Filter): ValueSetComposeIncludeFilterSurrogate =
      ValueSetComposeIncludeFilterSurrogate(
        id = model.id,
        extension =
          if (model.extension.isEmpty()) {
            // Null here mirrors toModel's `?: listOf()`, so an empty list survives a round trip as
            // an empty list.
            null
          } else {
            model.extension
          },
        modifierExtension =
          if (model.modifierExtension.isEmpty()) {
            null
          } else {
            model.modifierExtension
          },
        property = model.property.value,
        _property = model.property.toElement(),
        op = model.op.value?.code,
        _op = model.op.toElement(),
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}
