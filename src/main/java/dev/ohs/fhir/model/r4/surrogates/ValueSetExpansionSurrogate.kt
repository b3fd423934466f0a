/*
 * Maps a FHIR ValueSet expansion between the ValueSet.Expansion model and a flat serializable
 * form, where each primitive is split into a raw value field and an underscore-prefixed Element
 * field. toModel joins each pair back into one typed primitive; fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionContainsSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionParameterSerializer
import kotlinx.serialization.Serializable

/**
 * Holds every field as nullable so a missing entry falls back to its default of null.
 */
@Serializable
data class ValueSetExpansionSurrogate (
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: String? = null,
  var _identifier: Element? = null,
  var timestamp: String? = null,
  var _timestamp: Element? = null,
  var total: Int? = null,
  var _total: Element? = null,
  var offset: Int? = null,
  var _offset: Element? = null,
  var parameter: List<@Serializable(with = ValueSetExpansionParameterSerializer::class) ValueSet.Expansion.Parameter>? = null,
  var contains: List<@Serializable(with = ValueSetExpansionContainsSerializer::class) ValueSet.Expansion.Contains>? = null,
) {
  /**
   * Null lists become empty lists. The non-null assertion on timestamp throws NullPointerException
   * if DateTime.of returns null for the given string and element pair.
   */
  fun toModel(): ValueSet.Expansion {
    return ValueSet.Expansion (
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = Uri.of(identifier, _identifier),
      timestamp = DateTime.of(FhirDateTime.fromString(timestamp), _timestamp)!!,
      total = dev.ohs.fhir.model.r4.Integer.of(total, _total),
      offset = dev.ohs.fhir.model.r4.Integer.of(offset, _offset),
      parameter = parameter.orEmpty(),
      contains = contains.orEmpty()
    )
  }

  companion object {
    /**
     * Empty lists become null, and optional primitives that are absent give null for both the
     * value field and its Element field. Timestamp is read without a null check, because the
     * model's timestamp property itself is not nullable.
     */
    fun fromModel(model: ValueSet.Expansion): ValueSetExpansionSurrogate {
      return ValueSetExpansionSurrogate (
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
        contains = model.contains.ifEmpty { null }
      )
    }
  }
}
