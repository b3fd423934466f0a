/*
 * Converts between the ValueSet expansion model and a flat serializable form that splits each
 * primitive into a plain value field and an underscore-prefixed Element field. fromModel flattens
 * a model and turns empty lists into null. toModel rebuilds the model, turns null lists back into
 * empty lists and rejoins each value with its Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.ValueSet.Expansion
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input still deserialize.
 */
@Serializable
data class ValueSetExpansionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,

  var identifier: String? = null,
  var _identifier: Element? = null,

  var next: String? = null,
  var _next: Element? = null,

  var timestamp: String? = null,
  var _timestamp: Element? = null,

  var total: Int? = null,
  var _total: Element? = null,

  var offset: Int? = null,
  var _offset: Element? = null,

  var parameter: List<Expansion.Parameter>? = null,
  var property: List<Expansion.Property>? = null,
  var contains: List<Expansion.Contains>? = null,
) {
  /**
   * The timestamp string is parsed with FhirDateTime.fromString and then paired with _timestamp.
   * The !! throws a NullPointerException whenever DateTime.of yields null.
   */
  fun toModel(): Expansion {
    return Expansion(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = Uri.of(identifier, _identifier),
      next = Uri.of(next, _next),
      timestamp = DateTime.of(FhirDateTime.fromString(timestamp), _timestamp)!!,
      total = Integer.of(total, _total),
      offset = Integer.of(offset, _offset),
      parameter = parameter ?: emptyList(),
      property = property ?: emptyList(),
      contains = contains ?: emptyList(),
    )
  }

  companion object {
    /**
     * A model with no parameters gets parameter = null. The timestamp wrapper is read without a
     * null check, unlike identifier, next, total and offset.
     */
    fun fromModel(model: Expansion): ValueSetExpansionSurrogate {
      return ValueSetExpansionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier?.value,
        _identifier = model.identifier?.toElement(),
        next = model.next?.value,
        _next = model.next?.toElement(),
        timestamp = model.timestamp.value?.toString(),
        _timestamp = model.timestamp.toElement(),
        total = model.total?.value,
        _total = model.total?.toElement(),
        offset = model.offset?.value,
        _offset = model.offset?.toElement(),
        parameter = model.parameter.ifEmpty { null },
        property = model.property.ifEmpty { null },
        contains = model.contains.ifEmpty { null },
      )
    }
  }
}
