/*
 * Converts between the wire shape of a RequestGroup action and its model object. In the wire
 * shape, each primitive or coded field is split into a plain value plus an underscore-prefixed
 * Element holding its id and extensions. toModel joins each such pair into one model value, and
 * fromModel splits it again. Lists that are missing on the wire become empty lists in the model.
 * Empty model lists go back to null, so an empty list and an absent one round-trip to the same
 * result.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.RequestGroup
import dev.ohs.fhir.model.r4.String as R4String
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload may leave out any key, including either half of a
 * value/underscore pair.
 */
@Serializable
internal data class RequestGroupActionSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val prefix: String? = null,
  val _prefix: Element? = null, // FHIR Extensions
  val title: String? = null,
  val _title: Element? = null, // FHIR Extensions
  val description: String? = null,
  val _description: Element? = null, // FHIR Extensions
  val textEquivalent: String? = null,
  val _textEquivalent: Element? = null, // FHIR Extensions
  val priority: String? = null,
  val _priority: Element? = null, // FHIR Extensions
  val code: List<CodeableConcept>? = null,
  val documentation: List<RelatedArtifact>? = null,
  val condition: List<RequestGroup.Action.Condition>? = null,
  val relatedAction: List<RequestGroup.Action.RelatedAction>? = null,
  val timing: RequestGroup.Action.Timing? = null,
  val participant: List<Reference>? = null,
  val type: CodeableConcept? = null,
  val groupingBehavior: String? = null,
  val _groupingBehavior: Element? = null, // FHIR Extensions
  val selectionBehavior: String? = null,
  val _selectionBehavior: Element? = null, // FHIR Extensions
  val requiredBehavior: String? = null,
  val _requiredBehavior: Element? = null, // FHIR Extensions
  val precheckBehavior: String? = null,
  val _precheckBehavior: Element? = null, // FHIR Extensions
  val cardinalityBehavior: String? = null,
  val _cardinalityBehavior: Element? = null, // FHIR Extensions
  val resource: Reference? = null,
  val action: List<RequestGroup.Action>? = null,
) {
  // Lists are passed through orEmpty, so the model never sees a null list. Strings are built by
  // R4String.of from both halves, even when only the underscore Element is present. Coded fields
  // behave differently: they are built only inside let on the code string. So a payload with
  // _priority but no priority yields a null priority, and its Element is not kept.
  fun toModel(): RequestGroup.Action =
    RequestGroup.Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      prefix = R4String.of(prefix, _prefix),
      title = R4String.of(title, _title),
      description = R4String.of(description, _description),
      textEquivalent = R4String.of(textEquivalent, _textEquivalent),
      priority = priority?.let { Enumeration.of(RequestGroup.RequestPriority.fromCode(it), _priority) },
      code = code.orEmpty(),
      documentation = documentation.orEmpty(),
      condition = condition.orEmpty(),
      relatedAction = relatedAction.orEmpty(),
      timing = timing,
      participant = participant.orEmpty(),
      type = type,
      groupingBehavior =
        groupingBehavior?.let {
          // The code string is mapped by the enum's fromCode, then wrapped together with its own
          // underscore Element. Each behavior field below repeats this pattern with its own enum
          // type and Element.
          Enumeration.of(RequestGroup.ActionGroupingBehavior.fromCode(it), _groupingBehavior)
        },
      selectionBehavior =
        selectionBehavior?.let {
          Enumeration.of(RequestGroup.ActionSelectionBehavior.fromCode(it), _selectionBehavior)
        },
      requiredBehavior =
        requiredBehavior?.let {
          Enumeration.of(RequestGroup.ActionRequiredBehavior.fromCode(it), _requiredBehavior)
        },
      precheckBehavior =
        precheckBehavior?.let {
          Enumeration.of(RequestGroup.ActionPrecheckBehavior.fromCode(it), _precheckBehavior)
        },
      cardinalityBehavior =
        cardinalityBehavior?.let {
          // Same pattern as the other behavior fields. It is split over several lines only because
          // of its length.
          Enumeration.of(
            RequestGroup.ActionCardinalityBehavior.fromCode(it),
            _cardinalityBehavior,
          )
        },
      resource = resource,
      action = action.orEmpty(),
    )

  // Holds the reverse conversion, so serialization code can build the wire shape from a model
  // without an instance.
  companion object {
    // For each coded field, value?.code supplies the wire string and toElement supplies the
    // underscore half. Empty lists become null through ifEmpty { null }. For example, a model with
    // no code entries gives code = null. Passing that back through toModel gives an empty list
    // again.
    fun fromModel(model: RequestGroup.Action): RequestGroupActionSurrogate =
      RequestGroupActionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        prefix = model.prefix?.value,
        _prefix = model.prefix?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        textEquivalent = model.textEquivalent?.value,
        _textEquivalent = model.textEquivalent?.toElement(),
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        code = model.code.ifEmpty { null },
        documentation = model.documentation.ifEmpty { null },
        condition = model.condition.ifEmpty { null },
        relatedAction = model.relatedAction.ifEmpty { null },
        timing = model.timing,
        participant = model.participant.ifEmpty { null },
        type = model.type,
        groupingBehavior = model.groupingBehavior?.value?.code,
        _groupingBehavior = model.groupingBehavior?.toElement(),
        selectionBehavior = model.selectionBehavior?.value?.code,
        _selectionBehavior = model.selectionBehavior?.toElement(),
        requiredBehavior = model.requiredBehavior?.value?.code,
        _requiredBehavior = model.requiredBehavior?.toElement(),
        precheckBehavior = model.precheckBehavior?.value?.code,
        _precheckBehavior = model.precheckBehavior?.toElement(),
        cardinalityBehavior = model.cardinalityBehavior?.value?.code,
        _cardinalityBehavior = model.cardinalityBehavior?.toElement(),
        resource = model.resource,
        action = model.action.ifEmpty { null },
      )
  }
}
