/*
 * Converts the query criteria of a SubscriptionTopic resource trigger between the model type and a
 * flat serializable form. In that form each primitive is held as a raw value plus an
 * underscore-prefixed Element that carries its id and extensions. toModel rebuilds the model by
 * pairing each value with its Element, and fromModel splits them apart again. Lists that are empty
 * in the model become null here, and null lists become empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTopicResourceTriggerQueryCriteriaSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var previous: String? = null,
  var _previous: Element? = null,
  var resultForCreate: String? = null,
  var _resultForCreate: Element? = null,
  var current: String? = null,
  var _current: Element? = null,
  var resultForDelete: String? = null,
  var _resultForDelete: Element? = null,
  var requireBoth: Boolean? = null,
  var _requireBoth: Element? = null,
) {
  fun toModel(): SubscriptionTopic.ResourceTrigger.QueryCriteria {
    return SubscriptionTopic.ResourceTrigger.QueryCriteria(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      previous = dev.ohs.fhir.model.r5.String.of(previous, _previous),
      resultForCreate = resultForCreate?.let {
        // The enum is built only when the code string is present, so a _resultForCreate element
        // with no code is dropped. The code is resolved through
        // CriteriaNotExistsBehavior.fromCode.
        Enumeration.of(
          SubscriptionTopic.CriteriaNotExistsBehavior.fromCode(it),
          _resultForCreate,
        )
      },
      current = dev.ohs.fhir.model.r5.String.of(current, _current),
      resultForDelete = resultForDelete?.let {
        // Same rule as resultForCreate: with no code there is no Enumeration, even when
        // _resultForDelete holds an element.
        Enumeration.of(
          SubscriptionTopic.CriteriaNotExistsBehavior.fromCode(it),
          _resultForDelete,
        )
      },
      requireBoth = dev.ohs.fhir.model.r5.Boolean.of(requireBoth, _requireBoth),
    )
  }

  companion object {
    fun fromModel(
      model: SubscriptionTopic.ResourceTrigger.QueryCriteria,
    ): SubscriptionTopicResourceTriggerQueryCriteriaSurrogate {
      // Enumerations are written back as their code strings, the inverse of the fromCode lookup in
      // toModel.
      return SubscriptionTopicResourceTriggerQueryCriteriaSurrogate(
        id = model.id,
        extension = model.extension?.ifEmpty { null },
        modifierExtension = model.modifierExtension?.ifEmpty { null },
        previous = model.previous?.value,
        _previous = model.previous?.toElement(),
        resultForCreate = model.resultForCreate?.value?.code,
        _resultForCreate = model.resultForCreate?.toElement(),
        current = model.current?.value,
        _current = model.current?.toElement(),
        resultForDelete = model.resultForDelete?.value?.code,
        _resultForDelete = model.resultForDelete?.toElement(),
        requireBoth = model.requireBoth?.value,
        _requireBoth = model.requireBoth?.toElement(),
      )
    }
  }
}
