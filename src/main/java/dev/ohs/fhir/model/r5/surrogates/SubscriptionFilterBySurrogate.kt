/*
 * Holds a subscription filter in the flat form used for serialization, where each primitive is
 * split into a raw string field and a companion underscore-prefixed Element. toModel builds the
 * typed Subscription.FilterBy from these pairs, and fromModel splits a model back into them, so
 * the two convert in opposite directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Subscription
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any key absent from the input decodes to null.
 */
@Serializable
data class SubscriptionFilterBySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var resourceType: String? = null,
  var _resourceType: Element? = null,
  var filterParameter: String? = null,
  var _filterParameter: Element? = null,
  var comparator: String? = null,
  var _comparator: Element? = null,
  var modifier: String? = null,
  var _modifier: Element? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  fun toModel(): Subscription.FilterBy {
    // filterParameter and value are forced with !!, so if String.of yields null for either pair,
    // the conversion throws a NullPointerException.
    return Subscription.FilterBy(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      resourceType = Uri.of(resourceType, _resourceType),
      filterParameter = dev.ohs.fhir.model.r5.String.of(filterParameter, _filterParameter)!!,
      comparator =
        comparator?.let {
          // The lookup runs only when a code string is present, so a _comparator without a code is
          // not carried into the model.
          Enumeration.of(Subscription.SearchComparator.fromCode(it), _comparator)
        },
      modifier =
        modifier?.let {
          Enumeration.of(Subscription.SearchModifierCode.fromCode(it), _modifier)
        },
      value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
    )
  }

  companion object {
    /**
     * Empty extension lists become null here, and toModel's orEmpty turns them back into empty
     * lists.
     */
    fun fromModel(model: Subscription.FilterBy): SubscriptionFilterBySurrogate {
      return SubscriptionFilterBySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        resourceType = model.resourceType?.value,
        _resourceType = model.resourceType?.toElement(),
        filterParameter = model.filterParameter.value,
        _filterParameter = model.filterParameter.toElement(),
        comparator = model.comparator?.value?.code,
        _comparator = model.comparator?.toElement(),
        modifier = model.modifier?.value?.code,
        _modifier = model.modifier?.toElement(),
        value = model.value.value,
        _value = model.value.toElement(),
      )
    }
  }
}
