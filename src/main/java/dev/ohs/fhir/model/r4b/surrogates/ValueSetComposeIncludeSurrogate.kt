/*
 * Converts a value set compose include between its serialized shape and its model object. Each
 * primitive field is carried as a value plus a parallel underscore Element with its own id and
 * extensions: toModel joins each pair back together, and fromModel splits them apart. Lists that
 * are empty in the model become null here, and null lists become empty lists in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetComposeIncludeConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ValueSetComposeIncludeFilterSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ValueSetComposeIncludeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var system: String? = null,
  var _system: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var concept: List<@Serializable(with = ValueSetComposeIncludeConceptSerializer::class) ValueSet.Compose.Include.Concept>? = null,
  var filter: List<@Serializable(with = ValueSetComposeIncludeFilterSerializer::class) ValueSet.Compose.Include.Filter>? = null,
  var valueSet: List<String?>? = null,
  var _valueSet: List<Element?>? = null,
) {
  /**
   * The system and version fields are each rebuilt from their value and underscore element through
   * the matching of factory.
   */
  public fun toModel(): ValueSet.Compose.Include {
    return ValueSet.Compose.Include(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      system = Uri.of(system, _system),
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
      concept = concept ?: emptyList(),
      filter = filter ?: emptyList(),
      // Pair each value with its element, padding a missing side with nulls
      valueSet = when {
        // For example, valueSet ["a", "b"] with _valueSet null gives two Canonicals whose elements
        // are null. If both lists are present with different sizes, zip stops at the shorter one.
        valueSet != null || _valueSet != null -> (valueSet ?: List(_valueSet!!.size) { null }).zip(_valueSet ?: List(valueSet!!.size) { null }) { value, element -> Canonical.of(value, element)!! }
        else -> emptyList()
      },
    )
  }

  public companion object {
    /**
     * A whole valueSet or _valueSet list is dropped to null when every entry in it is null.
     * Otherwise, each null element becomes an empty Element so its position still lines up with
     * its value.
     */
    public fun fromModel(model: ValueSet.Compose.Include): ValueSetComposeIncludeSurrogate {
      return ValueSetComposeIncludeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        system = model.system?.value,
        _system = model.system?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        concept = model.concept.ifEmpty { null },
        filter = model.filter.ifEmpty { null },
        valueSet = model.valueSet.map { it.value }.toList().takeUnless { values -> values.all { it == null } },
        _valueSet = model.valueSet.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() }?.toList(),
      )
    }
  }
}
