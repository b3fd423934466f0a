/*
 * Converts between the serializable surrogate form of a subscription topic filter and the
 * SubscriptionTopic.CanFilterBy model. Each primitive is split into a plain value field and an
 * underscore-prefixed Element field. toModel joins each pair back into a typed value, and
 * fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer from these properties, so the property names are
 * the serialized keys.
 */
@Serializable
data class SubscriptionTopicCanFilterBySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var resource: String? = null,
  var _resource: Element? = null,
  var filterParameter: String? = null,
  var _filterParameter: Element? = null,
  var filterDefinition: String? = null,
  var _filterDefinition: Element? = null,
  var modifier: List<String?>? = null,
  var _modifier: List<Element?>? = null,
) {
  /**
   * Null extension lists become empty lists, and the non-null assertion on filterParameter throws
   * when String.of returns null for that pair.
   */
  fun toModel(): SubscriptionTopic.CanFilterBy {
    // Arguments are positional, so their order must follow the CanFilterBy constructor.
    return SubscriptionTopic.CanFilterBy(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      Markdown.of(description, _description),
      Uri.of(resource, _resource),
      dev.ohs.fhir.model.r4b.String.of(filterParameter, _filterParameter)!!,
      Uri.of(filterDefinition, _filterDefinition),
      if (modifier == null && _modifier == null) {
        // When both lists are present, zip stops at the shorter one, so 3 codes with 2 elements
        // give 2 modifiers.
        emptyList()
      } else {
        // A missing side is padded with nulls so values and elements pair up by index
        (modifier ?: List(_modifier!!.size) { null })
          .zip(_modifier ?: List(modifier!!.size) { null })
          .map { (value, element) ->
            Enumeration.of(SubscriptionTopic.SubscriptionSearchModifier.fromCode(value!!), element)
          }
          .toList()
      },
    )
  }

  companion object {
    /**
     * Empty lists become null, so they are left out of the output. The element list is kept only
     * if some element is non-null, and its nulls become Element(), so [null, e] gives [Element(),
     * e], aligned with the codes.
     */
    fun fromModel(model: SubscriptionTopic.CanFilterBy): SubscriptionTopicCanFilterBySurrogate {
      return SubscriptionTopicCanFilterBySurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.description?.value,
        model.description?.toElement(),
        model.resource?.value,
        model.resource?.toElement(),
        model.filterParameter.value,
        model.filterParameter.toElement(),
        model.filterDefinition?.value,
        model.filterDefinition?.toElement(),
        model.modifier
          .map { it.value?.code }
          .toList()
          .takeIf { it.any { it != null } },
        model.modifier
          .map { it.toElement() }
          .takeIf { it.any { it != null } }
          ?.map { it ?: Element() }
          ?.toList(),
      )
    }
  }
}
