/*
 * Converts between the ValueSet.Expansion model and a flat serializable form in which each
 * primitive field is split into a raw value and a sibling underscore-prefixed Element. toModel
 * joins each pair back into a typed primitive and turns absent lists into empty ones. fromModel
 * splits them again and writes empty lists as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetExpansionContainsSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetExpansionParameterSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be missing from the input.
 */
@Serializable
public data class ValueSetExpansionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var identifier: String? = null,
  public var _identifier: Element? = null,
  public var timestamp: String? = null,
  public var _timestamp: Element? = null,
  public var total: Int? = null,
  public var _total: Element? = null,
  public var offset: Int? = null,
  public var _offset: Element? = null,
  public var parameter:
      List<@Serializable(with = ValueSetExpansionParameterSerializer::class) ValueSet.Expansion.Parameter>? =
      null,
  public var contains:
      List<@Serializable(with = ValueSetExpansionContainsSerializer::class) ValueSet.Expansion.Contains>? =
      null,
) {

  /**
   * Because of the !!, this throws NullPointerException whenever DateTime.of yields null for the
   * given timestamp text and _timestamp element.
   */
  public fun toModel(): ValueSet.Expansion = ValueSet.Expansion(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    identifier = Uri.of(identifier, _identifier),
    // The timestamp is mandatory in the model.
    timestamp = DateTime.of(FhirDateTime.fromString(timestamp), _timestamp)!!,
    total = Integer.of(total, _total),
    offset = Integer.of(offset, _offset),
    parameter = parameter ?: listOf(),
    contains = contains ?: listOf(),
  )

  companion object {
    // The model's timestamp is read without a null check, but its value may be null, which leaves
    // timestamp null while _timestamp is still set. An expansion with no parameters gives
    // parameter = null here, and toModel turns that back into an empty list.
    public fun fromModel(model: ValueSet.Expansion): ValueSetExpansionSurrogate =
        ValueSetExpansionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier?.value,
      _identifier = model.identifier?.toElement(),
      timestamp = model.timestamp.value?.toString(),
      _timestamp = model.timestamp.toElement(),
      total = model.total?.value,
      _total = model.total?.toElement(),
      offset = model.offset?.value,
      _offset = model.offset?.toElement(),
      parameter = model.parameter.ifEmpty { null },
      contains = model.contains.ifEmpty { null },
    )
  }
}
