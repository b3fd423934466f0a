/*
 * Converts a ValueSet compose include between its model form and a flat serializable form in which
 * each primitive is split into a value field and an underscore-prefixed Element field. toModel
 * joins each pair into one model value and turns null lists into empty ones, while fromModel does
 * the reverse and turns empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.ValueSet
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueSetComposeIncludeSurrogate(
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
  var _valueSet: List<Element?>? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
) {
  /**
   * The valueSet entries are paired by index. For example, valueSet ["a","b"] with no _valueSet
   * yields two canonicals with null elements, and zip stops at the shorter list.
   */
  fun toModel(): ValueSet.Compose.Include =
      ValueSet.Compose.Include(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          system = Uri.of(system, _system),
          version = dev.ohs.fhir.model.r5.String.of(version, _version),
          concept = concept ?: emptyList(),
          filter = filter ?: emptyList(),
          valueSet =
              if (valueSet != null || _valueSet != null) {
                // A missing side is padded with nulls so values and elements pair up by index.
                (valueSet ?: _valueSet!!.map { null }).zip(
                    _valueSet ?: valueSet!!.map { null },
                ) { value, element -> Canonical.of(value, element)!! }
              } else emptyList(),
          copyright = dev.ohs.fhir.model.r5.String.of(copyright, _copyright),
      )

  companion object {
    // A valueSet list is kept only if some entry is non-null. Null elements become Element() so
    // both lists keep the same length. For example, values ["a", null] with elements [null, E]
    // give valueSet ["a", null] and _valueSet [Element(), E].
    fun fromModel(model: ValueSet.Compose.Include): ValueSetComposeIncludeSurrogate =
        ValueSetComposeIncludeSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            system = model.system?.value,
            _system = model.system?.toElement(),
            version = model.version?.value,
            _version = model.version?.toElement(),
            concept = model.concept.ifEmpty { null },
            filter = model.filter.ifEmpty { null },
            valueSet = model.valueSet.map { it.value }.ifEmpty { null }?.takeIf { it.any { it != null } },
            _valueSet = model.valueSet.map { it.toElement() }.ifEmpty { null }?.takeIf { it.any { it != null } }?.map { it ?: Element() },
            copyright = model.copyright?.value,
            _copyright = model.copyright?.toElement(),
        )
  }
}
