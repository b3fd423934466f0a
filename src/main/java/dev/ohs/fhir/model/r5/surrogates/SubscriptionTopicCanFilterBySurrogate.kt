/*
 * Maps one SubscriptionTopic.CanFilterBy in both directions between the typed model and a flat,
 * serializable shape where each primitive is split into a raw value and an underscore-prefixed
 * Element sibling. toModel joins each value/Element pair back into a typed primitive, and
 * fromModel splits them again. The repeated comparator and modifier codes are held as two parallel
 * lists, code and Element, that are matched by position.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.String
import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Empty or absent lists are kept as null here so that they can be left out of the serialized form.
 */
@Serializable
data class SubscriptionTopicCanFilterBySurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var description: kotlin.String? = null,
  @SerialName("_description") var _description: Element? = null,
  var resource: kotlin.String? = null,
  @SerialName("_resource") var _resource: Element? = null,
  var filterParameter: kotlin.String? = null,
  @SerialName("_filterParameter") var _filterParameter: Element? = null,
  var filterDefinition: kotlin.String? = null,
  @SerialName("_filterDefinition") var _filterDefinition: Element? = null,
  var comparator: List<kotlin.String?>? = null,
  @SerialName("_comparator") var _comparator: List<Element?>? = null,
  var modifier: List<kotlin.String?>? = null,
  @SerialName("_modifier") var _modifier: List<Element?>? = null
) {
  fun toModel() = SubscriptionTopic.CanFilterBy(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    description = Markdown.of(description, _description),
    resource = Uri.of(resource, _resource),
    filterParameter = String.of(filterParameter, _filterParameter)!!,
    filterDefinition = Uri.of(filterDefinition, _filterDefinition),
    comparator =
      if (comparator == null && _comparator == null) {
        // Neither list is present, so the model gets an empty list.
        emptyList()
      } else {
        // If only Elements exist, codes are padded with nulls to the same length: two Elements and
        // no codes give [null, null].
        val cs = comparator ?: (_comparator!!).map { null }
        val `$ps` = _comparator ?: cs.map { null }

        // zip stops at the shorter list, so three codes with two Elements produce two entries.
        cs.zip(`$ps`) { code, element ->
          Enumeration.of(
            value = SubscriptionTopic.SearchComparator.fromCode(code!!),
            element = element
          )
        }
      },
    modifier =
      if (modifier == null && _modifier == null) {
        emptyList()
      } else {
        // This follows the same padding rule as the comparator branch above.
        val cs = modifier ?: (_modifier!!).map { null }
        val `$ps` = _modifier ?: cs.map { null }

        cs.zip(`$ps`) { code, element ->
          Enumeration.of(
            value = SubscriptionTopic.SearchModifierCode.fromCode(code!!),
            element = element
          )
        }
      }
  )

  companion object {
    // A list becomes null when every entry is null, so it is left out. In the Element lists, null
    // gaps become empty Element() values so positions still line up with the codes: [null, e]
    // becomes [Element(), e].
    fun fromModel(model: SubscriptionTopic.CanFilterBy) =
      SubscriptionTopicCanFilterBySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      resource = model.resource?.value,
      _resource = model.resource?.toElement(),
      filterParameter = model.filterParameter.value,
      _filterParameter = model.filterParameter.toElement(),
      filterDefinition = model.filterDefinition?.value,
      _filterDefinition = model.filterDefinition?.toElement(),
      comparator = model.comparator.map { it.value?.code }.takeUnless { codes -> codes.all { it == null } },
      _comparator = model.comparator.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() },
      modifier = model.modifier.map { it.value?.code }.takeUnless { codes -> codes.all { it == null } },
      _modifier = model.modifier.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() }
    )
  }
}
